/*
 * ModelBinder fixed to ItemsListener as its view type, with no added methods.
 */
package unnamed;

public interface ItemsModelBinder extends ModelBinder<ItemsListener> {
}
