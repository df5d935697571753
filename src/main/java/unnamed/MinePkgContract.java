package unnamed;

/**
 * Presenter contract of My packages (MinePkgPresenter); it adds nothing to ModelBinder.
 */
public interface MinePkgContract extends ModelBinder<PkgListView> {
}
