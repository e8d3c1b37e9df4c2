/*
 * Adds no members to Consumer2; it only gives that contract a narrower type name.
 */
package com.belrorix.camerakit.internal;

public interface ExtendedListener extends Consumer2 {
}
