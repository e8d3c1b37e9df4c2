// Stand-in for the card payment SDK's response parser, under the name the minified code imports (the
// payment processor's SDK is not rebuilt): the kotlinx.serialization format bodies are read with.
package network

import kotlinx.serialization.StringFormat

class JsonBodyParser(@JvmField val format: StringFormat)
