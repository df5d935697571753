/*
 * Opens the gallery over the adapter's image URLs at the given position.
 */
package unnamed

fun GameImageClickAction(adapter: GameImageAdapter, position: Int) {
                ImageLoader.showImageGallery(adapter.binder.context, adapter.imgInfo.imgUrlList, position)
            }
