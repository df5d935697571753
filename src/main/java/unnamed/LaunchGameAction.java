/*
 * A zero-argument action. It launches the holder's game by bundle id when that game is installed,
 * shows a toast otherwise, and returns the KotlinUnit singleton in both cases.
 */
package unnamed;

/**
 * Action for launching the game if it's installed.
 */
public final class LaunchGameAction extends LambdaBase implements Producer2 {

    @Override
    public Object invoke() {
        if (CoroutinesKt.isGameInstalled(holder.info.getGameBundleId())) {
            CoroutinesKt.launchGame(holder.info.getGameBundleId());
        } else {
            ToastManager.Companion.getInstance().show("游戏未安装");
        }
        // Returning the Unit singleton gives callers a non-null result on both branches.
        return KotlinUnit.instance;
    }

    public LaunchGameAction(ChargePlatformAlertCoroutine chargePlatformAlertCoroutine) {
        super(0);
        this.holder = chargePlatformAlertCoroutine;
    }

    public final ChargePlatformAlertCoroutine holder;
}
