package app.filters;

/** An option of a filter list: shown by name, toggled on and off, copied when a filter is edited. */
public interface Selectable {
    Selectable copy();

    boolean isSelected();

    void setSelected(boolean selected);

    String getName();

    String getId();
}
