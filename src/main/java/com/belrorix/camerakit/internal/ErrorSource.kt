// Stands for the SDK's source of error reports, to which the mapped errors of a list are handed.
package com.belrorix.camerakit.internal

class ErrorSource(@JvmField val sink: ValueConsumer)
