/*
 * One Consumer whose accept behavior is picked by the int type fixed at construction. Depending on
 * that type it forwards a value to an observer, fans it out to an array of consumers, passes null
 * to a delegate, closes a session on a close signal, completes a capture, or feeds a bitmap to a
 * function. target is cast to whatever the type expects, so a mismatched pair fails with
 * ClassCastException on the first accept.
 */
package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

import com.belrorix.camerakit.common.Consumer;

public final class ConsumerWrapper implements Consumer {
  public final Object target;
  public final int type;
  /** Type 22: the controller that takes the capture, and the consumer of its picture. */
  public Object controller;
  public Object callback;

  public ConsumerWrapper(Object target, int type) {
    this.target = target;
    this.type = type;
  }
  public ConsumerWrapper(Object target, Object controller, Object callback, int type) {
    this(target, type);
    this.controller = controller;
    this.callback = callback;
  }
  /**
   * Kotlin-style constructor that always selects type 2, the null-only delegate.
   */
  public ConsumerWrapper(Consumer target, kotlin.jvm.internal.DefaultConstructorMarker dummy) {
    super();
    this.target = target;
    this.type = 2;
  }


  @Override
  public void accept(Object value) {
    switch(this.type) {
      case 0:
        ValueObserver observer = (ValueObserver) target;
        SessionEvents.ResourceEvent event = (SessionEvents.ResourceEvent) value;
        Intrinsics.checkNotNullParameter(observer, "$observer");
        Intrinsics.checkNotNullExpressionValue(event, "it");
        observer.onNext(event);
        break;
      case 1:
        Consumer[] arr = (Consumer[]) target;
        // Consumers run in array order, and an exception from one stops the rest.
        for (Consumer consumer : arr) {
          consumer.accept(value);
        }
        break;
      case 2:
        Consumer delegate = (Consumer) this.target;
        // Only null gets through; any other value throws before the delegate sees it.
        if (value != null) throw new ClassCastException();
        try {
          delegate.accept(null);
        } catch (Throwable e) {
          throw e;
        }
        break;
      case 3:
        AbstractSession2 session = (AbstractSession2) target;
        Throwable error = (Throwable) value;
        Intrinsics.checkNotNullParameter(session, "$session");
        // Other errors are ignored; only a ClosedSignal closes the session.
        if (error instanceof SessionEvents.ClosedSignal) {
          session.close();
        }
        break;
      case 22:
        // A capture is done: its completion (target) closes, then the picture goes to the callback.
        try {
          ((Closeable) target).close();
        } catch (IOException e) {
          // accept cannot throw a checked exception, so a close failure is rethrown unchecked and
          // the callback is then not called.
          throw new UncheckedIOException(e);
        }
        ((Consumer) callback).accept(value);
        break;
      // Any other type treats target as a bitmap dispatcher.
      default:
        kotlin.jvm.functions.Function1 dispatcher = (kotlin.jvm.functions.Function1) target;
        Bitmap bitmap = (Bitmap) value;
        dispatcher.invoke(bitmap);
        break;
    }
  }
}
