/*
 * Builds one MetricEnvelope for each BusinessMetric given to accept, and passes it to d inside a
 * DecodedBusinessMetric together with the metric. Each call fills a KitEventBase, nests it in a
 * CameraKitSessionEvent with device, app, connectivity and session fields plus the optional vendor
 * and ranking ids, then fills the envelope with install id, duration and a BusinessEvent. Which
 * payload field of that BusinessEvent is set depends on the metric's runtime type, and the payload
 * embeds the session event. The constructor fixes the session id, user agent, locale and
 * providers, while the providers and the vendor-id source are queried again on every call.
 * d.accept is the last step, so a throw anywhere earlier leaves d untouched.
 */
package com.belrorix.camerakit.internal;

import java.util.Locale;

/**
 * Turns each metric into a MetricEnvelope and hands the metric and envelope together to the
 * output sink d. Shared metadata is built once per call and embedded in whichever payload message
 * matches the event type.
 */
public final class MetricEncoder implements ValueConsumer {
   /**
    * Session id passed to setSessionId on every event; it is final, so every event from one
    * encoder carries the same id.
    */
   public final String a;
   /**
    * Read on each call for libraryInfo, deviceModel, applicationInfo.applicationId and installId.
    */
   public final UserAgent b;
   /**
    * Source of the optional vendor id; accept calls its e() and casts the result to String.
    */
   public final SessionAppVendorId c;
   /**
    * Gets exactly one DecodedBusinessMetric for each call to accept that runs to the end, and
    * nothing for a call that throws.
    */
   public final ValueConsumer d;
   /**
    * Its toString() becomes the KitEventBase locale on every event, for example "en_US" for
    * Locale.US.
    */
   public final Locale e;
   /**
    * Always fk_2.r0, whatever the constructor arguments are; accept touches it only through
    * getClass().
    */
   public final fk_2 f;
   /**
    * Duration provider: a() must return a Number, which accept turns into a long.
    */
   public final ms1 X;
   /**
    * Transport provider: a() must return a non-null NetworkTransport, or accept throws before any
    * payload is built.
    */
   public final ms1 Y;
   /**
    * Ranking request id provider: a() returns a String, or null to leave the field unset.
    */
   public final ms1 Z;

   /**
    * Only stores its arguments plus the fixed locale and provider kind. No provider or vendor-id
    * source is queried here, so their values are read per event in accept.
    */
   public MetricEncoder(String sessionId, UserAgent config, SessionAppVendorId appVendorUuid, ValueConsumer outputSink, ms1 durationProvider, ms1 transportProvider, ms1 rankingRequestIdProvider) {
      fk_2 providerKind = fk_2.r0;
      // The default locale is read once here, so a later change to the process default locale does
      // not reach events built by this instance.
      Locale locale = Locale.getDefault();
      va2.E(locale, "getDefault()");
      va2.G(appVendorUuid, "appVendorUuid");
      this.a = sessionId;
      this.b = config;
      this.c = appVendorUuid;
      this.d = outputSink;
      this.e = locale;
      this.f = providerKind;
      this.X = durationProvider;
      this.Y = transportProvider;
      this.Z = rankingRequestIdProvider;
   }

