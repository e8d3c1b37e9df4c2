// Stand-in for part of the OpenPay Android SDK (a payment processor; not served on Maven Central,
// and a payment service is not rebuilt): only the members OpenPayManager calls. No token is ever
// issued: the token task reports a communication error.
package errors;

/** The gateway could not be reached. */
public class CommunicationError extends Exception {
    public CommunicationError(String message) { super(message); }
}
