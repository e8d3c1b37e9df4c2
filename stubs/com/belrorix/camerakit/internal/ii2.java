// Stands for the SDK's item type (ii2) that a lens frame stream carries; its users only cast to it
// and pair it with a flag or a timestamp (oi1).
package com.belrorix.camerakit.internal;

public interface ii2 {
}
