package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The SDK's RPC call status: a code with an optional description and cause, immutable. */
public final class Status2 {

    /** One status per code, indexed by the code's number (decodeCode looks codes up here). */
    public static final List<Status2> BY_CODE = buildList();

    public static final Status2 OK = BY_CODE.get(StatusCode.OK.value);
    public static final Status2 CANCELLED = BY_CODE.get(StatusCode.CANCELLED.value);
    public static final Status2 UNKNOWN = BY_CODE.get(StatusCode.UNKNOWN.value);
    public static final Status2 UNAVAILABLE = BY_CODE.get(StatusCode.UNAVAILABLE.value);
    public static final Status2 INTERNAL = BY_CODE.get(StatusCode.INTERNAL.value);
    /** Used when a transport is closed under a call (its callers: "closed transport"). */
    public static final Status2 TRANSPORT_CLOSED = BY_CODE.get(StatusCode.UNAVAILABLE.value);
    /** A failure whose response may still be cached when the server gave a cache lifetime. */
    public static final Status2 CACHE_ELIGIBLE = BY_CODE.get(StatusCode.NOT_FOUND.value);
    /** A failure that drops the cached response of the request. */
    public static final Status2 CACHE_EVICTING = BY_CODE.get(StatusCode.PERMISSION_DENIED.value);

    /** Header carrying the code's ASCII number. */
    public static final AsciiMetadataKey PRIMARY_KEY = new AsciiMetadataKey("grpc-status", false, FunctionTable.codeMapper);
    /** Header carrying the percent-encoded description. */
    public static final AsciiMetadataKey SECONDARY_KEY = new AsciiMetadataKey("grpc-message", false, new Marshaller() {
        @Override
        public byte[] toBytes(Object value) {
            return PercentCodec.EVENT_FILTER.toAsciiBytes(value);
        }

        @Override
        public Object decodeCode(byte[] bytes) {
            return PercentCodec.EVENT_FILTER.parseAsciiBytes(bytes);
        }
    });

    public final StatusCode code;

    public final String description;

    public final Throwable cause;

    public Status2(StatusCode code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    private static List<Status2> buildList() {
        List<Status2> list = new ArrayList<>();
        for (StatusCode code : StatusCode.values()) {
            list.add(new Status2(code, null, null));
        }
        return Collections.unmodifiableList(list);
    }

    public boolean isOk() {
        return code == StatusCode.OK;
    }

    /**
     * The status a call gets for a failed channel-side (config selector) status: a code that only the
     * called service may give (a bad argument, a missing or existing entity, a failed precondition,
     * an abort, an out-of-range or lost data) becomes INTERNAL, naming the code it had; others stay.
     */
    public static Status2 toCallStatus(Status2 status) {
        switch (status.code) {
            case INVALID_ARGUMENT:
            case NOT_FOUND:
            case ALREADY_EXISTS:
            case FAILED_PRECONDITION:
            case ABORTED:
            case OUT_OF_RANGE:
            case DATA_LOSS:
                return new Status2(StatusCode.INTERNAL, "Inappropriate status code from control plane: " + status.code + " " + status.description, status.cause);
            default:
                return status;
        }
    }

    public Status2 withDescription(String newDescription) {
        if (newDescription == null ? description == null : newDescription.equals(description)) {
            return this;
        }
        return new Status2(code, newDescription, cause);
    }

    public Status2 withCause(Throwable newCause) {
        if (newCause == cause) {
            return this;
        }
        return new Status2(code, description, newCause);
    }

    @Override
    public String toString() {
        return "Status2{code=" + code + ", description=" + description + ", cause=" + cause + "}";
    }

    /** The status as an exception that a call can throw; its cause is the status's cause. */
    public StatusException asException() {
        return new StatusException(this);
    }

    /** Thrown for a call that ended with a status other than OK. */
    public static final class StatusException extends RuntimeException {
        public final Status2 status;

        public StatusException(Status2 status) {
            super(status.description != null ? status.code + ": " + status.description : String.valueOf(status.code), status.cause);
            this.status = status;
        }
    }
}
