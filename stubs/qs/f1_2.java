// Stand-in for a minified class of Material (a view's relative padding; Material is served, but not under
// this name), under the name the app's code names: a start, b top, c end, d bottom.
package qs;

public final class f1_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    public f1_2(int start, int top, int end, int bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }
}
