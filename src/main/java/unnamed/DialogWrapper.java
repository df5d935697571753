package unnamed;

import android.app.Dialog;

/** A dialog's part (DialogDismissClickListener2): parent is the holder of the shown dialog. */
public class DialogWrapper {
    public final Parent parent;

    public DialogWrapper(Parent parent) {
        this.parent = parent;
    }

    /** Holds the shown dialog. */
    public static class Parent {
        public final Dialog dialog;

        public Parent(Dialog dialog) {
            this.dialog = dialog;
        }
    }
}
