/*
 * Stand-in for the minified members of appcompat's Toolbar that app.handlers.MultiHandler reads (the
 * menu host and the menu item click listener; Toolbar keeps them package-private): hands on to the
 * served Toolbar's own fields.
 */
package androidx.appcompat.widget;

import androidx.core.view.MenuHostHelper;

public final class ToolbarMenus {
    private ToolbarMenus() {
    }

    /** The toolbar's menu providers, asked first when a menu item is clicked. */
    public static MenuHostHelper menuHost(Toolbar toolbar) {
        return toolbar.mMenuHostHelper;
    }

    /** The listener set with setOnMenuItemClickListener, or null. */
    public static Toolbar.OnMenuItemClickListener clickListener(Toolbar toolbar) {
        return toolbar.mOnMenuItemClickListener;
    }
}
