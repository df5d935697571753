/*
 * Deferred call that replays a stored download-button click with arguments captured earlier.
 */
package unnamed;

import com.fenrelor.wzgame.client.game.adapter.GameViewHolder;
import com.fenrelor.wzgame.client.model.GameInfo;
import org.aspectj.lang.JoinPoint;

/**
 * 从保存的参数中取出绑定器、视图持有者和游戏信息，再执行下载点击的处理。
 */
public class GameCardBinder extends InvokeArgsBase {

    public GameCardBinder(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] params) {
        // Slots 0 to 3 must hold binder, holder, game info and join point in that order, or a cast
        // fails; params is not read and the call yields null.
        Object[] args = this.args;
        GameInfoBinder binder = (GameInfoBinder) args[0];
        GameViewHolder holder = (GameViewHolder) args[1];
        GameInfo info = (GameInfo) args[2];
        JoinPoint joinPoint = (JoinPoint) args[3];
        GameInfoBinder.handleDownloadClick(binder, holder, info);
        return null;
    }
}
