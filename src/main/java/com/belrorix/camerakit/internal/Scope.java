// Stands for the SDK audio component's dependencies (its scope): the audio-signal stream that mutes lens audio and the
// session's executors. The behaviour is read from the call shape (CombinedSource, ComponentFactory kind 6, OptionsHolder kind 10).
package com.belrorix.camerakit.internal;

public interface Scope {

    /** The stream whose signals decide when lens audio is muted. */
    Observable3 getAudioSignal();

    /** The session's executors that the audio component's schedulers are built from (named as ComponentHolder names it). */
    ConfigFactory configFactory();
}
