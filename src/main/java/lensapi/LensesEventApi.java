package lensapi;

import dialogs.DialogBuilder;

import java.io.Closeable;

/**
 * Subscription to lens events; closing the result ends it.
 */
public interface LensesEventApi {

  Closeable subscribeToEvents(DialogBuilder callback);

}
