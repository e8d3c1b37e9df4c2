// Stand-in for the crash-reporting SDK's report sender, under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package crashreports

/** Sends the reports once the settings are known. */
class CrashSettingsTask(@JvmField val controller: ReportController)
