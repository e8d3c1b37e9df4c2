// Stand-in for the 3-D Secure 2 SDK's challenge UI type, under the name the app's code names (the
// payment processor's SDK is not rebuilt): the type of screen a challenge showed, by its code.
package challenge;

public final class ChallengeUiType {
    private final String code;

    public ChallengeUiType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
