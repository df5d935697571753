package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.widget.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Game category tags for a TagFlowLayout: each tag is a small text in a thin rounded frame of
 * the same colour (the app colour unless a colour is given). Dense tags have less side padding,
 * for single-line rows.
 */
public class TagAdapter extends TagAdapter2<String> {

    public final Context context;
    public final boolean dense;
    public final int textColor;

    public TagAdapter(Context context, List<String> tags) {
        this(context, tags, false, 0);
    }

    /**
     * @param textColor colour value of text and frame; 0 for the app colour
     */
    public TagAdapter(Context context, List<String> tags, boolean dense, int textColor) {
        super(tags);
        this.context = context;
        this.dense = dense;
        this.textColor = textColor != 0 ? textColor : ContextCompat.getColor(context, R.color.app_style_color);
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public View getView(TagFlowLayout parent, int position, String tag) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(tag);
        view.setSingleLine(true);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        view.setTextColor(textColor);
        int side = (int) ((dense ? 3 : 5) * density);
        view.setPadding(side, (int) density, side, (int) density);
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(2 * density);
        frame.setStroke(Math.max(1, (int) (0.5f * density)), textColor);
        view.setBackground(frame);
        return view;
    }
}
