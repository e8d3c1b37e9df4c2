// Stand-in for a minified class of Firebase Remote Config (a fetch's response: its status and the configs it
// brought), under the name the camera SDK's code names (the config server is not rebuilt).
package ti;

public class e_2 {
    /** The status: 0 when the backend sent new configs, otherwise the configs already held are kept. */
    public final int a;
    /** The fetched configs (null when none came). */
    public final Object b;

    public e_2(int status, Object configs) {
        this.a = status;
        this.b = configs;
    }
}
