// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.callbacks3.CallbackTask uses.
package a7;

/** The SDK's network client: the connection factory it opens requests with and its logger. */
public class ApiRequestExecutor {
    public final Object connectionFactory;
    public final Object logger;

    public ApiRequestExecutor(Object connectionFactory, Object logger) {
        this.connectionFactory = connectionFactory;
        this.logger = logger;
    }
}
