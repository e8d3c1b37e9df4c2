/*
 * Immutable description of one manifest asset: an id, a map of resources, an integer type code and
 * an integer request-timing code, with scale fixed at 1. The two extra constructors fill in
 * defaults from a bit mask, then pass everything to the main constructor. Equality, hashing and
 * toString all use the same five fields, so two items built from equal parts are interchangeable
 * as map keys.
 */
package com.belrorix.camerakit.internal;

import collections.EmptyMap;

import hashing.HashUtil;
import enums.FieldNumbers;

import java.util.Map;

public final class AssetsManifestItem {
    public final NonEmptyString id;
    /**
     * Resource map; the mask constructors make it either empty or a single entry keyed by blob
     * type.
     */
    public final Map resources;
    public final int type;
    public final int requestTiming;
    /**
     * Every constructor ends in the main one, which sets this to 1.
     */
    public final int scale;

    public AssetsManifestItem(NonEmptyString nonEmptyString, Map map, int type, int requestTiming) {
        Intrinsics.checkNotNullParameter(map, "resources");
        Preconditions.checkNotNullWithMessage(type, "type");
        Preconditions.checkNotNullWithMessage(requestTiming, "requestTiming");
        this.id = nonEmptyString;
        this.resources = map;
        this.type = type;
        this.requestTiming = requestTiming;
        this.scale = 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AssetsManifestItem) {
            AssetsManifestItem assetsPair = (AssetsManifestItem)obj;
            return Intrinsics.areEqual(this.id, assetsPair.id) && Intrinsics.areEqual(this.resources, assetsPair.resources) && this.type == assetsPair.type && this.requestTiming == assetsPair.requestTiming && this.scale == assetsPair.scale;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds id text, resources, type, requestTiming and scale into one value, so items that
        // are equal by equals also hash alike.
        return (this.scale + HashUtil.hashIntPair(this.requestTiming, HashUtil.hashIntPair(this.type, (this.id.text.hashCode() * 31 + this.resources.hashCode()) * 31, 31), 31)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AssetsManifestItem(id=").append(this.id).append(", resources=").append(this.resources).append(", type=");
        // Known type codes 1 to 7 are printed by name; any other code prints "null".
        builder = builder.append((Object)((this.type == 5) ? "URL" : ((this.type == 3) ? "ASSET" : ((this.type == 6) ? "REMOTE_MEDIA_BY_URL" : ((this.type == 1) ? "" : ((this.type == 2) ? "" : ((this.type == 7) ? "UNRECOGNIZED" : ((this.type == 4) ? "DEVICE_DEPENDENT_ASSET" : "null")))))))).append(", requestTiming=");
        final int requestTiming = this.requestTiming;
        // Request timing codes 1 to 4 are printed by name, anything else as "null"; the text
        // always ends with originalFilename=null.
        return FieldNumbers.finishWith(builder.append((Object)((requestTiming == 1) ? "PRELOAD" : ((requestTiming == 2) ? "ON_DEMAND" : ((requestTiming == 3) ? "REQUIRED" : ((requestTiming == 4) ? "UNRECOGNIZED" : "null"))))).append(", scale="), this.scale, ", originalFilename=null)");
    }

    // Bits of mask mark arguments left at their defaults
    public AssetsManifestItem(NonEmptyString nonEmptyString, Map map, int type, int requestTiming, int mask) {
        // For example, mask 10 sets both bits: resources become EmptyMap.INSTANCE and
        // requestTiming becomes 2, whatever was passed.
        this(nonEmptyString, (mask & 2) != 0 ? EmptyMap.INSTANCE : map, type, (mask & 8) != 0 ? 2 : requestTiming);
    }

    // Builds a single-resource item; bits of mask mark arguments left at their defaults
    public AssetsManifestItem(NonEmptyString nonEmptyString, UriBase location, String s, int type, int requestTiming, int mask) {
        // Mask bit 0x100 keys the single BlobResource under SECONDARY instead of PRIMARY; bit 0x20
        // forces requestTiming to 2. type is always passed through as given.
        this(nonEmptyString,
                SharedUtils.toSingletonMap(new Pair2((mask & 0x100) != 0 ? BlobType.SECONDARY : BlobType.PRIMARY,
                        new BlobResource(location, s))),
                type, (mask & 0x20) != 0 ? 2 : requestTiming);
    }

}
