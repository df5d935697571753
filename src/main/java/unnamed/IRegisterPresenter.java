package unnamed;

/**
 * Presenter contract of the register screen (RegisterPresenter); it adds nothing to ModelBinder.
 */
public interface IRegisterPresenter extends ModelBinder<ProgressView> {
}
