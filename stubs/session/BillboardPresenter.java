/*
 * Stand-in for a minified SDK class, under the name the app's code names (outside code that can't be
 * had in this form). app.coroutine.SuspendAction's kind 13 only takes it as its target and calls
 * nothing on it.
 */
package session;

public class BillboardPresenter {
}
