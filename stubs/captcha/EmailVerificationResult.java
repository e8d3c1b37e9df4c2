// Stand-in for the captcha service's verification result (minified as
// captcha.EmailVerificationResult): the captcha service is not rebuilt. It carries the token.
package captcha;

public final class EmailVerificationResult {
    private final String token;

    public EmailVerificationResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
