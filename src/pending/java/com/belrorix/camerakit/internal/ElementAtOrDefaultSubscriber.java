/*
 * Reduces an upstream sequence to one value. It emits the first item that arrives while count is
 * zero; if upstream ends empty, it emits the default, signals an error, or simply completes. The
 * done flag makes each terminal path fire at most once.
 */
package com.belrorix.camerakit.internal;

import java.util.NoSuchElementException;

public final class ElementAtOrDefaultSubscriber extends DeferredValueSubscription implements Subscriber {
   public final DefaultItem defaultValue;
   public long count;
   public boolean done;
   public Subscription upstream;
   public final boolean throwIfEmpty;

   public ElementAtOrDefaultSubscriber(Subscriber downstream, DefaultItem defaultValue, boolean throwIfEmpty) {
      super(downstream);
      this.defaultValue = defaultValue;
      this.throwIfEmpty = throwIfEmpty;
   }

   @Override
   public final void onNext(Object item) {
       if (done) {
           return;
       }
       long c = this.count;
       // With count at zero the item is taken, and done is set and upstream cancelled before the
       // item is offered. Any later upstream signals are therefore ignored, or sent to Plugins in
       // the case of errors.
       if (c == 0L) {
           this.done = true;
           this.upstream.cancel();
           this.offerInternal(item);
       } else {
           this.count = c + 1L;
       }
    }

    @Override
    public final void cancel() {
       // mark as cancelled and drop any pending value
       set(4);
       value = null;
       this.upstream.cancel();
    }

   @Override
   public final void onError(Throwable error) {
      if (this.done) {
         Plugins.onError(error);
      } else {
         this.done = true;
         this.subscriber.onError(error);
      }
   }

   @Override
   public final void onComplete() {
        if (!done) {
            done = true;
            // On an empty upstream a non-null defaultValue wins over throwIfEmpty, which yields
            // NoSuchElementException; with neither set, the subscriber just completes.
            if (defaultValue != null) {
               offerInternal(defaultValue);
            } else if (throwIfEmpty) {
                subscriber.onError(new NoSuchElementException());
            } else {
                subscriber.onComplete();
            }

        }
    }

   @Override
   public final void onSubscribe(Subscription subscription) {
      if (ObjectHelper.validate(this.upstream, subscription)) {
         this.upstream = subscription;
         this.subscriber.onSubscribe(this);
         // Requests unbounded items, since at most one is kept.
         subscription.request(Long.MAX_VALUE);
      }
   }
}
