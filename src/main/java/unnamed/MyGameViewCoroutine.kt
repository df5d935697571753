package unnamed

import com.fenrelor.game.R

 /**
 * 点击个人中心
 */

  fun myGameView(){
      SimpleCacheHelper.recordEventWithExtra(resString(R.string.MyGame_Main_Page), resString(R.string.PersonalCenter_Click))
      RxBus.getBusProvider().post(PA())
  }
