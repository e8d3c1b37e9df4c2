// Stands for the SDK's failure of a rule that cannot be matched.
package com.belrorix.camerakit.internal

class MatchException(message: String?) : Exception(message)
