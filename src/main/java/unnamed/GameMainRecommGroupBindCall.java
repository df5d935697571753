/*
 * Replays a captured call. It reads the binder, view holder and group list from the array held in
 * args, passes them to downloadClickBody and returns null. The array must hold these at indexes 0
 * to 2 and a JoinPoint at index 3, or the casts fail.
 */
package unnamed;

import com.fenrelor.wzgame.client.game.adapter.GameMainRecommGroupListBinder;
import com.fenrelor.wzgame.client.model.GameMainRecommGroupList;
import org.aspectj.lang.JoinPoint;

public class GameMainRecommGroupBindCall extends InvokeArgsBase {
    public GameMainRecommGroupBindCall(Object[] values) {
        super(values);
    }

    @Override // unnamed.InvokeArgsBase
    public Object invoke(Object[] values) {
        Object[] captured = this.args;
        GameMainRecommGroupListBinder binder = (GameMainRecommGroupListBinder) captured[0];
        GameMainRecommGroupListBinder.GameMainInfoListViewHolder holder = (GameMainRecommGroupListBinder.GameMainInfoListViewHolder) captured[1];
        GameMainRecommGroupList list = (GameMainRecommGroupList) captured[2];
        JoinPoint joinPoint = (JoinPoint) captured[3];
        GameMainRecommGroupListBinder.downloadClickBody(binder, holder, list);
        return null;
    }
}
