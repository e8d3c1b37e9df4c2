package lens.model;

import java.io.Closeable;

/**
 * Closeable holder of the lenses API and the lens subscriber.
 */
public interface LensesSession extends Closeable {

  /**
   * Closing the session is left to the holder, since it is a Closeable.
   */
  LensesApi getLensesApi();

  LensSubscriber getSubscriber();

}
