// Stand-in for the camera library's JPEG encoding input (a packet and the JPEG quality; the camera pipeline
// is a device part and is not rebuilt), under the name the app's code names.
package capture

import processing.FramePacket

class InputPacket(@JvmField val packet: FramePacket, @JvmField val jpegQuality: Int)
