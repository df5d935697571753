package unnamed;

/**
 * Contract of the game platform dialog on the charge tab (GameChargeSelectDialogFragment), driven
 * by GameDownloadPresenter2. It needs only the base screen calls.
 */
public interface GameChargeSelectView extends GameListView {
}
