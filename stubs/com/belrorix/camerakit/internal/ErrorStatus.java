// Stands for the SDK's status of a piece of a lens's preparation that has failed.
package com.belrorix.camerakit.internal;

public final class ErrorStatus extends Status {
}
