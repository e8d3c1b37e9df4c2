// Stand-in for the card payment SDK's analytics event type, under the name the app's code names
// (the payment processor's SDK is not rebuilt). It holds only the member app.AnalyticsEvent and
// app.CustomerSheetEvent implement.
package analytics;

/** An analytics event that knows the name it is reported under. */
public interface EventParams {
    String eventName();
}
