package unnamed;

/**
 * Presenter contract of the login screen (LoginAccountPresenter); it adds nothing to ModelBinder.
 */
public interface LoginAccountContract extends ModelBinder<LoginView> {
}
