/*
 * Receives how an HttpCall ended: its IOException failure, or its response.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(HttpCall call, IOException e);
    void onResponse(HttpCall call, HttpResult response) throws IOException;
}
