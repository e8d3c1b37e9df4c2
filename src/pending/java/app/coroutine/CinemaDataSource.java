package app.coroutine;

import config.Settings;

import continuation.Continuation2;

public interface CinemaDataSource {

    /**
     * Takes a continuation, so implementations may suspend before they return data.
     */
    Object fetchData(Continuation2 continuation);

    Boolean isReady();

    Settings getSettings();

    Double getRatio();
}
