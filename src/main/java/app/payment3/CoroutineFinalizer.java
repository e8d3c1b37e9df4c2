// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.payment3.OnValues uses.
package app.payment3;

import java.util.Map;

/** An event of the form that carries its field values. */
public interface CoroutineFinalizer {
    Map getValues();
}
