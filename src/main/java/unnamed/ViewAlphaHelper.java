/*
 * Holds alpha levels for a view and sets a view's alpha from its enabled state; the pressed and
 * disabled levels come from the theme.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenrelor.game.R;

public class ViewAlphaHelper {
    public boolean alphaEnabled = true;
    public boolean enabled = true;
    public float normalAlpha = 1.0f;
    public float pressedAlpha = 0.5f;
    public float disabledAlpha = 0.5f;
    public View view;

    public ViewAlphaHelper(@NonNull View v) {
        this.view = v;
        Context context = v.getContext();
        TypedValue outValue = new TypedValue();
        // The theme values replace the 0.5 defaults declared on the fields.
        context.getTheme().resolveAttribute(R.attr.alpha_pressed, outValue, true);
        this.pressedAlpha = outValue.getFloat();
        Context context2 = v.getContext();
        TypedValue outValue2 = new TypedValue();
        context2.getTheme().resolveAttribute(R.attr.alpha_disabled, outValue2, true);
        this.disabledAlpha = outValue2.getFloat();
    }

    public void applyAlpha(View view2, boolean isEnabled) {
        // With the helper enabled, an enabled view gets normalAlpha and a disabled view gets
        // disabledAlpha. With the helper disabled, every view gets normalAlpha. enabled is the
        // helper's flag; isEnabled is the view's state.
        view2.setAlpha(this.enabled ? isEnabled ? this.normalAlpha : this.disabledAlpha : this.normalAlpha);
    }
}
