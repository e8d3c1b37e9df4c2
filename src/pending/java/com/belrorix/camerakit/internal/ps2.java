package com.belrorix.camerakit.internal;

import java.util.Locale;

/**
 * Turns each m3_2 event into a km0 envelope and hands the event and envelope together to the
 * output sink d. Shared metadata is built once per call and embedded in whichever payload message
 * matches the event type.
 */
public final class ps2 implements q5 {
   public final String a;
   public final xp1 b;
   public final xh2 c;
   public final q5 d;
   public final Locale e;
   public final fk_2 f;
   public final g1_2 X;
   public final ms1 Y;
   public final ms1 Z;

   public ps2(String sessionId, xp1 config, xh2 appVendorUuid, q5 outputSink, g1_2 durationProvider, ms1 transportProvider, ms1 rankingRequestIdProvider) {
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
   public final void a(Object event) {
      m3_2 eventInput = (m3_2) event;
      ki2 kitBase = el2.x();
      String localeStr = this.e.toString();
      // Every setter call on a builder's b is preceded by a b() call on that builder; keep the
      // pair together when adding or moving fields.
      kitBase.b();
      el2.u((el2) kitBase.b, localeStr);
      kitBase.b();
      el2.r((el2) kitBase.b);
      xp1 config = this.b;
      // getClass() throws NullPointerException when config.a is null, so a missing field fails
      // here before anything reaches the sink.
      config.a.getClass();
      // The version sent is derived from the fixed literal alone; config contributes nothing to
      // it.
      String sdkVersion = iy1.U("+", iy1.T(iy1.U("-", iy1.T("1.44.0", "-")), "+"));
      kitBase.b();
      el2.t((el2) kitBase.b, sdkVersion);
      long timestamp = eventInput.b();
      kitBase.b();
      el2.s((el2) kitBase.b, timestamp);
      ki2 builder = mp0.F();
      builder.b();
      mp0.u((mp0) builder.b, (el2) kitBase.a());
      // Like config.a above, this only throws if f is null; the value set below is always 0
      // whatever f holds.
      this.f.getClass();
      builder.b();
      mp0.t((mp0) builder.b, 0);
      m70 libraryInfo = config.a;
      libraryInfo.getClass();
      builder.b();
      mp0.x((mp0) builder.b);
      builder.b();
      mp0.r((mp0) builder.b);
      builder.b();
      mp0.w((mp0) builder.b);
      libraryInfo.getClass();
      // The lens core version is a constant; with 330 the field is always "330".
      String lensCoreVersion = String.valueOf(330L);
      builder.b();
      mp0.C((mp0) builder.b, lensCoreVersion);
      String deviceModel = config.c;
      builder.b();
      mp0.v((mp0) builder.b, deviceModel);
      String appId = config.b.b;
      builder.b();
      mp0.y((mp0) builder.b, appId);
      tp2 transport = (tp2) this.Y.a();
      // These defaults are chosen by some branches below: dailySessionCount keeps 4 when the
      // session count is exactly 3, and code keeps 1 for the third camera case and the first legal
      // prompt result. Only one branch runs per call, so sharing code between branches is
      // harmless.
      int dailySessionCount = 4;
      int code = 1;
      int connectivity;
      // Transport constants map to connectivity codes 1 to 3 to 3, 2 to 2, 3 to 4 and 4 to 1 by
      // switch case. A transport value outside those four throws, and no event is sent.
      switch (q9_2.$SwitchMap$com$snap$camerakit$internal$tp2[transport.ordinal()]) {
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
      builder.b();
      mp0.s((mp0) builder.b, connectivity);
      builder.b();
      mp0.z((mp0) builder.b, this.a);
      // The vendor id and the ranking request id are optional; when the provider returns null the
      // field is left unset rather than written as empty.
      String vendorUuid = (String) this.c.e();
      if (vendorUuid != null) {
         builder.b();
         mp0.A((mp0) builder.b, vendorUuid);
      }
      String rankingRequestId = (String) this.Z.a();
      if (rankingRequestId != null) {
         builder.b();
         mp0.B((mp0) builder.b, rankingRequestId);
      }
      ki2 eventBuilder = km0.x();
      eventBuilder.b();
      km0.s((km0) eventBuilder.b);
      String installId = config.d;
      eventBuilder.b();
      km0.v((km0) eventBuilder.b, installId);
      // The duration is sampled when the event is handled, not when it was created.
      long longValue = ((Number) this.X.a()).longValue();
      eventBuilder.b();
      km0.t((km0) eventBuilder.b, longValue);
      ki2 payload = jh1.H();
      // Exactly one branch runs. Each calls builder.a() to get the metadata message for its
      // payload, and an event type matched by none of them throws in the final else.
      if (eventInput instanceof ox) {
         ki2 messageBuilder = o51.A();
         messageBuilder.b();
         o51.r((o51) messageBuilder.b, (mp0) builder.a());
         ox lensSwitch = (ox) eventInput;
         String lensId = lensSwitch.b;
         if (lensId != null) {
            messageBuilder.b();
            o51.t((o51) messageBuilder.b, lensId);
         }
         String previousLensId = lensSwitch.c;
         if (previousLensId != null) {
            messageBuilder.b();
            o51.s((o51) messageBuilder.b, previousLensId);
         }
         String lensGroupId = lensSwitch.a;
         messageBuilder.b();
         o51.u((o51) messageBuilder.b, lensGroupId);
         payload.b();
         jh1.R((jh1) payload.b, (o51) messageBuilder.a());
      } else if (eventInput instanceof tj1) {
         ki2 messageBuilder = hk2.y();
         messageBuilder.b();
         hk2.r((hk2) messageBuilder.b, (mp0) builder.a());
         tj1 lensUsage = (tj1) eventInput;
         String lensId = va2.y(lensUsage.a);
         messageBuilder.b();
         hk2.s((hk2) messageBuilder.b, lensId);
         String upcomingLensId = va2.y(lensUsage.b);
         messageBuilder.b();
         hk2.t((hk2) messageBuilder.b, upcomingLensId);
         payload.b();
         jh1.W((jh1) payload.b, (hk2) messageBuilder.a());
      } else if (eventInput instanceof hu0) {
         ki2 messageBuilder = mk0.C();
         messageBuilder.b();
         mk0.t((mk0) messageBuilder.b, (mp0) builder.a());
         hu0 downloadEvent = (hu0) eventInput;
         String lensId = downloadEvent.a;
         messageBuilder.b();
         mk0.u((mk0) messageBuilder.b, lensId);
         double latencySeconds = downloadEvent.b;
         messageBuilder.b();
         mk0.r((mk0) messageBuilder.b, latencySeconds);
         long sizeBytes = downloadEvent.c;
         messageBuilder.b();
         mk0.s((mk0) messageBuilder.b, sizeBytes);
         boolean automatic = downloadEvent.d;
         messageBuilder.b();
         mk0.v((mk0) messageBuilder.b, automatic);
         payload.b();
         jh1.P((jh1) payload.b, (mk0) messageBuilder.a());
      } else if (eventInput instanceof pz0) {
         ki2 messageBuilder = o30.w();
         messageBuilder.b();
         o30.r((o30) messageBuilder.b, (mp0) builder.a());
         String lensId = ((pz0) eventInput).a;
         messageBuilder.b();
         o30.s((o30) messageBuilder.b, lensId);
         payload.b();
         jh1.M((jh1) payload.b, (o30) messageBuilder.a());
      } else if (eventInput instanceof vj0) {
         ki2 messageBuilder = y80.C();
         messageBuilder.b();
         y80.t((y80) messageBuilder.b, (mp0) builder.a());
         vj0 assetDownload = (vj0) eventInput;
         String assetId = assetDownload.a;
         messageBuilder.b();
         y80.u((y80) messageBuilder.b, assetId);
         double downloadTimeSec = assetDownload.b;
         messageBuilder.b();
         y80.r((y80) messageBuilder.b, downloadTimeSec);
         long sizeByte = assetDownload.c;
         messageBuilder.b();
         y80.s((y80) messageBuilder.b, sizeByte);
         boolean automatic = assetDownload.d;
         messageBuilder.b();
         y80.v((y80) messageBuilder.b, automatic);
         payload.b();
         jh1.O((jh1) payload.b, (y80) messageBuilder.a());
      } else if (eventInput instanceof xo0) {
         ki2 messageBuilder = ip0.w();
         messageBuilder.b();
         ip0.r((ip0) messageBuilder.b, (mp0) builder.a());
         String assetId = ((xo0) eventInput).a;
         messageBuilder.b();
         ip0.s((ip0) messageBuilder.b, assetId);
         payload.b();
         jh1.Q((jh1) payload.b, (ip0) messageBuilder.a());
      } else if (eventInput instanceof af1) {
         ki2 messageBuilder = ou1.O();
         messageBuilder.b();
         ou1.s((ou1) messageBuilder.b, (mp0) builder.a());
         af1 perfEvent = (af1) eventInput;
         String lensId = perfEvent.a;
         messageBuilder.b();
         ou1.w((ou1) messageBuilder.b, lensId);
         String lensGroupId = perfEvent.b;
         messageBuilder.b();
         ou1.t((ou1) messageBuilder.b, lensGroupId);
         double frameTimeMs = perfEvent.c;
         messageBuilder.b();
         ou1.A((ou1) messageBuilder.b, frameTimeMs);
         double frameTimeStdMs = perfEvent.d;
         messageBuilder.b();
         ou1.B((ou1) messageBuilder.b, frameTimeStdMs);
         double frameTimeWarmMs = perfEvent.e;
         messageBuilder.b();
         ou1.z((ou1) messageBuilder.b, frameTimeWarmMs);
         double frameTimeWarmStdMs = perfEvent.f;
         messageBuilder.b();
         ou1.r((ou1) messageBuilder.b, frameTimeWarmStdMs);
         double fps = perfEvent.g;
         messageBuilder.b();
         ou1.v((ou1) messageBuilder.b, fps);
         double fpsWarm = perfEvent.h;
         messageBuilder.b();
         ou1.y((ou1) messageBuilder.b, fpsWarm);
         boolean withRecordingOccuring = perfEvent.i;
         messageBuilder.b();
         ou1.u((ou1) messageBuilder.b, withRecordingOccuring);
         boolean startFrame = perfEvent.j;
         messageBuilder.b();
         ou1.x((ou1) messageBuilder.b, startFrame);
         payload.b();
         jh1.T((jh1) payload.b, (ou1) messageBuilder.a());
      } else if (eventInput instanceof u91) {
         ki2 messageBuilder = qf1.A();
         messageBuilder.b();
         qf1.s((qf1) messageBuilder.b, (mp0) builder.a());
         u91 viewEvent = (u91) eventInput;
         String lensId = viewEvent.a;
         messageBuilder.b();
         qf1.t((qf1) messageBuilder.b, lensId);
         String lensGroupId = viewEvent.b;
         messageBuilder.b();
         qf1.u((qf1) messageBuilder.b, lensGroupId);
         double viewTimeSec = viewEvent.c;
         messageBuilder.b();
         qf1.r((qf1) messageBuilder.b, viewTimeSec);
         payload.b();
         jh1.S((jh1) payload.b, (qf1) messageBuilder.a());
      } else if (eventInput instanceof r42) {
         ki2 messageBuilder = s30.C();
         messageBuilder.b();
         s30.t((s30) messageBuilder.b, (mp0) builder.a());
         r42 recording = (r42) eventInput;
         int mediaType = recording.a;
         int mediaTypeCode;
         // Media type cases map 1 to 2, 2 to 3 and 3 to 1. Anything else throws.
         switch (fo2.a[x.x_2.m(mediaType)]) {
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
         messageBuilder.b();
         s30.s((s30) messageBuilder.b, mediaTypeCode);
         int camera = recording.c;
         // Camera cases map 1 to 2 and 2 to 3, and case 3 keeps the default 1. Anything else
         // throws.
         switch (fo2.b[x.x_2.m(camera)]) {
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
         messageBuilder.b();
         s30.v((s30) messageBuilder.b, code);
         double recordingTimeSec = recording.b;
         messageBuilder.b();
         s30.r((s30) messageBuilder.b, recordingTimeSec);
         String lensId = va2.y(recording.d);
         messageBuilder.b();
         s30.u((s30) messageBuilder.b, lensId);
         payload.b();
         jh1.N((jh1) payload.b, (s30) messageBuilder.a());
      } else if (eventInput instanceof c51) {
         ki2 messageBuilder = h4_2.w();
         messageBuilder.b();
         h4_2.y((h4_2) messageBuilder.b, (mp0) builder.a());
         c51 profileEvent = (c51) eventInput;
         String lensId = profileEvent.a;
         messageBuilder.b();
         h4_2.z((h4_2) messageBuilder.b, lensId);
         boolean recording = profileEvent.b;
         messageBuilder.b();
         h4_2.A((h4_2) messageBuilder.b, recording);
         double frameTimeMillis = profileEvent.c;
         messageBuilder.b();
         h4_2.a0((h4_2) messageBuilder.b, frameTimeMillis);
         double frameTimeWarmMillis = profileEvent.e;
         messageBuilder.b();
         h4_2.x((h4_2) messageBuilder.b, frameTimeWarmMillis);
         double trackingTimeMillis = profileEvent.g;
         messageBuilder.b();
         h4_2.B((h4_2) messageBuilder.b, trackingTimeMillis);
         double engineTimeMillis = profileEvent.h;
         messageBuilder.b();
         h4_2.C((h4_2) messageBuilder.b, engineTimeMillis);
         double scriptTimeMillis = profileEvent.i;
         messageBuilder.b();
         h4_2.D((h4_2) messageBuilder.b, scriptTimeMillis);
         double badFrames = profileEvent.j;
         messageBuilder.b();
         h4_2.E((h4_2) messageBuilder.b, badFrames);
         double firstFrameMillis = profileEvent.k;
         messageBuilder.b();
         h4_2.F((h4_2) messageBuilder.b, firstFrameMillis);
         double startFrameRatio = profileEvent.l;
         messageBuilder.b();
         h4_2.G((h4_2) messageBuilder.b, startFrameRatio);
         double loadTimeMillis = profileEvent.m;
         messageBuilder.b();
         h4_2.H((h4_2) messageBuilder.b, loadTimeMillis);
         double loadTimeAndFiveFramesMillis = profileEvent.n;
         messageBuilder.b();
         h4_2.W((h4_2) messageBuilder.b, loadTimeAndFiveFramesMillis);
         double loadTimeAndTwentyFramesMillis = profileEvent.o;
         messageBuilder.b();
         h4_2.Y((h4_2) messageBuilder.b, loadTimeAndTwentyFramesMillis);
         double unloadTimeMillis = profileEvent.p;
         messageBuilder.b();
         h4_2.I((h4_2) messageBuilder.b, unloadTimeMillis);
         double frameTimeStandardDeviation = profileEvent.d;
         messageBuilder.b();
         h4_2.K((h4_2) messageBuilder.b, frameTimeStandardDeviation);
         double frameTimeWarmStandardDeviation = profileEvent.f;
         messageBuilder.b();
         h4_2.M((h4_2) messageBuilder.b, frameTimeWarmStandardDeviation);
         double gpuTimeMillis = profileEvent.q;
         messageBuilder.b();
         h4_2.O((h4_2) messageBuilder.b, gpuTimeMillis);
         double gpuTimeWarmMillis = profileEvent.r;
         messageBuilder.b();
         h4_2.Q((h4_2) messageBuilder.b, gpuTimeWarmMillis);
         double fps = profileEvent.s;
         messageBuilder.b();
         h4_2.S((h4_2) messageBuilder.b, fps);
         double fpsWarm = profileEvent.t;
         messageBuilder.b();
         h4_2.U((h4_2) messageBuilder.b, fpsWarm);
         payload.b();
         jh1.J((jh1) payload.b, (h4_2) messageBuilder.a());
      } else if (eventInput instanceof xo1) {
         ki2 messageBuilder = kn_2.E();
         messageBuilder.b();
         kn_2.t((kn_2) messageBuilder.b, (mp0) builder.a());
         xo1 sessionEvent = (xo1) eventInput;
         long sessionCount = sessionEvent.a;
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
         messageBuilder.b();
         kn_2.r((kn_2) messageBuilder.b, dailySessionCount);
         boolean isFirstWithinMonth = sessionEvent.b;
         messageBuilder.b();
         kn_2.u((kn_2) messageBuilder.b, isFirstWithinMonth);
         long day = sessionEvent.c;
         messageBuilder.b();
         kn_2.w((kn_2) messageBuilder.b, day);
         long month = sessionEvent.d;
         messageBuilder.b();
         kn_2.s((kn_2) messageBuilder.b, month);
         long year = sessionEvent.e;
         messageBuilder.b();
         kn_2.v((kn_2) messageBuilder.b, year);
         payload.b();
         jh1.L((jh1) payload.b, (kn_2) messageBuilder.a());
      } else if (eventInput instanceof n80) {
         ki2 messageBuilder = oo2.y();
         messageBuilder.b();
         oo2.s((oo2) messageBuilder.b, (mp0) builder.a());
         n80 legalEvent = (n80) eventInput;
         String legalPromptId = legalEvent.a;
         messageBuilder.b();
         oo2.t((oo2) messageBuilder.b, legalPromptId);
         int legalPromptResult = legalEvent.b;
         // Result case 1 keeps code 1, and cases 2 and 3 map to 2 and 3. Anything else throws.
         switch (fo2.c[x.x_2.m(legalPromptResult)]) {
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
         messageBuilder.b();
         oo2.r((oo2) messageBuilder.b, code);
         payload.b();
         jh1.X((jh1) payload.b, (oo2) messageBuilder.a());
      } else if (eventInput instanceof yf_2) {
         ki2 messageBuilder = x42.y();
         messageBuilder.b();
         x42.r((x42) messageBuilder.b, (mp0) builder.a());
         yf_2 adjustment = (yf_2) eventInput;
         String name = adjustment.a;
         messageBuilder.b();
         x42.s((x42) messageBuilder.b, name);
         String lensId = va2.y(adjustment.b);
         messageBuilder.b();
         x42.t((x42) messageBuilder.b, lensId);
         payload.b();
         jh1.U((jh1) payload.b, (x42) messageBuilder.a());
      } else if (eventInput instanceof gm_2) {
         ki2 messageBuilder = tj2.C();
         messageBuilder.b();
         tj2.r((tj2) messageBuilder.b, (mp0) builder.a());
         gm_2 groupEvent = (gm_2) eventInput;
         String groupId = groupEvent.a;
         messageBuilder.b();
         tj2.u((tj2) messageBuilder.b, groupId);
         String lensId = va2.y(groupEvent.b);
         messageBuilder.b();
         tj2.v((tj2) messageBuilder.b, lensId);
         String name = groupEvent.c;
         messageBuilder.b();
         tj2.s((tj2) messageBuilder.b, name);
         String description = groupEvent.d;
         messageBuilder.b();
         tj2.t((tj2) messageBuilder.b, description);
         payload.b();
         jh1.V((jh1) payload.b, (tj2) messageBuilder.a());
      } else if (eventInput instanceof bs_2) {
         ki2 messageBuilder = t3_2.y();
         messageBuilder.b();
         t3_2.r((t3_2) messageBuilder.b, (mp0) builder.a());
         bs_2 category = (bs_2) eventInput;
         String lensId = category.a;
         messageBuilder.b();
         t3_2.s((t3_2) messageBuilder.b, lensId);
         String categoryName = va2.y(category.b);
         messageBuilder.b();
         t3_2.t((t3_2) messageBuilder.b, categoryName);
         payload.b();
         jh1.I((jh1) payload.b, (t3_2) messageBuilder.a());
      } else {
         // An unrecognised event type throws here, so nothing is sent for it.
         if (!(eventInput instanceof vd0)) {
            throw new a9.j0_2(7);
         }
         ki2 messageBuilder = en_2.G();
         messageBuilder.b();
         en_2.t((en_2) messageBuilder.b, (mp0) builder.a());
         vd0 analytics = (vd0) eventInput;
         String lensId = va2.y(analytics.a);
         messageBuilder.b();
         en_2.w((en_2) messageBuilder.b, lensId);
         String interactionName = analytics.b;
         messageBuilder.b();
         en_2.x((en_2) messageBuilder.b, interactionName);
         String interactionValue = analytics.c;
         messageBuilder.b();
         en_2.u((en_2) messageBuilder.b, interactionValue);
         long sessionTotalCount = analytics.d;
         messageBuilder.b();
         en_2.s((en_2) messageBuilder.b, sessionTotalCount);
         long actionSequenceCount = analytics.e;
         messageBuilder.b();
         en_2.v((en_2) messageBuilder.b, actionSequenceCount);
         int cameraType = analytics.f;
         messageBuilder.b();
         en_2.r((en_2) messageBuilder.b, cameraType);
         payload.b();
         jh1.K((jh1) payload.b, (en_2) messageBuilder.a());
      }
      eventBuilder.b();
      km0.u((km0) eventBuilder.b, (jh1) payload.a());
      km0 envelope = (km0) eventBuilder.a();
      // The record carries the original event next to the envelope, so the sink can see both.
      // Exactly one record is emitted per call.
      oj2 record = new oj2(eventInput, envelope);
      this.d.a(record);
   }
}
