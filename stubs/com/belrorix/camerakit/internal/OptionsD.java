// The SDK's configuration of one lenses component part, built without options and handed to its consumers.
package com.belrorix.camerakit.internal;

public final class OptionsD {}
