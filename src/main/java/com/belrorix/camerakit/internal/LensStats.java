/*
 * Holds one lens's performance figures as a message: a session event base, a lens id, a recording
 * flag and eighteen double measurements, each with its own field-number constant. Static setters
 * write straight into the fields of the message they are given, and final getters read them back.
 * A null event base is read as CameraKitSessionEvent's default instance. One shared
 * DEFAULT_INSTANCE, built and registered when the class loads, is where builders and the lazily
 * made parser start. h answers the message runtime's requests by case number.
 */
package com.belrorix.camerakit.internal;


public final class LensStats extends GeneratedMessageLite {
   /**
    * Field numbers 1 to 21, sorted here by name rather than by number; case 3 of h lists the field
    * names in numeric order, so field 1 is cameraKitEventBase_ and field 21 is
    * lensLoadTimeAndTwentyFramesMs_.
    */
   public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
   public static final int LENS_BAD_FRAMES_FIELD_NUMBER = 9;
   public static final int LENS_ENGINE_TIME_MS_FIELD_NUMBER = 7;
   public static final int LENS_FIRST_FRAME_MS_FIELD_NUMBER = 10;
   public static final int LENS_FPS_FIELD_NUMBER = 18;
   public static final int LENS_FPS_WARM_FIELD_NUMBER = 19;
   public static final int LENS_FRAME_TIME_MS_FIELD_NUMBER = 4;
   public static final int LENS_FRAME_TIME_WARM_MS_FIELD_NUMBER = 5;
   public static final int LENS_GPU_TIME_MS_FIELD_NUMBER = 16;
   public static final int LENS_GPU_TIME_WARM_MS_FIELD_NUMBER = 17;
   public static final int LENS_ID_FIELD_NUMBER = 2;
   public static final int LENS_LOAD_TIME_AND_FIVE_FRAMES_MS_FIELD_NUMBER = 20;
   public static final int LENS_LOAD_TIME_AND_TWENTY_FRAMES_MS_FIELD_NUMBER = 21;
   public static final int LENS_LOAD_TIME_MS_FIELD_NUMBER = 12;
   public static final int LENS_SCRIPT_TIME_MS_FIELD_NUMBER = 8;
   public static final int LENS_START_FRAME_RATIO_FIELD_NUMBER = 11;
   public static final int LENS_STD_FRAME_TIME_MS_FIELD_NUMBER = 14;
   public static final int LENS_STD_FRAME_TIME_WARM_MS_FIELD_NUMBER = 15;
   public static final int LENS_TRACKING_TIME_MS_FIELD_NUMBER = 6;
   public static final int LENS_UNLOAD_TIME_MS_FIELD_NUMBER = 13;
   /**
    * Made at most once, on the first parser request in h; volatile so that a thread reading it as
    * non-null also sees a fully built parser.
    */
   private static volatile MessageParser PARSER = null;
   public static final int WITH_RECORDING_OCCURING_FIELD_NUMBER = 3;
   /**
    * Shared empty message, set in the static block below; getDefaultInstance, newBuilder and
    * several cases of h all hand out this one object or start from it.
    */
   private static final LensStats DEFAULT_INSTANCE;
   /**
    * May be null, both before it is set and after setCameraKitEventBase(message, null);
    * getCameraKitEventBase hides that by returning the event's default instance.
    */
   private CameraKitSessionEvent cameraKitEventBase_;
   /**
    * The double fields read 0.0 until set, and each double setter stores any value it gets, NaN
    * and negatives included, with no check.
    */
   private double lensBadFrames_;
   private double lensEngineTimeMs_;
   private double lensFirstFrameMs_;
   private double lensFps_;
   private double lensFpsWarm_;
   private double lensFrameTimeMs_;
   private double lensFrameTimeWarmMs_;
   private double lensGpuTimeMs_;
   private double lensGpuTimeWarmMs_;
   /**
    * Starts as an empty string rather than null, and setLensId refuses null, so neither path here
    * leaves it null.
    */
   private String lensId_ = "";
   private double lensLoadTimeAndFiveFramesMs_;
   private double lensLoadTimeAndTwentyFramesMs_;
   private double lensLoadTimeMs_;
   private double lensScriptTimeMs_;
   private double lensStartFrameRatio_;
   private double lensStdFrameTimeMs_;
   private double lensStdFrameTimeWarmMs_;
   private double lensTrackingTimeMs_;
   private double lensUnloadTimeMs_;
   private boolean withRecordingOccuring_;

