// Stands for the camera SDK's single that turns an error of its source into a value: the mapper's result for the error, or the
// fallback value when no mapper is given; a value from the source passes unchanged.
package com.belrorix.camerakit.internal;

import java.util.Arrays;

public final class GuardedSingle extends Observable4 {
    public final Observable4 source;
    public final Function3 valueSupplier;
    public final Object value;

    public GuardedSingle(Observable4 source, Function3 valueSupplier, Object value) {
        this.source = source;
        this.valueSupplier = valueSupplier;
        this.value = value;
    }

    @Override
    public void subscribeActual(an1 observer) {
        this.source.subscribe(new an1() {
            @Override
            public void g(sa2 disposable) {
                observer.g(disposable);
            }

            @Override
            public void c_3(Object v) {
                observer.c_3(v);
            }

            @Override
            public void e(Throwable error) {
                Object fallback;
                if (valueSupplier != null) {
                    try {
                        fallback = valueSupplier.apply(error);
                    } catch (Throwable mapperError) {
                        Checks.throwIfFatal(mapperError);
                        observer.e(new MultipleErrorsException(Arrays.asList(error, mapperError)));
                        return;
                    }
                } else {
                    fallback = value;
                }
                if (fallback == null) {
                    NullPointerException npe = new NullPointerException("Value supplied was null");
                    npe.initCause(error);
                    observer.e(npe);
                    return;
                }
                observer.c_3(fallback);
            }
        });
    }
}
