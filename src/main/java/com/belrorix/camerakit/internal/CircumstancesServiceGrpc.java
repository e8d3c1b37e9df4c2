/*
 * Builds and holds one call descriptor for each of fourteen remote methods of the
 * CircumstancesService named in each full method name, and keeps each in its own volatile static
 * field. Every descriptor is made the same way. A builder from CacheSink.newBuilder() is set to
 * UNARY, given the service-qualified method name, flagged idempotent and given a request and a
 * response SwitchingAdapter, then built. The static initializer builds all fourteen when the class
 * loads, so a later call to an init method finds its field set and returns at once. In this class
 * each field is written only under the class lock and only while it is still null.
 */
package com.belrorix.camerakit.internal;

public abstract class CircumstancesServiceGrpc {
    /**
     * The fields are volatile, so a descriptor that one thread publishes under the lock is seen
     * fully built by threads that read it without the lock. The fields are public and not final,
     * so the null checks in the init methods are what stop this class from building a descriptor
     * twice.
     */
    public static volatile CacheSink getAbConfigValuesMethod;
    public static volatile CacheSink getBitmapByTokenMethod;
    public static volatile CacheSink getCachedConfigResultSequenceIdsMethod;
    public static volatile CacheSink getConfigResultsBySequenceIdsMethod;
    public static volatile CacheSink getConfigValuesByTokenMethod;
    public static volatile CacheSink getPinnedTargetingPropertiesMethod;
    public static volatile CacheSink getUnevaluatedConfigResultsWithAbTargetingMethod;
    public static volatile CacheSink addRuidsForDebuggingMethod;
    public static volatile CacheSink generateConfigSetMethod;
    public static volatile CacheSink pinConfigSetMethod;
    public static volatile CacheSink unpinConfigSetMethod;
    public static volatile CacheSink pinTargetingPropertiesMethod;
    public static volatile CacheSink unpinTargetingPropertiesMethod;
    public static volatile CacheSink targetingQueryMethod;

    /**
     * Uses double-checked lazy init. The unlocked check skips the lock once the field is set. The
     * second check inside the lock stops two threads that both saw null from each building and
     * overwriting the descriptor. Uses StopsResolver first arguments 20 and 21.
     */
    public static void initAddRuidsForDebugging() {
        if (addRuidsForDebuggingMethod == null) {
            synchronized (CircumstancesServiceGrpc.class) {
                if (addRuidsForDebuggingMethod == null) {
                    MethodDescriptorBuilder builder = CacheSink.newBuilder();
                    // Every descriptor in this class gets UNARY and idempotent = true, so only the
                    // method name and the StopsResolver first arguments tell them apart.
                    builder.type = MethodType.UNARY;
                    // The service name goes first and the method name second, in the same order as
                    // every other descriptor here.
                    builder.fullMethodName = CacheSink.generateFullMethodName("snapchat.cdp.cof.CircumstancesService", "addRuidsForDebugging");
                    builder.idempotent = true;
                    // The request and response adapters differ only in StopsResolver's first
                    // argument: the request takes an even value and the response takes the next
                    // odd one. Across all fourteen descriptors these pairs cover 0 through 27 with
                    // no repeats, and the other two arguments are always 5.
                    builder.requestMarshaller = new SwitchingAdapter(new StopsResolver(20, 5), 5);
                    builder.responseMarshaller = new SwitchingAdapter(new StopsResolver(21, 5), 5);
                    // The field is assigned only once the builder has been fully configured and
                    // built, so a thread that passes the unlocked check never sees a half-set
                    // descriptor.
                    addRuidsForDebuggingMethod = builder.build();
                }
            }
        }
    }

