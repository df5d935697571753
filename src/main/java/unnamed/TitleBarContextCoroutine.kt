package unnamed

import com.fenrelor.wzgame.app.toolbar.CustomTitleBar

fun titleBarContext(bar: CustomTitleBar) {
    // Uses the title bar's own context, so no fragment or activity reference is needed.
    NavigationHelper.toAppealDetail(bar.context)
}
