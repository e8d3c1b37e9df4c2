package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.exception.DalmenixSdkException;

/**
 * Unchecked exception keeping the SDK exception as cause plus the error info passed with it.
 */
public final class DalmenixErrorException extends RuntimeException {
    public final ErrorInfo errorInfo;

    public DalmenixErrorException(DalmenixSdkException dalmenixSdkException, ErrorInfo errorInfo) {
        super(dalmenixSdkException);
        this.errorInfo = errorInfo;
    }
}
