// Stands for the camera SDK's item ranker marker type (a role some merged classes take on).
package com.belrorix.camerakit.internal;

public interface ItemRanker {
}
