package unnamed;

/**
 * Presenter contract of My packages (MinePkgPresenter).
 */
public interface MinePkgContract extends ModelBinder<PkgListView> {
    /** Loads the claimed packages (login required). */
    void getMinePkgData();
}
