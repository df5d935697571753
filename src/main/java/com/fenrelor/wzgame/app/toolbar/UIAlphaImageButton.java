/*
 * An image button whose alpha shows its pressed and disabled states. The alpha values and the two
 * on/off switches live in a ViewAlphaHelper that is created on first use. The setEnabled and
 * setPressed overrides read the helper to choose between normal, pressed and disabled alpha.
 */
package com.fenrelor.wzgame.app.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatImageButton;

import unnamed.ViewAlphaHelper;

public class UIAlphaImageButton extends AppCompatImageButton {


    public ViewAlphaHelper alphaViewHelper;

    public UIAlphaImageButton(Context context) {
        super(context);
    }

    public UIAlphaImageButton(Context context, AttributeSet attrs) {
        // The two-argument constructor passes imageButtonStyle, so buttons inflated from XML pick
        // up the theme's image button style.
        super(context, attrs, R.attr.imageButtonStyle);
    }

    public UIAlphaImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ViewAlphaHelper getAlphaViewHelper() {
        if (this.alphaViewHelper == null) {
            this.alphaViewHelper = new ViewAlphaHelper(this);
        }

        return this.alphaViewHelper;
    }

    /**
     * Applies the matching alpha at once, based on the view's current enabled state.
     */
    public void setChangeAlphaWhenDisable(boolean alphaEnabled) {
        ViewAlphaHelper helper = this.getAlphaViewHelper();
        helper.alphaEnabled = alphaEnabled;
        View targetView = helper.view;
        helper.applyAlpha(targetView, targetView.isEnabled());
    }

    /**
     * Changes no alpha now and takes effect on the next setPressed call.
     */
    public void setChangeAlphaWhenPress(boolean enabled) {
        ViewAlphaHelper helper = this.getAlphaViewHelper();
        helper.enabled = enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        ViewAlphaHelper helper = this.getAlphaViewHelper();
        // With disabled-alpha switched off, the button always gets normalAlpha; with it on,
        // setEnabled(false) gives disabledAlpha and setEnabled(true) gives normalAlpha.
        float alpha = helper.alphaEnabled ? (enabled ? helper.normalAlpha : helper.disabledAlpha) : helper.normalAlpha;
        this.setAlpha(alpha);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        ViewAlphaHelper helper = this.getAlphaViewHelper();
        View targetView = helper.view;
        // Pressed alpha needs all four conditions: enabled, press tracking on, pressed and
        // clickable. Otherwise an enabled view gets normalAlpha, and a disabled one keeps its
        // alpha unless disabled-alpha is on.
        if (targetView.isEnabled()) {
            targetView.setAlpha(!helper.enabled || !pressed || !this.isClickable() ? helper.normalAlpha : helper.pressedAlpha);
        } else if (helper.alphaEnabled) {
            this.setAlpha(helper.disabledAlpha);
        }

    }
}
