// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.cinema.CouponsLazyInitializer
// uses and does no payment work.
package uq;

/** The CVC recollection screen's result, sent back in the activity result's extras. */
public class o_2 implements java.io.Serializable {
}
