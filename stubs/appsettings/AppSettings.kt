// Stand-in for the crash-reporting SDK's report sender, under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package appsettings

/** The crash reporter's settings, as fetched for the app. */
class AppSettings(@JvmField val collectReports: Boolean)
