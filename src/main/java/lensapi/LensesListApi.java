package lensapi;

import com.belrorix.camerakit.internal.nm1;

import java.io.Closeable;
import java.util.Set;

/**
 * Subscriptions to the lens list and to lens groups; closing the result ends one.
 */
public interface LensesListApi {

  Closeable subscribeToLensList(nm1 callback);

  Closeable subscribeToLensGroups(nm1 filter, Set callback);

}
