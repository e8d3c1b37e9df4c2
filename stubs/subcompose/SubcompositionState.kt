// Stand-in for Compose's subcomposition state, under the name the minified code imports.
package subcompose

class SubcompositionState {
    @JvmField var active = true

    fun setActive(active: Boolean) {
        this.active = active
    }
}
