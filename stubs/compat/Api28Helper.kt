// Stand-in for a library's API 28 helper (minified in the code; not rebuilt), under the name the
// app's code builds on API 28 and above.
package compat

class Api28Helper
