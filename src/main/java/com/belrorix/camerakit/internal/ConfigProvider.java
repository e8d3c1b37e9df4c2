/*
 * Declares a single accessor that supplies configuration as an EmptySingleton.
 */
package com.belrorix.camerakit.internal;

public interface ConfigProvider {
    EmptySingleton getConfig();
}
