package unnamed;

/**
 * A picker shown in a popup that can tell whether it is showing and close itself.
 */
public interface CityPickerContract {
    boolean isShowing();

    void dismiss();
}
