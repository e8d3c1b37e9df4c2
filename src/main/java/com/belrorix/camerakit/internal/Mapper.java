/*
 * Declares a single mapping step that turns one object into another.
 */
package com.belrorix.camerakit.internal;

public interface Mapper {
    Object map(Object obj);
}
