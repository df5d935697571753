package unnamed;

/**
 * Told by a CommonTabLayout about tab clicks: selectPage when another tab is chosen,
 * onPageSelected when the current tab is clicked again.
 */
public interface PagerCallback {
    void onPageSelected(int position);

    void selectPage(int position);
}
