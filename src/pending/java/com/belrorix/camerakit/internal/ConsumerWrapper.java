package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;

import com.belrorix.camerakit.common.Consumer;

/**
 * One class for several consumer shapes: type decides how target and value are cast in accept.
 */
public final class ConsumerWrapper implements Consumer {
  public final Object target;
  public final int type;

  public ConsumerWrapper(Object target, int type) {
    this.target = target;
    this.type = type;
  }
  /**
   * This constructor always sets type 2, so target must be a Consumer.
   */
  public ConsumerWrapper(Consumer target, MetricsInstrumentedFactory dummy) {
    super();
    this.target = target;
    this.type = 2;
  }


  @Override
  public void accept(Object value) {
    // If type and target disagree, the cast below throws ClassCastException.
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
        // Consumers run in array order; an exception from one skips the rest.
        for (Consumer consumer : arr) {
          consumer.accept(value);
        }
        break;
      case 2:
        Consumer delegate = (Consumer) this.target;
        if (value != null) throw new ClassCastException();
        try {
          delegate.accept(null);
          throw null;
        } catch (Throwable e) {
          throw null;
        }
      case 3:
        AbstractSession2 session = (AbstractSession2) target;
        Throwable error = (Throwable) value;
        Intrinsics.checkNotNullParameter(session, "$session");
        // Only a ClosedSignal closes the session; other errors are ignored here.
        if (error instanceof SessionEvents.ClosedSignal) {
          session.close();
        }
        break;
      // Any type outside 0 to 3 treats target as a bitmap dispatcher.
      default:
        BitmapCallbacks.CallbackDispatcher dispatcher = (BitmapCallbacks.CallbackDispatcher) target;
        Bitmap bitmap = (Bitmap) value;
        dispatcher.invoke(bitmap);
        break;
    }
  }
}
