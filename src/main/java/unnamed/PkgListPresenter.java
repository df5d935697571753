/*
 * A presenter contract that is a ModelBinder for OrderRecordOfficialView and declares no members
 * of its own.
 */
package unnamed;

public interface PkgListPresenter extends ModelBinder<OrderRecordOfficialView> {
}
