/*
 * Lite protocol-buffer message with a nested ConnectedLensesEventBase and an int status. The
 * static block creates the single default instance and registers it before first use.
 * dynamicMethod maps the requested method through OrdinalSwitchMap2 to a new message, a
 * SessionRequest bound to the default instance, the field schema, the default instance itself, or
 * a parser created lazily and then shared.
 */
package com.belrorix.camerakit.internal;

public final class ConnectedLensesEvent extends GeneratedMessageLite {
   public static final int CAMERA_KIT_CONNECTED_LENSES_EVENT_BASE_FIELD_NUMBER = 1;
   private static final ConnectedLensesEvent DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
   public static final int STATUS_FIELD_NUMBER = 2;
   private ConnectedLensesEventBase cameraKitConnectedLensesEventBase_;
   private int status_;

   static {
      ConnectedLensesEvent instance = new ConnectedLensesEvent();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(ConnectedLensesEvent.class, instance);
   }

   @Override
   public final Object dynamicMethod(int method) {
      switch(OrdinalSwitchMap2.ordinalSwitchMap[enums.UnboxedEnums.getOrdinal(method)]) {
      case 1:
         return new ConnectedLensesEvent();
      case 2:
         return new SessionRequest(DEFAULT_INSTANCE);
      case 3:
         // The names are listed in field-number order, matching the constants 1 and 2 declared
         // above.
         Object[] fieldNames = new Object[]{"cameraKitConnectedLensesEventBase_", "status_"};
         return new MessageInfo(DEFAULT_INSTANCE, "", fieldNames);
      case 4:
         return DEFAULT_INSTANCE;
      case 5:
         // Double-checked locking: the volatile PARSER is read once without the lock and again
         // under the class lock, so racing threads end up sharing one parser.
         MessageParser parser = PARSER;
         if (parser == null) {
            synchronized(ConnectedLensesEvent.class) {
               parser = PARSER;
               if (parser == null) {
                  DefaultMessageParser created = new DefaultMessageParser(DEFAULT_INSTANCE);
                  PARSER = created;
                  parser = created;
               }
            }
         }

         return parser;
      case 6:
         return (byte) 1;
      case 7:
         return null;
      default:
         // Any method value that maps to no case throws UnsupportedOperationException.
         throw new UnsupportedOperationException();
      }
   }
}
