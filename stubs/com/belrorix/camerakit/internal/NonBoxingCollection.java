// Stands for the SDK's marker of repeated-field lists that hold primitives unboxed (they are frozen in place instead of being wrapped).
package com.belrorix.camerakit.internal;

public interface NonBoxingCollection {
}
