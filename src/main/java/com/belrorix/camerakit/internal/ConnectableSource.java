/*
 * Publish-style connectable over a source, where one PublishConnection in current is shared by
 * subscribers and by connectWith. Subscribing fetches or creates that connection, gives the
 * observer an inner disposable and appends it to the connection's observer array with
 * compare-and-set. If the connection has already terminated, the observer gets the stored error or
 * completion instead. connectWith runs the source subscription once per connection. connect()
 * clears a cancelled connection so the next caller builds a new one.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ConnectableSource extends ReplayableObservable {
   public final Observable3 source;
   /**
    * Holds the shared PublishConnection, or null before the first subscriber or connect and after
    * connect() clears a cancelled one.
    */
   public final AtomicReference current;

   public ConnectableSource(Observable3 source) {
      this.source = source;
      this.current = new AtomicReference();
   }

   public final void subscribeActual(StreamObserver observer) {
      PublishConnection subject;
      outer:
      while(true) {
         AtomicReference current = this.current;
         subject = (PublishConnection)current.get();
         if(subject != null) {
            break;
         }

         // A connection is created only when none exists; the compare-and-set from null retries
         // while the slot still holds the value read, and rereads it if another thread installed
         // one first.
         PublishConnection fresh = new PublishConnection(current);
         do {
            if(current.compareAndSet(subject, fresh)) {
               subject = fresh;
               break outer;
            }
         } while(current.get() == subject);
      }

      PublishInnerDisposable inner = new PublishInnerDisposable(observer, subject);
      // onSubscribe comes before the observer is registered, so it can dispose before any event
      // reaches it.
      observer.onSubscribe(inner);

      while(true) {
         PublishInnerDisposable[] observers = (PublishInnerDisposable[])subject.get();
         // A terminated connection accepts no new observers; the late subscriber receives the
         // stored error or completion at once.
         if(observers == PublishConnection.TERMINATED) {
            Throwable error = subject.error;
            if(error != null) {
               observer.onError(error);
               return;
            }
            observer.onComplete();
            return;
         }

         int length = observers.length;
         // Copy-on-write: for example, two registered observers become a fresh three-element array
         // with inner last, swapped in only if the array is still the one read.
         PublishInnerDisposable[] updated = new PublishInnerDisposable[length + 1];
         System.arraycopy(observers, 0, updated, 0, length);
         updated[length] = inner;

         do {
            if(subject.compareAndSet(observers, updated)) {
               // Disposal can race with registration; removing here keeps a disposed observer from
               // staying in the array.
               if(inner.isDisposed()) {
                  subject.removeInner(inner);
               }
               return;
            }
         } while(subject.get() == observers);
      }
   }

   /** Connects this source, handing the connection to the given consumer (connectWith, as the base names it). */
   @Override
   public final void subscribeActual(ValueConsumer connection) {
      connectWith(connection);
   }

   public final void connectWith(ValueConsumer connection) {
      PublishConnection subject;
      outer:
      while(true) {
         AtomicReference current = this.current;
         subject = (PublishConnection)current.get();
         // Unlike subscribeActual, this loop also replaces a cancelled connection, so a new
         // connect starts a fresh run.
         if(subject != null && !subject.isCancelled()) {
            break;
         }

         PublishConnection fresh = new PublishConnection(current);
         do {
            if(current.compareAndSet(subject, fresh)) {
               subject = fresh;
               break outer;
            }
         } while(current.get() == subject);
      }

      AtomicBoolean done = subject.done;
      boolean shouldConnect = false;
      // Only the caller that flips done from false to true subscribes the source; the plain get()
      // skips the compare-and-set once done is already set.
      if(!done.get() && done.compareAndSet(false, true)) {
         shouldConnect = true;
      }

      try {
         // The consumer receives the connection before the source is subscribed, so it holds the
         // connection before any event arrives; if it throws, the error is rethrown wrapped and
         // the source is not subscribed.
         connection.accept(subject);
      } catch (Throwable error) {
         Assertions.throwIfFatal(error);
         throw ExceptionHelper.wrapOrThrow(error);
      }

      if(shouldConnect) {
         this.source.subscribe(subject);
      }

   }

   public final void connect() {
      AtomicReference current = this.current;
      PublishConnection subject = (PublishConnection)current.get();
      // Clears the slot only when the held connection is cancelled, so the next subscriber or
      // connectWith creates a fresh one; a live connection is left in place.
      if(subject != null && subject.isCancelled()) {
         do {
            if(current.compareAndSet(subject, null)) {
               return;
            }
         } while(current.get() == subject);
      }
   }
}
