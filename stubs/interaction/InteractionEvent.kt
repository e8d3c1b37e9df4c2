// Stand-in for Compose foundation's Interaction (a press, hover or focus change reported to an
// interaction source), under the name the app's code names (Compose foundation is a renderer and not
// on the class path). Only what app.dispatch2.SuspendTask kind 11 uses.
package interaction

/** One interaction an element reports. */
interface InteractionEvent
