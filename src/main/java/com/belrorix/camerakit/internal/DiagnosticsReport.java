/*
 * A lite protobuf-style message that carries a recordedAt timestamp beside a one-of-many payload.
 * The payload is stored as value_, and valueCase_ is the field number telling which of ten types
 * it holds. Each has-method compares valueCase_ to one field number. Each getter returns value_
 * cast to that type, or the type's default instance when another case is set. Each static setter
 * writes value_ and valueCase_ together, so setting one payload replaces any earlier one.
 * dynamicMethod serves the runtime's requests for new instances, builders, schema info, the
 * default instance and a lazily created shared parser.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.internal.EnumHelpers.FieldNumbers;

public final class DiagnosticsReport extends GeneratedMessageLite {
   /**
    * Field numbers of the message. Numbers 2 to 10 and 20 are also the valueCase_ tags of the
    * payload types.
    */
   public static final int RECORDED_AT_FIELD_NUMBER = 1;
   public static final int CAMERA_KIT_INFO_FIELD_NUMBER = 2;
   public static final int OPEN_GL_INFO_FIELD_NUMBER = 3;
   public static final int CPU_INFO_FIELD_NUMBER = 4;
   public static final int DISPLAY_INFO_FIELD_NUMBER = 5;
   public static final int MEMORY_INFO_FIELD_NUMBER = 6;
   public static final int STORAGE_INFO_FIELD_NUMBER = 7;
   public static final int DEVICE_INFO_FIELD_NUMBER = 8;
   public static final int BATTERY_INFO_FIELD_NUMBER = 9;
   public static final int NETWORK_INFO_FIELD_NUMBER = 10;
   public static final int LOG_FIELD_NUMBER = 20;
   /**
    * Shared empty message, registered in the static block. dynamicMethod returns it in case 4 and
    * uses it to build the builder and the parser.
    */
   private static final DiagnosticsReport DEFAULT_INSTANCE = new DiagnosticsReport();
   /**
    * 0 means no payload is set. Otherwise it equals the field number of whatever value_ holds, and
    * every getter's cast depends on that pairing.
    */
   private int valueCase_ = 0;
   /**
    * Holds at most one payload at a time; its type is given by valueCase_.
    */
   private Object value_;
   /**
    * Stays outside the one-of pair, so setting a payload never clears it. It is null until
    * setRecordedAt stores a value.
    */
   private Timestamp recordedAt_;
   /**
    * Volatile so the double-checked creation in case 5 publishes a fully built parser to other
    * threads.
    */
   private static volatile MessageParser PARSER;

   public final Timestamp getRecordedAt() {
      Timestamp recordedAt = this.recordedAt_;
      // A null field reads as the default Timestamp, so this getter never returns null.
      return recordedAt == null ? Timestamp.getDefaultInstance() : recordedAt;
   }

   public final boolean hasCameraKitInfo() {
      return this.valueCase_ == 2;
   }

   public final SessionInfo getCameraKitInfo() {
      // The cast relies on value_ holding a SessionInfo whenever the case is 2, as
      // setCameraKitInfo arranges. For example, after setLog this returns the SessionInfo default
      // instead.
      if (this.valueCase_ == 2) {
         return (SessionInfo) this.value_;
      }
      return SessionInfo.getDefaultInstance();
   }

   public final boolean hasOpenGlInfo() {
      return this.valueCase_ == 3;
   }

   public final OpenGlInfo getOpenGlInfo() {
      if (this.valueCase_ == 3) {
         return (OpenGlInfo) this.value_;
      }
      return OpenGlInfo.getDefaultInstance();
   }

   public final boolean hasCpuInfo() {
      return this.valueCase_ == 4;
   }

   /**
    * The case 4 payload is typed DeviceInfoMessage, a different type from the DeviceInfo stored
    * under case 8.
    */
   public final DeviceInfoMessage getCpuInfo() {
      if (this.valueCase_ == 4) {
         return (DeviceInfoMessage) this.value_;
      }
      return DeviceInfoMessage.getDefaultInstance();
   }

   public final boolean hasDisplayInfo() {
      return this.valueCase_ == 5;
   }

   public final DisplayInfo getDisplayInfo() {
      if (this.valueCase_ == 5) {
         return (DisplayInfo) this.value_;
      }
      return DisplayInfo.getDefaultInstance();
   }

   public final boolean hasMemoryInfo() {
      return this.valueCase_ == 6;
   }

   public final MemoryInfoMessage getMemoryInfo() {
      if (this.valueCase_ == 6) {
         return (MemoryInfoMessage) this.value_;
      }
      return MemoryInfoMessage.getDefaultInstance();
   }

   public final boolean hasStorageInfo() {
      return this.valueCase_ == 7;
   }

   public final StorageInfo getStorageInfo() {
      if (this.valueCase_ == 7) {
         return (StorageInfo) this.value_;
      }
      return StorageInfo.getDefaultInstance();
   }

   public final boolean hasDeviceInfo() {
      return this.valueCase_ == 8;
   }

   public final DeviceInfo getDeviceInfo() {
      if (this.valueCase_ == 8) {
         return (DeviceInfo) this.value_;
      }
      return DeviceInfo.getDefaultInstance();
   }

   public final boolean hasBatteryInfo() {
      return this.valueCase_ == 9;
   }

   public final BatteryStatus getBatteryInfo() {
      if (this.valueCase_ == 9) {
         return (BatteryStatus) this.value_;
      }
      return BatteryStatus.getDefaultInstance();
   }

   public final boolean hasNetworkInfo() {
      return this.valueCase_ == 10;
   }

   public final ConnectivityState getNetworkInfo() {
      if (this.valueCase_ == 10) {
         return (ConnectivityState) this.value_;
      }
      return ConnectivityState.getDefaultInstance();
   }

   public final boolean hasLog() {
      // The log payload uses tag 20, not 11, matching LOG_FIELD_NUMBER.
      return this.valueCase_ == 20;
   }

   public final LogMessage getLog() {
      if (this.valueCase_ == 20) {
         return (LogMessage) this.value_;
      }
      return LogMessage.getDefaultInstance();
   }

   public static DiagnosticsReport parseFrom(byte[] data) {
      // DEFAULT_INSTANCE serves as the template that tells the parser which message type to build.
      return (DiagnosticsReport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static WrappedMessageItem newBuilder() {
      // The cast matches the WrappedMessageItem builder that dynamicMethod creates in case 2.
      return (WrappedMessageItem) DEFAULT_INSTANCE.createBuilder();
   }

   public static void setRecordedAt(DiagnosticsReport report, Timestamp value) {
      // Direct field write with no null check; it leaves valueCase_ and value_ untouched.
      report.recordedAt_ = value;
   }

   public static void setCameraKitInfo(DiagnosticsReport report, SessionInfo value) {
      // Writing both fields together replaces any earlier payload. For example, setCpuInfo then
      // setCameraKitInfo leaves case 2 and makes hasCpuInfo false.
      report.value_ = value;
      report.valueCase_ = 2;
   }

   public static void setOpenGlInfo(DiagnosticsReport report, OpenGlInfo value) {
      report.value_ = value;
      report.valueCase_ = 3;
   }

   public static void setCpuInfo(DiagnosticsReport report, DeviceInfoMessage value) {
      report.value_ = value;
      report.valueCase_ = 4;
   }

   public static void setDisplayInfo(DiagnosticsReport report, DisplayInfo value) {
      report.value_ = value;
      report.valueCase_ = 5;
   }

   public static void setMemoryInfo(DiagnosticsReport report, MemoryInfoMessage value) {
      report.value_ = value;
      report.valueCase_ = 6;
   }

   public static void setStorageInfo(DiagnosticsReport report, StorageInfo value) {
      report.value_ = value;
      report.valueCase_ = 7;
   }

   public static void setDeviceInfo(DiagnosticsReport report, DeviceInfo value) {
      report.value_ = value;
      report.valueCase_ = 8;
   }

   public static void setBatteryInfo(DiagnosticsReport report, BatteryStatus value) {
      report.value_ = value;
      report.valueCase_ = 9;
   }

   public static void setNetworkInfo(DiagnosticsReport report, ConnectivityState value) {
      report.value_ = value;
      report.valueCase_ = 10;
   }

   public static void setLog(DiagnosticsReport report, LogMessage value) {
      report.value_ = value;
      report.valueCase_ = 20;
   }

   static {
      // Runs at class load, so the default instance is registered before any parse or builder
      // request.
      GeneratedMessageLite.registerDefaultInstance(DiagnosticsReport.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method) {
      // The method code is mapped to a case through FieldNumbers.ordinal and
      // SwitchMapHolder7.ordinalMap. Cases 1 to 7 give a new instance, a builder, schema info, the
      // default instance, the parser, a byte and null; any other case throws.
      switch (SwitchMapHolder7.ordinalMap[FieldNumbers.ordinal(method)]) {
         case 1:
            return new DiagnosticsReport();
         case 2:
            return new WrappedMessageItem(DEFAULT_INSTANCE);
         case 3: {
            // The entries are positional and must stay aligned with the field layout. The one-of
            // pair comes first, then recordedAt_, then one payload class per tag in order 2 to 10,
            // then 20.
            Object[] fields = {"value_", "valueCase_", "recordedAt_", SessionInfo.class, OpenGlInfo.class, DeviceInfoMessage.class, DisplayInfo.class,
                    MemoryInfoMessage.class, StorageInfo.class, DeviceInfo.class, BatteryStatus.class, ConnectivityState.class, LogMessage.class};
            return new MessageInfo(DEFAULT_INSTANCE, "", fields);
         }
         case 4:
            return DEFAULT_INSTANCE;
         case 5: {
            MessageParser parser = PARSER;
            // Double-checked locking: a lock-free read first, then a recheck under the class lock,
            // so concurrent first calls still create only one parser.
            if (parser == null) {
               synchronized (DiagnosticsReport.class) {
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
            // Returns byte 1 without inspecting any field; case 7 returns null and stores nothing.
            return (byte) 1;
         case 7:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

}
