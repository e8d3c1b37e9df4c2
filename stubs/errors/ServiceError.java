// Stand-in for part of the OpenPay Android SDK (a payment processor; not served on Maven Central,
// and a payment service is not rebuilt): only the members OpenPayManager calls. No token is ever
// issued: the token task reports a communication error.
package errors;

/** The gateway refused the request. */
public class ServiceError extends Exception {
    public ServiceError(String message) { super(message); }
}
