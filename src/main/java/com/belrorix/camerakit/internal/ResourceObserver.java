/*
 * Adapts a resource source into a stream. Each subscribing observer gets its own ResourceConsumer
 * wrapping it. The source is opened with that consumer, and the opened Closeable reaches the
 * observer as its disposable. cancel disposes the serial slot and clears the composite, and
 * isCancelled reports true only when both are disposed.
 */
package com.belrorix.camerakit.internal;

import android.content.res.Resources;

import java.io.Closeable;

public final class ResourceObserver implements ResourceApi.Resource, EventCallback, Cancellable3 {
  public final CompositeDisposable compositeDisposable;
  public final Resources resources;
  public final Disposer disposer;
  public final LensStateHolder sink;
  public final SerialDisposable atomicDisposable;
  public final Observable3 observable;
  public final Scheduler scheduler;
  public final ResourceApi.ResourceSource source;
  /** The lens launcher whose launches the source's lens stream (LensSourceProvider2 kind 1) combines. */
  public Launcher launcher;
  /** The lens processor whose states start the source's lens stream. */
  public EventForwarderSource.Processor lensProcessor;

  /** A lens launcher as the source sees it: the stream of its launches. */
  public static final class Launcher {
    public final Observable3 launches;

    public Launcher(Observable3 launches) {
      this.launches = launches;
    }
  }

  public ResourceObserver(
          final ResourceApi.ResourceSource source, final Scheduler scheduler, final Observable3 observable, final Resources resources, final LensStateHolder sink) {
    this.source = source;
    this.scheduler = scheduler;
    this.observable = observable;
    this.resources = resources;
    this.sink = sink;

    atomicDisposable = new SerialDisposable(0);
    compositeDisposable = new CompositeDisposable();
    disposer = new Disposer(new LensSourceProvider2(this, 1), 9);
  }

  @Override
  public final Closeable openResource(final LocationAwareProcessor processor) {
    // The processor is ignored; each call returns a fresh NoopCloseable.
    return new ResourceApi.NoopCloseable(0);
  }

  @Override
  public final void cancel() {
    DisposableHelper.dispose(atomicDisposable.reference);
    compositeDisposable.clear();
  }

  @Override
  public final void onEvent(final StreamObserver observer) {
    Intrinsics.checkNotNullParameter(observer, "observer");

    final ConsumerWrapper consumer = new ConsumerWrapper(observer, 0);
    final ResourceConsumer resourceConsumer = new ResourceConsumer(this, consumer);
    // The source is opened separately for every subscriber, so two observers open it twice.
    final Closeable closeable = source.open(resourceConsumer);

    final CloseableHolder subscription = new CloseableHolder(closeable, 0);
    // The observer's disposable is the opened closeable wrapped first in CloseableHolder and then
    // in DisposableHolder.
    observer.onSubscribe(new DisposableHolder(subscription, 1));
  }

  @Override
  public final boolean isCancelled() {
    // Both conditions must hold: the disposable currently in the serial slot is disposed and the
    // composite reports disposed.
    return DisposableHelper.isDisposed((Cancellable3) atomicDisposable.reference.get())
            && compositeDisposable.disposed;
  }
}
