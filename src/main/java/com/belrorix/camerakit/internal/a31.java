// Stands for the SDK's map operator over a single-value source (a31): it gives the source's value mapped by
// the function, or the error of either. The callers' kinds 0 and 1 both map.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class a31 extends Observable4 {
    public final Observable4 a;
    public final Function3 b;
    public final int c;

    public a31(Observable4 source, Function3 mapper, int kind) {
        this.a = source;
        this.b = mapper;
        this.c = kind;
    }

    @Override
    public void subscribeActual(an1 observer) {
        a.subscribe(new an1() {
            @Override
            public void g(sa2 disposable) {
                observer.g(disposable);
            }

            @Override
            public void c_3(Object value) {
                Object mapped;
                try {
                    mapped = Objects.requireNonNull(b.apply(value), "The mapper function returned a null value.");
                } catch (Throwable error) {
                    observer.e(error);
                    return;
                }
                observer.c_3(mapped);
            }

            @Override
            public void e(Throwable error) {
                observer.e(error);
            }
        });
    }
}
