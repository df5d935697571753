/*
 * Presenter interface fixed to ItemViewAction, with no members of its own.
 */
package unnamed;

public interface ItemViewActionListener extends Presenter<ItemViewAction> {
}
