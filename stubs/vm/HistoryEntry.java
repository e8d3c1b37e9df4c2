// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.callbacks3.CallbackTask uses.
package vm;

/** A request of the SDK's API: its URL. */
public class HistoryEntry {
    private final String url;

    public HistoryEntry(String url) {
        this.url = url;
    }

    public String url() {
        return url;
    }
}
