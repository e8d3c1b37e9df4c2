// The camera SDK's kind of a paired event stream: the primary stream, mapped on, or the secondary one.
package com.belrorix.camerakit.internal;

public enum EventKind {
    PRIMARY,
    SECONDARY
}
