// Stands for the camera SDK's options that the host app sets on the lenses component from outside (kept in the component's externalOptions reference).
package com.belrorix.camerakit.internal;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.belrorix.camerakit.common.Consumer;

public class ExternalOptions {
    // What the session's parts read from it: the consumer that adjusts the lenses component's session state,
    // whether the preview is shown, the lifecycle owner and the view the host app hands in.
    public Consumer consumer;
    public boolean showPreview;
    public LifecycleOwner lifecycleOwner;
    public View view;
    // Set on a new session's options by the session build (BaseSessionBuilder); resourceSource, when the host sets
    // one, is attached to the session's render engine.
    public DefaultHandler handler;
    public ModeHandler modeHandler;
    public SessionApi.ResourceSource resourceSource;
}
