/*
 * Empty abstract class with no members, fields or methods.
 */
package com.belrorix.camerakit.internal;

public abstract class ps_2 {
}
