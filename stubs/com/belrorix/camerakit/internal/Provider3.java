/*
 * Stand-in: the dependency-injection runtime's provider interface under the minified name the
 * camera SDK's code uses; it is app.inject.Provider under another name.
 */
package com.belrorix.camerakit.internal;

public interface Provider3 extends app.inject.Provider {
}
