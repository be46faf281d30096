package app.common.base.widget.tab;

/**
 * Told when the user taps a tab of a CommonTabLayout or SlidingTabLayout: onTabSelect for a tab
 * that was not current, onTabReselect for the current one.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
