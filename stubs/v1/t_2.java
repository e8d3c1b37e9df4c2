// Stand-in for a minified class of Compose Material, under the name the app's code names (Compose is
// not served in this form). It holds only the member app.cinema.CouponsLazyInitializer reads.
package v1;

/** A draggable state; m is the scope that drag blocks run on. */
public class t_2 {
    public Object m;
}
