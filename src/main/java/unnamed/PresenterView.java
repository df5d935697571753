/*
 * Marker view interface that only extends ModelBinder over ProgressView and adds no members.
 */
package unnamed;

public interface PresenterView extends ModelBinder<ProgressView> {

}
