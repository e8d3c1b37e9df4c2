package com.belrorix.camerakit.internal;

import android.view.ViewStub;

import com.belrorix.camerakit.Source;

/**
 * What a session is configured with before it is built: the API token (a) and where the session
 * shows its camera (e).
 */
public final class SessionBuilderSettings {
  public String a;
  public final View e = new View();

  /** The view stub the session inflates into (b, c) and the source it listens to (d). */
  public static final class View {
    public ViewStub b;
    public boolean c;
    public Source<?> d;
  }
}
