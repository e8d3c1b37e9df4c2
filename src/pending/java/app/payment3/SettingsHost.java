/*
 * Declares what a settings holder exposes: two value flows, an editor style, an icon label and an
 * expanded flag. It also has setters for the enabled state and a value map, and returns its
 * ToggleHost editor.
 */
package app.payment3;

import app.flow.ValueFlow;
import java.util.Map;
import app.labels.Label;

public interface SettingsHost {

    public abstract ValueFlow getPrimaryFlow();

    public abstract ValueFlow getSecondaryFlow();

    public abstract EditorStyle getStyle();

    public abstract Label getIcon();

    public abstract boolean isExpanded();

    public abstract void setEnabled(boolean z);

    public abstract void setValues(Map map);

    ToggleHost getEditor();

}
