/*
 * Pairs an asset opener with the uri and payload it opened, plus a callback object, and exposes
 * them through the UriWrapper getters. Cancellation is tied to the opener: cancelling releases it,
 * and isCancelled reads back its released state. The instance keeps no cancellation flag of its
 * own, so two instances sharing an opener cancel together. Equality and hashing cover all four
 * constructor values.
 */
package com.belrorix.camerakit.internal;

public final class ContentOpened extends UriWrapper implements Cancellable3 {

    public final AssetOpener opener;
    public final BaseModel uri;
    public final ResourcePayload payload;
    public final AbstractSupplier onResourceConsumed;
    /** The opened content's facing limit; the openers in this tree carry none, so it is unrestricted. */
    public final LensContentMetadata metadata = LensContentMetadata.UNRESTRICTED;

    public ContentOpened(AssetOpener assetOpener, BaseModel uri, ResourcePayload contentPayload, ValueProvider3 onResourceConsumed) {
        super();

        // Only uri and payload are checked here. The opener must still be non-null, because
        // cancel, isCancelled and hashCode call it.
        Preconditions.checkNotNullParameter(uri, "uri");
        Preconditions.checkNotNullParameter(contentPayload, "payload");

        this.opener = assetOpener;
        this.uri = uri;
        this.payload = contentPayload;
        // The ValueProvider3 argument is cast, so a value that is not an AbstractSupplier throws
        // ClassCastException at construction.
        this.onResourceConsumed = (AbstractSupplier) onResourceConsumed;
    }

    @Override
    public final ResourcePayload getPayload() {
        return this.payload;
    }

    @Override
    public final BaseModel getUri() {
        return this.uri;
    }

    @Override
    public final void cancel() {
        this.opener.release();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentOpened)) {
            return false;
        }
        ContentOpened withContentOpened = (ContentOpened) other;

        if (!Preconditions.areEqual(this.opener, withContentOpened.opener)) {
            return false;
        }
        if (!Preconditions.areEqual(this.uri, withContentOpened.uri)) {
            return false;
        }
        if (!Preconditions.areEqual(this.payload, withContentOpened.payload)) {
            return false;
        }
        if (!Preconditions.areEqual(this.onResourceConsumed, withContentOpened.onResourceConsumed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold in field order: ((opener*31 + uri)*31 + payload)*31 +
        // onResourceConsumed. It covers the same four fields that equals compares.
        int result = this.opener.hashCode();
        return this.onResourceConsumed.hashCode() +
            ((this.payload.hashCode() +
                ((this.uri.hashCode() + (result * 31)) * 31))
                * 31);
    }

    @Override
    public final String toString() {
        return "WithContentOpened(opener=" + this.opener + ", uri=" + this.uri + ", payload=" + this.payload + ", onResourceConsumed=" + this.onResourceConsumed + ")";
    }

    @Override
    public final boolean isCancelled() {
        return this.opener.isReleased();
    }
}