   static {
      // Runs once, when the class initializes, tying this default instance to LensStats.class
      // through GeneratedMessageLite.
      LensStats defaultInstance = new LensStats();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(LensStats.class, defaultInstance);
   }

   /**
    * The setters are static and change the given message in place; a null message throws
    * NullPointerException on the field write.
    */
   public static void setWithRecordingOccuring(LensStats message, boolean value) {
      message.withRecordingOccuring_ = value;
   }

   public static void setLensTrackingTimeMs(LensStats message, double value) {
      message.lensTrackingTimeMs_ = value;
   }

   public static void setLensEngineTimeMs(LensStats message, double value) {
      message.lensEngineTimeMs_ = value;
   }

   public static void setLensScriptTimeMs(LensStats message, double value) {
      message.lensScriptTimeMs_ = value;
   }

   public static void setLensBadFrames(LensStats message, double value) {
      message.lensBadFrames_ = value;
   }

   public static void setLensFirstFrameMs(LensStats message, double value) {
      message.lensFirstFrameMs_ = value;
   }

   public static void setLensStartFrameRatio(LensStats message, double value) {
      message.lensStartFrameRatio_ = value;
   }

   public static void setLensLoadTimeMs(LensStats message, double value) {
      message.lensLoadTimeMs_ = value;
   }

   public static void setLensUnloadTimeMs(LensStats message, double value) {
      message.lensUnloadTimeMs_ = value;
   }

   public static void setLensStdFrameTimeMs(LensStats message, double value) {
      message.lensStdFrameTimeMs_ = value;
   }

   public static void setLensStdFrameTimeWarmMs(LensStats message, double value) {
      message.lensStdFrameTimeWarmMs_ = value;
   }

   public static void setLensGpuTimeMs(LensStats message, double value) {
      message.lensGpuTimeMs_ = value;
   }

   public static void setLensGpuTimeWarmMs(LensStats message, double value) {
      message.lensGpuTimeWarmMs_ = value;
   }

   public static void setLensFps(LensStats message, double value) {
      message.lensFps_ = value;
   }

   public static void setLensFpsWarm(LensStats message, double value) {
      message.lensFpsWarm_ = value;
   }

   public static void setLensLoadTimeAndFiveFramesMs(LensStats message, double value) {
      message.lensLoadTimeAndFiveFramesMs_ = value;
   }

   public static void setLensLoadTimeAndTwentyFramesMs(LensStats message, double value) {
      message.lensLoadTimeAndTwentyFramesMs_ = value;
   }

   /**
    * Accepts null, unlike setLensId; the getter then reports the default event rather than null.
    */
   public static void setCameraKitEventBase(LensStats message, CameraKitSessionEvent value) {
      message.cameraKitEventBase_ = value;
   }

   public static void setLensId(LensStats message, String value) {
      // getClass() on a null value throws NullPointerException before the assignment, so lensId_
      // keeps its old value.
      value.getClass();
      message.lensId_ = value;
   }

   public static void setLensFrameTimeMs(LensStats message, double value) {
      message.lensFrameTimeMs_ = value;
   }

   public static void setLensFrameTimeWarmMs(LensStats message, double value) {
      message.lensFrameTimeWarmMs_ = value;
   }

