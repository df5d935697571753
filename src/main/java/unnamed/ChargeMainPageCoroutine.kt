package unnamed

import com.fenrelor.game.R

fun callChargeMainPage() {
    SimpleCacheHelper.recordEventWithExtra(
        ResourceUtils.getString(R.string.Charge_Main_Page), ResourceUtils.getString(
            R.string.PersonalCenter_Click
        )
    )
    // The analytics event is recorded before subscribers receive the page event.
    RxBus.getBus().post(ChargeMainPageEvent())
}
