// Stands for the camera SDK's item ranker (a role some merged classes take on): gives an item its rank.
package com.belrorix.camerakit.internal;

public interface ItemRanker {
    int rank(Object item);
}
