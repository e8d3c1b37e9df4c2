// Stand-in for a class of Firebase Cloud Messaging (not served on Maven Central; the push server is not rebuilt) (the event bus as a subscriber sees it), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package eventing

/** The bus as a subscriber sees it: subscriptions go to the bus itself. */
class Subscriber : eventbus.EventHub()
