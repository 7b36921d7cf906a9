/*
 * Value type describing one tab by route, label resource and a pair of icons for selected and
 * unselected states, with equality, hashing and text built from all four fields.
 */
package app.driver3;

public final class DriverTab {

    public final String route;

    public final int labelRes;

    public final androidx.compose.ui.graphics.vector.ImageVector selectedIcon;

    public final androidx.compose.ui.graphics.vector.ImageVector unselectedIcon;

    public DriverTab(String route,
                     int labelRes,
                     androidx.compose.ui.graphics.vector.ImageVector selectedIcon,
                     androidx.compose.ui.graphics.vector.ImageVector unselectedIcon) {

        this.route = route;
        this.labelRes = labelRes;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    /**
     * Two tabs are equal only when route, labelRes and both icons match; route and the icons are
     * dereferenced, so they must be non-null.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;

        if (!(o instanceof DriverTab))
            return false;

        DriverTab other =
                (DriverTab) o;

        if (!route.equals(other.route))
            return false;

        if (labelRes != other.labelRes)
            return false;

        if (!selectedIcon.equals(other.selectedIcon))
            return false;

        if (!unselectedIcon.equals(other.unselectedIcon))
            return false;

        return true;
    }

    @Override
    public int hashCode() {

        // Starts from route's hash and folds in each later field as 31 * r + next; route "a" (hash
        // 97) with labelRes 2 gives 31 * 97 + 2 = 3009 before the icons are added.
        int r =
                route.hashCode();

        r = 31 * r + labelRes;

        r = 31 * r + selectedIcon.hashCode();

        r = 31 * r + unselectedIcon.hashCode();

        return r;
    }

    @Override
    public String toString() {

        return "DriverTab(route=" +
                route +
                ", labelRes=" +
                labelRes +
                ", selectedIcon=" +
                selectedIcon +
                ", unselectedIcon=" +
                unselectedIcon +
                ")";
    }
}
