// Stands for the camera SDK's completion of a one-shot result: it ends when the result gives its value (the value is
// dropped, Unit is given in its place) and fails with the result's error.
package com.belrorix.camerakit.internal;

public final class ResultCompletable extends Observable4 {
    public final Observable4 source;

    public ResultCompletable(Observable4 source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(final an1 observer) {
        source.subscribe(new an1() {
            @Override
            public void g(sa2 disposable) {
                observer.g(disposable);
            }

            @Override
            public void c_3(Object value) {
                observer.c_3(kotlin.Unit.INSTANCE);
            }

            @Override
            public void e(Throwable error) {
                observer.e(error);
            }
        });
    }
}
