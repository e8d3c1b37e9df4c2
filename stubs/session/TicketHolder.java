/*
 * Stand-in for a minified SDK type, under the name the app's code names (outside code that can't be
 * had in this form): something that holds a ticket which app.coroutine.SuspendAction's kind 3
 * releases.
 */
package session;

public interface TicketHolder {
}
