package items;

/**
 * An option of a cinema filter list: shown by name, checked on and off, copied when a filter is
 * edited. It is the filter lists' option (app.filters.Selectable) under the name the cinema models
 * use, checked being selected.
 */
public interface Selectable extends app.filters.Selectable {
    Selectable copy();

    boolean isChecked();

    void setChecked(boolean checked);

    String getId();

    String getName();

    @Override
    default boolean isSelected() {
        return isChecked();
    }

    @Override
    default void setSelected(boolean selected) {
        setChecked(selected);
    }
}
