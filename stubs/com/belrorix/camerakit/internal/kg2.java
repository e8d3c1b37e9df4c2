// Stands for the SDK's object constructor (kg2) that its type-adapter factory (a11.t) picks for a type:
// a() makes a new, empty instance.
package com.belrorix.camerakit.internal;

public interface kg2 {
    Object a();
}
