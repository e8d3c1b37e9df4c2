/*
 * Packs 30 small function bodies, modes 0 to 28 plus a default, into one AbstractSupplier. The
 * mode is fixed at construction, and payload holds the captured object that the chosen body casts
 * to the type it needs. Most bodies that take an LSCoreManagerWrapper register a listener on it or
 * push data into it (URI responses, device class, persistent store bytes, touch events) and return
 * Unit. Other bodies wrap repositories, converters or lens cores, test strings against a set or a
 * lens id, or map action transitions to lens state streams. Mode and payload must match, or get
 * fails with ClassCastException.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import com.dalmenix.sdk.DeviceClass;
import com.dalmenix.sdk.LSCoreManagerWrapper;
import com.dalmenix.sdk.domain.UriResponse;
import com.dalmenix.sdk.touch.TouchEvent;
import com.belrorix.camerakit.common.Consumer;

import java.util.Objects;

import kotlin.Unit;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class LensDispatchFunction extends AbstractSupplier implements GroupRepositoryProvider {
   public final int mode;
   public final Object payload;

   /**
    * Any mode outside 0 to 28 runs the default body, which expects a RemoteAssetsProcessor
    * payload.
    */
   public LensDispatchFunction(Object payload, int mode) {
      super(1);
      this.mode = mode;
      this.payload = payload;
   }

   /**
    * Fixes mode 28, whose body forwards a LensCore to this provider's get2.
    */
   public LensDispatchFunction(GroupRepositoryProvider provider) {
      super(1);
      this.mode = 28;
      this.payload = (AbstractSupplier)provider;
   }

   // The mode selects which of the bundled function bodies runs.
   @Override
   public final Object get(Object value) {
      switch(this.mode) {
      case 0: {
         // Mode 0: payload is a Provider3 of a LensesContentCache, and that cache's transformer
         // wraps the given repository.
         LensAdjustmentsRepository lensRepository = (LensAdjustmentsRepository)value;
         Checks.checkNotNullParameter(lensRepository, "lensRepository");
         LensContentTransformer transformer = (LensContentTransformer)((LensesContentCache)((Provider3)this.payload).get()).transformer.get();
         Checks.checkNotNullParameter(transformer, "transformer");
         return new TransformingLensRepository(lensRepository, transformer, 2);
      }
      case 1: {
         ObjectSerializer converter = (ObjectSerializer)value;
         Checks.checkNotNullParameter(converter, "converter");
         // Mode 1 gives every converter wrapped by one instance the same captured AtomicLong.
         return new CountingConverter(converter, (AtomicLong)this.payload);
      }
      case 2: {
         Checks.checkNotNullParameter((LensComponents)value, "it");
         // Mode 2 uses its LensComponents argument only for the null check and returns the
         // captured relay.
         UriAdjustmentRelay relay = (UriAdjustmentRelay)this.payload;
         return relay;
      }
      case 3: {
         LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper)value;
         Checks.checkNotNullParameter(wrapper, "$this$postAndAddToDispose");
         // Mode 3 uses the wrapper only for the null check and attaches the captured
         // DefaultTracker.
         DefaultTracker.attach((DefaultTracker)this.payload);
         return Unit.INSTANCE;
      }
      case 4: {
         LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper)value;
         Checks.checkNotNullParameter(wrapper, "$this$postAndAddToDispose");
         UriResponseSource response = (UriResponseSource)this.payload;
         // Copies each field of the captured response into a UriResponse and passes it to the core
         // under the original request's URI.
         wrapper.provideUriResponse(response.request().uri, new UriResponse(response.uri(), response.statusCode(), response.statusMessage(), response.contentType(), response.body(), response.headers()));
         return Unit.INSTANCE;
      }
      case 5: {
         LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper)value;
         Checks.checkNotNullParameter(wrapper, "$this$postAndAddToDispose");
         wrapper.setDeviceClass((DeviceClass)this.payload);
         return Unit.INSTANCE;
      }
      case 6: {
         CombinedSource audioComponent = (CombinedSource)value;
         Checks.checkNotNullParameter(audioComponent, "audioComponent");
         // Mode 6 narrows the audio component's events to AudioStateEvent, maps them, and
         // subscribes a consumer wrapping the payload callback; it returns the subscribe result.
         Observable3 events = ((Observable3)((ServiceHolder)audioComponent.primary.get()).first.getValue()).ofType(AudioStateEvent.class).map(PercentCodec.EVENT_MAPPER);
         GroupRepositoryProvider callback = (GroupRepositoryProvider)this.payload;
         return events.subscribe(new SessionEventConsumer(callback, 8), SharedUtils.poolOfTen, SharedUtils.noOpInstance);
      }
      case 7: {
         // Mode 7 maps a transition between two actions to a lens-state stream, starting from
         // empty, which is returned when no branch below replaces it.
         Observable3 result = EmptyObservable.INSTANCE;
         LensCoreRepository repository = (LensCoreRepository)this.payload;
         Observable3 lensCore = repository.lensCore;
         ActionTransition actions = (ActionTransition)value;
         Checks.checkNotNullParameter(actions, "actions");
         BaseConfig previous = actions.previous;
         BaseConfig current = actions.current;
         if(current instanceof GroupAction) {
            // A group is loaded only when entered, so two GroupActions in a row leave the result
            // empty.
            if(!(previous instanceof GroupAction)) {
               String groupId = ((GroupAction)current).groupId;
               result = lensCore.switchMap(new LensLoadFunction(repository, groupId, 1));
            }
         } else if(current instanceof BaseEvent2) {
            BaseEvent2 event = (BaseEvent2)current;
            // entering is true only when the previous action was not a BaseEvent2 and the current
            // one is an AbstractSessionState; the stream handler below receives it.
            boolean entering = !(previous instanceof BaseEvent2) && current instanceof AbstractSessionState;
            if(event instanceof WithLens) {
               // previousLensId is null unless the previous action also carried a lens; it goes
               // with the event into the playback mapping.
               NonEmptyString previousLensId = previous instanceof WithLens ? ((WithLens)previous).lensId : null;
               Observable3 playback = lensCore.switchMap(new Triple(repository, event, previousLensId, 19));
               WithLens withLens = (WithLens)event;
               // AppliedLensState is emitted first, so subscribers see the lens before any playback
               // events.
               result = Observable3.concat(Observable3.just(new AppliedLensState(withLens.lensId, withLens.tag)), playback);
            } else {
               // A BaseEvent2 that is neither WithLens nor AbstractSessionState is rejected with
               // error code 7.
               if(!(event instanceof AbstractSessionState)) {
                  throw new InternalErrors.ErrorCode(7);
               }

               StreamHandler handler = new StreamHandler();
               handler.response = repository;
               handler.service = event;
               handler.bytesRead = entering;
               Observable3 stream = lensCore.switchMap(handler);
               // The idle carousel state leads the stream, and distinctUntilChanged drops repeats,
               // so a handler stream that opens with an equal idle state does not emit it twice.
               result = Observable3.concat(Observable3.just(new IdleLensState("Carousel", true)), stream).distinctUntilChanged();
            }
         }

         return result;
      }
      case 8: {
         FilterApplicator filterApplicator = (FilterApplicator)value;
         Checks.checkNotNullParameter(filterApplicator, "filterApplicator");
         // Mode 8 binds the given filter applicator to the captured Triple.
         return new FilterApplicatorBinding(filterApplicator, (Triple)this.payload);
      }
      case 9: {
         LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper)value;
         Checks.checkNotNullParameter(wrapper, "$this$postAndAddToDispose");
         // Mode 9 registers the controller's media picker as the core's client interface listener.
         wrapper.setClientInterfaceListener(((MediaPickerController)this.payload).mediaPicker);
         return Unit.INSTANCE;
      }
      case 10: {
         LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper)value;
         Checks.checkNotNullParameter(wrapper, "$this$postAndAddToDispose");
         Logger2[] loggers = LogTags.loggers;
         LensListenerAdapter persistenceListener = ((LensSessionHolder)this.payload).persistenceListener;
         Objects.toString(persistenceListener);
         Logger2.log("DefaultPersistenceProcessor");
         // Mode 10 registers the session holder's persistence listener with the core.
         wrapper.setPersistenceListener(persistenceListener);
         return Unit.INSTANCE;
      }
      case 11: {
         ArrayDeque deque = (ArrayDeque)value;
         Checks.checkNotNullParameter(deque, "it");
         EventRequest ticket = (EventRequest)this.payload;
         // Mode 11 appends the captured request to the deque and returns the Boolean from add,
         // which is always true for ArrayDeque.
         return deque.add(ticket);
      }
      case 12: {
         Checks.checkNotNullParameter((Context)value, "<anonymous parameter 0>");
         Lazy lazy = (Lazy)this.payload;
         // Mode 12 ignores the Context and returns the Lazy's value, which is created on first
         // access and reused after that.
         return (android.view.ContextThemeWrapper)lazy.getValue();
      }
      case 13: {
         String text = (String)value;
         Checks.checkNotNullParameter(text, "it");
         Set excluded = (Set)this.payload;
         // XOR with true negates, so the result is true only for strings outside the set: with
         // excluded {"a"}, "a" gives false and "b" gives true.
         return excluded.contains(text) ^ true;
      }
      case 14: {
         LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper)value;
         Checks.checkNotNullParameter(wrapper, "$this$postAndAddToDispose");
         Logger2[] loggers = LogTags.loggers;
         PersistentStoreSnapshot snapshot = (PersistentStoreSnapshot)this.payload;
         NonEmptyString lensId = snapshot.lensId;
         byte[] data = snapshot.data;
         int length = data.length;
         Logger2.log("DefaultPersistenceProcessor");
         // Mode 14 passes the snapshot's bytes to the core under the text of the snapshot's lens
         // id.
         wrapper.restorePersistentStore(snapshot.lensId.text, data);
         return Unit.INSTANCE;
      }
      case 15: {
         LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper)value;
         Checks.checkNotNullParameter(wrapper, "$this$postAndAddToDispose");
         LensSession session = (LensSession)this.payload;
         LensListenerAdapter lifecycleListener = new LensListenerAdapter(session, 18);
         Logger2[] loggers = LogTags.loggers;
         Logger2.log("DefaultFilterApplicator");
         // Mode 15 wraps the captured session in a LensListenerAdapter and registers it as the
         // core's lens lifecycle listener.
         wrapper.setLensLifecycleListener(lifecycleListener);
         return Unit.INSTANCE;
      }
      case 16: {
         Set removed = (Set)value;
         Checks.checkNotNullParameter(removed, "removed");
         Store store = (Store)this.payload;
         // After the given ids are removed, EmptyCache is emitted only if no records remain:
         // removing both of two records emits it, while removing one does not.
         Store.removeByIds(store, removed);
         if(store.getRecords().isEmpty()) {
            store.events.emit(EmptyCache.INSTANCE);
         }

         return Unit.INSTANCE;
      }
      case 17: {
         LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper)value;
         Checks.checkNotNullParameter(wrapper, "$this$post");
         TouchEvent touchEvent = (TouchEvent)this.payload;
         // Mode 17 forwards the captured touch event to the core.
         wrapper.processTouch(touchEvent);
         return Unit.INSTANCE;
      }
      case 18: {
         LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper)value;
         Checks.checkNotNullParameter(wrapper, "$this$postAndAddToDispose");
         Logger2[] loggers = LogTags.loggers;
         Logger2.log("EventListenerProfiler");
         // Mode 18 adapts the captured collector into the core's metrics listener.
         wrapper.setMetricsListener(new MetricsListenerAdapter((MetricsCollector)this.payload));
         return Unit.INSTANCE;
      }
      case 19: {
         Boolean enabled = (Boolean)value;
         // Mode 19 creates a new task from the factory for each true value and returns
         // BaseScheduler.EMPTY for false; a null Boolean throws NullPointerException on unboxing.
         if(enabled.booleanValue()) {
            TaskFactory factory = (TaskFactory)this.payload;
            Object task = factory.create();
            return task;
         }

         return BaseScheduler.EMPTY;
      }
      case 20: {
         DisplayKey displayKey = (DisplayKey)value;
         dialog.DialogBuilder builder = (dialog.DialogBuilder)this.payload;
         CompletableSource source = new CompletableSource(8, builder, displayKey);
         // Mode 20 returns a DeferredCompletable around a CompletableSource that captures the
         // dialog builder and the display key.
         return new DeferredCompletable(source, 0);
      }
      case 21: {
         Lens lens = (Lens)value;
         Checks.checkNotNullParameter(lens, "lens");
         ComponentHolder holder = (ComponentHolder) this.payload;
         // Mode 21 pushes a one-element list holding the lens to the repository's updates first,
         // then reports a LensAppliedEvent for the lens id.
         BehaviorLensRepository lensRepository = (BehaviorLensRepository)holder.lensRepository.get();
         Lens[] lenses = new Lens[]{lens};
         lensRepository.getClass();
         List lensList = Checks.listOf(lenses);
         Logger2[] loggers = LogTags.loggers;
         lensList.toString();
         Logger2.log("BehaviorLensRepository");
         lensRepository.updates.accept(lensList);
         ((Consumer)holder.lensAppliedConsumer.get()).accept(new LensAppliedEvent(lens.id));
         return Unit.INSTANCE;
      }
      case 22: {
         Throwable error = (Throwable)value;
         Checks.checkNotNullParameter(error, "error");
         ((LensBundle)this.payload).getClass();
         // Mode 22 classifies the error by the connection-error filter alone; getClass on the
         // bundle payload throws NullPointerException if the payload is null.
         return (Boolean)Constants.CONNECTION_ERROR_FILTER.get2(error);
      }
      case 23: {
         Lens lens = (Lens)value;
         Checks.checkNotNullParameter(lens, "lens");
         PayloadMapper mapper = (PayloadMapper)this.payload;
         // Mode 23 maps the lens to its payload and wraps the result in a PayloadSource.
         LensPayload lensPayload = mapper.map(lens);
         return new PayloadSource(lensPayload);
      }
      case 24: {
         CropRect rectangle = (CropRect)value;
         Checks.checkNotNullParameter(rectangle, "rectangle");
         CropController controller = (CropController)this.payload;
         CropListener observer = (CropListener)controller.listenerRef.get();
         // When the controller's listenerRef yields null, the rectangle is dropped and Unit is
         // still returned.
         if(observer != null) {
            observer.onCrop(rectangle);
         }

         return Unit.INSTANCE;
      }
      case 25: {
         String text = (String)value;
         Checks.checkNotNullParameter(text, "it");
         NonEmptyString lensId = (NonEmptyString)this.payload;
         // Mode 25 returns true only on an exact text match: "abc" against id text "abc" gives
         // true, while "ABC" gives false.
         return text.equals(lensId.text);
      }
      case 26: {
         LensCore lensCore = (LensCore)value;
         Checks.checkNotNullParameter(lensCore, "lensCore");
         // Mode 26 wraps the lens core so that it carries the captured CompositeListener.
         return new ListeningLensCore(lensCore, (CompositeListener)this.payload);
      }
      case 27: {
         LensCore lensCore = (LensCore)value;
         Checks.checkNotNullParameter(lensCore, "lensCore");
         Context context = (Context)this.payload;
         // Mode 27 wraps the lens core together with the captured Context.
         return new ContextLensCore(context, lensCore);
      }
      case 28: {
         LensCore lensCore = (LensCore)value;
         Checks.checkNotNullParameter(lensCore, "lensCore");
         // Mode 28 forwards the lens core to the provider stored by the one-argument constructor.
         return ((GroupRepositoryProvider)(AbstractSupplier)this.payload).get2(lensCore);
      }
      default: {
         // Any mode outside 0 to 28 registers the captured remote assets processor with the core.
         LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper)value;
         Checks.checkNotNullParameter(wrapper, "$this$postAndAddToDispose");
         Logger2[] loggers = LogTags.loggers;
         RemoteAssetsProcessor remoteAssets = (RemoteAssetsProcessor)this.payload;
         Logger2.log("DefaultRemoteAssetsProcessor");
         wrapper.setRemoteAssetsListener(remoteAssets);
         return Unit.INSTANCE;
      }
      }
   }
}
