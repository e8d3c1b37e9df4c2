/*
 * Holds one shared map entry whose key and value types are both INT32 and whose defaults are both
 * 0.
 */
package com.belrorix.camerakit.internal;

public abstract class Int32MapEntryDefaults {

   public static final MapEntry defaultEntry;

   static {
      final FieldType type = FieldType.INT32;
      Integer zero = 0;
      defaultEntry = new MapEntry(type, zero, type, zero);
   }
}
