/*
 * Immutable value holding per-message deflate settings and a flag for unrecognized values. equals,
 * hashCode and toString cover all six fields in declaration order.
 */
package com.belrorix.camerakit.internal;

public final class WebSocketExtensions {

    public final boolean perMessageDeflate;

    /**
     * May be null. equals compares it null-safely and hashCode counts null as 0, so two null
     * fields match.
     */
    public final Integer clientMaxWindowBits;

    public final boolean clientNoContextTakeover;

    public final Integer serverMaxWindowBits;

    public final boolean serverNoContextTakeover;

    public final boolean unknownValues;

    /**
     * Stores the arguments as given with no validation; window bit values are not range checked.
     */
    public WebSocketExtensions(boolean perMessageDeflate, Integer clientMaxWindowBits, boolean clientNoContextTakeover, Integer serverMaxWindowBits, boolean serverNoContextTakeover, boolean unknownValues) {
        this.perMessageDeflate = perMessageDeflate;
        this.clientMaxWindowBits = clientMaxWindowBits;
        this.clientNoContextTakeover = clientNoContextTakeover;
        this.serverMaxWindowBits = serverMaxWindowBits;
        this.serverNoContextTakeover = serverNoContextTakeover;
        this.unknownValues = unknownValues;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebSocketExtensions)) {
            return false;
        }
        WebSocketExtensions webSocketExtensions = (WebSocketExtensions) obj;
        if (this.perMessageDeflate != webSocketExtensions.perMessageDeflate) {
            return false;
        }
        if (!Preconditions.areEqual(this.clientMaxWindowBits, webSocketExtensions.clientMaxWindowBits)) {
            return false;
        }
        if (this.clientNoContextTakeover != webSocketExtensions.clientNoContextTakeover) {
            return false;
        }
        if (!Preconditions.areEqual(this.serverMaxWindowBits, webSocketExtensions.serverMaxWindowBits)) {
            return false;
        }
        if (this.serverNoContextTakeover != webSocketExtensions.serverNoContextTakeover) {
            return false;
        }
        return this.unknownValues == webSocketExtensions.unknownValues;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = this.perMessageDeflate ? 1 : 0;
        Integer num = this.clientMaxWindowBits;
        // Defaults to 0 so a null serverMaxWindowBits adds nothing to the hash.
        int i = 0;
        int hashCode2 = this.clientNoContextTakeover ? 1 : 0;
        Integer num2 = this.serverMaxWindowBits;
        if (num2 != null) {
            i = num2.hashCode();
        }
        // Folds the fields in declaration order with multiplier 31, booleans as 1 or 0 and null
        // integers as 0. For example, with perMessageDeflate true, clientMaxWindowBits 15 and the
        // rest false or null, the steps are 1, 46, 1426, 44206, 1370386 and finally 42481966.
        return (((((((((hashCode * 31) + (num == null ? 0 : num.hashCode())) * 31) + hashCode2) * 31) + i) * 31) + (this.serverNoContextTakeover ? 1 : 0)) * 31) + (this.unknownValues ? 1 : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Lists all six fields by name; null integers print as null.
        StringBuilder sb = new StringBuilder("WebSocketExtensions(perMessageDeflate=");
        sb.append(this.perMessageDeflate);
        sb.append(", clientMaxWindowBits=");
        sb.append(this.clientMaxWindowBits);
        sb.append(", clientNoContextTakeover=");
        sb.append(this.clientNoContextTakeover);
        sb.append(", serverMaxWindowBits=");
        sb.append(this.serverMaxWindowBits);
        sb.append(", serverNoContextTakeover=");
        sb.append(this.serverNoContextTakeover);
        sb.append(", unknownValues=");
        return io.sentry.n3.H(sb, this.unknownValues, ')');
    }
}
