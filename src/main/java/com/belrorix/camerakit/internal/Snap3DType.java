/*
 * Holds a single named constant, SNAP_3D, built on EnumLikeType.
 */
package com.belrorix.camerakit.internal;

public final class Snap3DType
  extends EnumLikeType
{
  public static final Snap3DType SNAP_3D = new Snap3DType("SNAP_3D");
  
  public Snap3DType(String name)
  {
    super(name);
  }
}
