// Stands for the SDK's wire-client stub kinds, the value of the call option that tells which kind of stub made a call.
package com.belrorix.camerakit.internal;

public enum CallStubType {
    BLOCKING
}
