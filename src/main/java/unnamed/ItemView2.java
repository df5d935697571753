/*
 * ModelBinder for AppUpgradeView, adding no members of its own.
 */
package unnamed;

public interface ItemView2 extends ModelBinder<AppUpgradeView> {

}
