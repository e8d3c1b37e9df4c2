/*
 * Runs CouponsLazyInitializer against a local HTTP server that returns a prepared JSON challenge
 * response, and checks how the response's ids and version are matched against the request. The
 * request carries version 2.1.0 and ids server-1, acs-1 and sdk-1. A reply echoing all of them
 * gives a pr.r_2. A changed ACS transaction id or a changed version each gives a pr.p_2 with its
 * own code.
 */
package app.cinema

import app.payments.t0_2
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponsLazyInitializerTest {
    private lateinit var server: HttpServer
    private var reply = ""

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which is read back from server.address when
        // the URL is built.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val body = reply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/jose")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun challenge(version: String, acsTransId: String): Any? {
        reply = JSONObject()
            .put("messageType", "CRes")
            .put("messageVersion", version)
            .put("threeDSServerTransID", "server-1")
            .put("acsTransID", acsTransId)
            .put("sdkTransID", "sdk-1")
            .toString()
        val url = "http://${server.address.hostString}:${server.address.port}/"
        val executor = t0_2(t0_2.Http(url), mr.c_2(), t0_2.Processor(mr.c_2(), pr.n_2()))
        val request = qr.b_2("2.1.0", "server-1", "acs-1", "sdk-1")
        return runBlocking { CouponsLazyInitializer(executor, request, 8).invoke(null) }
    }

    @Test
    fun challengeResponseMustMatchTheRequestsIdsAndVersion() {
        assertTrue(challenge("2.1.0", "acs-1") is pr.r_2)
        assertEquals("301", ((challenge("2.1.0", "acs-2") as pr.p_2).a).a)
        assertEquals("102", ((challenge("2.2.0", "acs-1") as pr.p_2).a).a)
    }
}
