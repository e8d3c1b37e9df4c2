// Stand-in for a minified callback class of the barcode scanner library, under the name the app's
// code names (the served zxing-android-embedded does not have it in this form): it holds the object
// (b) whose work it runs.
package ri

class c_2(@JvmField val b: Any?)
