/*
 * Listener for a city pick: either a selection with both levels and an action, or a cancel.
 */
package unnamed;

public abstract class FetchCallback {
    public abstract void onSelected(CityLevel1 level1, CityLevel2 level2, CityAction action);

    public abstract void onCancel();
}
