/*
 * Packs a mode and four untyped slots into one object that serves several callback interfaces, and
 * each entry point casts the slots to the types it needs. apply opens a capture session under the
 * session lock and creates a mode-4 instance whose attach stores the open completer on that
 * session. subscribe either relays a remote API request (mode 0) or runs a blocking config query
 * (any other mode), and reports the result through the writer. processCachedFiles walks a cache
 * directory, and observe builds one triggered source per map entry. The slot order chosen at
 * construction must match what the called method casts, or a ClassCastException follows.
 */
package com.belrorix.camerakit.internal;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.os.SystemClock;

import com.google.common.util.concurrent.ListenableFuture;

import cameraaccess.CameraAccessFailure;
import camerastate.SessionStateException;
import camera.SynchronizedSession;
import app.dispatch7.TaggedDispatcher;
import app.ui3.AppUiUtils;
import futurechain.AsyncTransform;
import futurechain.CallbackRunner;
import com.google.common.util.concurrent.Futures;
import futurefactory.FutureFactory;
import futures.CompleterFuture;
import completer.Completer;
import futures.FutureResolver;
import io.sentry.DataCategory;
import io.sentry.w_2;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.transport.RateLimiter;
import lens.model.LensRequest;
import com.belrorix.camerakit.lenses.LensesComponent;
import app.maps.callbacks.ComparisonUtils;
import sessionconfig.SessionConfig;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class MultiTaskRunner implements SubscribeAction, ObserverSource, FutureResolver, AsyncTransform {
   /**
    * Read only by subscribe: 0 runs the remote API relay and every other value runs the config
    * fetch. attach, apply, processCachedFiles and observe never look at it.
    */
   public final int mode;
   /**
    * The meaning of each slot depends on which method reads it; for example, attach reads first as
    * a SynchronizedSession while processCachedFiles reads it as an ILogger.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * Fills the slots in the order that subscribe mode 0 casts them: request, spec set id, endpoint
    * id, service. The client argument is not kept.
    */
   public MultiTaskRunner(BridgeRequest request, String apiSpecSetId, String endpointRefId, LensesComponent.RemoteApiService service, LensApiClient client) {
      this.mode = 0;
      this.first = request;
      this.second = apiSpecSetId;
      this.third = endpointRefId;
      this.fourth = service;
   }

   @Override
   public String attach(final Completer completer) throws Exception {
      SynchronizedSession session = (SynchronizedSession)this.first;
      List config = (List)this.second;
      TaggedDispatcher dispatcher = (TaggedDispatcher)this.third;
      SessionConfig callback = (SessionConfig)this.fourth;
      Object lock = session.lock;
      synchronized (lock) {
         // Outputs are set before the completer check, so they are replaced even when the check
         // then throws.
         session.setOutputs(config);
         Checks.checkState(
            "The openCaptureSessionCompleter can only set once!",
            session.openCompleter == null
         );
         session.openCompleter = completer;
         ((io.sentry.internal.debugmeta.c_2)dispatcher._target).g(callback);
         return "openCaptureSession[session=" + session + "]";
      }
   }

   /**
    * Reads the slots as logger, path label, processor and cache directory. Start and finish are
    * logged around one pass that hands each regular file not yet seen to the processor.
    */
   public void processCachedFiles() {
      ILogger logger = (ILogger)this.first;
      String path = (String)this.second;
      w_2 processor = (w_2)this.third;
      File directory = (File)this.fourth;
      SentryLevel debugLevel = SentryLevel.DEBUG;
      logger.log(debugLevel, "Started processing cached files from %s", path);
      // Set of absolute paths already handled; a file whose path is in it is skipped and logged.
      io.sentry.n6_2 seen = processor.d;
      ILogger processorLogger = processor.logger;

      try {
         processorLogger.log(debugLevel, "Processing dir. %s", directory.getAbsolutePath());
         File[] listFiles = directory.listFiles(new io.sentry.u_2(processor, 0));
         // File.listFiles returns null when the path is not a directory or cannot be read, so the
         // pass logs an error and processes nothing.
         if (listFiles == null) {
            processorLogger.log(SentryLevel.ERROR, "Cache dir %s is null or is not a directory.", directory.getAbsolutePath());
         } else {
            processorLogger.log(debugLevel, "Processing %d items from cache dir %s", listFiles.length, directory.getAbsolutePath());
            for (File file : listFiles) {
               if (!file.isFile()) {
                  processorLogger.log(SentryLevel.DEBUG, "File %s is not a File.", file.getAbsolutePath());
               } else {
                  String absolutePath = file.getAbsolutePath();
                  if (seen.contains(absolutePath)) {
                     processorLogger.log(SentryLevel.DEBUG, "File '%s' has already been processed so it will not be processed again.", absolutePath);
                  } else {
                     RateLimiter rateLimiter = processor.a.g();
                     // An active rate limit for all data categories stops the whole pass with
                     // break, so the remaining files are left unprocessed in this pass.
                     if (rateLimiter != null && rateLimiter.isActiveForCategory(DataCategory.All)) {
                        processorLogger.log(SentryLevel.INFO, "DirectoryProcessor, rate limiting active.");
                        break;
                     }

                     processorLogger.log(SentryLevel.DEBUG, "Processing file: %s", absolutePath);
                     processor.b(file, com.bumptech.glide.d_2.n(new io.sentry.v_2(processor.c, processor.logger, absolutePath, seen)));
                     // Pauses 100 ms between files. An interrupt during the sleep throws, is
                     // caught below and is logged as a failure for the directory.
                     Thread.sleep(100L);
                  }
               }
            }
         }
      } catch (Throwable failure) {
         // Any failure ends the pass early, but the finish message below is still logged.
         processorLogger.log(SentryLevel.ERROR, failure, "Failed processing '%s'", directory.getAbsolutePath());
      }

      logger.log(SentryLevel.DEBUG, "Finished processing cached files from %s", path);
   }

   @Override
   public ListenableFuture apply(Object input) {
      SynchronizedSession session = (SynchronizedSession)this.first;
      CameraDevice cameraDevice = (CameraDevice)this.second;
      SessionConfig sessionConfig = (SessionConfig)this.third;
      List outputs = (List)this.fourth;
      List config = (List)input;
      // When the close quirk is on, sessions that are still being created are force-closed before
      // this one starts opening.
      if (session.closeQuirk.enabled) {
         for (SynchronizedSession creatingSession : (ArrayList<SynchronizedSession>)session.repository.getCreatingSessions()) {
            creatingSession.forceClose();
         }
      }

      session.debugLog("start openCaptureSession");
      Object lock = session.lock;
      synchronized (lock) {
         // The disabled check, the repository registration and the storing of openFuture all
         // happen while the session lock is held, so other holders of the lock see them together.
         if (!session.openerDisabled) {
            session.repository.onCreateCaptureSession(session);
            Handler handler = session.handler;
            TaggedDispatcher dispatcher = new TaggedDispatcher(cameraDevice, handler);
            // Mode 4 with the slot order attach() casts to.
            MultiTaskRunner resolver = new MultiTaskRunner(session, outputs, dispatcher, sessionConfig, 4);
            // The mode-4 resolver's attach is the step that puts a completer into
            // session.openCompleter.
            CompleterFuture openFuture = FutureFactory.getFuture(resolver);
            session.openFuture = openFuture;
            TaggedDispatcher cleaner = new TaggedDispatcher(session, 20);
            m0.a_2 executor = AppUiUtils.getSharedScheduler();
            // The listener runs on the shared scheduler once openFuture finishes, using a
            // dispatcher built on the session with tag 20.
            openFuture.addListener(new CallbackRunner(0, openFuture, cleaner), executor);
            return Futures.nonCancellationPropagating(session.openFuture);
         } else {
            // When the opener is disabled, no session is registered and the returned value carries
            // a CancellationException with the message "Opener is disabled".
            n0.l_2 failedFuture = new n0.l_2(
               new CancellationException("Opener is disabled"), 1
            );
            return failedFuture;
         }
      }
   }

   @Override
   public void subscribe(final Emitter writer) {
      try {
         String configName;
         BridgeRequest request;
         LensesComponent.RemoteApiService service;
         switch (this.mode) {
            case 0:
               request = (BridgeRequest) this.first;
               String apiSpecSetId = (String) this.second;
               String endpointRefId = (String) this.third;
               service = (LensesComponent.RemoteApiService) this.fourth;

               Intrinsics.checkNotNullParameter(request, "$request");
               Intrinsics.checkNotNullParameter(service, "$service");

               String uri = request.uri;
               Intrinsics.checkNotNullExpressionValue(apiSpecSetId, "apiSpecSetId");
               Intrinsics.checkNotNullExpressionValue(endpointRefId, "endpointRefId");

               Map map = request.headers;
               // Headers with an empty key are dropped and insertion order is kept; for example,
               // {"": "x", "a": "b"} becomes {"a": "b"}.
               LinkedHashMap filteredMap = new LinkedHashMap<>();

               for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                  if (((CharSequence) entry.getKey()).length() > 0) {
                     filteredMap.put(entry.getKey(), entry.getValue());
                  }
               }

               LensRequest remoteApiRequest = new LensRequest(uri, apiSpecSetId, endpointRefId, filteredMap, request.body);
               // Starts at Long.MAX_VALUE and is handed to the response consumer together with the
               // writer and both requests.
               AtomicLong contentLengthHint = new AtomicLong(Long.MAX_VALUE);

               try {
                  service.L(
                     remoteApiRequest,
                     new RemoteUriResponseConsumer(contentLengthHint, writer, request, remoteApiRequest)
                  );
               } catch (Exception failure) {
                  // A failure from the service call is not passed to writer.fail. It becomes an
                  // ordinary response with an empty body, and the message gets a ": " prefix only
                  // when the exception has one; for example, "timeout" ends the error text with ":
                  // timeout".
                  String message = failure.getMessage();
                  if (message != null) {
                     message = ": " + message;
                     if (message == null) {
                        message = "";
                     }
                  } else {
                     message = "";
                  }

                  String errorMessage = "Unexpected failure while processing remote API "
                     + remoteApiRequest
                     + message;
                  Logger2[] loggers = LogTags.loggers;
                  Logger2.warn("RemoteApiServiceUriDataHandler");
                  // Maps the fixed status index to the code sent in the status header.
                  int statusCode;
                  // The switch always takes case 11, so the status header carries the string "10".
                  switch (11) {
                     case 1:
                        statusCode = 0;
                        break;
                     case 2:
                        statusCode = 1;
                        break;
                     case 3:
                        statusCode = 2;
                        break;
                     case 4:
                        statusCode = 3;
                        break;
                     case 5:
                        statusCode = 4;
                        break;
                     case 6:
                        statusCode = 5;
                        break;
                     case 7:
                        statusCode = 6;
                        break;
                     case 8:
                        statusCode = 7;
                        break;
                     case 9:
                        statusCode = 8;
                        break;
                     case 10:
                        statusCode = 9;
                        break;
                     case 11:
                        statusCode = 10;
                        break;
                     case 12:
                        statusCode = -1;
                        break;
                     default:
                        throw null;
                  }

                  String status = String.valueOf(statusCode);
                  Map statusHeaders = SharedUtils.toSingletonMap(new Pair2(":sc_lens_api_status", status));
                  // Built from the request's id and uri, the error text, an empty octet-stream
                  // body and the single status header, and then emitted just before the writer
                  // completes.
                  SuccessResponse response = new SuccessResponse(
                     request.id, request.uri, errorMessage, Util.EMPTY_BYTE_ARRAY, "application/octet-stream", statusHeaders, 64, null
                  );
                  writer.emit(response);
                  writer.complete();
               }

               return;
            default:
               // Reads the slots as cache file, service stub, library info and application info,
               // the order in which the mode-1 constructor stores them.
               final File cacheFile = (File)this.first;
               final ServiceStub stub = (ConfigServiceStub)this.second;
               final LibraryInfo libraryInfo = (LibraryInfo)this.third;
               final ApplicationInfo2 applicationInfo = (ApplicationInfo2)this.fourth;
               Intrinsics.checkNotNullParameter(stub, "$stub");
               Intrinsics.checkNotNullParameter(libraryInfo, "$libraryInfo");
               Intrinsics.checkNotNullParameter(applicationInfo, "$applicationInfo");

               try {
                  TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                  Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                  TimeUnit fromUnit = TimeUnit.NANOSECONDS;
                  timeUnit.convert(SystemClock.elapsedRealtime(), timeUnit);
                  // The config name is the cache file name with "configs_" removed and then
                  // URL-decoded; for example, "configs_a%20b" gives "a b". A null file or a null
                  // result gives "".
                  if (cacheFile != null) {
                     String name = cacheFile.getName();
                     Intrinsics.checkNotNullExpressionValue(name, "name");
                     configName = URLDecoder.decode(StringUtils.replace(name, "configs_", ""), Encoding.DEFAULT_CHARSET.name());
                  } else {
                     configName = null;
                  }

                  if (configName == null) {
                     configName = "";
                  }

                  int[] domains = new int[]{65, 64, 143};
                  int sinceVersionCode = 330;
                  NoneEffect configRequest = new NoneEffect();
                  configRequest.domains = domains;
                  configRequest.sinceVersionCode = sinceVersionCode;
                  int presentFields = configRequest.bitField;
                  configRequest.enabled = true;
                  configRequest.configName = configName;
                  configRequest.applicationId = applicationInfo.applicationId;
                  // The fixed mask is ORed with the bits already present, so bits set earlier on
                  // the request stay set.
                  configRequest.bitField = 0x18000081 | presentFields;
                  // Blocks this thread until the targeting query on the stub's channel and call
                  // options returns a group. Its label and item count are read only for logging.
                  PlainEffect group = (PlainEffect) RpcCalls.blockingUnaryCall(
                     (EventBus) stub.channel, CircumstancesServiceGrpc.getTargetingQueryMethod(), (CallOptions) stub.callOptions, configRequest
                  );
                  timeUnit.convert(SystemClock.elapsedRealtime(), timeUnit);
                  Logger2[] loggers = LogTags.loggers;
                  String label = group.label;
                  int itemCount = group.items.length;
                  Logger2.debug("GrpcCofConfigurationMapProvider");
                  writer.emit(group);
               } catch (FailureException failure) {
                  Logger2[] loggers = LogTags.loggers;
                  failure.getMessage();
                  Logger2.warn("GrpcCofConfigurationMapProvider");
                  writer.emit(new PlainEffect());
                  writer.fail(failure);
               }

               return;
         }
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   @Override
   public void observe(final InnerSubscriber4 subscriber) {
      Map triggerMap = (Map)this.first;
      Observable3 source = (Observable3)this.second;
      Observable3 triggerPublishWhen = (Observable3)this.third;
      TouchListener triggerPublishTransformer = (TouchListener)this.fourth;
      Intrinsics.checkNotNullParameter(triggerPublishWhen, "$triggerPublishWhen");
      Intrinsics.checkNotNullParameter(triggerPublishTransformer, "$triggerPublishTransformer");
      // Sized to the map because exactly one source is added per entry.
      ArrayList sources = new ArrayList<>(triggerMap.size());

      for (Map.Entry entry : (Set<Map.Entry>) triggerMap.entrySet()) {
         Class cameraEventType = (Class) entry.getKey();
         ObservableDispatchOperator mappedSource = source.map(new CinemaFetchJob(cameraEventType, 1));
         Observable3 triggeredSource;
         triggeredSource = Observable3.combine(MultiFunction.UNUSED_CONTAINER, triggerPublishWhen, mappedSource);
         DispatchingObserver transformedOnNext = new DispatchingObserver(9, triggerPublishTransformer, triggerMap);
         AltCinemaViewModel entrySource = new AltCinemaViewModel(triggeredSource, transformedOnNext);
         sources.add(entrySource);
      }

      SourceGroup sequentialSource = new SourceGroup(sources, 5);
      Consumers completeHandler = Consumers.LOG_IT;
      Consumers errorHandler = SharedUtils.poolOfEight;
      EmptyHolder noOp = SharedUtils.noOpInstance;
      ComposedObservable withCompleteEnabled =
         new ComposedObservable(sequentialSource, completeHandler, errorHandler, noOp, noOp);
      final EventAggregatorTask cleartriggeredDisposable = new EventAggregatorTask(2);

      ViewAttachBase eventAggregatedSource =
         new ComposedObservable(withCompleteEnabled, errorHandler, errorHandler, noOp, cleartriggeredDisposable);
      AtomicDisposable triggerObserveDisposable = new AtomicDisposable(0);
      eventAggregatedSource.subscribe(triggerObserveDisposable);
      DisposableHelper.set(subscriber, triggerObserveDisposable);
   }

   public MultiTaskRunner(ResultHolder owner, File cacheFile, ConfigServiceStub remoteApiServiceFactory,
		   LibraryInfo libraryInfo, ApplicationInfo2 applicationInfo) {
      // Mode 1 selects the config fetch in subscribe(). The owner is not stored.
      this.mode = 1;
      // The owner argument is not stored, so slot order here is cache file, stub, library info,
      // application info.
      this.first = cacheFile;
      this.second = remoteApiServiceFactory;
      this.third = libraryInfo;
      this.fourth = applicationInfo;
   }

   /**
    * Stores the slots as given, so the caller picks the order to match the method that will read
    * them, as apply does for attach with mode 4.
    */
   public MultiTaskRunner(Object first, Object second, Object third, Object fourth, int mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
