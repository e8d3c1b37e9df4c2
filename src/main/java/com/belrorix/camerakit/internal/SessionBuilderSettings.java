package com.belrorix.camerakit.internal;

import android.view.ViewStub;

import com.belrorix.camerakit.Source;

/**
 * What a session is configured with before it is built: the API token and where the session
 * shows its camera (view).
 */
public final class SessionBuilderSettings {
  public String apiToken;
  public final View view = new View();

  /** The view stub the session inflates into (whether it shows the preview) and the source it listens to. */
  public static final class View {
    public ViewStub viewStub;
    public boolean showPreview;
    public Source<?> source;
  }
}
