package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import com.fenrelor.wzgame.widget.MutiRadioGroup;

/**
 * Makes a RadioButton nested in a LinearLayout of a MutiRadioGroup behave as a direct child: on
 * touch it becomes the group's checked button, the others are unchecked, and the group's
 * listener is told. The touch itself is not consumed.
 */
public class RadioTouchListener implements View.OnTouchListener {
    public final MutiRadioGroup group;
    public final RadioButton button;

    public RadioTouchListener(MutiRadioGroup group, RadioButton button) {
        this.group = group;
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && group.checkedButton != button) {
            button.setChecked(true);
            MutiRadioGroup.uncheckOthers(group, button);
            group.checkedButton = button;
            if (group.checkedChangeListener != null) {
                group.checkedChangeListener.onCheckedChanged(group, button.getId());
            }
        }
        return false;
    }
}