    /**
     * Same double-checked pattern with pair 12 and 13. The static initializer calls it right after
     * initGetBitmapByToken.
     */
    public static void initGenerateConfigSet() {
        if (generateConfigSetMethod == null) {
            synchronized (CircumstancesServiceGrpc.class) {
                if (generateConfigSetMethod == null) {
                    MethodDescriptorBuilder builder = CacheSink.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = CacheSink.generateFullMethodName("snapchat.cdp.cof.CircumstancesService", "generateConfigSet");
                    builder.idempotent = true;
                    builder.requestMarshaller = new SwitchingAdapter(new StopsResolver(12, 5), 5);
                    builder.responseMarshaller = new SwitchingAdapter(new StopsResolver(13, 5), 5);
                    generateConfigSetMethod = builder.build();
                }
            }
        }
    }

    /**
     * Pair 10 and 11. It is the fourth init call in the static block, after
     * initGetCachedConfigResultSequenceIds.
     */
    public static void initGetBitmapByToken() {
        if (getBitmapByTokenMethod == null) {
            synchronized (CircumstancesServiceGrpc.class) {
                if (getBitmapByTokenMethod == null) {
                    MethodDescriptorBuilder builder = CacheSink.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = CacheSink.generateFullMethodName("snapchat.cdp.cof.CircumstancesService", "getBitmapByToken");
                    builder.idempotent = true;
                    builder.requestMarshaller = new SwitchingAdapter(new StopsResolver(10, 5), 5);
                    builder.responseMarshaller = new SwitchingAdapter(new StopsResolver(11, 5), 5);
                    getBitmapByTokenMethod = builder.build();
                }
            }
        }
    }

    /**
     * Pair 8 and 9.
     */
    public static void initGetCachedConfigResultSequenceIds() {
        if (getCachedConfigResultSequenceIdsMethod == null) {
            synchronized (CircumstancesServiceGrpc.class) {
                if (getCachedConfigResultSequenceIdsMethod == null) {
                    MethodDescriptorBuilder builder = CacheSink.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = CacheSink.generateFullMethodName("snapchat.cdp.cof.CircumstancesService", "getCachedConfigResultSequenceIds");
                    builder.idempotent = true;
                    builder.requestMarshaller = new SwitchingAdapter(new StopsResolver(8, 5), 5);
                    builder.responseMarshaller = new SwitchingAdapter(new StopsResolver(9, 5), 5);
                    getCachedConfigResultSequenceIdsMethod = builder.build();
                }
            }
        }
    }

    /**
     * Pair 6 and 7.
     */
    public static void initGetConfigResultsBySequenceIds() {
        if (getConfigResultsBySequenceIdsMethod == null) {
            synchronized (CircumstancesServiceGrpc.class) {
                if (getConfigResultsBySequenceIdsMethod == null) {
                    MethodDescriptorBuilder builder = CacheSink.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = CacheSink.generateFullMethodName("snapchat.cdp.cof.CircumstancesService", "getConfigResultsBySequenceIds");
                    builder.idempotent = true;
                    builder.requestMarshaller = new SwitchingAdapter(new StopsResolver(6, 5), 5);
                    builder.responseMarshaller = new SwitchingAdapter(new StopsResolver(7, 5), 5);
                    getConfigResultsBySequenceIdsMethod = builder.build();
                }
            }
        }
    }

    /**
     * Pair 4 and 5. It is the first init method the static block calls, right after the
     * getAbConfigValues descriptor is built inline.
     */
    public static void initGetConfigValuesByToken() {
        if (getConfigValuesByTokenMethod == null) {
            synchronized (CircumstancesServiceGrpc.class) {
                if (getConfigValuesByTokenMethod == null) {
                    MethodDescriptorBuilder builder = CacheSink.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = CacheSink.generateFullMethodName("snapchat.cdp.cof.CircumstancesService", "getConfigValuesByToken");
                    builder.idempotent = true;
                    builder.requestMarshaller = new SwitchingAdapter(new StopsResolver(4, 5), 5);
                    builder.responseMarshaller = new SwitchingAdapter(new StopsResolver(5, 5), 5);
                    getConfigValuesByTokenMethod = builder.build();
                }
            }
        }
    }

