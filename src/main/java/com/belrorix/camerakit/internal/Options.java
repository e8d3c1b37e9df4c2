// Stands for the camera SDK's external options of a session (held in the session's AtomicReference): what the session builder sets and the components read.
package com.belrorix.camerakit.internal;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public final class Options {
    /** The view the lenses' touch and input views attach to, if the host gave one. */
    public View view;
    /** The owner whose lifecycle pauses and resumes the session, if the host gave one. */
    public LifecycleOwner lifecycleOwner;
    /** Whether the session shows its own camera preview in the host's view. */
    public boolean showPreview;
    /** The builder's default handlers. */
    public Object handler;
    public Object modeHandler;
}
