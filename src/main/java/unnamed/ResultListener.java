/*
 * Model binder specialised for OrderRecordOthersView.
 */
package unnamed;

public interface ResultListener extends ModelBinder<OrderRecordOthersView> { }
