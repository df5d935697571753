/*
 * Turns touches on a TextView into presses of its ClickableSpans, with pressedSpan carrying the
 * press between events of one gesture. A down event picks and highlights the span under the
 * finger. A move off that span drops the press. Any other action reaches LinkMovementMethod only
 * while a press is still held.
 */
package unnamed;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableLinkMovementMethod extends LinkMovementMethod {

    /**
     * Padding is subtracted and scroll is added to reach layout coordinates: x 100 with left
     * padding 16 and scrollX 40 gives 124. That value picks a line and then an offset, and the
     * method returns the first span at that offset, or null.
     */
    public final ClickableSpan findClickableSpan(TextView textView, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();
        x += textView.getScrollX();
        y += textView.getScrollY();
        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] link = buffer.getSpans(offset, offset, ClickableSpan.class);
        return link.length > 0 ? link[0] : null;
    }

    public ClickableSpan pressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findClickableSpan(widget, buffer, event);
            if (pressedSpan != null) {
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan),
                        buffer.getSpanEnd(pressedSpan));
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ClickableSpan touchedSpan = findClickableSpan(widget, buffer, event);
            if (pressedSpan != null && touchedSpan != pressedSpan) {
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }

        } else {
            if (pressedSpan != null) {
                super.onTouchEvent(widget, buffer, event);
            }
            pressedSpan = null;
            Selection.removeSelection(buffer);
        }

        // Up and cancel have already cleared pressedSpan, so true means a press is still held.
        return pressedSpan != null;

    }

}
