package resource;

import lens.model.LensesSession;

import java.io.Closeable;

/**
 * A camera session the app keeps open: closing it ends the session; the current lenses session
 * gives the lenses API and the lens subscriber.
 */
public interface CloseableResource extends Closeable {

    LensesSession getCurrentState();
}
