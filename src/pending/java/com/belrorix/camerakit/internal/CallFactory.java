/*
 * Single-method interface that turns a CallRequest into a Response.
 */
package com.belrorix.camerakit.internal;

public interface CallFactory {
    Response createCall(CallRequest callRequest);
}
