// The SDK's legal prompt result when the user accepted the prompt.
package legal;

public final class Accepted extends LegalPromptResult {
    public static final Accepted INSTANCE = new Accepted();

    private Accepted() {
    }

    @Override
    public String toString() {
        return "Accepted";
    }
}
