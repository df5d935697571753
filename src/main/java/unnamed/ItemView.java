/*
 * Binder type fixed to BoundModel, adding no members of its own.
 */
package unnamed;

public interface ItemView extends ModelBinder<BoundModel> {
}
