// Stand-in: the minified name under which the SDK's code extends Kotlin's lambda base class
// (constructor taking the arity); it hands on to kotlin.jvm.internal.Lambda.
package com.belrorix.camerakit.internal;

import kotlin.jvm.internal.Lambda;

public abstract class AbstractSupplier extends Lambda<Object> {

    public AbstractSupplier(int arity) {
        super(arity);
    }
}
