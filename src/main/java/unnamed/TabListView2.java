/*
 * Interface that fixes ModelBinder's type parameter to Stoppable and declares no members of its
 * own.
 */
package unnamed;

public interface TabListView2 extends ModelBinder<Stoppable> {
}
