// Stand-in for a payment SDK's fraud detection data (payment services are not rebuilt), under the
// name the app's code builds: when it was read and the three device/session ids.
package fraud

class DeviceFingerprint(
    @JvmField val timestamp: Long,
    @JvmField val guid: String,
    @JvmField val muid: String,
    @JvmField val sid: String
)
