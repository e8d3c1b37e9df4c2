// Stand-in for Compose foundation's MutableInteractionSource's emitting side, under the name the app's
// code names (Compose foundation is a renderer and not on the class path). It is an
// [InteractionTracker], the name the Java code uses for the same source. Only what
// app.dispatch2.SuspendTask kind 11 uses.
package interaction

/** An interaction source that interactions are reported to. */
interface InteractionEmitter : InteractionTracker {
    suspend fun emit(interaction: InteractionEvent)
}
