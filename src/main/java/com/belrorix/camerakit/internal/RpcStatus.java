package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The SDK's RPC call status: a code with an optional description and cause, immutable. */
public final class RpcStatus {

    /** One status per code, indexed by the code's number (decodeCode looks codes up here). */
    public static final List<RpcStatus> BY_CODE = buildList();

    public static final RpcStatus OK = BY_CODE.get(StatusCode.OK.value);
    public static final RpcStatus CANCELLED = BY_CODE.get(StatusCode.CANCELLED.value);
    public static final RpcStatus UNKNOWN = BY_CODE.get(StatusCode.UNKNOWN.value);
    public static final RpcStatus UNAVAILABLE = BY_CODE.get(StatusCode.UNAVAILABLE.value);
    public static final RpcStatus INTERNAL = BY_CODE.get(StatusCode.INTERNAL.value);
    /** Used when a transport is closed under a call (its callers: "closed transport"). */
    public static final RpcStatus TRANSPORT_CLOSED = BY_CODE.get(StatusCode.UNAVAILABLE.value);
    /** A failure whose response may still be cached when the server gave a cache lifetime. */
    public static final RpcStatus CACHE_ELIGIBLE = BY_CODE.get(StatusCode.NOT_FOUND.value);
    /** A failure that drops the cached response of the request. */
    public static final RpcStatus CACHE_EVICTING = BY_CODE.get(StatusCode.PERMISSION_DENIED.value);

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

    public RpcStatus(StatusCode code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    private static List<RpcStatus> buildList() {
        List<RpcStatus> list = new ArrayList<>();
        for (StatusCode code : StatusCode.values()) {
            list.add(new RpcStatus(code, null, null));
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
    public static RpcStatus toCallStatus(RpcStatus status) {
        switch (status.code) {
            case INVALID_ARGUMENT:
            case NOT_FOUND:
            case ALREADY_EXISTS:
            case FAILED_PRECONDITION:
            case ABORTED:
            case OUT_OF_RANGE:
            case DATA_LOSS:
                return new RpcStatus(StatusCode.INTERNAL, "Inappropriate status code from control plane: " + status.code + " " + status.description, status.cause);
            default:
                return status;
        }
    }

    public RpcStatus withDescription(String newDescription) {
        if (newDescription == null ? description == null : newDescription.equals(description)) {
            return this;
        }
        return new RpcStatus(code, newDescription, cause);
    }

    public RpcStatus withCause(Throwable newCause) {
        if (newCause == cause) {
            return this;
        }
        return new RpcStatus(code, description, newCause);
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
        public final RpcStatus status;

        public StatusException(RpcStatus status) {
            super(status.description != null ? status.code + ": " + status.description : String.valueOf(status.code), status.cause);
            this.status = status;
        }
    }
}
