// Stand-in for the lens engine's listener of exceptions in native code (part of the native
// core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.listener;

import com.dalmenix.sdk.exception.DalmenixSdkException;

public interface DalmenixNativeExceptionListener {
    void onExceptionInNativeCode(DalmenixSdkException exception);
}
