package lens.model;

import com.google.android.gms.internal.measurement.y3_2;
import com.belrorix.camerakit.common.Consumer;

import app.user.SnapResultConsumer;

import java.io.Closeable;

/**
 * Allows to request [SnapResult]s from Lenses using [AvailableGroups] or [LensByIdAndGroup] objects.
 */
public interface LensSubscriber {

  /**
   * The request is either AvailableGroups or LensByIdAndGroup; results arrive through the
   * consumer.
   */
  Closeable subscribe(y3_2 request, Consumer consumer);

  /**
   * Same as subscribe, but takes an AvailableGroups request directly.
   */
  void notifyAvailable(AvailableGroups available, SnapResultConsumer consumer);

}
