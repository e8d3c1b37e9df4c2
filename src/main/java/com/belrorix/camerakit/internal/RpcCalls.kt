// Stands for the SDK's gRPC client calls helper: a blocking unary call on a channel, and the call option
// that tells which kind of stub made a call.
package com.belrorix.camerakit.internal

import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException

object RpcCalls {
    @JvmField
    val CALL_TYPE_KEY = CallOptionKey("internal-stub-type", null)

    /**
     * Starts the call, asks for its one reply, sends the request and closes the sending side, then waits
     * for the reply. A call that ends with a status other than OK throws that status as an exception.
     */
    @JvmStatic
    fun blockingUnaryCall(channel: EventBus, method: CacheSink<*, *>, callOptions: CallOptions, request: Any?): Any? {
        val call = channel.newCall(method, callOptions)
        val reply = CompletableFuture<Any?>()
        call.onSubscribe(UnaryListener(reply), Metadata())
        call.onProgress(2)
        try {
            call.onItem(request)
            call.onStart()
        } catch (e: RuntimeException) {
            call.onError(null, e)
            throw e
        }
        try {
            return reply.get()
        } catch (e: InterruptedException) {
            call.onError("Thread interrupted", e)
            Thread.currentThread().interrupt()
            throw RpcStatus.CANCELLED.withDescription("Thread interrupted").withCause(e).asException()
        } catch (e: ExecutionException) {
            throw (e.cause as? RuntimeException) ?: RpcStatus.UNKNOWN.withCause(e.cause).asException()
        }
    }

    /** Keeps the one reply of a unary call and completes the future when the call closes. */
    private class UnaryListener(private val reply: CompletableFuture<Any?>) : Logger2() {
        private var value: Any? = null
        private var received = false

        override fun sendMessage(value: Any?) {
            if (received) {
                throw RpcStatus.INTERNAL.withDescription("More than one value received for unary call").asException()
            }
            this.value = value
            received = true
        }

        override fun onCancel(trailers: Metadata?) {
        }

        override fun bind(clientBootstrap: RpcStatus, headers: Metadata?) {
            when {
                !clientBootstrap.isOk -> reply.completeExceptionally(clientBootstrap.asException())
                !received -> reply.completeExceptionally(
                    RpcStatus.INTERNAL.withDescription("No value received for unary call").asException()
                )
                else -> reply.complete(value)
            }
        }

        override fun negotiate(str: String?, list: kotlin.collections.MutableList<Any?>?): kotlin.collections.MutableList<Any?>? = list

        override fun createInstance(cls: Class<*>?): Any = throw UnsupportedOperationException("A call listener makes no instances")
    }
}
