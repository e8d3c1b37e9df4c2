/*
 * LensSubscriber that never has lenses: it answers the two known request types at once with
 * NoneValue.
 */
package lens.model;

import com.google.android.gms.internal.measurement.y3_2;
import com.belrorix.camerakit.common.Consumer;

import lensapi.SimpleCloseable;

import app.user.SnapResultConsumer;

import java.io.Closeable;

public final class EmptyLensSubscriber implements LensSubscriber {

  public static final EmptyLensSubscriber INSTANCE = new EmptyLensSubscriber();

  @Override
  public final Closeable subscribe(y3_2 filter, Consumer callback) {
    // The callback runs synchronously before subscribe returns; a filter of any other type gets no
    // callback at all, but still gets a closeable.
    if (filter instanceof AvailableGroups) {
      callback.accept(NoneValue.INSTANCE);
    } else if (filter instanceof LensByIdAndGroup) {
      callback.accept(NoneValue.INSTANCE);
    }
    return new SimpleCloseable(0);
  }

  @Override
  public final void notifyAvailable(AvailableGroups filter, SnapResultConsumer callback) {
    // The Closeable returned by subscribe is dropped here.
    subscribe(filter, callback);
  }

}
