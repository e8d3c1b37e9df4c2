// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.cinema.CouponsLazyInitializer
// uses and does no payment work.
package tq;

/** The Bacs mandate confirmation screen's result, sent back in the activity result's extras. */
public class j_2 implements java.io.Serializable {
}
