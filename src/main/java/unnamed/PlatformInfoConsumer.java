/*
 * Success handler for a platform info request: hides the progress indicator and posts a
 * PlatformGameSelectedEvent carrying the info on the shared RxBus.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;

import io.reactivex.functions.Consumer;

public final class PlatformInfoConsumer<T> implements Consumer<GamePlatformInfo> {
    public final OrderRecordOthersView view;
    
    @Override
    public final void accept(GamePlatformInfo it) {
        view.hideProgress();
        RxBus.busProvider.getBus().postLogged(new PlatformGameSelectedEvent(it, false, 2));
    }

    public PlatformInfoConsumer(OrderRecordOthersView view) {
        this.view = view;
    }
}
