// The SDK's legal prompt result when the user did not accept: the prompt was dismissed or rejected.
package legal;

public final class Declined extends LegalPromptResult {
    public static final Declined DISMISSED = new Declined("Dismissed");
    public static final Declined REJECTED = new Declined("Rejected");

    private final String reason;

    private Declined(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "Declined(" + reason + ")";
    }
}