   @Override
   public final void accept(Object event) {
      // An argument that is not a BusinessMetric fails this cast with ClassCastException before
      // any builder exists.
      BusinessMetric eventInput = (BusinessMetric) event;
      // Every builder is created fresh inside accept, so no field set for one event can leak into
      // the next.
      GeneratedMessageBuilder kitBase = KitEventBase.newBuilder();
      String localeStr = this.e.toString();
      // Every setter call on a builder's b is preceded by a b() call on that builder; keep the
      // pair together when adding or moving fields.
      kitBase.copyOnWrite();
      // Setters are static and take builder.instance cast to the message type. Pairing a builder
      // with another message's setter throws ClassCastException at that cast.
      KitEventBase.setLocale((KitEventBase) kitBase.instance, localeStr);
      kitBase.copyOnWrite();
      // No value is passed, so what is written is decided inside KitEventBase. The same holds for
      // setCameraKitVersion, setCameraKitVariant, setCameraKitFlavor and
      // MetricEnvelope.setSchemaVersion below.
      KitEventBase.setKitVariant((KitEventBase) kitBase.instance);
      UserAgent config = this.b;
      // getClass() throws NullPointerException when config.a is null, so a missing field fails
      // here before anything reaches the sink.
      config.libraryInfo.getClass();
      // The version sent is derived from the fixed literal alone; config contributes nothing to
      // it.
      String sdkVersion = iy1.U("+", iy1.T(iy1.U("-", iy1.T("1.44.0", "-")), "+"));
      kitBase.copyOnWrite();
      KitEventBase.setKitVariantVersion((KitEventBase) kitBase.instance, sdkVersion);
      // The client timestamp is taken from the metric itself rather than from the clock when
      // accept runs.
      long timestamp = eventInput.getTimeMillis();
      kitBase.copyOnWrite();
      KitEventBase.setKitClientTimestampMillis((KitEventBase) kitBase.instance, timestamp);
      GeneratedMessageBuilder builder = CameraKitSessionEvent.newBuilder();
      builder.copyOnWrite();
      // kitBase is finished here and not touched again, so every KitEventBase field must be set
      // above this line.
      CameraKitSessionEvent.setKitEventBase((CameraKitSessionEvent) builder.instance, (KitEventBase) kitBase.build());
      // Like config.a above, this only throws if f is null; the value set below is always 0
      // whatever f holds.
      this.f.getClass();
      builder.copyOnWrite();
      // Device cluster is written as the literal 0, not read from f or config.
      CameraKitSessionEvent.setDeviceCluster((CameraKitSessionEvent) builder.instance, 0);
      LibraryInfo libraryInfo = config.libraryInfo;
      libraryInfo.getClass();
      builder.copyOnWrite();
      CameraKitSessionEvent.setCameraKitVersion((CameraKitSessionEvent) builder.instance);
      builder.copyOnWrite();
      CameraKitSessionEvent.setCameraKitVariant((CameraKitSessionEvent) builder.instance);
      builder.copyOnWrite();
      CameraKitSessionEvent.setCameraKitFlavor((CameraKitSessionEvent) builder.instance);
      libraryInfo.getClass();
      // The lens core version is a constant; with 330 the field is always "330".
      String lensCoreVersion = String.valueOf(330L);
      builder.copyOnWrite();
      CameraKitSessionEvent.setLensCoreVersion((CameraKitSessionEvent) builder.instance, lensCoreVersion);
      // Device model and application id come straight from config. A null applicationInfo throws
      // NullPointerException here, before the transport is read.
      String deviceModel = config.deviceModel;
      builder.copyOnWrite();
      CameraKitSessionEvent.setDeviceModel((CameraKitSessionEvent) builder.instance, deviceModel);
      String appId = config.applicationInfo.applicationId;
      builder.copyOnWrite();
      CameraKitSessionEvent.setAppId((CameraKitSessionEvent) builder.instance, appId);
      // Read on every call. A null result throws NullPointerException at ordinal() in the switch
      // below.
      NetworkTransport transport = (NetworkTransport) this.Y.a();
      // These defaults are chosen by some branches below: dailySessionCount keeps 4 when the
      // session count is exactly 3, and code keeps 1 for the third camera case and the first legal
      // prompt result. Only one branch runs per call, so sharing code between branches is
      // harmless.
      int dailySessionCount = 4;
      int code = 1;
      int connectivity;
      // Transport constants map to connectivity codes 1 to 3 to 3, 2 to 2, 3 to 4 and 4 to 1 by
      // switch case. A transport value outside those four throws, and no event is sent.
      switch (NetworkTransportCases.transportCases[transport.ordinal()]) {
         case 1:
            connectivity = 3;
            break;
         case 2:
            connectivity = 2;
            break;
         case 3:
            connectivity = 4;
            break;
         case 4:
            connectivity = 1;
            break;
         default:
            throw new a9.j0_2(7);
      }
      builder.copyOnWrite();
      CameraKitSessionEvent.setDeviceConnectivity((CameraKitSessionEvent) builder.instance, connectivity);
      builder.copyOnWrite();
      // The same id goes on every event from this encoder, because a is fixed in the constructor.
      CameraKitSessionEvent.setSessionId((CameraKitSessionEvent) builder.instance, this.a);
      // The vendor id and the ranking request id are optional; when the provider returns null the
      // field is left unset rather than written as empty.
      String vendorUuid = (String) this.c.e();
      if (vendorUuid != null) {
         builder.copyOnWrite();
         CameraKitSessionEvent.setAppVendorUuid((CameraKitSessionEvent) builder.instance, vendorUuid);
      }
      String rankingRequestId = (String) this.Z.a();
      if (rankingRequestId != null) {
         builder.copyOnWrite();
         CameraKitSessionEvent.setRankingRequestId((CameraKitSessionEvent) builder.instance, rankingRequestId);
      }
      // The envelope is filled in two stages: schema version, install id and duration now, and the
      // payload only after the type branch below.
      GeneratedMessageBuilder eventBuilder = MetricEnvelope.newBuilder();
      eventBuilder.copyOnWrite();
      MetricEnvelope.setSchemaVersion((MetricEnvelope) eventBuilder.instance);
      String installId = config.installId;
      eventBuilder.copyOnWrite();
      // The install id is copied from config as is, with no null check here.
      MetricEnvelope.setInstallId((MetricEnvelope) eventBuilder.instance, installId);
      // The duration is sampled when the event is handled, not when it was created.
      long longValue = ((Number) this.X.a()).longValue();
      eventBuilder.copyOnWrite();
      MetricEnvelope.setDurationMillis((MetricEnvelope) eventBuilder.instance, longValue);
      // Exactly one payload setter on this builder runs, inside the branch that matches, and
      // payload.build() waits until after the branch.
      GeneratedMessageBuilder payload = BusinessEvent.newBuilder();
      // Exactly one branch runs. Each calls builder.build() to get the metadata message for its
      // payload, and an event type matched by none of them throws in the final else.
      if (eventInput instanceof TypedMetric) {
         GeneratedMessageBuilder messageBuilder = TypedEvent.newBuilder();
         messageBuilder.copyOnWrite();
         TypedEvent.setCameraKitEventBase((TypedEvent) messageBuilder.instance, (CameraKitSessionEvent) builder.build());
         TypedMetric lensSwitch = (TypedMetric) eventInput;
         String lensId = lensSwitch.message;
         // message and detail are set only when non-null, while type is passed to setType with no
         // null check.
         if (lensId != null) {
            messageBuilder.copyOnWrite();
            TypedEvent.setMessage((TypedEvent) messageBuilder.instance, lensId);
         }
         String previousLensId = lensSwitch.detail;
         if (previousLensId != null) {
            messageBuilder.copyOnWrite();
            TypedEvent.setDetail((TypedEvent) messageBuilder.instance, previousLensId);
         }
         String lensGroupId = lensSwitch.type;
         messageBuilder.copyOnWrite();
         TypedEvent.setType((TypedEvent) messageBuilder.instance, lensGroupId);
         payload.copyOnWrite();
         BusinessEvent.setTypedEvent((BusinessEvent) payload.instance, (TypedEvent) messageBuilder.build());
      } else if (eventInput instanceof LensUsage) {
         GeneratedMessageBuilder messageBuilder = LensUsageEvent.newBuilder();
         messageBuilder.copyOnWrite();
         LensUsageEvent.setCameraKitEventBase((LensUsageEvent) messageBuilder.instance, (CameraKitSessionEvent) builder.build());
         LensUsage lensUsage = (LensUsage) eventInput;
         String lensId = va2.y(lensUsage.lensId);
         messageBuilder.copyOnWrite();
         LensUsageEvent.setLensId((LensUsageEvent) messageBuilder.instance, lensId);
         String upcomingLensId = va2.y(lensUsage.upcomingLensId);
         messageBuilder.copyOnWrite();
         LensUsageEvent.setUpcomingLensId((LensUsageEvent) messageBuilder.instance, upcomingLensId);
         payload.copyOnWrite();
         BusinessEvent.setLensUsageEvent((BusinessEvent) payload.instance, (LensUsageEvent) messageBuilder.build());
      } else if (eventInput instanceof LensContentDownload) {
         GeneratedMessageBuilder messageBuilder = LensDownloadInfo.newBuilder();
         messageBuilder.copyOnWrite();
         LensDownloadInfo.setCameraKitEventBase((LensDownloadInfo) messageBuilder.instance, (CameraKitSessionEvent) builder.build());
         LensContentDownload downloadEvent = (LensContentDownload) eventInput;
         // Lens id, latency, size and the automatic flag are copied across one to one. Latency
         // stays in seconds as a double, with no unit change.
         String lensId = downloadEvent.lensId;
         messageBuilder.copyOnWrite();
         LensDownloadInfo.setLensId((LensDownloadInfo) messageBuilder.instance, lensId);
         double latencySeconds = downloadEvent.latencySeconds;
         messageBuilder.copyOnWrite();
         LensDownloadInfo.setDownloadTimeSec((LensDownloadInfo) messageBuilder.instance, latencySeconds);
         long sizeBytes = downloadEvent.sizeBytes;
         messageBuilder.copyOnWrite();
         LensDownloadInfo.setSizeByte((LensDownloadInfo) messageBuilder.instance, sizeBytes);
         boolean automatic = downloadEvent.automatic;
         messageBuilder.copyOnWrite();
         LensDownloadInfo.setAutomaticDownload((LensDownloadInfo) messageBuilder.instance, automatic);
         payload.copyOnWrite();
         BusinessEvent.setLensDownloadInfo((BusinessEvent) payload.instance, (LensDownloadInfo) messageBuilder.build());
      } else if (eventInput instanceof LensEventMetric) {
         GeneratedMessageBuilder messageBuilder = LensEvent.newBuilder();
         messageBuilder.copyOnWrite();
         LensEvent.setCameraKitEventBase((LensEvent) messageBuilder.instance, (CameraKitSessionEvent) builder.build());
         // This type carries only its lens id into LensEvent.
         String lensId = ((LensEventMetric) eventInput).lensId;
         messageBuilder.copyOnWrite();
         LensEvent.setLensId((LensEvent) messageBuilder.instance, lensId);
         payload.copyOnWrite();
         BusinessEvent.setLensEvent((BusinessEvent) payload.instance, (LensEvent) messageBuilder.build());
      } else if (eventInput instanceof AssetDownload) {
         GeneratedMessageBuilder messageBuilder = AssetDownloadEvent.newBuilder();
         messageBuilder.copyOnWrite();
         AssetDownloadEvent.setCameraKitEventBase((AssetDownloadEvent) messageBuilder.instance, (CameraKitSessionEvent) builder.build());
         // Same shape as the lens download branch: asset id, seconds as a double, bytes as a long,
         // and the automatic flag.
         AssetDownload assetDownload = (AssetDownload) eventInput;
         String assetId = assetDownload.assetId;
         messageBuilder.copyOnWrite();
         AssetDownloadEvent.setAssetId((AssetDownloadEvent) messageBuilder.instance, assetId);
         double downloadTimeSec = assetDownload.downloadTimeSec;
         messageBuilder.copyOnWrite();
         AssetDownloadEvent.setDownloadTimeSec((AssetDownloadEvent) messageBuilder.instance, downloadTimeSec);
         long sizeByte = assetDownload.sizeBytes;
         messageBuilder.copyOnWrite();
         AssetDownloadEvent.setSizeByte((AssetDownloadEvent) messageBuilder.instance, sizeByte);
         boolean automatic = assetDownload.automatic;
         messageBuilder.copyOnWrite();
         AssetDownloadEvent.setAutomaticDownload((AssetDownloadEvent) messageBuilder.instance, automatic);
         payload.copyOnWrite();
         BusinessEvent.setAssetDownloadEvent((BusinessEvent) payload.instance, (AssetDownloadEvent) messageBuilder.build());
      } else if (eventInput instanceof LensAssetValidationFailure) {
         GeneratedMessageBuilder messageBuilder = AssetValidationFailureEvent.newBuilder();
         messageBuilder.copyOnWrite();
         AssetValidationFailureEvent.setCameraKitEventBase((AssetValidationFailureEvent) messageBuilder.instance, (CameraKitSessionEvent) builder.build());
         // Only the asset id is carried for a validation failure.
         String assetId = ((LensAssetValidationFailure) eventInput).assetId;
         messageBuilder.copyOnWrite();
         AssetValidationFailureEvent.setAssetId((AssetValidationFailureEvent) messageBuilder.instance, assetId);
         payload.copyOnWrite();
         BusinessEvent.setAssetValidationFailureEvent((BusinessEvent) payload.instance, (AssetValidationFailureEvent) messageBuilder.build());
      } else if (eventInput instanceof LensOperation) {
         GeneratedMessageBuilder messageBuilder = LensOperationEvent.newBuilder();
         messageBuilder.copyOnWrite();
         LensOperationEvent.setCameraKitEventBase((LensOperationEvent) messageBuilder.instance, (CameraKitSessionEvent) builder.build());
         // Go by source field and setter name: averageMs, medianMs, maxMs, minMs, p90Ms and p99Ms
         // each reach the setter of the same name, then firstRun and cached reach setFirstRun and
         // setCached.
         LensOperation perfEvent = (LensOperation) eventInput;
         String lensId = perfEvent.lensId;
         messageBuilder.copyOnWrite();
         LensOperationEvent.setLensId((LensOperationEvent) messageBuilder.instance, lensId);
         String lensGroupId = perfEvent.operationName;
         messageBuilder.copyOnWrite();
         LensOperationEvent.setOperationName((LensOperationEvent) messageBuilder.instance, lensGroupId);
         double frameTimeMs = perfEvent.averageMs;
         messageBuilder.copyOnWrite();
         LensOperationEvent.setAverageMs((LensOperationEvent) messageBuilder.instance, frameTimeMs);
         double frameTimeStdMs = perfEvent.medianMs;
         messageBuilder.copyOnWrite();
         LensOperationEvent.setMedianMs((LensOperationEvent) messageBuilder.instance, frameTimeStdMs);
         double frameTimeWarmMs = perfEvent.maxMs;
         messageBuilder.copyOnWrite();
         LensOperationEvent.setMaxMs((LensOperationEvent) messageBuilder.instance, frameTimeWarmMs);
         double frameTimeWarmStdMs = perfEvent.minMs;
         messageBuilder.copyOnWrite();
         LensOperationEvent.setMinMs((LensOperationEvent) messageBuilder.instance, frameTimeWarmStdMs);
         double fps = perfEvent.p90Ms;
         messageBuilder.copyOnWrite();
         LensOperationEvent.setP90Ms((LensOperationEvent) messageBuilder.instance, fps);
         double fpsWarm = perfEvent.p99Ms;
         messageBuilder.copyOnWrite();
         LensOperationEvent.setP99Ms((LensOperationEvent) messageBuilder.instance, fpsWarm);
         boolean withRecordingOccuring = perfEvent.firstRun;
         messageBuilder.copyOnWrite();
         LensOperationEvent.setFirstRun((LensOperationEvent) messageBuilder.instance, withRecordingOccuring);
         boolean startFrame = perfEvent.cached;
         messageBuilder.copyOnWrite();
         LensOperationEvent.setCached((LensOperationEvent) messageBuilder.instance, startFrame);
         payload.copyOnWrite();
         BusinessEvent.setLensOperationEvent((BusinessEvent) payload.instance, (LensOperationEvent) messageBuilder.build());
      } else if (eventInput instanceof LensView) {
         GeneratedMessageBuilder messageBuilder = LensViewEvent.newBuilder();
         messageBuilder.copyOnWrite();
         LensViewEvent.setCameraKitEventBase((LensViewEvent) messageBuilder.instance, (CameraKitSessionEvent) builder.build());
         LensView viewEvent = (LensView) eventInput;
         String lensId = viewEvent.lensId;
         messageBuilder.copyOnWrite();
         LensViewEvent.setLensId((LensViewEvent) messageBuilder.instance, lensId);
         String lensGroupId = viewEvent.lensGroupId;
         messageBuilder.copyOnWrite();
         LensViewEvent.setLensGroupId((LensViewEvent) messageBuilder.instance, lensGroupId);
         double viewTimeSec = viewEvent.viewTimeSeconds;
         messageBuilder.copyOnWrite();
         LensViewEvent.setViewTimeSec((LensViewEvent) messageBuilder.instance, viewTimeSec);
         payload.copyOnWrite();
         BusinessEvent.setLensViewEvent((BusinessEvent) payload.instance, (LensViewEvent) messageBuilder.build());
      } else if (eventInput instanceof CameraRecording) {
         GeneratedMessageBuilder messageBuilder = CameraRecordingEvent.newBuilder();
         messageBuilder.copyOnWrite();
         CameraRecordingEvent.setCameraKitEventBase((CameraRecordingEvent) messageBuilder.instance, (CameraKitSessionEvent) builder.build());
         CameraRecording recording = (CameraRecording) eventInput;
         // recording.camera goes through table a into setCamera, and recordingType through table b
         // into setMediaType. A camera case of 2, for example, writes 3.
         int mediaType = recording.camera;
         int mediaTypeCode;
         // Media type cases map 1 to 2, 2 to 3 and 3 to 1. Anything else throws.
         switch (MetricEnumCases.a[enums.FieldNumbers.ordinal(mediaType)]) {
            case 1:
               mediaTypeCode = 2;
               break;
            case 2:
               mediaTypeCode = 3;
               break;
            case 3:
               mediaTypeCode = 1;
               break;
            default:
               throw new a9.j0_2(7);
         }
         messageBuilder.copyOnWrite();
         CameraRecordingEvent.setCamera((CameraRecordingEvent) messageBuilder.instance, mediaTypeCode);
         int camera = recording.recordingType;
         // Camera cases map 1 to 2 and 2 to 3, and case 3 keeps the default 1. Anything else
         // throws.
         switch (MetricEnumCases.b[enums.FieldNumbers.ordinal(camera)]) {
            case 1:
               code = 2;
               break;
            case 2:
               code = 3;
               break;
            case 3:
               break;
            default:
               throw new a9.j0_2(7);
         }
         messageBuilder.copyOnWrite();
         CameraRecordingEvent.setMediaType((CameraRecordingEvent) messageBuilder.instance, code);
         double recordingTimeSec = recording.durationSec;
         messageBuilder.copyOnWrite();
         CameraRecordingEvent.setRecordingTimeSec((CameraRecordingEvent) messageBuilder.instance, recordingTimeSec);
         String lensId = va2.y(recording.lensId);
         messageBuilder.copyOnWrite();
         CameraRecordingEvent.setLensId((CameraRecordingEvent) messageBuilder.instance, lensId);
         payload.copyOnWrite();
         BusinessEvent.setCameraRecordingEvent((BusinessEvent) payload.instance, (CameraRecordingEvent) messageBuilder.build());
      } else if (eventInput instanceof LensProfile) {
         // LensProfile fields copy one to one into LensStats with no unit change: recording
         // becomes withRecordingOccuring, and each millisecond, ratio, frame count, standard
         // deviation and fps value is written as the double it already is.
         GeneratedMessageBuilder messageBuilder = LensStats.newBuilder();
         messageBuilder.copyOnWrite();
         LensStats.setCameraKitEventBase((LensStats) messageBuilder.instance, (CameraKitSessionEvent) builder.build());
         LensProfile profileEvent = (LensProfile) eventInput;
         String lensId = profileEvent.lensId;
         messageBuilder.copyOnWrite();
         LensStats.setLensId((LensStats) messageBuilder.instance, lensId);
         boolean recording = profileEvent.recording;
         messageBuilder.copyOnWrite();
         LensStats.setWithRecordingOccuring((LensStats) messageBuilder.instance, recording);
         double frameTimeMillis = profileEvent.frameTimeMillis;
         messageBuilder.copyOnWrite();
         LensStats.setLensFrameTimeMs((LensStats) messageBuilder.instance, frameTimeMillis);
         double frameTimeWarmMillis = profileEvent.frameTimeWarmMillis;
         messageBuilder.copyOnWrite();
         LensStats.setLensFrameTimeWarmMs((LensStats) messageBuilder.instance, frameTimeWarmMillis);
         double trackingTimeMillis = profileEvent.trackingTimeMillis;
         messageBuilder.copyOnWrite();
         LensStats.setLensTrackingTimeMs((LensStats) messageBuilder.instance, trackingTimeMillis);
         double engineTimeMillis = profileEvent.engineTimeMillis;
         messageBuilder.copyOnWrite();
         LensStats.setLensEngineTimeMs((LensStats) messageBuilder.instance, engineTimeMillis);
         double scriptTimeMillis = profileEvent.scriptTimeMillis;
         messageBuilder.copyOnWrite();
         LensStats.setLensScriptTimeMs((LensStats) messageBuilder.instance, scriptTimeMillis);
         // badFrames is a double on the profile and is passed on as a double.
         double badFrames = profileEvent.badFrames;
         messageBuilder.copyOnWrite();
         LensStats.setLensBadFrames((LensStats) messageBuilder.instance, badFrames);
         double firstFrameMillis = profileEvent.firstFrameMillis;
         messageBuilder.copyOnWrite();
         LensStats.setLensFirstFrameMs((LensStats) messageBuilder.instance, firstFrameMillis);
         double startFrameRatio = profileEvent.startFrameRatio;
         messageBuilder.copyOnWrite();
         LensStats.setLensStartFrameRatio((LensStats) messageBuilder.instance, startFrameRatio);
         double loadTimeMillis = profileEvent.loadTimeMillis;
         messageBuilder.copyOnWrite();
         LensStats.setLensLoadTimeMs((LensStats) messageBuilder.instance, loadTimeMillis);
         double loadTimeAndFiveFramesMillis = profileEvent.loadTimeAndFiveFramesMillis;
         messageBuilder.copyOnWrite();
         LensStats.setLensLoadTimeAndFiveFramesMs((LensStats) messageBuilder.instance, loadTimeAndFiveFramesMillis);
         double loadTimeAndTwentyFramesMillis = profileEvent.loadTimeAndTwentyFramesMillis;
         messageBuilder.copyOnWrite();
         LensStats.setLensLoadTimeAndTwentyFramesMs((LensStats) messageBuilder.instance, loadTimeAndTwentyFramesMillis);
         double unloadTimeMillis = profileEvent.unloadTimeMillis;
         messageBuilder.copyOnWrite();
         LensStats.setLensUnloadTimeMs((LensStats) messageBuilder.instance, unloadTimeMillis);
         double frameTimeStandardDeviation = profileEvent.frameTimeStandardDeviation;
         messageBuilder.copyOnWrite();
         LensStats.setLensStdFrameTimeMs((LensStats) messageBuilder.instance, frameTimeStandardDeviation);
         double frameTimeWarmStandardDeviation = profileEvent.frameTimeWarmStandardDeviation;
         messageBuilder.copyOnWrite();
         LensStats.setLensStdFrameTimeWarmMs((LensStats) messageBuilder.instance, frameTimeWarmStandardDeviation);
         double gpuTimeMillis = profileEvent.gpuTimeMillis;
         messageBuilder.copyOnWrite();
         LensStats.setLensGpuTimeMs((LensStats) messageBuilder.instance, gpuTimeMillis);
         double gpuTimeWarmMillis = profileEvent.gpuTimeWarmMillis;
         messageBuilder.copyOnWrite();
         LensStats.setLensGpuTimeWarmMs((LensStats) messageBuilder.instance, gpuTimeWarmMillis);
         double fps = profileEvent.fps;
         messageBuilder.copyOnWrite();
         LensStats.setLensFps((LensStats) messageBuilder.instance, fps);
         double fpsWarm = profileEvent.fpsWarm;
         messageBuilder.copyOnWrite();
         LensStats.setLensFpsWarm((LensStats) messageBuilder.instance, fpsWarm);
         payload.copyOnWrite();
         BusinessEvent.setLensStats((BusinessEvent) payload.instance, (LensStats) messageBuilder.build());
      } else if (eventInput instanceof Session) {
         GeneratedMessageBuilder messageBuilder = SessionEvent.newBuilder();
         messageBuilder.copyOnWrite();
         SessionEvent.setCameraKitEventBase((SessionEvent) messageBuilder.instance, (CameraKitSessionEvent) builder.build());
         Session sessionEvent = (Session) eventInput;
         long sessionCount = sessionEvent.dailySessionCount;
         // Maps the daily session count to its bucket; counts of 10 and more share one bucket
         if (sessionCount <= 0L || sessionCount == 0L) {
            dailySessionCount = 1;
         } else if (sessionCount == 1L) {
            dailySessionCount = 2;
         } else if (sessionCount == 2L) {
            dailySessionCount = 3;
         } else if (sessionCount != 3L) {
            // Counts 4 to 9 map to count plus one, so 7 gives 8. Any larger count gives 11, so 12
            // and 500 both give 11.
            dailySessionCount = sessionCount == 4L ? 5 : sessionCount == 5L ? 6 : sessionCount == 6L ? 7 : sessionCount == 7L ? 8 : sessionCount == 8L ? 9 : sessionCount == 9L ? 10 : 11;
         }
         messageBuilder.copyOnWrite();
         SessionEvent.setDailySessionCount((SessionEvent) messageBuilder.instance, dailySessionCount);
         boolean isFirstWithinMonth = sessionEvent.isFirstWithinMonth;
         messageBuilder.copyOnWrite();
         SessionEvent.setIsFirstWithinMonth((SessionEvent) messageBuilder.instance, isFirstWithinMonth);
         // day, month and year are copied as longs, with no range check.
         long day = sessionEvent.day;
         messageBuilder.copyOnWrite();
         SessionEvent.setDay((SessionEvent) messageBuilder.instance, day);
         long month = sessionEvent.month;
         messageBuilder.copyOnWrite();
         SessionEvent.setMonth((SessionEvent) messageBuilder.instance, month);
         long year = sessionEvent.year;
         messageBuilder.copyOnWrite();
         SessionEvent.setYear((SessionEvent) messageBuilder.instance, year);
         payload.copyOnWrite();
         BusinessEvent.setSessionEvent((BusinessEvent) payload.instance, (SessionEvent) messageBuilder.build());
      } else if (eventInput instanceof LegalPromptEvent) {
         GeneratedMessageBuilder messageBuilder = LegalPromptInfo.newBuilder();
         messageBuilder.copyOnWrite();
         LegalPromptInfo.setCameraKitEventBase((LegalPromptInfo) messageBuilder.instance, (CameraKitSessionEvent) builder.build());
         LegalPromptEvent legalEvent = (LegalPromptEvent) eventInput;
         String legalPromptId = legalEvent.legalPromptId;
         messageBuilder.copyOnWrite();
         LegalPromptInfo.setLegalPromptId((LegalPromptInfo) messageBuilder.instance, legalPromptId);
         int legalPromptResult = legalEvent.legalPromptResult;
         // Result case 1 keeps code 1, and cases 2 and 3 map to 2 and 3. Anything else throws.
         switch (MetricEnumCases.c[enums.FieldNumbers.ordinal(legalPromptResult)]) {
            case 1:
               break;
            case 2:
               code = 2;
               break;
            case 3:
               code = 3;
               break;
            default:
               throw new a9.j0_2(7);
         }
         messageBuilder.copyOnWrite();
         LegalPromptInfo.setResult((LegalPromptInfo) messageBuilder.instance, code);
         payload.copyOnWrite();
         BusinessEvent.setLegalPromptInfo((BusinessEvent) payload.instance, (LegalPromptInfo) messageBuilder.build());
      } else if (eventInput instanceof AdjustmentApplied) {
         GeneratedMessageBuilder messageBuilder = LensEvent2.newBuilder();
         messageBuilder.copyOnWrite();
         LensEvent2.setCameraKitEventBase((LensEvent2) messageBuilder.instance, (CameraKitSessionEvent) builder.build());
         AdjustmentApplied adjustment = (AdjustmentApplied) eventInput;
         // AdjustmentApplied fills LensEvent2 with its name and lens id.
         String name = adjustment.name;
         messageBuilder.copyOnWrite();
         LensEvent2.setName((LensEvent2) messageBuilder.instance, name);
         String lensId = va2.y(adjustment.lensId);
         messageBuilder.copyOnWrite();
         LensEvent2.setLensId((LensEvent2) messageBuilder.instance, lensId);
         payload.copyOnWrite();
         BusinessEvent.setLensEvent2((BusinessEvent) payload.instance, (LensEvent2) messageBuilder.build());
      } else if (eventInput instanceof PropertyMetric) {
         GeneratedMessageBuilder messageBuilder = PropertyEvent.newBuilder();
         messageBuilder.copyOnWrite();
         PropertyEvent.setCameraKitEventBase((PropertyEvent) messageBuilder.instance, (CameraKitSessionEvent) builder.build());
         PropertyMetric groupEvent = (PropertyMetric) eventInput;
         // PropertyMetric writes four strings: name, value, propertyKey and propertyValue.
         String groupId = groupEvent.name;
         messageBuilder.copyOnWrite();
         PropertyEvent.setName((PropertyEvent) messageBuilder.instance, groupId);
         String lensId = va2.y(groupEvent.value);
         messageBuilder.copyOnWrite();
         PropertyEvent.setValue((PropertyEvent) messageBuilder.instance, lensId);
         String name = groupEvent.propertyKey;
         messageBuilder.copyOnWrite();
         PropertyEvent.setPropertyKey((PropertyEvent) messageBuilder.instance, name);
         String description = groupEvent.propertyValue;
         messageBuilder.copyOnWrite();
         PropertyEvent.setPropertyValue((PropertyEvent) messageBuilder.instance, description);
         payload.copyOnWrite();
         BusinessEvent.setPropertyEvent((BusinessEvent) payload.instance, (PropertyEvent) messageBuilder.build());
      } else if (eventInput instanceof NamedMetric) {
         GeneratedMessageBuilder messageBuilder = NamedEvent.newBuilder();
         messageBuilder.copyOnWrite();
         NamedEvent.setCameraKitEventBase((NamedEvent) messageBuilder.instance, (CameraKitSessionEvent) builder.build());
         NamedMetric category = (NamedMetric) eventInput;
         // NamedMetric fills only name and value.
         String lensId = category.name;
         messageBuilder.copyOnWrite();
         NamedEvent.setName((NamedEvent) messageBuilder.instance, lensId);
         String categoryName = va2.y(category.value);
         messageBuilder.copyOnWrite();
         NamedEvent.setValue((NamedEvent) messageBuilder.instance, categoryName);
         payload.copyOnWrite();
         BusinessEvent.setNamedEvent((BusinessEvent) payload.instance, (NamedEvent) messageBuilder.build());
      } else {
         // An unrecognised event type throws here, so nothing is sent for it.
         if (!(eventInput instanceof LensAnalytics)) {
            throw new a9.j0_2(7);
         }
         // Reached only after every earlier type check has failed and the LensAnalytics check
         // above has passed.
         GeneratedMessageBuilder messageBuilder = LensInteractionEvent.newBuilder();
         messageBuilder.copyOnWrite();
         LensInteractionEvent.setCameraKitEventBase((LensInteractionEvent) messageBuilder.instance, (CameraKitSessionEvent) builder.build());
         LensAnalytics analytics = (LensAnalytics) eventInput;
         String lensId = va2.y(analytics.lensId);
         messageBuilder.copyOnWrite();
         LensInteractionEvent.setLensId((LensInteractionEvent) messageBuilder.instance, lensId);
         String interactionName = analytics.interactionName;
         messageBuilder.copyOnWrite();
         LensInteractionEvent.setInteractionName((LensInteractionEvent) messageBuilder.instance, interactionName);
         String interactionValue = analytics.interactionValue;
         messageBuilder.copyOnWrite();
         LensInteractionEvent.setInteractionValue((LensInteractionEvent) messageBuilder.instance, interactionValue);
         long sessionTotalCount = analytics.sessionTotalCount;
         messageBuilder.copyOnWrite();
         LensInteractionEvent.setSessionTotalCount((LensInteractionEvent) messageBuilder.instance, sessionTotalCount);
         long actionSequenceCount = analytics.actionSequenceCount;
         messageBuilder.copyOnWrite();
         LensInteractionEvent.setActionSequenceCount((LensInteractionEvent) messageBuilder.instance, actionSequenceCount);
         // cameraType is written as the raw int, with no switch table, unlike the camera field of
         // CameraRecording.
         int cameraType = analytics.cameraType;
         messageBuilder.copyOnWrite();
         LensInteractionEvent.setCameraType((LensInteractionEvent) messageBuilder.instance, cameraType);
         payload.copyOnWrite();
         BusinessEvent.setLensInteractionEvent((BusinessEvent) payload.instance, (LensInteractionEvent) messageBuilder.build());
      }
      eventBuilder.copyOnWrite();
      // payload is built only here, after exactly one branch has set its field on it.
      MetricEnvelope.setEvent((MetricEnvelope) eventBuilder.instance, (BusinessEvent) payload.build());
      MetricEnvelope envelope = (MetricEnvelope) eventBuilder.build();
      // The record carries the original event next to the envelope, so the sink can see both.
      // Exactly one record is emitted per call.
      DecodedBusinessMetric record = new DecodedBusinessMetric(eventInput, envelope);
      // This is the last statement, so the envelope is complete before d sees it, and an exception
      // from d propagates out of accept.
      this.d.accept(record);
   }
}
