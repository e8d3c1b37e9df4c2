// Stands for the camera SDK HTTP client's exchange under the minified name its users give it (one request and
// response's transmission); its users only carry it from one response to that response's copy.
package com.google.android.gms.common.api.internal;

public final class q_2 {
}
