/*
 * Publisher whose mode, set at construction, decides how a subscriber is fed from the stored
 * source. The sources are, in turn: an ArrayList iterator, a wrapped Observable3, a direct
 * MessageCallback, a MessageCallback array fed through ArrayConcatSubscriber, an error from a
 * ConstantCallable, a wrapped Observable4, a publisher supplied per subscription by
 * LensSourceProvider2, or an Object array. Each mode casts source to its own type, so mode and
 * source must be passed as a matching pair, or ClassCastException follows.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Iterator;

public final class SourcePublisher2 extends Observer implements StatusOwner, Pipeline {
   /**
    * 0 is ArrayList, 1 is Observable3, 2 is MessageCallback, 3 is MessageCallback[], 4 is
    * ConstantCallable, 5 is Observable4, 6 is LensSourceProvider2; any other value treats source
    * as Object[].
    */
   public final int mode;
   public final Object source;

   public SourcePublisher2(Object source, int mode) {
      super();
      this.mode = mode;
      this.source = source;
   }

   @Override
   public final void accept(ValueObserver observer) {
      // Casts the observer to Subscriber, so it must implement both interfaces.
      subscribe((Subscriber) observer);
   }

   @Override
   public final void subscribeActual(Subscriber subscriber) {
      int mode = this.mode;
      EmptySubscription empty = EmptySubscription.INSTANCE;
      Object source = this.source;
      switch (mode) {
         case 0: {
            Iterator iterator;
            boolean hasNext;
            // Creating the iterator and the first hasNext call are guarded: a throw there is
            // checked for fatal errors, then reported as onSubscribe with the empty subscription
            // followed by onError.
            try {
               iterator = ((ArrayList) source).iterator();
               hasNext = iterator.hasNext();
            } catch (Throwable e) {
               Assertions.checkFatal(e);
               subscriber.onSubscribe(empty);
               subscriber.onError(e);
               return;
            }
            // An empty list completes at once without building a CardLevel; for example, an empty
            // ArrayList gives onSubscribe(empty) and then onComplete.
            if (!hasNext) {
               subscriber.onSubscribe(empty);
               subscriber.onComplete();
            } else if (subscriber instanceof TouchPredicate) {
               subscriber.onSubscribe(new CardLevel((TouchPredicate) subscriber, iterator, 0));
            } else {
               subscriber.onSubscribe(new CardLevel(subscriber, iterator, 1));
            }
            return;
         }
         case 1:
            ((Observable3) source).subscribe(new SubscriberObserver(subscriber));
            return;
         case 2:
            ((MessageCallback) source).subscribe(subscriber);
            return;
         case 3: {
            ArrayConcatSubscriber concatSubscriber = new ArrayConcatSubscriber((MessageCallback[]) source, subscriber);
            subscriber.onSubscribe(concatSubscriber);
            // onComplete runs only after the subscriber already holds concatSubscriber as its
            // subscription.
            concatSubscriber.onComplete();
            return;
         }
         case 4: {
            Throwable error;
            try {
               Object value = ((ConstantCallable) source).value;
               // A null value is replaced by the error from nullNotAllowed, which the catch below
               // then delivers.
               if (value == null) {
                  throw ExceptionHelper.nullNotAllowed("Callable returned a null Throwable.");
               }
               StacklessException sentinel = ExceptionHelper.TERMINATED;
               error = (Throwable) value;
            } catch (Throwable e) {
               error = e;
               Assertions.checkFatal(error);
            }
            // Every path through this mode ends in onSubscribe(empty) followed by onError, whether
            // the error was stored or raised while reading it.
            subscriber.onSubscribe(empty);
            subscriber.onError(error);
            return;
         }
         case 5:
            ((Observable4) source).subscribe(new DisposableSubscriber(subscriber));
            return;
         case 6: {
            MessageCallback publisher;
            try {
               // The supplier runs at subscribe time, once per subscriber; if it returns null or
               // throws, the subscriber gets onSubscribe(empty) and then onError.
               Object supplied = ((LensSourceProvider2) source).get();
               Objects.requireNonNull(supplied, "The publisher supplied is null");
               publisher = (MessageCallback) supplied;
            } catch (Throwable e) {
               Assertions.checkFatal(e);
               subscriber.onSubscribe(empty);
               subscriber.onError(e);
               return;
            }
            // Kept outside the try, so failures during the inner subscription do not pass through
            // the error path above.
            publisher.subscribe(subscriber);
            return;
         }
         default: {
            Object[] items = (Object[]) source;
            // As in mode 0, TouchPredicate subscribers get an ArraySubscription built with flag 0
            // and others flag 1; an empty array still gets a subscription here.
            if (subscriber instanceof TouchPredicate) {
               subscriber.onSubscribe(new ArraySubscription((TouchPredicate) subscriber, items, 0));
            } else {
               subscriber.onSubscribe(new ArraySubscription(subscriber, items, 1));
            }
            return;
         }
      }
   }
}
