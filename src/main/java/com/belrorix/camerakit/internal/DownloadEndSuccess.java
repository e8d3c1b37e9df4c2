/*
 * Holds the fixed outcome of a successful download: the downloaded content, the network transport
 * in use and an integer code. The two BaseRenderState accessors return the content and the
 * transport. Equality and hash code cover all three fields. toString prints the content's uri and
 * sha256 with the transport and code on separate lines.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class DownloadEndSuccess extends BaseRenderState {
    public final DownloadContent content;
    public final NetworkTransport networkTransport;
    public final int code;

    public DownloadEndSuccess(DownloadContent downloadContent, NetworkTransport networkTransport2, int i) {
        super();
        // Null content or transport is rejected here, so hashCode and toString can dereference
        // both without checks.
        Intrinsics.checkNotNullParameter(downloadContent, "content");
        Intrinsics.checkNotNullParameter(networkTransport2, "networkTransport");
        this.content = downloadContent;
        this.networkTransport = networkTransport2;
        this.code = i;
    }

    @Override // com.belrorix.camerakit.internal.BaseRenderState
    public final DownloadContent getStyle() {
        return this.content;
    }

    @Override // com.belrorix.camerakit.internal.BaseRenderState
    public final NetworkTransport getSpec() {
        return this.networkTransport;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadEndSuccess)) {
            return false;
        }
        DownloadEndSuccess downloadEndSuccess = (DownloadEndSuccess) obj;
        // Content is compared with areEqual, but the transport by reference, so two equal-looking
        // transports that are distinct objects make the states unequal.
        if (!Intrinsics.areEqual(this.content, downloadEndSuccess.content) || this.networkTransport != downloadEndSuccess.networkTransport || this.code != downloadEndSuccess.code) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // With a content hash of 1, a transport hash of 2 and a code of 3, the result is
        // (1*31+2)*31+3 = 1026.
        return (((this.content.hashCode() * 31) + this.networkTransport.hashCode()) * 31) + this.code;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Download.End.Success(\n\turi=");
        // Reads through content.location, so a null location throws NullPointerException here.
        sb.append(this.content.location.uri);
        sb.append(", \n\tsha256=");
        sb.append(this.content.sha256);
        sb.append(", \n\tnetworkReachability=");
        sb.append(this.networkTransport);
        sb.append(", \n\tcode=");
        // FieldNumbers.format finishes the builder with the code and closing text, and its return
        // value is the string given back.
        return FieldNumbers.format(sb, this.code, "\n)");
    }
}
