// Stand-ins for a minified form SDK's list entries under the names the app's code imports (the
// payment form SDK is not rebuilt): only their kinds matter to the code, which sorts trailing and
// footer entries last.
package app.entries

interface ListEntry

open class TrailingEntry : ListEntry

open class FooterEntry : ListEntry
