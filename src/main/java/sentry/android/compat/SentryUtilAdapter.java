/*
 * Thin subclass that passes its int argument straight to the superclass constructor.
 */
package sentry.android.compat;

import io.sentry.android.core.internal.util.f_2;

public final class SentryUtilAdapter extends f_2 {

  public SentryUtilAdapter(int i) {
    super(i);
  }
}
