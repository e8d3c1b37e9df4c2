// Stand-in for the Facebook sign-in SDK's access token (minified as auth.SessionToken): the
// Facebook sign-in service is not rebuilt. It holds the token of the last stand-in sign-in.
package auth;

public final class SessionToken {
    private static SessionToken current;

    private final String token;

    public SessionToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static SessionToken getCurrent() {
        return current;
    }

    public static void setCurrent(SessionToken token) {
        current = token;
    }
}
