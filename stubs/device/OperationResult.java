// Stand-in for part of the OpenPay Android SDK (a payment processor; not served on Maven Central,
// and a payment service is not rebuilt): only the members OpenPayManager calls. No token is ever
// issued: the token task reports a communication error.
package device;

/** A finished request's result. */
public class OperationResult {
    private final Object result;

    public OperationResult(Object result) { this.result = result; }

    public Object getResult() { return result; }
}
