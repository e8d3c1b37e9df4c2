// Stands for the camera SDK's single that answers an error with a value: the value the supplier makes from the error, else the fixed value given.
package com.belrorix.camerakit.internal;

public final class ResultSingle extends Observable4 {
    public final Observable4 source;
    public final Function3 valueSupplier;
    public final Object value;

    public ResultSingle(Observable4 source, Function3 valueSupplier, Object value) {
        this.source = source;
        this.valueSupplier = valueSupplier;
        this.value = value;
    }

    @Override
    public void subscribeActual(final an1 observer) {
        this.source.subscribe(new an1() {
            @Override
            public void g(sa2 disposable) {
                observer.g(disposable);
            }

            @Override
            public void c_3(Object result) {
                observer.c_3(result);
            }

            @Override
            public void e(Throwable error) {
                Object fallback;
                if (valueSupplier != null) {
                    try {
                        fallback = valueSupplier.apply(error);
                    } catch (Throwable thrown) {
                        observer.e(thrown);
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
