package com.fenrelor.wzgame.widget.bt;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * BottomNavigationView with the switches the home screen uses: shifting mode, the label size
 * animation, and selection by index.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shifting shows only the selected item's label; otherwise every label shows. */
    public void setShiftingEnabled(boolean enabled) {
        setLabelVisibilityMode(enabled ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /**
     * Without animation the selected label keeps the size of the others, so nothing grows or
     * shrinks on selection. The item text colour is kept.
     */
    public void enableAnimation(boolean enable) {
        int active = enable ? com.google.android.material.R.style.TextAppearance_AppCompat_Body1
                : com.google.android.material.R.style.TextAppearance_AppCompat_Caption;
        setItemTextAppearanceActive(active);
        setItemTextAppearanceInactive(com.google.android.material.R.style.TextAppearance_AppCompat_Caption);
    }

    /** Selects the item at this index of the menu, as a tap would. */
    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    public int getCurrentItem() {
        for (int i = 0; i < getMenu().size(); i++) {
            if (getMenu().getItem(i).getItemId() == getSelectedItemId()) return i;
        }
        return -1;
    }
}
