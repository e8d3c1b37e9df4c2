/*
 * Carries an int type and implements two listener interfaces; accept throws the exception built by
 * CodeStrings.newClassCastException, and onResult throws ClassCastException for any non-null
 * listener.
 */
package com.belrorix.camerakit.internal;

public final class ErrorHandler implements PlayerEvent, ResultListener {

    public final int type;

    public ErrorHandler(int type) {
        this.type = type;
    }

    @Override
    public void accept(PlayerListener consumer) {
        int type = this.type;
        throw CodeStrings.newClassCastException(consumer);
    }

    @Override
    public void onResult(PlayerListener playerListener, PlaybackResult assetsChangedCallback) {
        if (playerListener != null) {
            throw new ClassCastException();
        }
    }
}
