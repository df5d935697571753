/*
 * A non-final listener whose onItemChange callback does nothing.
 */
package unnamed;

public class SimpleListener {
    public void onItemChange(ItemChangeEvent event, int id, int position) {
    }
}