    /**
     * Pair 26 and 27, the highest pair. This is the last descriptor the static block builds.
     */
    public static void initGetPinnedTargetingProperties() {
        if (getPinnedTargetingPropertiesMethod == null) {
            synchronized (CircumstancesServiceGrpc.class) {
                if (getPinnedTargetingPropertiesMethod == null) {
                    MethodDescriptorBuilder builder = CacheSink.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = CacheSink.generateFullMethodName("snapchat.cdp.cof.CircumstancesService", "getPinnedTargetingProperties");
                    builder.idempotent = true;
                    builder.requestMarshaller = new SwitchingAdapter(new StopsResolver(26, 5), 5);
                    builder.responseMarshaller = new SwitchingAdapter(new StopsResolver(27, 5), 5);
                    getPinnedTargetingPropertiesMethod = builder.build();
                }
            }
        }
    }

    /**
     * Builds the getUnevaluatedConfigResultsWithAbTargeting descriptor with pair 18 and 19.
     */
    public static void initGetUnevaluatedConfigResults() {
        if (getUnevaluatedConfigResultsWithAbTargetingMethod == null) {
            synchronized (CircumstancesServiceGrpc.class) {
                if (getUnevaluatedConfigResultsWithAbTargetingMethod == null) {
                    MethodDescriptorBuilder builder = CacheSink.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = CacheSink.generateFullMethodName("snapchat.cdp.cof.CircumstancesService", "getUnevaluatedConfigResultsWithAbTargeting");
                    builder.idempotent = true;
                    builder.requestMarshaller = new SwitchingAdapter(new StopsResolver(18, 5), 5);
                    builder.responseMarshaller = new SwitchingAdapter(new StopsResolver(19, 5), 5);
                    getUnevaluatedConfigResultsWithAbTargetingMethod = builder.build();
                }
            }
        }
    }

    /**
     * Pair 14 and 15. Its counterpart initUnpinConfigSet takes the next pair, 16 and 17.
     */
    public static void initPinConfigSet() {
        if (pinConfigSetMethod == null) {
            synchronized (CircumstancesServiceGrpc.class) {
                if (pinConfigSetMethod == null) {
                    MethodDescriptorBuilder builder = CacheSink.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = CacheSink.generateFullMethodName("snapchat.cdp.cof.CircumstancesService", "pinConfigSet");
                    builder.idempotent = true;
                    builder.requestMarshaller = new SwitchingAdapter(new StopsResolver(14, 5), 5);
                    builder.responseMarshaller = new SwitchingAdapter(new StopsResolver(15, 5), 5);
                    pinConfigSetMethod = builder.build();
                }
            }
        }
    }

    /**
     * Pair 22 and 23. initUnpinTargetingProperties takes 24 and 25, and
     * initGetPinnedTargetingProperties takes 26 and 27.
     */
    public static void initPinTargetingProperties() {
        if (pinTargetingPropertiesMethod == null) {
            synchronized (CircumstancesServiceGrpc.class) {
                if (pinTargetingPropertiesMethod == null) {
                    MethodDescriptorBuilder builder = CacheSink.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = CacheSink.generateFullMethodName("snapchat.cdp.cof.CircumstancesService", "pinTargetingProperties");
                    builder.idempotent = true;
                    builder.requestMarshaller = new SwitchingAdapter(new StopsResolver(22, 5), 5);
                    builder.responseMarshaller = new SwitchingAdapter(new StopsResolver(23, 5), 5);
                    pinTargetingPropertiesMethod = builder.build();
                }
            }
        }
    }

    /**
     * Pair 16 and 17.
     */
    public static void initUnpinConfigSet() {
        if (unpinConfigSetMethod == null) {
            synchronized (CircumstancesServiceGrpc.class) {
                if (unpinConfigSetMethod == null) {
                    MethodDescriptorBuilder builder = CacheSink.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = CacheSink.generateFullMethodName("snapchat.cdp.cof.CircumstancesService", "unpinConfigSet");
                    builder.idempotent = true;
                    builder.requestMarshaller = new SwitchingAdapter(new StopsResolver(16, 5), 5);
                    builder.responseMarshaller = new SwitchingAdapter(new StopsResolver(17, 5), 5);
                    unpinConfigSetMethod = builder.build();
                }
            }
        }
    }

