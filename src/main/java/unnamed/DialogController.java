package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Chained builder of a PopupWindow: set the context and content layout, the animation style and
 * focus, then {@link #show()} creates the window and {@link #showAt} places it next to an anchor.
 * Subclasses fill the content view in {@link #initViews}.
 */
public abstract class DialogController<T extends DialogController<T>> {
    /** Vertical gravity: centred on the anchor, above, below, top-aligned, bottom-aligned. */
    public static final int Y_CENTER = 0, Y_ABOVE = 1, Y_BELOW = 2, Y_ALIGN_TOP = 3, Y_ALIGN_BOTTOM = 4;
    /** Horizontal gravity: centred on the anchor, left of it, right of it, left-aligned, right-aligned. */
    public static final int X_CENTER = 0, X_LEFT = 1, X_RIGHT = 2, X_ALIGN_LEFT = 3, X_ALIGN_RIGHT = 4;

    private PopupWindow popup;
    private Context context;
    private int layoutId;
    private int animationStyle;
    /** True: a tap outside or the back key dismisses; false: only the back key does. */
    private boolean focusable;

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    /** The window of the given builder (null before {@link #show()}). */
    public static PopupWindow getDialog(DialogController<?> controller) {
        return controller.popup;
    }

    public T setContextAndLayout(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        return self();
    }

    public T setStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return self();
    }

    public T setFocusable(boolean focusable) {
        this.focusable = focusable;
        return self();
    }

    /** Called once the content view is inflated, before the window is shown. */
    protected void initViews(View contentView) {
    }

    /** Creates the window with the inflated content view; does not show it yet. */
    public T show() {
        if (popup == null) {
            popup = new PopupWindow();
        }
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popup.setContentView(contentView);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        initViews(contentView);
        if (animationStyle != 0) {
            popup.setAnimationStyle(animationStyle);
        }
        popup.setFocusable(true);
        if (focusable) {
            popup.setOutsideTouchable(true);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            popup.setOutsideTouchable(false);
            popup.setBackgroundDrawable(null);
            contentView.setFocusable(true);
            contentView.setFocusableInTouchMode(true);
            contentView.setOnKeyListener(new BackKeyListener(this));
        }
        return self();
    }

    /**
     * Shows the window relative to the anchor view (gravities as the constants above), moved by
     * x and y pixels.
     */
    public T showAt(View anchor, int yGravity, int xGravity, int x, int y) {
        if (popup == null) {
            show();
        }
        View contentView = popup.getContentView();
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        switch (xGravity) {
            case X_LEFT:
                x -= width;
                break;
            case X_RIGHT:
                x += anchor.getWidth();
                break;
            case X_CENTER:
                x += anchor.getWidth() / 2 - width / 2;
                break;
            case X_ALIGN_RIGHT:
                x -= width - anchor.getWidth();
                break;
            default:
                break;
        }
        switch (yGravity) {
            case Y_ABOVE:
                y -= height + anchor.getHeight();
                break;
            case Y_ALIGN_BOTTOM:
                y -= height;
                break;
            case Y_CENTER:
                y -= anchor.getHeight() / 2 + height / 2;
                break;
            case Y_ALIGN_TOP:
                y -= anchor.getHeight();
                break;
            default:
                break;
        }
        popup.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
        return self();
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
