/*
 * RequestBuilderBase fixed to Drawable resources, with itself as the self type.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableTarget extends RequestBuilderBase<DrawableTarget, Drawable> {
}
