/*
 * Interface extending GroupRepositoryProvider that declares no members of its own.
 */
package com.belrorix.camerakit.internal;

public interface MediaTag extends GroupRepositoryProvider {
}
