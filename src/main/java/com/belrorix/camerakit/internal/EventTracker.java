// Stands for the SDK's event tracker that a singleton provider hands out (SingletonFactory kind 5);
// read from the call shape: its only user builds it with no arguments and calls no member.
package com.belrorix.camerakit.internal;

public final class EventTracker {
}
