/*
 * Translates errors into lens and processor exceptions before handing them to a wrapped consumer;
 * each error reaches the delegate exactly once, converted or unchanged.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.internal.LensExceptions.LensFailureException;
import com.belrorix.camerakit.internal.LensExceptions.LensInitException;
import com.belrorix.camerakit.internal.LensExceptions.LensRequestException;
import com.belrorix.camerakit.internal.ProcessorExceptions.WrappedIoFailureException;

public final class ErrorMappingConsumer implements Consumer {
    public final Consumer delegate;

    public ErrorMappingConsumer(final Consumer consumer) {
        this.delegate = consumer;
    }

    public final void acceptError(Throwable th) {
        Throwable th2;
        NullChecks.checkNotNullParameter(th, "throwable");
        // I/O failures keep their message and become the cause of the wrapper.
        if (th instanceof IoFailureException) {
            th2 = new WrappedIoFailureException(th.getMessage(), th);
        } else if (th instanceof DalmenixErrorException) {
            ErrorInfo errorInfo = ((DalmenixErrorException) th).errorInfo;
            String str = errorInfo.primaryMessage;
            // The primary message wins, and the fallback is used only when it is null; with
            // neither, a generic init exception is built instead.
            if (str == null) {
                str = errorInfo.fallbackMessage;
            }
            if (str != null) {
                th2 = new LensFailureException(str, th);
            } else {
                th2 = new LensInitException("Internal error while running lens processor", th);
            }
        } else {
            // Linkage errors, UnsatisfiedLinkError included, become request exceptions; any other
            // error goes to the delegate as is, and the early return keeps it from being delivered
            // twice.
            if (!(th instanceof LinkageError ? true : th instanceof UnsatisfiedLinkError)) {
                this.delegate.accept(th);
                return;
            }
            th2 = new LensRequestException("Failure while loading libraries", th);
        }
        this.delegate.accept(th2);
    }

    @Override
    public final void accept(Object obj) {
        acceptError((Throwable) obj);
    }
}
