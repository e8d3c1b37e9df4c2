package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.exception.DalmenixSdkException;

/**
 * Unchecked exception keeping the SDK exception as cause plus the uc1 value passed with it.
 */
public final class DalmenixErrorException extends RuntimeException {
    public final uc1 errorInfo;

    public DalmenixErrorException(DalmenixSdkException dalmenixSdkException, uc1 errorInfo) {
        super(dalmenixSdkException);
        this.errorInfo = errorInfo;
    }
}
