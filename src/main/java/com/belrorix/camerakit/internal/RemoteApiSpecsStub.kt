// Stands for the SDK's blocking stub of the remote API specs service: the channel its calls go on and their options.
package com.belrorix.camerakit.internal

class RemoteApiSpecsStub(@JvmField val channel: EventBus, @JvmField val callOptions: CallOptions)
