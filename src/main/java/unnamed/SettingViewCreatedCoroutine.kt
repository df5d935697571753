package unnamed

import com.fenrelor.wzgame.client.mine.SettingFragment

fun settingViewCreatedCoroutine(fragment: SettingFragment) {
    fragment.getPresenter().loadData()
}
