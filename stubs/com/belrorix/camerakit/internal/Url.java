// The camera SDK's HTTP client URL of a request: the address and its host (the dispatcher counts running calls per host).
package com.belrorix.camerakit.internal;

import java.net.URI;

public final class Url {
    public final String url;
    public final String host;

    public Url(String url) {
        this.url = url;
        this.host = URI.create(url).getHost();
    }
}
