package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.DeviceClass;

public final class EventDispatcher implements ValueConsumer {
    public final LensConfig owner;
    public final int mode;

    public EventDispatcher(final LensConfig owner , int mode) {
    this.mode = mode;
       this.owner = owner;
    }

    @Override
    public final void accept(final Object o) {
        switch (mode) {
            case 0:
                final DeviceClass deviceClass = (DeviceClass)o;
                Intrinsics.checkNotNullParameter(deviceClass, "deviceClass");
                final LensConfig owner = this.owner;
                final DisposableHolder disposable = owner.dispatch(new LensDispatchFunction(deviceClass, 5));
                owner.disposables.add(disposable);
                break;
            default:
                final int intValue = ((Number) o).intValue();
                final LensConfig owner2 = this.owner;
                final DisposableHolder disposable2 = owner2.dispatch(new GpuIndexSetter(intValue));
                owner2.disposables.add(disposable2);
        }

    }

}
