package com.belrorix.camerakit.internal

import java.util.concurrent.Executor

/**
 * Stands for the camera SDK's handler of a lens's remote API requests: the geo storage and marker
 * metadata services (each an async result giving a service that answers (method, request)), the
 * executors the calls run on, and the auth tokens they are made with. No remote service is
 * reachable from this program; the services are handed in.
 */
class MimeTypeMapStub(
    @JvmField val geoStorage: Observable4,
    @JvmField val markers: Observable4,
    @JvmField val executors: Executors,
    @JvmField val auth: Auth,
) {
    /** The executors remote calls run on. */
    class Executors(
        @JvmField val io: Executor,
    )

    /** The auth state remote calls are made with. */
    class Auth(
        @JvmField val tokens: Tokens,
    )

    /** The current auth token; a refresh drops it, so the next call is made with a new one. */
    class Tokens(
        @JvmField val config: SchedulerConfig,
    ) {
        @Volatile
        @JvmField
        var token: String? = null

        fun refresh() {
            token = null
        }
    }
}
