/*
 * Checks once, at class load, whether java.sql.Date can be loaded. When it can, the SQL date, time
 * and timestamp adapter lookups are published; otherwise all three stay null.
 */
package com.belrorix.camerakit.internal;

public abstract class SqlTypeSupport {
   public static final boolean sqlAvailable;
   public static AdapterLookup dateFactory;
   public static AdapterLookup timeFactory;
   public static AdapterLookup timestampFactory;

   static {
      boolean sqlTypesSupported = false;

      try {
         // Throws ClassNotFoundException when java.sql is absent, which leaves the flag false.
         Class.forName("java.sql.Date");
         sqlTypesSupported = true;
      } catch (ClassNotFoundException e) {
      }

      sqlAvailable = sqlTypesSupported;
      if (sqlAvailable) {
    	  dateFactory = SqlDateAdapters.DATE_FACTORY;
    	  timeFactory = SqlDateAdapters.TIME_FACTORY;
    	  timestampFactory = NullSafeAdapter.FACTORY;
      } else {
    	  dateFactory = null;
    	  timeFactory = null;
    	  timestampFactory = null;
      }
   }
}
