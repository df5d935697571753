/*
 * Row widget that inflates item_u_style and fills its name text and optional icon from the
 * ItemUStyle attributes; a red-dot badge can be shown later. Child views are fetched through an
 * id-keyed cache that memoizes findViewById.
 */
package com.fenrelor.wzgame.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.widget.roundview.RoundTextView;

import java.util.HashMap;

public final class ItemUStyle extends ConstraintLayout {
    public ItemUStyle(Context context) {
        this(context, null);
    }

    public ItemUStyle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemUStyle(Context context, AttributeSet attr, int delayInTouchMode) {
        super(context, attr, delayInTouchMode);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without attaching and then added, so the layout's root becomes a single child
        // of this view.
        View inflate = layoutInflater.inflate(R.layout.item_u_style, this, false);
        addView(inflate);
        TypedArray t = context.obtainStyledAttributes(attr, R.styleable.ItemUStyle);
        // Index 1 holds the name and index 0 the icon; a missing icon leaves the layout's image in
        // place.
        String name = t.getString(1);
        Drawable icon = t.getDrawable(0);
        TextView textView = findViewCached(R.id.name);
        textView.setText(name);
        if (icon != null) {
            ImageView view = findViewCached(R.id.icon);
            view.setImageDrawable(icon);
        }
        t.recycle();
    }

    /**
     * Maps boxed view ids to found views; created on first lookup.
     */
    public HashMap viewCache;

    // 按id缓存查找到的View
    public <T extends View> T findViewCached(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        // A cached null counts as a miss, so a missing id is searched again each time.
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return (T) view;
    }

    /**
     * Only makes the badge visible; no method here hides it again.
     */
    public final void showRedDot() {
        RoundTextView textView = findViewCached(R.id.red_dot);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * setText and setTitle both write the same name view, so whichever runs last wins.
     */
    public final void setText(String name) {
        TextView textView = findViewCached(R.id.name);
        textView.setText(name);
    }
    public final void setTitle(String name) {
        TextView textView = findViewCached(R.id.name);
        textView.setText(name);
    }

}
