/*
 * A single class whose kind field selects the behavior of both methods, with payload cast to a
 * different type per kind; a payload of the wrong type fails with ClassCastException.
 * getLensStream builds the same stream for every kind. getStatus starts work and returns something
 * to dispose: kind 0 emits a device-info event, 1 subscribes an observer's upstream, 2 gathers the
 * statuses of a list of sources, 3 subscribes a lazily built observable, 4 submits a command to a
 * frame processor, and any other kind wires a config's update streams into one combined
 * subscription.
 */
package com.belrorix.camerakit.internal;

import android.os.Build;

import java.util.Objects;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import lenscore.FrameProcessor;
import lenscore.ProcessorCommand;

public final class ProviderTask
  implements ScreenStateSource
{
  public final int kind;
  public final Object payload;
  
  public ProviderTask(Object payload, int kind)
  {
    this.kind = kind;
    this.payload = payload;
  }
  
  @Override
  public final Observable3 getLensStream()
  {
    // Every case makes the same call, so kind does not change the result here.
    switch (kind)
    {
    case 0: 
      return BaseScheduler.fromSource(this);
    case 1: 
      return BaseScheduler.fromSource(this);
    case 2: 
      return BaseScheduler.fromSource(this);
    case 3: 
      return BaseScheduler.fromSource(this);
    case 4: 
      return BaseScheduler.fromSource(this);
    default: 
      return BaseScheduler.fromSource(this);
    }
  }
  
  @Override
  public final Cancellable3 getStatus()
  {
    switch (kind)
    {
    case 0: 
    {
      ValueConsumer sink = (ValueConsumer)payload;
      String model = Build.MODEL;
      Intrinsics.checkNotNullExpressionValue(model, "MODEL");
      String manufacturer = Build.MANUFACTURER;
      Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
      String brand = Build.BRAND;
      Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
      String board = Build.BOARD;
      Intrinsics.checkNotNullExpressionValue(board, "BOARD");
      TimeUnit timeUnit = TimeUnit.MILLISECONDS;
      Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
      // Converting milliseconds to milliseconds leaves the current wall-clock time unchanged.
      long timestamp = timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
      sink.accept(new DeviceInfoEvent(model, manufacturer, brand, board, timestamp));
      // The event has already been delivered synchronously, so an empty disposable is returned.
      return EmptyDisposable.INSTANCE;
    }
    case 1: 
    {
      ConsumerObserver observer = (ConsumerObserver)payload;
      SerialDisposable disposable = observer.disposable;
      // Subscribes only while the observer's serial disposable holds no disposed value, replacing
      // the previous subscription with one observed on the core's scheduler; the disposable is
      // returned either way.
      if (!DisposableHelper.isDisposed((Disposable)disposable.reference.get()))
      {
        LambdaObserver subscription = observer.upstream.observeOn(observer.core.scheduler).subscribe(new SessionEventConsumer(observer, 5), SharedUtils.poolOfTen, SharedUtils.noOpInstance);
        DisposableHelper.set(disposable.reference, subscription);
      }
      return disposable;
    }
    case 2: 
    {
      ArrayList sources = (ArrayList)payload;
      int size = sources.size();
      ArrayList statuses = new ArrayList(size);
      // Calls getStatus on each source in list order; a null status makes requireNonNull throw
      // below.
      for (ScreenStateSource source : (ArrayList<ScreenStateSource>)sources) {
        statuses.add(source.getStatus());
      }
      CompositeDisposable composite = new CompositeDisposable();
      // A LinkedHashSet keeps insertion order and holds a status that appears twice only once.
      composite.resources = new java.util.LinkedHashSet(16);
      for (Disposable status : (ArrayList<Disposable>)statuses)
      {
        Objects.requireNonNull(status, "A Disposable item in the disposables sequence is null");
        composite.resources.add(status);
      }
      return composite;
    }
    case 3: 
      // getValue forces the lazy observable before the subscription is made.
      return ((Observable3)((Lazy)payload).getValue()).subscribe(SharedUtils.poolOfEight, SharedUtils.poolOfTen, SharedUtils.noOpInstance);
    case 4: 
    {
      ProcessorHolder holder = (ProcessorHolder)payload;
      Object value = holder.processor.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "<get-processor>(...)");
      ((FrameProcessor)value).submit(new ProcessorCommand(1));
      RunnableDispatcher dispatcher = new RunnableDispatcher(holder, 16);
      return new DisposableHolder(dispatcher, 1);
    }
    default: 
    {
      Config config = (Config)payload;
      SourceRegistry sources = config.sources;
      Observable3 updates = config.updates;
      Observable3 tagged = updates.switchMap(new TaggedDelegate(config, 26));
      Observable3 located = updates.switchMap(new LocationAwareProcessor(config, 4));
      boolean trackingEnabled = config.trackingEnabled;
      EmptyMap empty = EmptyMap.INSTANCE;
      Observable3 results;
      // With tracking on, results folds mapped failure and shown events into a map with scan,
      // starting from the empty map; distinctUntilChanged drops consecutive repeats, and
      // publish().refCount() shares one upstream subscription. With tracking off, results is one
      // empty map.
      if (trackingEnabled)
      {
        ObservableDispatchOperator failures = ((Observable3)sources.results.getValue()).ofType(FailureResult.class);
        ObservableDispatchOperator shown = ((Observable3)sources.results.getValue()).ofType(Shown.class);
        Operator operator = Operator.listAssetWrapper;
        results = new LatestPairSource(operator, failures, shown).map(FunctionTable.resultMapper).distinctUntilChanged().scan(empty, PercentCodec.combiner).publish().refCount();
      }
      else
      {
        results = Observable3.just(empty);
      }
      // Tagged and located updates are merged, then each is paired with the latest results value
      // before reaching the consumer.
      Observable3 merged = Observable3.merge(tagged, located);
      PairCombiner combiner = new Operator(9);
      return new LatestPairSource(combiner, merged, results).subscribe(new SessionEventConsumer(config, 26), SharedUtils.poolOfTen, SharedUtils.noOpInstance);
    }
    }
  }
}
