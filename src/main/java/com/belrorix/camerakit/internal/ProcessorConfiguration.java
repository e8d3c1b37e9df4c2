/*
 * An empty final class with no fields or methods, so it carries no configuration values.
 */
package com.belrorix.camerakit.internal;

public final class ProcessorConfiguration {}
