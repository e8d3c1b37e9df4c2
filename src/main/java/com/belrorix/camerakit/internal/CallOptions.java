// Stands for the SDK's RPC call options: the executor, credentials, compressor and keyed options one call runs with; each change makes a new copy.
package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class CallOptions {
    public static final CallOptions DEFAULT = new CallOptions(new CallOptionsBuilder());

    public final Executor executor;
    public final Object credentials;
    public final String compressor;
    public final Map customOptions;

    public CallOptions(CallOptionsBuilder builder) {
        this.executor = builder.executor;
        this.credentials = builder.credentials;
        this.compressor = builder.compressor;
        this.customOptions = Collections.unmodifiableMap(new LinkedHashMap(builder.customOptions));
    }

    /** A builder that starts from the given options. */
    public static CallOptionsBuilder toBuilder(CallOptions options) {
        CallOptionsBuilder builder = new CallOptionsBuilder();
        builder.executor = options.executor;
        builder.credentials = options.credentials;
        builder.compressor = options.compressor;
        builder.customOptions.putAll(options.customOptions);
        return builder;
    }

    /** The same step as toBuilder, under the name some callers use. */
    public static CallOptionsBuilder builderFrom(CallOptions options) {
        return toBuilder(options);
    }

    /** A copy of these options with key set to value. */
    public CallOptions withOption(Object key, Object value) {
        Checks.checkNotNull(key, "key");
        CallOptionsBuilder builder = toBuilder(this);
        builder.customOptions.put(key, value);
        return new CallOptions(builder);
    }

    @Override
    public String toString() {
        return "CallOptions{executor=" + executor + ", credentials=" + credentials + ", compressor=" + compressor + ", options=" + customOptions + "}";
    }
}
