// Stand-in: Kotlin's function reference base (kotlin.jvm.internal.FunctionReferenceImpl) under the
// name and argument order the SDK's minified code calls it by; it hands on to the real class.
package com.belrorix.camerakit.internal;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class FunctionBase extends FunctionReferenceImpl {

    public FunctionBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
