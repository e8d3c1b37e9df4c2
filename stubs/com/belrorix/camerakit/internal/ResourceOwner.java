// Stands for the SDK's owner type of a logged resource (it is only named in log lines, by its toString).
package com.belrorix.camerakit.internal;

public interface ResourceOwner {
}
