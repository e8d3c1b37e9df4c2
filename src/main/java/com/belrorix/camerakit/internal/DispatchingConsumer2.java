/*
 * A single consumer type whose accept behaviour is chosen by case_id at construction, with target
 * cast to whatever that case expects. Case 0 sends a remote asset either into a subscribed content
 * load or to the lens core. Cases 4 and 6 push or register configuration and state objects, and
 * case 7 fans a value out to an array of consumers. The remaining cases forward the value as a
 * BridgeRequest to a buffer, subject or sink. A target of the wrong type for its case fails with
 * ClassCastException only when accept runs.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

@SuppressWarnings("all")
public final class DispatchingConsumer2 implements ValueConsumer {
   /**
    * Values 0 through 8 have their own branch; any other value takes the default ReportSink
    * branch.
    */
   public final int case_id;
   public final Object target;

   public DispatchingConsumer2(Object target, int case_id) {
      this.case_id = case_id;
      this.target = target;
   }

   @Override
   public final void accept(Object t) {
      switch (this.case_id) {
         case 0: {
            RemoteAssetsProcessor processor = (RemoteAssetsProcessor) this.target;
            RemoteAssetDescriptor remoteAssetDescriptor = (RemoteAssetDescriptor) t;
            AssetCacheKey assetCacheKey = new AssetCacheKey(remoteAssetDescriptor.assetId, remoteAssetDescriptor.assetSource, remoteAssetDescriptor.avatarId);
            UriBase location = remoteAssetDescriptor.assetUri;
            Unit handled = null;
            LinkAction linkAction = location instanceof LinkAction ? (LinkAction) location : null;
            // A LinkAction location is stored in pendingRequests under the cache key, but handled
            // stays null, so unless the location is also a ContentUri it also reaches the lens
            // core registration below.
            if (linkAction != null) {
               processor.pendingRequests.put(assetCacheKey, linkAction);
            }
            Logger2[] loggers = LogTags.loggers;
            remoteAssetDescriptor.toString();
            Logger2.logWarn("DefaultRemoteAssetsProcessor");
            ContentUri contentUri = location instanceof ContentUri ? (ContentUri) location : null;
            if (contentUri != null) {
               // The avatar id string, when present, keys both the load action and the disposable;
               // otherwise the asset id text does.
               String key = ByteArrayUtils.getStringOrNull(remoteAssetDescriptor.avatarId);
               if (key == null) {
                  key = remoteAssetDescriptor.assetId.text;
               }
               DisposableMap disposables = processor.disposables;
               Observable4 source = processor.assetSource.locate(contentUri);
               AssetLoadAction loadAction = new AssetLoadAction(processor, key, remoteAssetDescriptor, 4);
               Consumers onError = SharedUtils.poolOfTen;
               CallbackObserver observer = new CallbackObserver(5, loadAction, onError);
               source.subscribe(observer);
               // The observer is stored under the key after subscribing, and handled is set so the
               // lens core fallback is skipped.
               disposables.addDisposable(key, observer);
               handled = Unit.INSTANCE;
            }
            // Locations that are not content URIs are handed to the lens core.
            if (handled == null) {
               LensCore api = processor.lensCore;
               DisposableHolder registration = api.register(new LensActionFunction(14, remoteAssetDescriptor, processor));
               api.disposables.add(registration);
            }
            return;
         }
         case 1: {
            ((LensSessionBridge) this.target).buffer.onNext((BridgeRequest) t);
            return;
         }
         case 2: {
            ((GeoDataService) this.target).subject.onNext((BridgeRequest) t);
            return;
         }
         case 3: {
            ((SerializedSubscriber) this.target).onNext((BridgeRequest) t);
            return;
         }
         case 4: {
            LensCoreRepository repository = (LensCoreRepository) this.target;
            BaseConfig config = (BaseConfig) t;
            Logger2[] loggers = LogTags.loggers;
            config.toString();
            Logger2.logWarn("DefaultCameraUseCase");
            repository.configSink.push(config);
            return;
         }
         case 5: {
            UriAdjustmentRelay relay = (UriAdjustmentRelay) this.target;
            relay.bufferQueue.push((BridgeRequest) t);
            return;
         }
         case 6: {
            final LensSessionHolder holder = (LensSessionHolder) this.target;
            PersistentStoreSnapshot sessionState = (PersistentStoreSnapshot) t;
            LensCore api = holder.lensCore;
            // The snapshot is wrapped in a dispatch function, and its registration is added to the
            // lens core's disposables, which ties its lifetime to them.
            DisposableHolder registration = api.register(new LensDispatchFunction(sessionState, 14));
            api.disposables.add(registration);
            return;
         }
         case 7: {
            // Consumers run in array order, and an exception from one stops the remaining ones.
            ValueConsumer[] consumers = (ValueConsumer[]) this.target;
            int length = consumers.length;
            int i = 0;
            while (i < length) {
               consumers[i].accept(t);
               i++;
            }
            return;
         }
         case 8: {
            ((BridgeRequestHolder) this.target).sink.push((BridgeRequest) t);
            return;
         }
         default: {
            ((ReportSink) this.target).queue.push((BridgeRequest) t);
            return;
         }
      }
   }
}
