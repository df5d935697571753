/*
 * Shows comment text cut to maxLines with "..." and a clickable expand label, or the full text
 * with a clickable collapse label. setWidth must run first, because buildLayout measures against
 * availableWidth. setCloseText stores fullText, and setExpandText shows that stored text, so
 * setCloseText must be called before setExpandText. Each of the two display calls installs a fresh
 * ClickableLinkMovementMethod and keeps it in linkMovement, which onTouchEvent then reads.
 */
package com.fenrelor.wzgame.widget.tv;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.fenrelor.game.R;

import unnamed.ClickableLinkMovementMethod;
import unnamed.CollapseClickListener;
import unnamed.ColoredClickableSpan;
import unnamed.ExpandClickListener;
import unnamed.ResourceUtils;

public class CommentExpandTextView extends AppCompatTextView {
    /**
     * Kept in step with setMaxLines so that setCloseText knows the line limit; -1 turns truncation
     * off.
     */
    public int maxLines = 5;

    /**
     * The untruncated text saved by setCloseText; setExpandText shows this text, not its own
     * argument.
     */
    public CharSequence fullText;

    public ClickableLinkMovementMethod linkMovement;

    /**
     * Rebuilt on every setCloseText call; the span covers the whole label.
     */
    public SpannableString expandSpan = null;

    /**
     * Built lazily on the first setExpandText call and reused after that.
     */
    public SpannableString collapseSpan = null;

    public String expandText = "  展开";

    public String collapseText = "  收起";

    /**
     * Width in pixels that buildLayout wraps text to; it stays 0 until setWidth is called.
     */
    public int availableWidth;

    public Context context;

    public interface ClickListener {
    }

    public CommentExpandTextView(Context context) {
        this(context, null);
    }

    public CommentExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentExpandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommentExpandTextView);
        a.getInt(0, 0);
        a.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Super runs first so the movement method still sees the event; once one is installed, the
        // touch counts as handled only while a span is pressed, and other touches go to the
        // parents.
        boolean isValid = super.onTouchEvent(event);
        return linkMovement != null ? linkMovement.pressedSpan != null : isValid;
    }

    @Override
    public boolean performLongClick() {
        return false;
    }

    @Override
    public void setMaxLines(int maxlines) {
        // Store the limit before passing it on, so the truncation logic and the view agree.
        maxLines = maxlines;
        super.setMaxLines(maxlines);
    }

    public void setWidth(int leftmargin, int rightmargin) {
        // Screen width minus both margins, each given in dp and converted with dip2px before it is
        // subtracted.
        availableWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(
                context,
                leftmargin
        ) - ScreenUtils.dip2px(
                context,
                rightmargin
        );

    }

    public void setCloseText(CharSequence text) {
        final String closeText = expandText;
        expandSpan = new SpannableString(closeText);
        ColoredClickableSpan span = new ColoredClickableSpan(
                context,
                // 展开
                new ExpandClickListener(this),
                ResourceUtils.getColor(R.color.app_style_color)
        );
        expandSpan.setSpan(span, 0, closeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        fullText = text;
        boolean betext = false;
        // With -1 the text is shown unchanged and no expand label is added.
        if (maxLines != -1) {
            Layout layout = buildLayout(fullText);
            int linecount = layout.getLineCount();
            if (linecount > maxLines) {
                betext = true;

                // Offset just past the last character of the last allowed line; with maxLines 5
                // this is the end of line index 4.
                int lineEndIndex = layout.getLineEnd(maxLines - 1);
                CharSequence result = fullText.subSequence(0, lineEndIndex);
                SpannableStringBuilder test = new SpannableStringBuilder(fullText.subSequence(
                        0,
                        layout.getLineEnd(maxLines - 1)
                ));
                test.append("...");
                test.append(expandSpan);
                layout = buildLayout(test);
                // Drop trailing characters until the text plus "..." and the expand label fits in maxLines
                while (layout.getLineCount() > maxLines) {
                    // Despite the name, this is simply the last index, so each pass drops one
                    // character from the end and measures again with "..." and the label.
                    int lastSpace = result.length() - 1;
                    // When result is already empty, stop, because subSequence(0, -1) would throw.
                    if (lastSpace == -1) {
                        break;
                    }
                    result = result.subSequence(0, lastSpace);
                    test = new SpannableStringBuilder(result);
                    test.append("...");
                    test.append(expandSpan);
                    layout = buildLayout(test);
                }
                // The label is left out here and appended after setText, so that the span stays
                // clickable.
                SpannableStringBuilder tt = new SpannableStringBuilder(result);
                tt.append("...");
                text = tt;
            }
        }

        setText(text);

        if (betext) {
            // Only truncated text gets the expand label and link handling; short text stays plain.
            append(expandSpan);

            ClickableLinkMovementMethod method = new ClickableLinkMovementMethod();
            // Stored so that onTouchEvent can check pressedSpan, and set as the movement method so
            // ClickableSpan clicks fire.
            setLinkTouchMovementMethod(method);
            this.setMovementMethod(method);
        }

    }

    public final Layout buildLayout(CharSequence charSequence) {

        // Throwaway layout used only to count lines: padding is removed from availableWidth,
        // spacing multiplier is 1, extra spacing is 0, and includePad is off.
        return new StaticLayout(
                charSequence,
                getPaint(),
                availableWidth - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL,
                1.0F,
                0.0F,
                false
        );
    }

    public void setExpandText(CharSequence text) {
        final String closeText = collapseText;
        if (collapseSpan == null) {

            collapseSpan = new SpannableString(closeText);

            ColoredClickableSpan span = new ColoredClickableSpan(
                    context,
                    // 收起
                    new CollapseClickListener(this),
                    ResourceUtils.getColor(R.color.app_style_color)
            );

            collapseSpan.setSpan(span, 0, closeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        Layout layout = buildLayout(text);

        SpannableStringBuilder test = new SpannableStringBuilder(text);
        test.append(closeText);
        // Put the collapse label on its own line when appending it would add a line
        if (buildLayout(test).getLineCount() > layout.getLineCount()) {
            // For example, if the text fills 3 lines and the label would push it to 4, a newline
            // goes before the label.
            test = new SpannableStringBuilder(fullText);
            test.append("\n");
            setText(test);
        } else {
            setText(fullText);
        }

        // The label is appended in both branches, after the text.
        append(collapseSpan);

        ClickableLinkMovementMethod method = new ClickableLinkMovementMethod();
        setLinkTouchMovementMethod(method);
        this.setMovementMethod(method);
    }

    public void setLinkTouchMovementMethod(ClickableLinkMovementMethod method) {
        linkMovement = method;
    }

    public void setListenter(ClickListener listenter) {
    }
}
