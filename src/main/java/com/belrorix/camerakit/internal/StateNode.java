package com.belrorix.camerakit.internal;

/**
 * A node of a StateRecord's chain.
 */
public class StateNode {
}
