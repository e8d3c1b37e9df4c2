/*
 * Stand-in for a minified SDK class, under the name the app's code names (outside code that can't be
 * had in this form). app.coroutine.SuspendAction's kind 11 only null-checks it.
 */
package holders;

public class StateHolder {
}
