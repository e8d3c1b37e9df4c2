// Stand-in for the analytics SDK's measurement service, under the name the app's code names (analytics
// services are not rebuilt): a plain local copy of the consent types that app.handlers.MultiHandler uses.
package measurement

/** The kinds of storage consent the app reports. */
enum class ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
