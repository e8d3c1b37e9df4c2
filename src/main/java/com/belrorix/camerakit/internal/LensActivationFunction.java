/*
 * Builds per-lens reactive pipelines from one LensCoreObservableProvider, with an integer mode
 * choosing among three bodies. Mode 0 turns a lens activation action into a single merged stream.
 * It derives shared seek, image, resource and source streams from the provider's lens core
 * observable, combines three of them into lens actions, and, when the provider has an event sink,
 * merges in applied-lens events built from four streams. Mode 1 maps a lens to a frame source, and
 * any other mode pairs a Boolean with the current elapsed-realtime timestamp.
 */
package com.belrorix.camerakit.internal;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class LensActivationFunction implements Function3 {
   public final LensCoreObservableProvider owner;
   public final int mode;

   public LensActivationFunction(LensCoreObservableProvider owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   // The mode selects which of the bundled function bodies runs.
   @Override
   public final Object apply(Object value) {
      int mode = this.mode;
      LensCoreObservableProvider owner = this.owner;
      switch(mode) {
      case 0: {
         Operator identity = Operator.IDENTITY;
         WithLens activationAction = (WithLens)value;
         // Mode 0 accepts only a WithLens action: any other type fails the cast with
         // ClassCastException, and null is rejected here.
         Checks.checkNotNullParameter(activationAction, "activationAction");
         TimeUnit timeUnit = TimeUnit.MILLISECONDS;
         Checks.checkNotNullParameter(timeUnit, "timeUnit");
         TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
         // Source and target units are both milliseconds, so activatedAt is the elapsedRealtime
         // reading unchanged; it fixes the activation time handed to the seek mapping.
         long activatedAt = timeUnit.convert(SystemClock.elapsedRealtime(), timeUnit);
         NonEmptyString lensId = activationAction.lensId;
         HandlerWrapper lensHandler = Checks.lookup(owner.handlers, lensId);
         // lensEvents wraps the handler looked up for this lens id and feeds both the resource
         // task and the source task below.
         Observable4 lensEvents = new PublishSubject2(lensHandler);
         Observable3 lensCore = owner.lensCoreObservable;
         Observable3 seeks = lensCore.switchMap(new InterpolatingSeekMap(owner, lensId, activatedAt));
         // replay().refCount() lets the several combiners below share one upstream subscription
         // per stream for as long as any of them is subscribed.
         Observable2 seekStream = new OperatorSubscriber(seeks, 6).replay().refCount();
         Observable2 imageStream = lensCore.switchMap(new ImageSource(lensId, 0)).replay().refCount();
         ResourceDataSource resources = new ResourceDataSource(1, owner, seekStream);
         ReactiveTask resourceTask = new ReactiveTask(0, lensEvents, resources);
         Observable2 resourceStream = new OperatorSubscriber(resourceTask, 6).replay().refCount();
         // A mode-1 instance of this class turns each lens from lensEvents into a frame source
         // from owner.frameSource.
         LensActivationFunction sourceFunction = new LensActivationFunction(owner, 1);
         ReactiveTask sourceTask = new ReactiveTask(0, lensEvents, sourceFunction);
         Observable2 sourceStream = new OperatorSubscriber(sourceTask, 6).replay().refCount();
         ValueConsumer eventSink = owner.eventSink;
         Observable3 appliedEvents;
         // Without an event sink no applied-lens events are produced, and an empty observable
         // takes their place in the final merge.
         if(eventSink != null) {
            LensAppliedCombiner appliedCombiner = new LensAppliedCombiner(eventSink, lensId, owner);
            HintsProcessor appliedFunction = new HintsProcessor(appliedCombiner, 13);
            int appliedBufferSize = Observer.DEFAULT_BUFFER_SIZE;
            EventCallback[] appliedSources = new EventCallback[]{seekStream, imageStream, resourceStream, sourceStream};
            Logger2.checkPositive(appliedBufferSize, "bufferSize");
            appliedEvents = new ArraySource(appliedSources, appliedFunction, appliedBufferSize).switchMap(identity);
         } else {
            appliedEvents = EmptyObservable.INSTANCE;
         }

         Observable3 lensEventStream = lensEvents.toMaybe();
         PercentCodec pairCombiner = PercentCodec.PAIR_COMBINER;
         HintsProcessor combineFunction = new HintsProcessor(pairCombiner, 10);
         int bufferSize = Observer.DEFAULT_BUFFER_SIZE;
         EventCallback[] sources = new EventCallback[]{seekStream, resourceStream, lensEventStream};
         Logger2.checkPositive(bufferSize, "bufferSize");
         ArraySource combined = new ArraySource(sources, combineFunction, bufferSize);
         ActionConsumer actionConsumer = new ActionConsumer(0, owner, lensId);
         // Combined emissions are wrapped with an ActionConsumer for this lens, flattened with the
         // identity switchMap, and merged with the applied events.
         return Observable3.merge(new StreamPeekOperator(combined, actionConsumer, 2).switchMap(identity), appliedEvents);
      }
      case 1: {
         Lens lens = (Lens)value;
         Checks.checkNotNullParameter(lens, "lens");
         return (EventCallback)owner.frameSource.create(lens);
      }
      default: {
         // Any mode other than 0 and 1 takes a Boolean, which must be non-null, and returns it
         // paired with the elapsed-realtime milliseconds at call time.
         Boolean active = (Boolean)value;
         active.getClass();
         owner.getClass();
         TimeUnit timeUnit = TimeUnit.MILLISECONDS;
         Checks.checkNotNullParameter(timeUnit, "timeUnit");
         TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
         Long timestamp = timeUnit.convert(SystemClock.elapsedRealtime(), TimeUnit.MILLISECONDS);
         return new Pair2(active, timestamp);
      }
      }
   }
}
