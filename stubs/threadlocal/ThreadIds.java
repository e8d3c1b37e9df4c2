// Stand-in for a part of the Compose runtime (a renderer, not on the class path),
// under the name the minified code imports: thread ids for its per-thread values.
package threadlocal;

public final class ThreadIds {
    public static final ThreadMap emptyMap = new ThreadMap(new long[0], new Object[0]);

    private ThreadIds() {
    }

    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
