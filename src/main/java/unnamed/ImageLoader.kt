package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fenrelor.wzgame.client.model.QiNiuTokenInfo
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import java.io.File

/**
 * The app's image helper: starts Fresco, shows urls and bundled resources in SimpleDraweeViews,
 * and uploads local pictures to Qiniu one after another.
 */
object ImageLoader {
    @JvmField
    val instance: ImageLoader = this

    val tag: String = "ImageLoader"

    /** Starts Fresco with the app's bitmap memory cache limits; downsampling keeps big pictures small. */
    fun init(context: Context) {
        val config = ImagePipelineConfig.newBuilder(context)
            .setBitmapMemoryCacheParamsSupplier { BitmapMemoryCacheParamsSupplier().get() as MemoryCacheParams }
            .setDownsampleEnabled(true)
            .build()
        Fresco.initialize(context, config)
        // The picture picker (PictureSelector 2.7) refuses to open without an image engine.
        com.luck.picture.lib.config.PictureSelectionConfig.imageEngine = PickerImageEngine
    }

    // ---- urls ----

    fun loadImage(url: String?, view: SimpleDraweeView?) = show(url, view)

    fun load(url: String?, view: SimpleDraweeView?) = show(url, view)

    fun showImage(url: String?, view: SimpleDraweeView?) = show(url, view)

    fun displayUrl(url: String?, view: SimpleDraweeView?) = show(url, view)

    fun loadIcon(url: String?, view: SimpleDraweeView?) = show(url, view)

    fun loadInto(url: String?, view: SimpleDraweeView?) = show(url, view)

    fun loadUrl(url: String?, view: SimpleDraweeView?) = show(url, view)

    fun loadUrlWithPlaceholder(url: String?, view: SimpleDraweeView?) = show(url, view)

    fun loadUrlWithFallback(url: String?, view: SimpleDraweeView?) = show(url, view)

    fun loadPlatformIcon(url: String?, view: SimpleDraweeView?) = show(url, view)

    fun loadPlatformImage(url: String?, view: SimpleDraweeView?) = show(url, view)

    /** Avatars are drawn as a circle. */
    fun loadAvatar(url: String?, view: SimpleDraweeView?) {
        if (view == null) return
        view.hierarchy.roundingParams = RoundingParams.asCircle()
        show(url, view)
    }

    /** For a view made in code (no layout attributes): a cropped circle. */
    fun loadUrlFitted(url: String?, view: SimpleDraweeView?) {
        if (view == null) return
        view.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
        view.hierarchy.roundingParams = RoundingParams.asCircle()
        show(url, view)
    }

    // ---- bundled resources ----

    fun loadResource(context: Context, resId: Int, view: SimpleDraweeView?) = showRes(context, resId, view)

    fun loadLocalImage(context: Context, resId: Int, view: SimpleDraweeView?) = showRes(context, resId, view)

    fun loadPlaceholder(context: Context, resId: Int, view: SimpleDraweeView?) = showRes(context, resId, view)

    fun showImage(context: Context, resId: Int, view: SimpleDraweeView?) = showRes(context, resId, view)

    fun display(context: Context, resId: Int, view: SimpleDraweeView?) = showRes(context, resId, view)

    private fun showRes(context: Context, resId: Int, view: SimpleDraweeView?) {
        show(Uri.parse("res://" + context.packageName + "/" + resId), view)
    }

    /** A null or blank url clears the view back to its placeholder. */
    private fun show(url: String?, view: SimpleDraweeView?) {
        show(if (url == null || url.isBlank()) null else Uri.parse(url), view)
    }

    private fun show(uri: Uri?, view: SimpleDraweeView?) {
        if (view == null) return
        if (uri == null) {
            view.setImageURI(null as Uri?)
            return
        }
        val builder = ImageRequestBuilder.newBuilderWithSource(uri)
            .setRotationOptions(RotationOptions.autoRotate())
        // Decodes no bigger than the view's laid-out size, when it has one.
        val lp = view.layoutParams
        if (lp != null && lp.width > 0 && lp.height > 0) {
            builder.resizeOptions = ResizeOptions(lp.width, lp.height)
        } else if (view.width > 0 && view.height > 0) {
            builder.resizeOptions = ResizeOptions(view.width, view.height)
        }
        val controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(builder.build())
            .setOldController(view.controller)
            .setAutoPlayAnimations(true)
            .build()
        view.controller = controller
    }

    // ---- uploads ----

    fun uploadImages(info: QiNiuTokenInfo, images: List<String>, userId: String, type: Int, callback: LogWriter) =
        upload(info, images, userId, type, callback)

    /**
     * Uploads the local files in [images] in order under "type/userId/"; each finished upload
     * replaces its path in the list with domain + key. At the end the callback gets level 0 and
     * the addresses joined by commas; a failure stops the chain (see ImageUploadCallback2).
     */
    fun upload(info: QiNiuTokenInfo, images: List<String>, userId: String, type: Int, callback: LogWriter) {
        val config = Configuration.Builder().zone(FixedZone(arrayOf(info.host))).build()
        val uploadManager = UploadManager(config)
        val domain = if (info.baseUrl.endsWith("/")) info.baseUrl else info.baseUrl + "/"
        val bucket = "$type/$userId/"
        upload(this, 0, uploadManager, info.token, images.size, bucket, domain, images, callback)
    }

    @JvmStatic
    fun upload(loader: ImageLoader, index: Int, uploadManager: UploadManager, token: String, count: Int,
               bucket: String, domain: String, results: List<*>, callback: LogWriter) {
        if (index >= count) {
            Log.d(loader.tag, "uploaded $count images: $results")
            callback.write(0, "", results.joinToString(","))
            return
        }
        val path = results[index].toString()
        val name = File(path).name
        val dot = name.lastIndexOf('.')
        val ext = if (dot >= 0) name.substring(dot) else ""
        val key = bucket + System.currentTimeMillis() + "_" + index + ext
        uploadManager.put(path, key, token,
            ImageUploadCallback2(results, index, domain, key, uploadManager, token, count, bucket, callback), null)
    }
}

/** Shows the picture picker's thumbnails and previews through Fresco. */
object PickerImageEngine : com.luck.picture.lib.engine.ImageEngine {
    private fun show(path: String, view: android.widget.ImageView) {
        val uri = if (path.contains("://")) Uri.parse(path) else Uri.fromFile(File(path))
        view.setImageURI(uri)
    }

    override fun loadImage(context: Context, url: String, imageView: android.widget.ImageView) = show(url, imageView)

    override fun loadImage(context: Context, url: String, imageView: android.widget.ImageView,
                           longImageView: com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView?,
                           callback: com.luck.picture.lib.listener.OnImageCompleteCallback?) = show(url, imageView)

    override fun loadFolderImage(context: Context, url: String, imageView: android.widget.ImageView) = show(url, imageView)

    override fun loadGridImage(context: Context, url: String, imageView: android.widget.ImageView) = show(url, imageView)
}
