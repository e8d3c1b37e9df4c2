package com.belrorix.camerakit.internal;

/**
 * Base of the SDK's small helper types, and the hash step their hashCode methods share.
 */
public abstract class ErrorReporter2 {

    /** The session's shared mappers and handlers, installed once when the session class loads. */
    public static volatile Object contentMapper;
    public static volatile Object emptyHandler;
    public static volatile Object resultStatusMapper;
    public static volatile Object codeMapper;
    /** The handler chain the first session build installs (BaseSessionBuilder). */
    public static volatile ChainedHandler handlerChain;

    /** One step of a 31-based hash: adds the value's hash to the running result, then multiplies by 31. */
    public static int combineHash(int hash, Object value) {
        return (hash + value.hashCode()) * 31;
    }
}
