/*
 * Implements LensUriDataHandler.Container and declares no members of its own.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensUriDataHandler;

public final class UriDataContainerImpl implements LensUriDataHandler.Container {
}
