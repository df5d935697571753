/*
 * Makes a run of text clickable, passing clicks to an optional listener and drawing the text in a
 * stored color with no underline.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ColoredClickableSpan extends ClickableSpan {
    public View.OnClickListener listener;
    public int color;

    public ColoredClickableSpan(Context context, View.OnClickListener listener, int colorResId) {
        this.listener = listener;
        this.color = colorResId;
    }

    @Override
    public void onClick(View widget) {
        if (this.listener != null) {
            this.listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The stored int goes straight to setColor, so it is drawn as a color value.
        ds.setColor(this.color);
        ds.setUnderlineText(false);
    }
}
