// Stands for the SDK's result mapper of a timed lens load (minified, merged by kind; kind 17): hands on the value it is given.
package com.belrorix.camerakit.internal;

public final class CodeMapper implements Function3 {
    public final int kind;

    public CodeMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return value;
    }
}
