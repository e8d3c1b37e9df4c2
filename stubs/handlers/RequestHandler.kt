// Stand-in for the card payment SDK's request handler contract, under the names the app's code names
// (the payment processor's SDK is not rebuilt): a handler is given a request and the configuration it is
// handled with; no member of either is called by the app.
package handlers

class HandlerRequest

class HandlerConfig

fun interface RequestHandler {
    suspend fun handle(request: HandlerRequest, config: HandlerConfig): Any?
}
