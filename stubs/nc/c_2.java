// Stand-in for a minified class of the browser's custom tabs client (androidx.browser, not served in
// this form; the browser's custom tabs service is an outside program and is not rebuilt).
// The app's shared custom tabs state, guarded by d: b the connected client, c the session made on it.
package nc;

import java.util.concurrent.locks.ReentrantLock;

public final class c_2 {
    public static final ReentrantLock d = new ReentrantLock();
    public static volatile Client b;
    public static volatile p.k2_2 c;

    private c_2() {
    }

    /** A client connected to the service: b the service, c its component. */
    public static final class Client {
        public final Object b;
        public final Object c;

        public Client(Object service, Object component) {
            this.b = service;
            this.c = component;
        }
    }
}
