// Stand-in for an event of the analytics SDK, under the name the app's code names (the analytics
// service is not rebuilt). app.dispatch2.CallbackDispatcher only hands it to a listener.
package app.analytics

/** An analytics event with its name. */
class TrackingEvent(val name: String)
