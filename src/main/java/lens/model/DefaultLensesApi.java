/*
 * Stateless default LensesApi shared through INSTANCE: the two group subscriptions hand this
 * instance and the filter to LiveDataUtils and ignore the passed Set, while the deep-link,
 * lens-list and event subscriptions only return a new SimpleCloseable(0).
 */
package lens.model;

import callbacks.LensApplyCallback;

import com.belrorix.camerakit.internal.nm1;
import com.belrorix.camerakit.lenses.LensesComponent.Lens;

import dialogs.DialogBuilder;

import lensapi.LensQuery;
import lensapi.SimpleCloseable;

import livedata.LiveDataUtils;

import java.io.Closeable;
import java.util.Set;

public final class DefaultLensesApi implements LensesApi {

  public static final DefaultLensesApi INSTANCE = new DefaultLensesApi();

  @Override public final Closeable subscribeToGroups(LensQuery filter, Set callback) {
    return LiveDataUtils.subscribeByQuery(this, filter);
  }

  @Override public final Closeable subscribeToDeepLink(LensQuery filter) {
    return new SimpleCloseable(0);
  }

  @Override public final Closeable subscribeToLensList(nm1 callback) {
    return new SimpleCloseable(0);
  }

  /**
   * The callback is never invoked, so a caller waiting on it gets no result.
   */
  @Override public final void applyLens(Lens lens, LensApplyCallback callback) {}

  @Override public final Closeable subscribeToLensGroups(nm1 filter, Set callback) {
    return LiveDataUtils.subscribeBySpec(this, filter);
  }

  @Override public final Closeable subscribeToEvents(DialogBuilder callback) {
    return new SimpleCloseable(0);
  }

}
