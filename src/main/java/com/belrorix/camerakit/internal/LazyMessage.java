// Stands for the camera SDK's lazily evaluated value (a merged function chosen by kind): an option-type
// mismatch message (kind 1) and a device motion tracker made once on first use and kept in a holder (kind 3).
package com.belrorix.camerakit.internal;

import kotlin.jvm.functions.Function0;

public final class LazyMessage implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public LazyMessage(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                Class<?> valueClass = (Class<?>) this.first;
                OptionsSpec spec = (OptionsSpec) this.second;
                return "Value of type " + valueClass.getName() + " does not match option "
                        + spec.getSpec().key + " of type " + spec.getSpec().type.getName();
            }
            default: {
                AudioConsumerHolder holder = (AudioConsumerHolder) this.first;
                synchronized (holder) {
                    if (holder.value == null) {
                        holder.value = ((DeviceMotionTrackerProvider) this.second).getValue2();
                    }
                    return holder.value;
                }
            }
        }
    }
}
