// Stand-in for a minified class of Compose Material, under the name the app's code names (Compose is
// not served in this form). app.cinema.CouponsLazyInitializer cancels a drag's scope with it once
// the drag block has finished.
package v1;

import java.util.concurrent.CancellationException;

/** The signal that a drag has finished. */
public class h_2 extends CancellationException {
    public h_2() {
        super("Drag finished");
    }
}
