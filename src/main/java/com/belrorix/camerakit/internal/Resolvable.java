/*
 * Value object that pairs an asset URI with its content and a cache key, with equals, hashCode and
 * toString built over those three fields. model, source, label and id refer to the same objects
 * under other types and names.
 */
package com.belrorix.camerakit.internal;

public final class Resolvable extends UriWrapper {
    public final String cacheKey;
    public final UriBase assetLocation;
    public final SingleBase content;
    /** The same uri, content and key under the names the resolver's users read them by. */
    public final BaseModel model;
    public final MaybeSource source;
    public final String label;
    public final String id;

    public Resolvable(UriBase assetLocation, SingleBase content, String str) {
        this.assetLocation = assetLocation;
        this.content = content;
        this.cacheKey = str;
        this.model = assetLocation;
        // The double cast compiles for any content, but at run time it throws ClassCastException
        // if content is not a MaybeSource.
        this.source = (MaybeSource) (Object) content;
        this.label = str;
        this.id = str;
    }

    @Override
    public final UriBase getUri() {
        return this.assetLocation;
    }

    /** A resolvable holds no request payload of its own: its users hand the request's payload on beside it. */
    @Override
    public final ResourcePayload getPayload() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resolvable)) {
            return false;
        }
        Resolvable resolvable = (Resolvable) obj;
        if (!Preconditions.areEqual(this.assetLocation, resolvable.assetLocation)) {
            return false;
        }
        if (!Preconditions.areEqual(this.content, resolvable.content)) {
            return false;
        }
        if (!Preconditions.areEqual(this.cacheKey, resolvable.cacheKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((uri * 31) + content) * 31 + key; hashes of 1, 2 and 3 give (31 + 2) * 31 + 3
        // = 1026. Objects that are equal get equal hashes because equals compares the same three
        // fields.
        return this.cacheKey.hashCode() + ((this.content.hashCode() + (this.assetLocation.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Resolvable(uri=" + this.assetLocation + ", content=" + this.content + ", cacheKey=" + this.cacheKey + ')';
    }
}
