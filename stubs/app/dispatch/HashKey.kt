// Stand-in for a library's cache key, under the name the app's code imports (the library is not served in this
// form): only the type app.jalrinia.DrawHelperFunctions hashes.
package app.dispatch

interface HashKey
