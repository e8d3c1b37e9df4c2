// Stands for the SDK's default lens action event; it carries nothing.
package com.belrorix.camerakit.internal;

public final class DefaultEvent extends BaseConfig {
}
