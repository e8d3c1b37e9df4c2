// The SDK's legal prompt shown to the user before a lens runs, known by its id (the key its answers are kept under).
package legal;

public final class LegalPrompt {
    public final String id;

    public LegalPrompt(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LegalPrompt && id.equals(((LegalPrompt) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "LegalPrompt(id=" + id + ")";
    }
}
