package unnamed

import com.fenrelor.wzgame.client.game.adapter.GameMainRecommGroupListBinder
import com.fenrelor.wzgame.client.model.GameMainRecommGroupList

/**
 * binder 中 holder 绑定推荐列表方法扩展
 */
fun GameMainRecommGroupListBinder.bindGameMainRecommList(holder: GameMainRecommGroupListBinder.GameMainInfoListViewHolder, data: GameMainRecommGroupList) =
        GameMainRecommGroupListBinder.accessHomePresenter(this).bindGroupItem(holder, data)
