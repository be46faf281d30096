/*
 * Holds a fixed tab title and the drawable resource ids for the tab's selected and unselected
 * states, and returns them unchanged through the TabEntity getters that a tab layout reads.
 */
package app.common.base.widget.tab;

/**
 * A tab given by its title and two drawable resource ids.
 */
public class CommonTabEntity implements TabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unselectedIcon;

    public CommonTabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
