/*
 * A lite protobuf-style message with a type enum, a web URL, a version and a timestamp. The type
 * is stored as 0 to 3 and exposed as 1 to 4; any other stored value reads as 5. setType maps in
 * the opposite direction and rejects other inputs. Setters are static and write fields directly.
 * dynamicMethod follows the same runtime request pattern as other generated messages: new
 * instance, builder, schema, default instance and lazy parser.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.EnumHelpers.FieldNumbers;

public final class ViewEvent extends GeneratedMessageLite {
   public static final int TYPE_FIELD_NUMBER = 1;
   public static final int WEB_URL_FIELD_NUMBER = 2;
   public static final int VERSION_FIELD_NUMBER = 3;
   public static final int TIMESTAMP_FIELD_NUMBER = 4;
   private static final ViewEvent DEFAULT_INSTANCE = new ViewEvent();
   /**
    * Stored form 0 to 3. The default 0 is reported by getTypeNumber as 1.
    */
   private int type_ = 0;
   /**
    * String fields default to empty, so their getters return null only if a setter stored null.
    */
   private String webUrl_ = "";
   private String version_ = "";
   private Timestamp timestamp_;
   private static volatile MessageParser PARSER;

   public final Timestamp getTimestamp() {
      Timestamp timestamp = this.timestamp_;
      return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
   }

   public final int getTypeNumber() {
      int proto;
      // Example: a stored 2 maps to 3. A value outside 0 to 3 gives 0, which the return turns into
      // 5.
      switch (this.type_) {
      case 0:
         proto = 1;
         break;
      case 1:
         proto = 2;
         break;
      case 2:
         proto = 3;
         break;
      case 3:
         proto = 4;
         break;
      default:
         proto = 0;
      }

      // Any stored value outside 0 to 3 therefore reads as 5, the same value setType refuses as
      // unknown.
      return proto == 0 ? 5 : proto;
   }

   public final String getWebUrl() {
      return this.webUrl_;
   }

   public final String getVersion() {
      return this.version_;
   }

   public static PassthroughWrapper newBuilder() {
      return (PassthroughWrapper) DEFAULT_INSTANCE.createBuilder();
   }

   public static void setType(ViewEvent event, int type) {
      // Value 5 is refused with IllegalArgumentException before any mapping.
      if (type == 5) {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      int number;
      switch (type) {
      case 1:
         number = 0;
         break;
      case 2:
         number = 1;
         break;
      case 3:
         number = 2;
         break;
      case 4:
         number = 3;
         break;
      case 5:
         number = -1;
         break;
      // Any value outside 1 to 5 throws NullPointerException, which is what throw null does.
      default:
         throw null;
      }
      // Example: setType(event, 3) stores 2, and getTypeNumber then returns 3 again.
      event.type_ = number;
   }

   public static void setWebUrl(ViewEvent event, String value) {
      event.webUrl_ = value;
   }

   public static void setTimestamp(ViewEvent event, Timestamp value) {
      event.timestamp_ = value;
   }

   public static void setDefaultVersion(ViewEvent event) {
      // The version can only be set to the fixed value "1"; no setter accepts another value.
      event.version_ = "1";
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(ViewEvent.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method) {
      // The code is mapped through enums.FieldNumbers.ordinal and MethodSwitchMap.ordinals. An
      // unmapped case throws UnsupportedOperationException.
      switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(method)]) {
         case 1:
            return new ViewEvent();
         case 2:
            return new PassthroughWrapper(DEFAULT_INSTANCE);
         case 3: {
            // Positional names in field-number order 1 to 4; they must match the declared fields.
            Object[] fields = {"type_", "webUrl_", "version_", "timestamp_"};
            return new MessageInfo(DEFAULT_INSTANCE, "", fields);
         }
         case 4:
            return DEFAULT_INSTANCE;
         case 5: {
            MessageParser parser = PARSER;
            // Double-checked locking on the class with a volatile field, so concurrent first calls
            // share one parser.
            if (parser == null) {
               synchronized (ViewEvent.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }
            return parser;
         }
         case 6:
            return (byte) 1;
         case 7:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

}
