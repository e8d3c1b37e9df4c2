package com.belrorix.camerakit.internal;

import java.nio.charset.StandardCharsets;

/** The SDK's RPC status code: its number and that number's ASCII form as sent in the status header. */
public enum StatusCode {
    OK(0),
    CANCELLED(1),
    UNKNOWN(2),
    INVALID_ARGUMENT(3),
    DEADLINE_EXCEEDED(4),
    NOT_FOUND(5),
    ALREADY_EXISTS(6),
    PERMISSION_DENIED(7),
    RESOURCE_EXHAUSTED(8),
    FAILED_PRECONDITION(9),
    ABORTED(10),
    OUT_OF_RANGE(11),
    UNIMPLEMENTED(12),
    INTERNAL(13),
    UNAVAILABLE(14),
    DATA_LOSS(15),
    UNAUTHENTICATED(16);

    public final int value;

    public final byte[] asciiBytes;

    StatusCode(int value) {
        this.value = value;
        this.asciiBytes = Integer.toString(value).getBytes(StandardCharsets.US_ASCII);
    }
}
