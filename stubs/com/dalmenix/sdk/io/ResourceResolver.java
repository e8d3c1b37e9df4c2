// Stand-in for the lens engine's resource resolver (part of the native core's stand-in, see
// LSCoreManagerWrapper): what the core reads lens resources through.
package com.dalmenix.sdk.io;

public interface ResourceResolver {
}
