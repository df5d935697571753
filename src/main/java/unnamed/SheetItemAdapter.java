package unnamed;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.widget.dialog.SheetStyleDialogFragment;

import java.util.List;

/**
 * Rows of a sheet dialog, one text each (the message_text view of the item layout, or the row
 * itself when it is a TextView). Each row carries its position and text as tags and reports
 * clicks to the dialog; the selected row's text gets the selected colour (0 keeps the layout's).
 */
public class SheetItemAdapter extends RecyclerView.Adapter<BViewHolder> {
    public final SheetStyleDialogFragment fragment;
    public final Activity activity;
    public final int layoutId;
    public final List<String> items;
    public final int selectedPosition;
    public final int selectedColor;
    private ColorStateList defaultTextColors;

    public SheetItemAdapter(SheetStyleDialogFragment fragment, Activity activity, int layoutId,
                            List<String> items, int selectedPosition, int selectedColor) {
        this.fragment = fragment;
        this.activity = activity;
        this.layoutId = layoutId;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.selectedColor = selectedColor;
    }

    @Override
    public BViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BViewHolder(LayoutInflater.from(activity).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BViewHolder holder, int position) {
        String text = items.get(position);
        View itemView = holder.itemView;
        View found = itemView.findViewById(R.id.message_text);
        TextView textView = found instanceof TextView ? (TextView) found
                : itemView instanceof TextView ? (TextView) itemView : null;
        if (textView != null) {
            textView.setText(text);
            if (defaultTextColors == null) {
                defaultTextColors = textView.getTextColors();
            }
            if (selectedColor != 0 && position == selectedPosition) {
                textView.setTextColor(selectedColor);
            } else {
                textView.setTextColor(defaultTextColors);
            }
        }
        itemView.setTag(R.id.position, position);
        itemView.setTag(R.id.message_text, text);
        itemView.setOnClickListener(fragment);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
