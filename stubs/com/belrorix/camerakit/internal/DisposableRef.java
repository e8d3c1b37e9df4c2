// The camera SDK's slot for a subscription's disposable: set once when the subscription starts.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableRef extends AtomicReference<Object> {
}
