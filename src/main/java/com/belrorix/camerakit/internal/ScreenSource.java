// Stands for the SDK's screen source that a delayed screen-state source is built over; read from the call
// shape: its only user stores it and calls no member.
package com.belrorix.camerakit.internal;

public interface ScreenSource {
}
