package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.DeviceClass;

public final class EventDispatcher implements ValueConsumer {
    public final LensCore owner;
    public final int mode;

    public EventDispatcher(final LensCore owner , int mode) {
    this.mode = mode;
       this.owner = owner;
    }

    @Override
    public final void accept(final Object o) {
        switch (mode) {
            case 0:
                final DeviceClass deviceClass = (DeviceClass)o;
                Intrinsics.checkNotNullParameter(deviceClass, "deviceClass");
                final LensCore owner = this.owner;
                final DisposableHolder disposable = owner.dispatch(new LensDispatchFunction(deviceClass, 5));
                owner.disposables.add(disposable);
                break;
            default:
                final int intValue = ((Number) o).intValue();
                final LensCore owner2 = this.owner;
                final DisposableHolder disposable2 = owner2.dispatch(new GpuIndexSetter(intValue));
                owner2.disposables.add(disposable2);
        }

    }

}
