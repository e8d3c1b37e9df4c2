/*
 * Wraps one of two remote calls as a suspend block that yields a Result. The ten-argument
 * constructor sets kind 0, which calls fetch. The eleven-argument constructor sets kind 1, which
 * builds a RequestParams and submits it. Both constructors fill the same fields, but userId and
 * pcode hold different types per kind, and invoke casts them back. The service's appId and
 * elementState are read when invoke runs, not at construction.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import model.LazyInitializer
import model.ProductUsage
import model.RequestParams
import remote.RemoteApi

/**
 * Suspend block that either fetches (kind 0) or submits a [RequestParams] (kind 1)
 * through the service's [RemoteApi] and returns the outcome as a [Result].
 */
class FetchContinuation : suspend (CoroutineScope) -> Result<Any?> {
    private val kind: Int
    private val service: SuspendingService
    private val tag: String
    private val email: String
    private val password: String
    private val challenge: String
    private val phoneNumber: String
    /**
     * Supplied only by the kind 1 constructor; kind 0 sets it null and never reads it.
     */
    private val sessionId: Long?
    private val identifier: String
    /**
     * Holds a ProductUsage for kind 0 and a LazyInitializer for kind 1, so both types must be
     * enums for the assignments to compile.
     */
    private val userId: Enum<*>
    private val platform: String
    /**
     * A String for kind 1 and a List<String> for kind 0.
     */
    private val pcode: Any

    constructor(
        service: SuspendingService,
        tag: String,
        email: String,
        password: String,
        challenge: String,
        phoneNumber: String,
        sessionId: Long?,
        identifier: String,
        userId: LazyInitializer,
        platform: String,
        pcode: String
    ) {
        kind = 1
        this.service = service
        this.tag = tag
        this.email = email
        this.password = password
        this.challenge = challenge
        this.phoneNumber = phoneNumber
        this.sessionId = sessionId
        this.identifier = identifier
        this.userId = userId
        this.platform = platform
        this.pcode = pcode
    }

    constructor(
        service: SuspendingService,
        tag: String,
        userId: ProductUsage,
        email: String,
        password: String,
        challenge: String,
        pcode: List<String>,
        phoneNumber: String,
        identifier: String,
        platform: String
    ) {
        kind = 0
        this.service = service
        this.tag = tag
        this.userId = userId
        this.email = email
        this.password = password
        this.challenge = challenge
        this.pcode = pcode
        this.phoneNumber = phoneNumber
        this.identifier = identifier
        this.platform = platform
        this.sessionId = null
    }

    /**
     * Covers the unchecked cast of pcode to List<String>.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> {
        // Only kind 0 wraps its call in runCatching. The submit branch returns submit's result as
        // it is, so anything submit throws propagates. That branch also passes service.locale,
        // which fetch never receives.
        return when (kind) {
            0 -> {
                val usage = userId as ProductUsage
                val codes = pcode as List<String>
                // Any failure of the remote call is returned as a failed Result
                runCatching {
                    (service.remoteApi as RemoteApi).fetch(
                        tag, usage, email,
                        service.config.appId,
                        password, challenge, codes,
                        service.elementState(), phoneNumber, identifier, platform
                    )
                }
            }
            else -> {
                (service.remoteApi as RemoteApi).submit(
                    RequestParams(
                        tag, email, password, challenge, phoneNumber,
                        service.locale, sessionId, identifier,
                        service.config.appId, userId as LazyInitializer,
                        platform, pcode as String
                    ),
                    service.elementState()
                )
            }
        }
    }
}
