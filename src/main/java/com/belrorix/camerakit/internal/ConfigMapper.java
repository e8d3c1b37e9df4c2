/*
 * Binds one BridgeRequest to a filter and a mapper. apply ignores kind and turns a (bytes, string)
 * Pair2 into a SuccessResponse carrying the request's id and uri. test uses kind to choose how an
 * incoming value is matched against the request id.
 */
package com.belrorix.camerakit.internal;

public final class ConfigMapper implements Predicate, Function3 {
    public final BridgeRequest config;
    public final int kind;

    public ConfigMapper(BridgeRequest bridgeRequest, int i) {
        this.kind = i;
        this.config = bridgeRequest;
    }

    @Override
    public final Object apply(Object obj) {
        Pair2 pair2 = (Pair2) obj;
        Preconditions.checkNotNullParameter(pair2, "<name for destructuring parameter 0>");
        byte[] bArr = (byte[]) pair2.first;
        String str = (String) pair2.second;
        BridgeRequest bridgeRequest = this.config;
        return new SuccessResponse(bridgeRequest.id, bridgeRequest.uri, "", bArr, str, null, 96, 0);
    }

    @Override
    public final boolean test(Object obj) {
        // Kind 0 compares a TargetedEvent's whole target with the id object. Every other kind
        // compares a plain string with id.text, so "abc" passes only when id.text is "abc".
        switch (this.kind) {
            case 0: {
                TargetedEvent targetedEvent = (TargetedEvent) obj;
                Preconditions.checkNotNullParameter(targetedEvent, "");
                return Preconditions.areEqual(targetedEvent.getTarget(), this.config.id);
            }
            default: {
                String str = (String) obj;
                Preconditions.checkNotNullParameter(str, "");
                return str.equals(this.config.id.text);
            }
        }
    }
}
