// Stand-in for a minified class of Compose Navigation, under the name the app's code names (Compose is
// not served in this form). app.cinema.CouponsLazyInitializer and app.text.MultiplexLambda pass it on.
package s6;

/** An entry of a navigation back stack. */
public class k {
}
