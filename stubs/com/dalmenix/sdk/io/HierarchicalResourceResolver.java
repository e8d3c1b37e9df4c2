// Stand-in for the lens engine's hierarchical resource resolver (part of the native core's stand-in, see
// LSCoreManagerWrapper): a resource resolver that the engine walks by parent and child; the SDK's own resolvers add their members.
package com.dalmenix.sdk.io;

public interface HierarchicalResourceResolver extends ResourceResolver {
}
