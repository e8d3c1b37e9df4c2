/*
 * Shared resolver: b takes the uri from ab1 payloads and uses qk0.a for any other payload, and a
 * and c both test whether that uri is a y51.
 */
package com.belrorix.camerakit.internal;

public final class um1 implements pf0 {

    public static final um1 a = new um1();

    @Override
    public final ge2 a(bo_2 request) {
        va2.G(request, "request");
        rf2 payload = request.a;
        LensCoreResourceUri result = this.b(payload);
        // Only a y51 uri yields an n92 over a wv0 of uri and payload; anything else returns the
        // shared nx.a.
        if (result instanceof y51) {
            wv0 asset = new wv0(result, payload);
            return new n92(asset);
        }
        return nx.a;
    }

    @Override
    public final LensCoreResourceUri b(rf2 payload) {
        va2.G(payload, "payload");
        if (payload instanceof ab1) {
            return ((ab1) payload).b;
        }
        return qk0.a;
    }

    @Override
    public final em0 c(rf2 payload) {
        va2.G(payload, "payload");
        if (this.b(payload) instanceof y51) {
            return em0.H(hg1.b);
        }
        return em0.H(hg1.a);
    }
}
