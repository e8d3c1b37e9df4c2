// Stands for the SDK's status of one piece of a lens's preparation (complete, failed or still running), as the status aggregator reads it.
package com.belrorix.camerakit.internal;

public abstract class Status {
}
