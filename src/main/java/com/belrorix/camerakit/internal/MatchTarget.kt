// Stands for the SDK's value that rules are matched against.
package com.belrorix.camerakit.internal

class MatchTarget(@JvmField val value: Any?)
