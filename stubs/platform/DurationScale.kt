// Stand-in for Compose UI's motion duration scale, under the name the app's code imports (Compose is a
// renderer and is not rebuilt): the factor animations scale their durations by.
package platform

class DurationScale {
    @JvmField
    val scaleFactor = Factor(1f)

    /** The factor now in force. */
    class Factor(@Volatile @JvmField var value: Float) {
        fun update(value: Float) {
            this.value = value
        }
    }
}
