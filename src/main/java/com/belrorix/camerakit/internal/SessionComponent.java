// Stands for the camera SDK's session component type that AbstractSession2 implements; its users call no
// members on it (read from the call shape).
package com.belrorix.camerakit.internal;

public interface SessionComponent {
}
