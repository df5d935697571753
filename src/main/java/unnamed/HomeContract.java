package unnamed;

/**
 * Presenter contract of the home screen (HomePresenter2); it adds nothing to ModelBinder.
 */
public interface HomeContract extends ModelBinder<UpgradeAuthView> {
}
