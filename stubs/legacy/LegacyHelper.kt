// Stand-in for a library's helper below API 28 (minified in the code; not rebuilt), under the name
// the app's code builds there.
package legacy

class LegacyHelper
