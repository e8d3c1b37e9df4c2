/*
 * Names the two ways of joining streams: CHAIN and COMBINE_LATEST.
 */
package com.belrorix.camerakit.internal;

public enum CombineMode {
    CHAIN,
    COMBINE_LATEST
}
