/*
 * Callback that unpacks binder, view holder and game from its stored state array by fixed position
 * and runs the binder's download-click body with them, returning null.
 */
package unnamed;

import com.fenrelor.wzgame.client.game.adapter.NewGameViewHolder;
import com.fenrelor.wzgame.client.model.GameInfo;
import org.aspectj.lang.JoinPoint;

public class ViewHolderBindTask extends InvokeArgsBase {

    public ViewHolderBindTask( Object[] args) {
        super(args);
    }

    @Override
    public Object invoke( Object[] args) {
        Object[] state = this.state;
        // Positions 0 to 3 hold binder, view holder, game and join point, in that order.
        NewGameBinder binder = (NewGameBinder) state[0];
        NewGameViewHolder viewHolder = (NewGameViewHolder) state[1];
        GameInfo game = (GameInfo) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];

        NewGameBinder.downloadClickBody(binder, viewHolder, game);
        return null;
    }
}
