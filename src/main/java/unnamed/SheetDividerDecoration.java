/*
 * RecyclerView decoration that leaves a half-dp gap above every row except the first in a sheet
 * dialog's list.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrelor.wzgame.widget.dialog.SheetStyleDialogFragment;

public class SheetDividerDecoration extends RecyclerView.ItemDecoration {
    public final SheetStyleDialogFragment fragment;

    public SheetDividerDecoration(SheetStyleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect,View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only adapter position 0 gets no gap; any other value, including -1 for a view with no
        // adapter position, gets the top offset.
        if (position != 0) {
            outRect.set(0,
                    LoadingDialogUtil.dpToPx(fragment.getActivity(), 0.5f),
                    0,
                    0);
        }
    }
}
