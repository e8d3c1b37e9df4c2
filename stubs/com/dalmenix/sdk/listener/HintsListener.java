// Stand-in for the lens engine's hints callback (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.listener;

public interface HintsListener {
    void showHint(String hintId, String text);

    void hideHint(String hintId);
}
