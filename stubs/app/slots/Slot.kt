// Stand-in for a part of the UI toolkit runtime (Compose, which is not on the class path), under the
// name the app's code names. It holds only the members app.dispatch2.CallbackDispatcher uses.
package app.slots

/** A slot entry that holds a remembered value for the runtime. */
class Slot(val wrapped: Any?)
