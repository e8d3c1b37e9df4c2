/*
 * Defines a source that delivers one value or one error to an observer, with factories and
 * operators that wrap it in other source types. subscribe checks its argument and runs
 * subscribeActual. A subclass writes subscribeActual in either of two observer forms, and the
 * other form adapts the observer and forwards to it. The conversion methods each return a new
 * wrapper around this source instead of changing it.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

public abstract class Observable4 {
   public static SourceObservable just(Object item) {
      // A null item fails at once with NullPointerException here, not later at subscription.
      Objects.requireNonNull(item, "item is null");
      return new SourceObservable(item, 3);
   }

   public final Observable4 compose(SingleTransformer transformer) {
      Objects.requireNonNull(transformer, "transformer is null");
      Observable4 result = transformer.apply(this);
      return result instanceof Observable4 ? result : new SourceObservable(result, 1);
   }

   public final void subscribe(an1 observer) {
      Objects.requireNonNull(observer, "observer is null");

      try {
         this.subscribeActual(observer);
      } catch (NullPointerException e) {
         // A NullPointerException from the source passes through unchanged. Any other failure
         // first goes to Assertions.throwIfFatal, which may rethrow it; otherwise it comes out as
         // a NullPointerException whose cause is the original.
         throw e;
      } catch (Throwable e) {
         Assertions.throwIfFatal(e);
         NullPointerException wrapped = new NullPointerException("subscribeActual failed");
         wrapped.initCause(e);
         throw wrapped;
      }
   }

   /**
    * Runs the source for one observer. A source writes this form or the SingleObserver form below;
    * each hands on to the other, a plain an1 observer taken as a SingleObserver.
    */
   public void subscribeActual(an1 observer) {
      // An observer that already implements SingleObserver is passed straight on, with no adapter
      // in between.
      if (observer instanceof SingleObserver) {
         subscribeActual((SingleObserver) observer);
         return;
      }
      // The adapter turns the Disposable into an sa2 whose c disposes and whose x reports
      // isDisposed, and routes onError to e and onSuccess to c_3.
      subscribeActual(new SingleObserver() {
         @Override
         public void onSubscribe(Disposable disposable) {
            observer.g(new sa2() {
               @Override
               public void c() {
                  disposable.dispose();
               }

               @Override
               public boolean x() {
                  return disposable.isDisposed();
               }
            });
         }

         @Override
         public void onError(Throwable error) {
            observer.e(error);
         }

         @Override
         public void onSuccess(Object value) {
            observer.c_3(value);
         }
      });
   }

   /** The single observer form of {@link #subscribeActual(an1)}. */
   public void subscribeActual(SingleObserver observer) {
      subscribeActual((an1) observer);
   }

   public final ScheduledSource subscribeOn(Scheduler scheduler) {
      Objects.requireNonNull(scheduler, "scheduler is null");
      return new ScheduledSource(1, this, scheduler);
   }

   public final CompositeSource toSingle() {
      return new CompositeSource(this, 3);
   }

   public final Observable3 toMaybe() {
      // An EmSource hands back its own getEm result; any other source gets a new DeferredStream
      // wrapper.
      return this instanceof EmSource ? ((EmSource)this).getEm() : new DeferredStream(this, 8);
   }

   /** Completes when this source succeeds, dropping its value; its error passes on. */
   public final BaseObservable ignoreResult() {
      Observable4 source = this;
      return new BaseObservable() {
         @Override
         public void subscribeActual(CompletionObserver observer) {
            // Each subscription to the returned completable subscribes to this source once; cancel
            // maps to the sa2's c and isCancelled to its x.
            source.subscribe(new an1() {
               @Override
               public void g(sa2 disposable) {
                  observer.onSubscribe((Cancellable3) new Cancellable3() {
                     @Override
                     public void cancel() {
                        disposable.c();
                     }

                     @Override
                     public boolean isCancelled() {
                        return disposable.x();
                     }
                  });
               }

               @Override
               public void c_3(Object value) {
                  observer.onComplete();
               }

               @Override
               public void e(Throwable error) {
                  observer.onError(error);
               }
            });
         }
      };
   }
}
