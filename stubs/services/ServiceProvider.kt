// Stand-in for a service interface that java.util.ServiceLoader finds implementations of, under the name the
// app's code names. Only what app.notifications.NotificationParams uses.
package services

/** A service that the class path may provide. */
interface ServiceProvider
