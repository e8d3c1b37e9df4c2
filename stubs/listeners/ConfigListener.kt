// Stand-in for a minified listener, under the name the app's code names; app.notifications.NotificationParams
// only names it among its types.
package listeners

/** Told of configuration changes. */
interface ConfigListener
