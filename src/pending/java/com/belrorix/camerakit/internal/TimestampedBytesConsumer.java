/*
 * Consumer that stamps each received byte array with the current wall-clock time in milliseconds
 * and emits it to the sink as an ExtensionBusinessMetric.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;

import java.util.concurrent.TimeUnit;

public final class TimestampedBytesConsumer
  implements Consumer
{
  public final EventSink sink;
  
  public TimestampedBytesConsumer(EventSink sink)
  {
    this.sink = sink;
  }
  
  @Override
  public final void accept(Object object)
  {
    // The object must be a byte array, otherwise the cast throws ClassCastException.
    byte[] bytes = (byte[]) object;
    TimeUnit unit = TimeUnit.MILLISECONDS;
    SharedUtils.checkNotNullParameter(unit, "timeUnit");
    // Converting milliseconds to milliseconds leaves currentTimeMillis unchanged.
    long timeStamp = unit.convert(System.currentTimeMillis(), unit);
    SharedUtils.checkNotNullExpressionValue(bytes, "bytes");
    this.sink.emit(new ExtensionBusinessMetric(timeStamp, bytes));
  }
}
