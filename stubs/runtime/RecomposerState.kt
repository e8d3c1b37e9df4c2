// Stand-in for Compose runtime's Recomposer.State, under the name the minified code imports
// (Compose is a renderer and is not rebuilt): the stages of a recomposer's life.
package runtime

enum class RecomposerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork,
}
