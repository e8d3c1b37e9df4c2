/*
 * Adapts incoming values for a wrapped Consumer, with kind choosing how each object is checked or
 * translated first. Kind 0 forwards a non-null result, kind 1 logs an error and forwards
 * NoneValue, kind 2 forwards a Boolean, kind 3 turns an optional controller into an Available or
 * Unavailable state, and every other kind forwards the object as a LensCore.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

import com.belrorix.camerakit.common.Consumer;

public final class ForwardingConsumer implements ValueConsumer {
    public final int kind;
    public final Consumer consumer;

    public ForwardingConsumer(Consumer consumer, int kind) {
        this.kind = kind;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                lens.model.SnapResult result = (lens.model.SnapResult) o;
                Preconditions.checkParameterNotNull(result, "result");
                consumer.accept(result);
                return;
            case 1:
                Throwable error = (Throwable) o;
                Preconditions.checkParameterNotNull(error, "error");
                Logger2.logError("DefaultLensRepository");
                // The error itself is never passed on; the consumer gets the NoneValue
                // placeholder, so downstream sees a value instead of a failure.
                consumer.accept(lens.model.NoneValue.INSTANCE);
                return;
            case 2:
                Boolean it = (Boolean) o;
                // Unboxing makes a null Boolean throw NullPointerException here, before the
                // consumer is reached.
                it.booleanValue();
                consumer.accept(it);
                return;
            case 3: {
                Consumer consumer = this.consumer;
                OptionalValue controllerOptional = (OptionalValue) o;
                Preconditions.checkParameterNotNull(controllerOptional, "optionalController");
                Unit defaultConfig = null;
                ControllerState.Controller controller = (ControllerState.Controller) controllerOptional.getOrNull();
                if (controller != null) {
                    consumer.accept(new ControllerState.Available(controller));
                    defaultConfig = Unit.INSTANCE;
                }
                // defaultConfig stays null only when the optional was empty, so each call sends
                // exactly one state: Available with the controller, or Unavailable.
                if (defaultConfig == null) {
                    consumer.accept(new ControllerState.Unavailable());
                    return;
                }
                return;
            }
            default:
                LensCore config = (LensCore) o;
                consumer.accept(config);
                return;
        }
    }
}
