/*
 * Returns the edited nickname to the calling screen. It reads the text field, puts the text in a
 * result intent under the nickName key, sets RESULT_OK on the host activity and finishes.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.fenrelor.game.R
import com.fenrelor.wzgame.client.mine.EditNickNameFragment
import com.fenrelor.wzgame.widget.ClearableEditText

fun NickNameSaveAction(fragment: EditNickNameFragment) {
                    val intent = Intent()
                    // view!! throws if the fragment has no view, so this must run while it is
                    // shown.
                    intent.putExtra(
                            "nickName",
                            fragment.view!!.findViewById<ClearableEditText>(R.id.edt_nickname).text.toString()
                    )
                    // With no activity the result is skipped, but finishActivity still runs.
                    fragment.activity?.setResult(Activity.RESULT_OK, intent)
                    fragment.finishActivity()
                }

/** The save button handler the Java side builds: runs the function above as a suspend block. */
class NickNameSaveAction(
    private val fragment: EditNickNameFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    /**
     * This resolves to the one-argument top-level function, not the two-argument constructor.
     */
    override suspend fun invoke() = NickNameSaveAction(fragment)
}
