package app.cinema.ui;

/**
 * Result of a wallet card payment status check: TextFlag (ready, with its message and success
 * flag), NoOpListener (not ready yet) or PaymentErrorResult (the request failed).
 */
public interface ConnectionHolder {
}
