/*
 * Re-exports RpcStatus.PRIMARY_KEY and SECONDARY_KEY as AsciiMetadataKey constants under other
 * names.
 */
package com.belrorix.camerakit.internal;

public abstract class SortComparators {
    public static final AsciiMetadataKey PRIMARY_COMPARATOR = RpcStatus.PRIMARY_KEY;
    public static final AsciiMetadataKey SECONDARY_COMPARATOR = RpcStatus.SECONDARY_KEY;
}
