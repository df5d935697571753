package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.fenrelor.wzgame.widget.dialog.BigImageBrowserDialog

/**
 * Opens the full-screen image browser at [position]. Kept apart from ImageLoader because the
 * browser needs PhotoDraweeView.
 */
fun ImageLoader.showImageGallery(context: Context, urls: List<String>, position: Int) {
    val activity = context as? FragmentActivity ?: return
    val dialog = BigImageBrowserDialog()
    dialog.setImages(urls, position)
    dialog.show(activity.supportFragmentManager, "big_image_browser")
}
