// Stand-in for a part of the Compose runtime (a renderer, not on the class path),
// under the name the minified code imports: the id of the thread that loaded it, the main thread.
package threadlocal;

public final class MainThread {
    public static final long id = Thread.currentThread().getId();

    private MainThread() {
    }
}
