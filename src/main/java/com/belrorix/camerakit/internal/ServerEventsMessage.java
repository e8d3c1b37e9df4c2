/*
 * Protobuf-lite message holding an upload timestamp, a maximum sequence id and two repeated event
 * lists. The runtime reaches its behaviour through dynamicMethod, which maps a method code to a
 * new instance, a builder, the field layout, the shared default instance, a lazily built parser or
 * fixed values. The static block creates and registers that default instance when the class loads.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.EnumSupport.FieldNumbers;

import java.util.ArrayList;

public final class ServerEventsMessage extends GeneratedMessageLite {
   public static final int MAX_SEQUENCE_ID_ON_INSTANCE_FIELD_NUMBER = 3;
   private static final ServerEventsMessage DEFAULT_INSTANCE;
   private long maxSequenceIdOnInstance_;
   private double serverUploadTs_;
   private ProtobufList serverAllUpdateEvents_;
   private ProtobufList serverEvents_;
   public static final int SERVER_ALL_UPDATE_EVENTS_FIELD_NUMBER = 2;
   private static volatile MessageParser PARSER;
   public static final int SERVER_EVENTS_FIELD_NUMBER = 4;
   public static final int SERVER_UPLOAD_TS_FIELD_NUMBER = 1;

   public ServerEventsMessage() {
      // Both repeated fields start on the shared EMPTY list; addAllServerEvents replaces that list
      // before writing whenever it reports itself not mutable.
      this.serverEvents_ = this.serverAllUpdateEvents_ = ObjectArrayList.EMPTY;
   }

   public static void addAllServerEvents(ServerEventsMessage message, ArrayList values) {
      ProtobufList list = message.serverEvents_;
      if(!((MutableList)list).isMutable) {
         int capacity = list.size();
         // Growth rule: an empty list gets capacity 10, otherwise capacity doubles, so a list of 4
         // elements gets capacity 8.
         message.serverEvents_ = list.mutableCopyWithCapacity(capacity == 0?10:capacity * 2);
      }

      ListHelper.addAll(values, message.serverEvents_);
   }

   public static SerializedWrapper newBuilder() {
      return (SerializedWrapper)DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   public final Object dynamicMethod(int i) {
      switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
         case 1:
            return new ServerEventsMessage();
         case 2:
            return new SerializedWrapper(DEFAULT_INSTANCE);
         case 3:
            Object[]
                info = new Object[]{"serverUploadTs_", "serverAllUpdateEvents_", EmptyProtoMessage.class, "maxSequenceIdOnInstance_", "serverEvents_", ServerEvent.class};
            return new MessageInfo(DEFAULT_INSTANCE, "", info);
         case 4:
            return DEFAULT_INSTANCE;
         case 5:
            MessageParser parser = PARSER;
            // Double-checked locking on the volatile PARSER builds exactly one parser even when
            // threads race to ask for it.
            if(parser == null) {
               synchronized(ServerEventsMessage.class) {
                  parser = PARSER;
                  if(parser == null) {
                     parser = new ParserImpl(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }
            return parser;
         case 6:
            return Byte.valueOf((byte)1);
         case 7:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ServerEventsMessage instance = new ServerEventsMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(ServerEventsMessage.class, instance);
   }
}
