/*
 * Declares a provider that, beyond BaseProvider, exposes an IdentityMapHolder through
 * getLensSource.
 */
package com.belrorix.camerakit.internal;

public interface LensSourceProvider extends BaseProvider {

    IdentityMapHolder getLensSource();
}
