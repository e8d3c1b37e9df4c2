// Stand-in for a JOSE library's elliptic-curve JWK, under the names the app's code names (the library is not
// on the class path). Only what app.notifications.NotificationParams uses.
package jwk

import java.math.BigInteger
import java.security.AlgorithmParameters
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.text.ParseException
import java.util.Base64

/** A base64url value; [decodeToBigInteger] reads it as an unsigned big-endian number. */
class Base64Url(@JvmField val value: String) {
    fun decodeToBigInteger(): BigInteger = BigInteger(1, Base64.getUrlDecoder().decode(value))
}

/** An elliptic-curve public key as a JWK: its [curve] name and its point's [x] and [y]. */
class EcJwk(@JvmField val curve: String, @JvmField val x: Base64Url, @JvmField val y: Base64Url) {
    companion object {
        /** The EC key in [json]; a key of another type, or without its curve or point, fails. */
        @JvmStatic
        fun parse(json: Map<String, Any?>): EcJwk {
            if (json["kty"] != "EC") throw ParseException("The key type must be EC", 0)
            val crv = json["crv"] as? String ?: throw ParseException("The key has no curve", 0)
            val x = json["x"] as? String ?: throw ParseException("The key has no x coordinate", 0)
            val y = json["y"] as? String ?: throw ParseException("The key has no y coordinate", 0)
            return EcJwk(crv, Base64Url(x), Base64Url(y))
        }
    }
}

/** The parameters of the JWK curves P-256, P-384 and P-521. */
object CurveSpecs {
    private val names = mapOf("P-256" to "secp256r1", "P-384" to "secp384r1", "P-521" to "secp521r1")

    /** The parameters of [curve], or null for a curve it does not know. */
    @JvmStatic
    fun forCurve(curve: String): ECParameterSpec? {
        val name = names[curve] ?: return null
        val parameters = AlgorithmParameters.getInstance("EC")
        parameters.init(ECGenParameterSpec(name))
        return parameters.getParameterSpec(ECParameterSpec::class.java)
    }
}
