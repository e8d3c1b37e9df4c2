// Stand-in for the lens engine's callback asking the app for a URI's data (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.listener;

import com.dalmenix.sdk.domain.UriRequest;

public interface UriListener {
    void requestUriData(UriRequest uriRequest);

    void cancelRequest(String requestId);
}
