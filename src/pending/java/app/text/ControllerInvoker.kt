package app.text

import kotlin.jvm.internal.FunctionReferenceImpl
import z1.RequestQueue

// Bound function reference that hands each request to the receiver queue.
class ControllerInvoker(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Request, Unit> {

    /**
     * The receiver must be a RequestQueue; each request is appended and nothing is returned.
     */
    override fun invoke(request: Request) {
        val queue = receiver as RequestQueue
        queue.add(request)
    }
}
