package sa;

/** A movie offered in a pick list: shown by name, selected on and off, copied for editing. */
public interface Selectable {
    Selectable copy();

    boolean getSelected();

    void setSelected(boolean selected);

    String getItemId();

    String getName();
}
