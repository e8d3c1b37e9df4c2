// The camera SDK's reactive plug-in hooks; no hooks are installed, callers only touch the instance.
package com.belrorix.camerakit.internal;

public final class RxHooks {
    public static final RxHooks INSTANCE = new RxHooks();

    private RxHooks() {
    }
}
