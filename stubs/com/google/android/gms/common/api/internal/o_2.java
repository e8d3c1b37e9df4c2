/*
 * Stand-in for Google Play services' internal connection listener (both callbacks of a client) under its minified name (Play services' client API is not served
 * on Maven Central). It holds only what app.signup.ui.UiHelpers names.
 */
package com.google.android.gms.common.api.internal;

public interface o_2 extends com.google.android.gms.common.api.g_2, com.google.android.gms.common.api.h_2 {
}
