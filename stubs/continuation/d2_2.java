// Stand-in for a minified class of Compose Material, under the name the app's code names (Compose is
// not served in this form). app.cinema.CouponsLazyInitializer hands it on to a drag block.
package continuation;

/** The anchors a drag settles on. */
public interface d2_2 {
}
