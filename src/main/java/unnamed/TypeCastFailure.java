/*
 * ClassCastException subtype that carries a caller-supplied message.
 */
package unnamed;

public class TypeCastFailure extends ClassCastException {
    public TypeCastFailure(String errMsg) {
        super(errMsg);
    }
}
