package layout;

/**
 * Insets of one kind (the kind code the caller names) around the preview.
 */
public final class Insets {
    public final int kind;

    public Insets(int kind) {
        this.kind = kind;
    }
}
