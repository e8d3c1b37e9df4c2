package lensapi;

import java.io.Closeable;
import java.util.Set;

/**
 * Subscriptions to lens groups and deep links chosen by a query; closing the result ends one.
 */
public interface LensesQueryApi {

  Closeable subscribeToGroups(LensQuery filter, Set callback);

  Closeable subscribeToDeepLink(LensQuery filter);

}
