/*
 * Stand-in for a minified SDK class, under the name the app's code names (outside code that can't be
 * had in this form): a ticket that is given back once with release().
 */
package session;

public class SessionTicket implements TicketHolder {
    private boolean released;

    /** Gives the ticket back; later calls do nothing. */
    public synchronized void release() {
        released = true;
    }

    public synchronized boolean isReleased() {
        return released;
    }
}
