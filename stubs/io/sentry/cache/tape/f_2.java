// Stand-in for the minified name of an element of the file-backed object queue that newer Sentry
// versions carry (the served Sentry 7.14 holds no such class): where it starts (a) and its length (b).
package io.sentry.cache.tape;

public final class f_2 {
    /** An element that is not there: position 0, length 0. */
    public static final f_2 NONE = new f_2(0L, 0);

    public final long a;
    public final int b;

    public f_2(long position, int length) {
        this.a = position;
        this.b = length;
    }
}
