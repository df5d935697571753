package unnamed

import com.fenrelor.game.R

fun callChargeMainPage() {
    SimpleCacheHelper.recordEventWithExtra(
        ResourceUtils.getString(R.string.Charge_Main_Page), ResourceUtils.getString(
            R.string.PersonalCenter_Click
        )
    )
    // The analytics event is recorded before subscribers receive the page event.
    RxBus.getBusProvider().post(ChargeMainPageEvent())
}

/** The avatar handler the Java side builds: runs the function above as a suspend block. */
class ChargeMainPageCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = callChargeMainPage()
}
