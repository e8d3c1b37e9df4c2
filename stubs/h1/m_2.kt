// Stand-in for a minified gesture state of the UI toolkit, under the name the app's code names (the
// toolkit is a renderer and is not rebuilt).
package h1

class m_2 {
    @JvmField
    var pressed = false
}
