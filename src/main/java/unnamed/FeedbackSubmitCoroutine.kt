package unnamed

import com.fenrelor.game.R
import com.fenrelor.wzgame.client.mine.FeedbackFragment
import com.fenrelor.wzgame.widget.NestEditText

/**
 * Submit button of the feedback form: a type must be chosen and a description written, then the
 * presenter sends it (uploading the picked pictures first). The form has no contact field, so the
 * logged-in user's phone is sent as the contact.
 */
fun feedbackSubmit(fragment: FeedbackFragment) {
    val view = fragment.view ?: return
    val type = FeedbackFragment.`access$getFeedbackType`(fragment)
    if (type == 0) {
        fragment.showToast("请选择问题类型")
        return
    }
    val content = view.findViewById<NestEditText>(R.id.edit_content).text?.toString()?.trim() ?: ""
    if (content.isEmpty()) {
        fragment.showToast("请填写问题描述")
        return
    }
    val contact = fragment.presenter.authManager.authInfo?.phone ?: ""
    val pictures = FeedbackFragment.`access$getPicAdapter$p`(fragment)?.images
    val pictureList: List<String>? = if (pictures == null) null else ArrayList<String>(pictures)
    fragment.presenter.reportFeedback(content, type, contact, null, pictureList)
}

/** The submit handler the Java side builds: runs the function above as a suspend block. */
class FeedbackSubmitCoroutine(
    private val fragment: FeedbackFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = feedbackSubmit(fragment)
}
