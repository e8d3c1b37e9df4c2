// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.response.handlers.PaymentCoroutine and
// com.bumptech.glide.c_2 use.
package app.compose3;

/**
 * A text drag observer: told when a touch selection starts (b), moves (onDrag), stops (a) or is
 * cancelled. Selecting text is the renderer's text layout work, which is not here.
 */
public class d1_2 {
    /** A selection starts at the packed offset startPoint. */
    public void b(long startPoint) {
    }

    /** The drag moved by the packed offset delta. */
    public void onDrag(long delta) {
    }

    /** The drag ended. */
    public void a() {
    }

    /** The drag was cancelled. */
    public void onCancel() {
    }
}
