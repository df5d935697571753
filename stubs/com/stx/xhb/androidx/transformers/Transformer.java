// Stand-in for com.stx.xhb.androidx.transformers.Transformer (XBanner, not served): the page
// animations a banner can use.
package com.stx.xhb.androidx.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public enum Transformer {
    /** Pages slide side by side, unchanged. */
    Default;

    public ViewPager.PageTransformer create() {
        return new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
            }
        };
    }
}
