/*
 * Stand-in for Google Play services' GoogleApiClient.ConnectionCallbacks under its minified name (Play services' client API is not served
 * on Maven Central). It holds only what app.signup.ui.UiHelpers names.
 */
package com.google.android.gms.common.api;

public interface g_2 {
}
