// Stand-in for a class of the social sign-in SDK's web dialog, under the name the app's code names (a
// sign-in service is not rebuilt). Only what app.stripe.PaymentWebViewClient uses.
package app.errors

/** A web dialog's page failed to load: [errorCode] with its [description] for [failingUrl]. */
class DialogWebException(message: String?, @JvmField val errorCode: Int, @JvmField val failingUrl: String?) : Exception(message)

/** An error the service sent back: its type, code and message. */
class RequestError(@JvmField val error: String?, @JvmField val errorCode: Int, @JvmField val errorMessage: String?)

/** The service refused the request with [requestError]. */
class ServiceException(@JvmField val requestError: RequestError, message: String?) : Exception(message)
