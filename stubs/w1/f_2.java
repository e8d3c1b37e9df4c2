
package w1;

/** A ripple's alpha; [d] is the alpha while pressed. */
public final class f_2 {
    public final float d;

    public f_2(float d) {
        this.d = d;
    }
}
