package app.filters;

/** An option of a filter list: shown by name, toggled on and off, copied when a filter is edited. */
public interface Selectable {
    Selectable copy();

    boolean isSelected();

    void setSelected(boolean selected);

    String getName();

    String getId();

    /** "HEADER" for a list's section title, which is shown but not picked; null for an option. */
    default String getType() {
        return null;
    }
}
