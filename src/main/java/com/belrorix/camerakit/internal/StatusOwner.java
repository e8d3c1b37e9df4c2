// Stands for the camera SDK's owner of a set of load statuses; an error result names it when any status is an error.
package com.belrorix.camerakit.internal;

public interface StatusOwner {
}
