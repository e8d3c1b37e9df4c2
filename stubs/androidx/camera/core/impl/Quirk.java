package androidx.camera.core.impl;

/**
 * Stand-in for CameraX's device-quirk marker (camera-core is not served on Maven Central).
 * Every quirk stand-in implements it so the project's quirk lists can hold them.
 */
public interface Quirk {
}
