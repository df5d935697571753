/*
 * Divider provider that gives the RecyclerView decoration one drawable, fixed at construction,
 * whatever position or parent is asked for.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.fenrelor.core.widget.recycler.decor.interf.FlexibleDividerDecoration;

/**
 * 分割线数据类
 */
public class DrawableDivider implements FlexibleDividerDecoration.c {
    public final Drawable drawable;

    public DrawableDivider(FlexibleDividerDecoration decoration, Drawable drawable) {
        this.drawable = drawable;
    }

    /** The same drawable after every row. */
    @Override
    public Drawable drawableProvider(int position, androidx.recyclerview.widget.RecyclerView parent) {
        return drawable;
    }


}
