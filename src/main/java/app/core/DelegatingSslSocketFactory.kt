/*
 * Wraps one SSLSocketFactory and forwards every cipher-suite query and every createSocket overload
 * to it unchanged, adding nothing of its own. The constructor is private, so a() is the only way
 * to get an instance.
 */
package app.core

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

/** The socket factory of the request client: it hands on to the platform's default factory. */
class DelegatingSslSocketFactory private constructor(private val delegate: SSLSocketFactory) : SSLSocketFactory() {
    companion object {
        /**
         * Reads the process-wide HttpsURLConnection default at each call, so a default set later
         * applies only to instances made after it, not to earlier ones.
         */
        @JvmStatic
        fun a(): DelegatingSslSocketFactory = DelegatingSslSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory())
    }

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    /**
     * s is an already connected socket that TLS is layered over; autoClose says whether closing
     * the returned socket also closes s.
     */
    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        delegate.createSocket(s, host, port, autoClose)

    override fun createSocket(host: String?, port: Int): Socket = delegate.createSocket(host, port)

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        delegate.createSocket(host, port, localHost, localPort)

    override fun createSocket(host: InetAddress?, port: Int): Socket = delegate.createSocket(host, port)

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        delegate.createSocket(address, port, localAddress, localPort)
}
