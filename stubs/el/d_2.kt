// Stand-in for a minified class of the YouTube player library, under the name the app's code names
// (the library is not served in this form): a playback rate, as the player's page names it.
package el

class d_2(@JvmField val name: String)
