/*
 * Computes one of several values in getValue2, chosen by which and built from three untyped slots
 * that each case casts. The branches build a state flow source, resolve a config from a flow's
 * current list, create a quad renderer, or wire a tracker into the lens core and return a lens.
 * Others load resources with a non-null result check, or subscribe for a legal-prompt update and
 * return a closeable handle.
 */
package com.belrorix.camerakit.internal;

import java.util.List;
import java.util.Set;
import legal.LegalPrompt;

@SuppressWarnings("all")
public final class SwitchingSupplier extends AbstractSupplier implements ValueProvider3 {
   /**
    * Values 0 through 5 have their own branch; any other value takes the default legal-prompt
    * branch.
    */
   public final int which;
   public final Object first;
   public final Object third;
   public final Object second;

   public SwitchingSupplier(Object first, Object second, Object third, int which) {
      super(0);
      this.which = which;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Fixes which to 3 and puts stateHolder into second and events into third, matching what case 3
    * reads.
    */
   public SwitchingSupplier(DefaultTracker tracker, Observable3 events, LensStateHolder stateHolder) {
      super(0);
      this.which = 3;
      this.first = tracker;
      this.third = events;
      this.second = stateHolder;
   }

   @Override
   public final Object getValue2() {
         switch (this.which) {
            case 0: {
               ConfigFactory configFactory = (ConfigFactory) this.first;
               EventRequest request = new EventRequest("AttachPersistenceRepositoryToLensCore");
               LensStateHolder stateHolder = new LensStateHolder(request, configFactory.config);
               return new StateFlowSource((PersistenceRepository) this.second, (Observable3) this.third, stateHolder);
            }
            case 1: {
               ConfigPolicy policy = ((FilterConfig) this.first).policy;
               // The flow's value is read at call time, so the config is resolved against the list
               // that is current when getValue2 runs.
               List configs = (List) ((FlowHolder) this.second).flow.getValue();
               return policy.resolveOrNull(((RequestHolder) this.third).request.name, configs);
            }
            case 2: {
               return new QuadRenderer((ShaderCache) this.first, (ShaderProgramFactory) this.second, (GlErrorChecker) this.third);
            }
            case 3: {
               DefaultTracker tracker = (DefaultTracker) this.first;
               LensCore api = tracker.lensCore;
               LensDispatchFunction dispatch = new LensDispatchFunction(tracker, 3);
               // The registration and the combined-stream subscription are both added to the lens
               // core's disposables before the lens is created from the camera state.
               DisposableHolder registration = api.register(dispatch);
               api.disposables.add(registration);
               Observable3 lensObservable = (Observable3) this.third;
               Observable3 observable = tracker.observable;
               Observable3 scheduler = observable.getScheduler(SchedulerKinds.class);
               LambdaObserver subscription = new CombinedStream(4, lensObservable, scheduler)
                     .subscribeWith(new SessionEventConsumer(tracker, 10), SharedUtils.poolOfTen, SharedUtils.noOpInstance);
               api.disposables.add(subscription);
               return observable.createLens(((LensStateHolder) this.second).cameraState);
            }
            case 4: {
               // Cases 4 and 5 pass the loader result through checkNotNullResult before returning
               // it.
               return Checks.checkNotNullResult(((Resources.ResourceLoader) this.first).load((Resources.ResourceKey) this.second, (Set) this.third));
            }
            case 5: {
               return Checks.checkNotNullResult(((Resources.ResourceLoader) this.first).loadAll((ResourceKeySet) this.second, (Set) this.third));
            }
            default: {
               LocationAwareProcessor processor = (LocationAwareProcessor) this.first;
               LegalPrompt handle = (LegalPrompt) this.second;
               ConsumerWrapper consumer = (ConsumerWrapper) this.third;
               ErrorReporterHolder.log(3, "requestUpdate");
               LegalProcessorSource source = (LegalProcessorSource) processor.target;
               LegalPromptInteractionFunction callback = new LegalPromptInteractionFunction(source, handle, consumer);
               Observable4 updates = source.scheduler;
               UpdateRequestTask task = new UpdateRequestTask(source, handle, callback, 13);
               CompletionLatch latch = new CompletionLatch(0);
               try {
                  CallbackObserver observer = new CallbackObserver(0, latch, task);
                  // The observer is linked into the latch before subscribing, and the returned
                  // CloseableAction wraps that same latch.
                  DisposableHelper.replace(latch, observer);
                  updates.subscribe(observer);
               } catch (NullPointerException e) {
                  throw e;
               } catch (Throwable e) {
                  Checks.throwIfFatal(e);
                  Plugins.onError(e);
                  NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                  npe.initCause(e);
                  throw npe;
               }
               return Checks.checkNotNullResult(new CloseableAction(latch, 2));
            }
         }
   }
}
