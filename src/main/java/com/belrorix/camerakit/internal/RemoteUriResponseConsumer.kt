package com.belrorix.camerakit.internal

import app.payment3.FunctionDispatcher
import app.user.ActionDispatcher
import com.belrorix.camerakit.common.Consumer
import com.teldarex.trinum.trinumdal.models.SnapLensModel
import lens.model.SnapResult
import lens.model.SomeLenses
import lens.model.HttpResponse
import lens.model.LensRequest
import com.belrorix.camerakit.lenses.LensesComponent.RemoteApiService
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

// One consumer class serving three callbacks; kind selects which one accept() runs.
class RemoteUriResponseConsumer private constructor(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Serializable?,
    @JvmField val tertiary: Any?
) : Consumer<Any?> {

    /**
     * Kind 1 keeps the request in primary, the callback in secondary and the spec in tertiary;
     * accept() casts them back in that order.
     */
    constructor(request: BridgeRequest, callback: ResponseCallback, spec: HttpSpec) :
        this(1, request, callback, spec)

    /**
     * Kind 2 takes the else branch in accept(). The controller goes in primary and the name in
     * secondary, so the slots differ from the parameter order.
     */
    constructor(name: String?, controller: FunctionDispatcher?, lens: SnapLensModel?) :
        this(2, controller, name, lens)

    /**
     * Kind 0 keeps the request, the counter and the api request. The emitter argument (the
     * remote API call's writer, MultiTaskRunner) is not stored.
     */
    constructor(
        remaining: AtomicLong,
        writer: Emitter?,
        request: BridgeRequest,
        apiRequest: LensRequest
    ) : this(0, request, remaining, apiRequest)

    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val remaining = secondary as AtomicLong
                val request = primary as BridgeRequest
                val apiRequest = tertiary as LensRequest
                if (value != null) {
                    throw ClassCastException()
                }
                if (remaining.getAndDecrement() > 0L) {
                    throw NullPointerException()
                }
                apiRequest.toString()
                MediaUtils.tag("RemoteApiServiceUriDataHandler")
            }
            1 -> {
                val request = primary as BridgeRequest
                val callback = secondary as ResponseCallback
                val spec = tertiary as HttpSpec
                val response = value as HttpResponse?
                response.toString()
                MediaUtils.tag("SpecBasedHttpRequestUriDataHandler")
                // A null response becomes the string "null" above, then throws
                // NullPointerException here.
                val body = response!!.body
                // Content-Type is matched regardless of casing before the keys are lower-cased. If
                // it is absent, the content type is the empty string.
                val contentType = response.headers.entries
                    .firstOrNull { it.key.equals("Content-Type", ignoreCase = true) }?.value ?: ""
                // Header names are lower-cased before being matched against the spec's allowed set.
                val headers = response.headers
                    .mapKeys { (key, _) -> key.lowercase(Locale.ROOT) }
                    .filterKeys { it in spec.allowedHeaders }
                val statusCode = response.status
                // Only 2xx statuses produce a SuccessResponse: 204 succeeds, while 304 or 404
                // fail. A null body becomes an empty byte array on both paths.
                callback.onResponse(
                    if (statusCode in SUCCESSFUL_STATUS_CODES) {
                        SuccessResponse(
                            request.id,
                            request.uri,
                            "",
                            body ?: Util.EMPTY_BYTE_ARRAY,
                            contentType,
                            headers,
                            statusCode
                        )
                    } else {
                        FailureResponse(
                            request,
                            statusCode,
                            "",
                            body ?: Util.EMPTY_BYTE_ARRAY,
                            headers,
                            contentType
                        )
                    }
                )
            }
            else -> {
                val name = secondary as String?
                val controller = primary as FunctionDispatcher?
                val lens = tertiary as SnapLensModel?
                val result = value as SnapResult
                // The lenses of the result go to the handler; none gives an empty list.
                ActionDispatcher(name, controller, lens, 0)
                    .invoke(if (result is SomeLenses) result.lenses else emptyList<Any>())
            }
        }
    }

    companion object {
        /**
         * This covers 200 through 299; 300 is excluded.
         */
        private val SUCCESSFUL_STATUS_CODES = 200 until 300
    }
}