    /**
     * Pair 24 and 25.
     */
    public static void initUnpinTargetingProperties() {
        if (unpinTargetingPropertiesMethod == null) {
            synchronized (CircumstancesServiceGrpc.class) {
                if (unpinTargetingPropertiesMethod == null) {
                    MethodDescriptorBuilder builder = CacheSink.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = CacheSink.generateFullMethodName("snapchat.cdp.cof.CircumstancesService", "unpinTargetingProperties");
                    builder.idempotent = true;
                    builder.requestMarshaller = new SwitchingAdapter(new StopsResolver(24, 5), 5);
                    builder.responseMarshaller = new SwitchingAdapter(new StopsResolver(25, 5), 5);
                    unpinTargetingPropertiesMethod = builder.build();
                }
            }
        }
    }

    /**
     * Unlike the init methods, this one returns the descriptor. It reads the volatile field once
     * into a local, re-reads it inside the lock, and returns the local on every path, so the
     * caller gets the descriptor without a second volatile read. Uses pair 0 and 1.
     */
    public static CacheSink getTargetingQueryMethod() {
        CacheSink methodDescriptor = targetingQueryMethod;
        if (methodDescriptor == null) {
            synchronized (CircumstancesServiceGrpc.class) {
                methodDescriptor = targetingQueryMethod;
                if (methodDescriptor == null) {
                    MethodDescriptorBuilder builder = CacheSink.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = CacheSink.generateFullMethodName("snapchat.cdp.cof.CircumstancesService", "targetingQuery");
                    builder.idempotent = true;
                    builder.requestMarshaller = new SwitchingAdapter(new StopsResolver(0, 5), 5);
                    builder.responseMarshaller = new SwitchingAdapter(new StopsResolver(1, 5), 5);
                    methodDescriptor = builder.build();
                    // The field is published only after the local holds the built descriptor. The
                    // method then returns that same local rather than reading the field again.
                    targetingQueryMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    static {
        // Runs once when the class loads and builds all fourteen descriptors in order:
        // targetingQuery first, then getAbConfigValues inline, then the twelve init methods. Code
        // that reads the fields after class initialization finishes therefore finds them set, as
        // long as nothing assigns null to them.
        getTargetingQueryMethod();
        // getAbConfigValues has no init method of its own. Its descriptor is built here with the
        // same double-checked pattern, using pair 2 and 3.
        if (getAbConfigValuesMethod == null) {
            synchronized (CircumstancesServiceGrpc.class) {
                if (getAbConfigValuesMethod == null) {
                    MethodDescriptorBuilder builder = CacheSink.newBuilder();
                    builder.type = MethodType.UNARY;
                    builder.fullMethodName = CacheSink.generateFullMethodName("snapchat.cdp.cof.CircumstancesService", "getAbConfigValues");
                    builder.idempotent = true;
                    builder.requestMarshaller = new SwitchingAdapter(new StopsResolver(2, 5), 5);
                    builder.responseMarshaller = new SwitchingAdapter(new StopsResolver(3, 5), 5);
                    getAbConfigValuesMethod = builder.build();
                }
            }
        }
        // Builds the remaining twelve descriptors, each through its own init method.
        initGetConfigValuesByToken();
        initGetConfigResultsBySequenceIds();
        initGetCachedConfigResultSequenceIds();
        initGetBitmapByToken();
        initGenerateConfigSet();
        initPinConfigSet();
        initUnpinConfigSet();
        initGetUnevaluatedConfigResults();
        initAddRuidsForDebugging();
        initPinTargetingProperties();
        initUnpinTargetingProperties();
        initGetPinnedTargetingProperties();
    }
}
