/*
 * Validates an appeal form for an order and reports it through the fragment's presenter. The
 * content must be non-blank with at least 10 characters, the contact must be non-blank, and the
 * image adapter must hold at least one image. Before reporting, runs of blank lines in the content
 * collapse to one newline, so "a\n\n\nb" becomes "a\nb". The class holds the fragment and the
 * order so that a suspend call runs the same check.
 */
package unnamed

import androidx.appcompat.widget.AppCompatEditText
import com.fenrelor.game.R
import com.fenrelor.wzgame.client.game.AppealRequestFragment
import com.fenrelor.wzgame.client.model.OrderChargeInfo
import com.fenrelor.wzgame.widget.ClearableEditText

/**
 * 提交申诉
 */

   fun appealSubmit(frag: AppealRequestFragment,info: OrderChargeInfo){
       val mContent = frag.getView()?.findViewById<AppCompatEditText>(R.id.edit_content)
       val text = mContent?.getText()?.toString()
       // The first check that fails shows its toast and returns, so no later check runs.
       if (text == null || StringUtils.isBlank(text) || text.length < 10) {
            frag.showToast("请填写至少10个字的申诉内容")
            return
       }
       val viewContact = frag.getView()?.findViewById<ClearableEditText>(R.id.view_contact)
       val contact = viewContact?.getText()?.toString()
       if (contact == null || StringUtils.isBlank(contact)) {
            frag.showToast("请填写联系方式")
            return
       }
       val imgAdapter = frag.imageAdapter
       val localImgUrls = if (imgAdapter == null) null else imgAdapter.images
       if (localImgUrls == null || localImgUrls.size < 1) {
            frag.showToast("请上传至少一张图片")
            return
       }

       (frag.presenter as OrderReporter).reportOrder(info.orderId, text.replace("(\\n(\\s*\\n)+)".toRegex(), "\n"), contact, localImgUrls)
   }

/** The submit button handler the Java side builds: runs the function above as a suspend block. */
class AppealSubmitCoroutine(
    private val frag: AppealRequestFragment,
    private val info: OrderChargeInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = appealSubmit(frag, info)
}
