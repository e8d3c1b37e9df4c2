/*
 * One shared LensUriDataHandler with no members of its own, so it behaves only as the interface
 * defines.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensUriDataHandler;

public final class DefaultUriDataHandler implements LensUriDataHandler {
    public static final DefaultUriDataHandler INSTANCE = new DefaultUriDataHandler();
}
