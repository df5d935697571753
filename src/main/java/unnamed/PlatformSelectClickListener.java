/*
 * Handles a tap on a game in search results: it closes the binder's popup, then asks the binder's
 * platform presenter to load that game's platforms. An attached view shows loading first. The
 * request goes through the request manager cast to GameRequestManagerImpl and is bound to the
 * presenter's lifecycle. Results go to a success consumer holding the view and an error consumer
 * holding the presenter.
 */
package unnamed;

import android.view.View;

import com.fenrelor.wzgame.client.game.mvp.SelectedGamePlatformSuccessConsumer;
import com.fenrelor.wzgame.client.game.mvp.SelectedGamePlatformErrorConsumer;
import com.fenrelor.wzgame.client.model.GameInfo;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class PlatformSelectClickListener implements View.OnClickListener
{
	public final SearchGameBinder presenter;
	public final GameInfo gameInfo;

	@Override
	public final void onClick(View view) {
		SearchGameBinder searchGameBinder = presenter;
		// The popup is closed before the null check below, so even a null game closes it before
		// throwing.
		searchGameBinder.dismissPopup();
		PlatformPresenter platformPresenter = searchGameBinder.platformPresenter;

		GameInfo info = this.gameInfo;
		if (info == null) {
			Intrinsics.checkNotNullParameter(null, "info");
			throw null;
		}
		// show loading on the view, then request the platforms of the selected game
		GameListCallback2 platformView = platformPresenter.view;
		// A detached (null) view skips the loading indicator, but the request is still made.
		if (platformView != null) {
			ViewUtils.showLoadingDefault(platformView, null, 1, null);
		}
		GameRequestManager requestManager = platformPresenter.requestManager;
		int gameId = info.getGameId();
		// The cast throws ClassCastException if the presenter holds another GameRequestManager
		// implementation.
		Disposable disposable = platformPresenter.bindLifecycle(((GameRequestManagerImpl) requestManager).getGamePlatforms(gameId))
				.subscribe(new SelectedGamePlatformSuccessConsumer(platformView),
						new SelectedGamePlatformErrorConsumer(platformPresenter));
		Intrinsics.checkNotNullExpressionValue(disposable, "requestManager.getGamePl\u2026\n            }\n        })");
		// The presenter is handed the subscription and keeps a reference to it; nothing else here
		// holds it.
		platformPresenter.addDisposable(disposable);
	}

	public PlatformSelectClickListener(SearchGameBinder presenter, GameInfo gameInfo)
	{
		this.presenter = presenter;
		this.gameInfo = gameInfo;
	}
}
