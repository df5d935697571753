package unnamed;

/**
 * Fixes ModelBinder's type parameter to TabListView and declares nothing further.
 */
public interface TabListViewBinder extends ModelBinder<TabListView> {
}
