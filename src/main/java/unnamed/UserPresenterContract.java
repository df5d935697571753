package unnamed;

/**
 * Presenter contract of the profile screen (AuthRequestPresenter); it adds nothing to ModelBinder.
 */
public interface UserPresenterContract extends ModelBinder<ProfileView> {
}
