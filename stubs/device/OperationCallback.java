// Stand-in for part of the OpenPay Android SDK (a payment processor; not served on Maven Central,
// and a payment service is not rebuilt): only the members OpenPayManager calls. No token is ever
// issued: the token task reports a communication error.
package device;

import errors.CommunicationError;
import errors.ServiceError;

/** The three outcomes of a token request. */
public interface OperationCallback {
    void onCommunicationError(CommunicationError error);
    void onError(ServiceError error);
    void onSuccess(OperationResult result);
}
