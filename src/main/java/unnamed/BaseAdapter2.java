/*
 * Declares an abstract subclass of AdapterBase that adds no members of its own.
 */
package unnamed;

public abstract class BaseAdapter2 extends AdapterBase {
}
