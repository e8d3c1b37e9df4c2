// Stand-in for a minified class of the card payment SDK's experiment logger, under the name the app's code names (the payment
// processor's SDK is not rebuilt; an analytics service). It holds only the members app.billboard3.ContinuationTask uses. It sends nothing: a logged exposure is
// written to the device log.
package fm;

import java.util.List;

public class c_2 {
    public interface Logger {
        void b(String message, Throwable error);
    }

    /** Where failures are told. */
    public final Logger h = (message, error) -> android.util.Log.w("ExperimentLogger", message, error);

    /** Logs the exposure of the experiment under the configuration for the given items. */
    public static void a(c_2 logger, xo.a3_2 experiment, yq.l0_2 configuration, List<?> items) {
        android.util.Log.d("ExperimentLogger", "exposure " + experiment.name + " (" + items.size() + " items)");
    }
}
