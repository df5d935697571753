package unnamed;

/**
 * Presenter contract of the charge platform dialog (GameDownloadPresenter2); it adds nothing to ModelBinder.
 */
public interface GameChargeSelectContract extends ModelBinder<GameChargeSelectView> {
}
