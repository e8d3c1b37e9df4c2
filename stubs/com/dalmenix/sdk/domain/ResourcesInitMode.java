// Stand-in for the lens engine's resource loading mode (part of the native core's stand-in, see
// LSCoreManagerWrapper): resources load when first used, or all up front.
package com.dalmenix.sdk.domain;

public enum ResourcesInitMode {
    Lazy,
    Prefetch
}
