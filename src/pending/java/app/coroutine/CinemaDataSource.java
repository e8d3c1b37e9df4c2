/*
 * Declares a data source offering a suspending data fetch, a readiness flag, settings and a ratio.
 */
package app.coroutine;

import config.Settings;

import kotlin.coroutines.Continuation;

public interface CinemaDataSource {

    Object fetchData(Continuation<Object> continuation);

    Boolean isReady();

    Settings getSettings();

    Double getRatio();
}