   public static LensStats getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static LensStatsBuilder newBuilder() {
      // The builder comes from the shared default instance; the cast expects createBuilder to
      // yield a LensStatsBuilder.
      return (LensStatsBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public final CameraKitSessionEvent getCameraKitEventBase() {
      CameraKitSessionEvent eventBase = this.cameraKitEventBase_;
      CameraKitSessionEvent result = eventBase;
      // Callers therefore get a non-null event and can chain its getters without a null check.
      if (eventBase == null) {
         result = CameraKitSessionEvent.getDefaultInstance();
      }

      return result;
   }

   public final double getLensBadFrames() {
      return this.lensBadFrames_;
   }

   public final double getLensEngineTimeMs() {
      return this.lensEngineTimeMs_;
   }

   public final double getLensFirstFrameMs() {
      return this.lensFirstFrameMs_;
   }

   public final double getLensFps() {
      return this.lensFps_;
   }

   public final double getLensFpsWarm() {
      return this.lensFpsWarm_;
   }

   public final double getLensFrameTimeMs() {
      return this.lensFrameTimeMs_;
   }

   public final double getLensFrameTimeWarmMs() {
      return this.lensFrameTimeWarmMs_;
   }

   public final double getLensGpuTimeMs() {
      return this.lensGpuTimeMs_;
   }

   public final double getLensGpuTimeWarmMs() {
      return this.lensGpuTimeWarmMs_;
   }

   public final String getLensId() {
      return this.lensId_;
   }

   public final double getLensLoadTimeAndFiveFramesMs() {
      return this.lensLoadTimeAndFiveFramesMs_;
   }

   public final double getLensLoadTimeAndTwentyFramesMs() {
      return this.lensLoadTimeAndTwentyFramesMs_;
   }

   public final double getLensLoadTimeMs() {
      return this.lensLoadTimeMs_;
   }

   @Override
   public final Object h(int method) {
      // The requested method goes through enums.FieldNumbers.ordinal and MethodSwitchMap.ordinals
      // to a case from 1 to 7; any other result throws UnsupportedOperationException.
      switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(method)]) {
      case 1:
         // Case 1 gives a fresh message with every field at its default; case 2 gives a
         // LensStatsBuilder around DEFAULT_INSTANCE.
         return new LensStats();
      case 2:
         return new LensStatsBuilder(DEFAULT_INSTANCE);
      case 3:
         // Names run in field-number order, matching the constants at the top: index 0 is field 1,
         // cameraKitEventBase_, and index 20 is field 21. A new field's name goes at the position
         // of its number so that the table lines up.
         Object[] fields = new Object[]{"cameraKitEventBase_", "lensId_", "withRecordingOccuring_", "lensFrameTimeMs_", "lensFrameTimeWarmMs_", "lensTrackingTimeMs_", "lensEngineTimeMs_", "lensScriptTimeMs_", "lensBadFrames_", "lensFirstFrameMs_", "lensStartFrameRatio_", "lensLoadTimeMs_", "lensUnloadTimeMs_", "lensStdFrameTimeMs_", "lensStdFrameTimeWarmMs_", "lensGpuTimeMs_", "lensGpuTimeWarmMs_", "lensFps_", "lensFpsWarm_", "lensLoadTimeAndFiveFramesMs_", "lensLoadTimeAndTwentyFramesMs_"};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
      case 4:
         return DEFAULT_INSTANCE;
      case 5:
         // Double-checked locking: the unlocked read skips the lock once PARSER is set, and the
         // second read under the class lock keeps two threads that both saw null from each making
         // a parser.
         MessageParser parser = PARSER;
         if (parser == null) {
            synchronized(LensStats.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case 6:
         // Case 6 always answers the byte 1 and case 7 always answers null, whatever the message
         // holds.
         return (byte)1;
      case 7:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public final double getLensScriptTimeMs() {
      return this.lensScriptTimeMs_;
   }

   public final double getLensStartFrameRatio() {
      return this.lensStartFrameRatio_;
   }

   public final double getLensStdFrameTimeMs() {
      return this.lensStdFrameTimeMs_;
   }

   public final double getLensStdFrameTimeWarmMs() {
      return this.lensStdFrameTimeWarmMs_;
   }

   public final double getLensTrackingTimeMs() {
      return this.lensTrackingTimeMs_;
   }

   public final double getLensUnloadTimeMs() {
      return this.lensUnloadTimeMs_;
   }

   /**
    * false until set, the Java default for a boolean field.
    */
   public final boolean getWithRecordingOccuring() {
      return this.withRecordingOccuring_;
   }
}
