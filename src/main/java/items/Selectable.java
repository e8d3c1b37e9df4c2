package items;

/**
 * An option of a cinema filter list: shown by name, checked on and off, copied when a filter is
 * edited.
 */
public interface Selectable {
    Selectable copy();

    boolean isChecked();

    void setChecked(boolean checked);

    String getId();

    String getName();
}
