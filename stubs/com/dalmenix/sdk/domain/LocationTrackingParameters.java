// Stand-in for the lens engine's location request (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.domain;

public final class LocationTrackingParameters {
}
