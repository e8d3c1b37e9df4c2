// Stand-in for a minified interface of Compose's text (a paragraph's intrinsic sizes; Compose is a
// renderer and not on the class path), under the name the app's code names: [h] the smallest width the
// text can take, [j] the width it takes on one line, [b] whether a font it resolved has gone stale.
package dispatch

interface t_2 {
    fun b(): Boolean

    fun h(): Float

    fun j(): Float
}
