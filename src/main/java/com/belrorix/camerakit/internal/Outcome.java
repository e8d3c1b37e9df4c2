package com.belrorix.camerakit.internal;

/**
 * The SDK's base of a pool lookup's outcome (a value, a flagged value, ...); the subclasses carry the data.
 */
public abstract class Outcome {
}
