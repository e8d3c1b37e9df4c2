// Stand-in for a minified merged exception class, under the name the app's code names (outside code
// that is not served in this form). kind tells the case: 13 is a when-expression that matched no
// branch, 23 a remote call of Play services that failed (the cause is the RemoteException).
package a9;

public class j0_2 extends RuntimeException {
    public final int kind;

    public j0_2(int kind) {
        super(kind == 13 ? "no branch matched" : null);
        this.kind = kind;
    }

    public j0_2(int kind, Throwable cause) {
        super(cause);
        this.kind = kind;
    }
}
