// The SDK's stream bound to a mapper: each item of the source is mapped to a stream, and only the
// stream of the latest item stays subscribed (the carousel's flag-driven stream, kind 1).
package com.belrorix.camerakit.internal

class BoundStream(
  @JvmField val source: Observable3,
  @JvmField val mapper: Function3,
  @JvmField val kind: Int
) : Observable3() {

  override fun subscribeActual(observer: StreamObserver) {
    source.switchMap(mapper).subscribe(observer)
  }
}
