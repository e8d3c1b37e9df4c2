/*
 * Singleton menu entry for logging out. It exposes a string-resource label, a fixed test tag and
 * an enabled flag that is always true.
 */
package app.ui;

import com.cytatro.R;

public final class LogoutMenuItem implements menu.TrackingEvent {
    public static final LogoutMenuItem INSTANCE = new LogoutMenuItem();
    public static final texts.ResourceString label = widgets.Logger2.stringResource(R.string.stripe_log_out);
    public static final String tag = "logout_menu_row_tag";
    public static final boolean enabled = true;

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final String getTag() {
        return tag;
    }

    /**
     * Any LogoutMenuItem equals any other, which matches the constant hashCode, so all instances
     * act as one key in hashed collections. Keep the two methods in step.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogoutMenuItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final texts.TextValue getText() {
        return label;
    }

    @Override
    public final int hashCode() {
        return -1597127691;
    }

    @Override
    public final String toString() {
        return "LogoutMenuItem";
    }
}
