package app.events;

import naming.Named;

/**
 * Callback that receives a single Named result when one is ready.
 */
public interface ResultListener {
    void onResult(Named result);
}
