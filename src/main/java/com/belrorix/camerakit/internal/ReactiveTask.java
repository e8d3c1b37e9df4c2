/*
 * Reactive stream operator whose behaviour is picked by kind at subscribe time. source and mapper
 * are held as Object and cast separately for each kind inside subscribeActual. A mismatched pair
 * therefore fails, with ClassCastException, only when something subscribes.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class ReactiveTask extends Observable3 {
  public final int kind;
  public final Object source;
  public final Object mapper;

  public ReactiveTask(int kind, Object source, Object mapper) {
    this.kind = kind;
    this.source = source;
    this.mapper = mapper;
  }

  /** The built stream: this task itself (read from TaskDispatcher2's call shape). */
  public final Observable3 build() {
    return this;
  }

  @Override
  public final void subscribeActual(StreamObserver observer) {
    switch (kind) {
      case 0:
        {
          Observable4 source = (Observable4) this.source;
          Function3 mapper = (Function3) this.mapper;
          // Kinds 0 and 1 differ only in the upstream type and the mode passed to
          // SuccessStreamObserver. onSubscribe runs before the upstream subscription, so the
          // downstream holds a disposable before any signal arrives.
          SuccessStreamObserver mapperObserver = new SuccessStreamObserver(observer, mapper, 0);
          observer.onSubscribe(mapperObserver);
          source.subscribe(mapperObserver);
          break;
        }
      case 1:
        {
          MaybeSource source = (MaybeSource) this.source;
          Function3 mapper = (Function3) this.mapper;
          SuccessStreamObserver mapperObserver = new SuccessStreamObserver(observer, mapper, 1);
          observer.onSubscribe(mapperObserver);
          source.subscribe(mapperObserver);
          break;
        }
      case 2:
        {
          EmptyDisposable observerEmptyQVM = EmptyDisposable.INSTANCE;
          EventCallback reactiveTaskPipeline;
          try {
            // The mapper takes source itself as its argument, and source is never subscribed in
            // this branch. A null result makes requireNonNull throw, which the catch turns into
            // onSubscribe with EmptyDisposable followed by onError.
            Object apply = ((Function3) this.mapper).apply(this.source);
            Objects.requireNonNull(apply, "The mapper returned a null ObservableSource");
            reactiveTaskPipeline = (EventCallback) apply;
          } catch (Throwable throwable) {
            // Fatal errors are rethrown instead of being delivered downstream.
            Assertions.rethrowIfFatal(throwable);
            observer.onSubscribe(observerEmptyQVM);
            observer.onError(throwable);
            return;
          }
          // A CallableSupplier is read at once. A null value completes with no items, and a
          // non-null value is sent as one item through ScalarSubscription.
          if (reactiveTaskPipeline instanceof CallableSupplier) {
            Object task;
            try {
              task = ((CallableSupplier) reactiveTaskPipeline).get();
            } catch (Throwable throwable) {
              Assertions.rethrowIfFatal(throwable);
              observer.onSubscribe(observerEmptyQVM);
              observer.onError(throwable);
              return;
            }
            if (task == null) {
              observer.onSubscribe(observerEmptyQVM);
              observer.onComplete();
            } else {
              ScalarSubscription state = new ScalarSubscription(observer, task);
              observer.onSubscribe(state);
              state.run();
            }
          } else {
            reactiveTaskPipeline.onEvent(observer);
          }
          break;
        }
      case 3:
        {
          Observable3 source = (Observable3) this.source;
          Function3 mapper = (Function3) this.mapper;
          EmptyDisposable observerEmptyQVM = EmptyDisposable.INSTANCE;
          // A CallableSupplier source is resolved at once. A null value completes without calling
          // the mapper, and a non-null value is mapped to an Observable4 that is then subscribed
          // with a CompletableSwitchSubscriber.
          if (source instanceof CallableSupplier) {
            CallableSupplier callableSupplier = (CallableSupplier) source;
            Observable4 observableSource = null;
            try {
              Object task = callableSupplier.get();
              if (task != null) {
                Object apply = mapper.apply(task);
                Objects.requireNonNull(apply, "The mapper returned a null SingleSource");
                observableSource = (Observable4) apply;
              }
            } catch (Throwable throwable) {
              Assertions.rethrowIfFatal(throwable);
              observer.onSubscribe(observerEmptyQVM);
              observer.onError(throwable);
              return;
            }
            if (observableSource != null) {
              observableSource.subscribe(new CompletableSwitchSubscriber(observer, 1));
            } else {
              observer.onSubscribe(observerEmptyQVM);
              observer.onComplete();
            }
          } else {
            // Non-callable sources get a SingleSwitchMapObserver carrying the mapper and the
            // downstream observer.
            source.onEvent(new SingleSwitchMapObserver(observer, mapper));
          }
          break;
        }
      case 4:
        {
          // Kind 4 subscribes mapper, not source. The AtomicDisposable reaches the downstream
          // first and is also given to DeferredObserver along with this task.
          AtomicDisposable atomicBoolean = new AtomicDisposable(1);
          observer.onSubscribe(atomicBoolean);
          DeferredObserver deferredObserver = new DeferredObserver(this, atomicBoolean, observer);
          ((Observable3) this.mapper).onEvent(deferredObserver);
          break;
        }
      default:
        {
          // Every kind above 4 or below 0 lands here: mapper goes into a SwitchingObserver, and
          // source is subscribed as a BaseObservable.
          SwitchingObserver switchingObserver =
              new SwitchingObserver(observer, (Observable3) this.mapper);
          observer.onSubscribe(switchingObserver);
          ((BaseObservable) this.source).subscribe(switchingObserver);
          break;
        }
    }
  }
}
