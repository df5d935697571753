/*
 * Presenter interface fixed to GPkgView, with no members of its own.
 */
package unnamed;

public interface ItemViewStateListener extends Presenter<GPkgView> {
}
