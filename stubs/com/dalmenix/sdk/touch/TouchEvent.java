// Stand-in for a touch handed to the lens engine (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.touch;

public final class TouchEvent {
}
