package com.belrorix.camerakit.internal;

/**
 * The SDK's media picker configuration, as its component graph hands it on; its users only pass it
 * along and keep it with the picker's setup.
 */
public final class MediaPickerConfiguration {
}
