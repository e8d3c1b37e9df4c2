/*
 * Callback that receives a single Named result object.
 */
package app.events;

import items.Named;

public interface ResultListener {
    void onResult(Named result);
}
