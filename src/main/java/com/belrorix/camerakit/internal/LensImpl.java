/*
 * Immutable lens description holding id, group id, optional name, icon, preview and snapcode sets,
 * vendor data and an int facing preference. equals compares all eight fields, and hashCode folds
 * them in the same order with a multiplier of 31. toString renders the facing preference as FRONT
 * for 1, BACK for 2 and the text null for any other value.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;
import enums.FieldNumbers;
import lens.model.ImageSource;
import lens.model.PngImage;
import lens.model.UriSource;
import lens.model.WebpImage;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class LensImpl implements LensesComponent.Lens {

    public final String id;

    public final String groupId;

    public final String name;

    public final Set icons;

    public final Map vendorData;

    public final Set previews;

    public final int facingPreference;

    public final Set snapcodes;

    /**
     * id and groupId must be non-null, and name may be null. icons and previews must be non-null,
     * because the constructor iterates both sets. vendorData and snapcodes are dereferenced later
     * by hashCode, so a null there fails on the first hash.
     */
    public LensImpl(String id, String groupId, String name, Set icons, Map vendorData, Set previews, int facingPreference, Set snapcodes) {
        Preconditions.checkNotNullParam(id, "");
        Preconditions.checkNotNullParam(groupId, "groupId");
        this.id = id;
        this.groupId = groupId;
        this.name = name;
        this.icons = icons;
        this.vendorData = vendorData;
        this.previews = previews;
        this.facingPreference = facingPreference;
        this.snapcodes = snapcodes;
        Iterator it = icons.iterator();
        Object pngMatch = null;
        while (it.hasNext()) {
            Object next = it.next();
            if (((ImageSource) next) instanceof PngImage) {
                pngMatch = next;
                break;
            }
        }
        ImageSource pngIcon = (ImageSource) pngMatch;
        Iterator it2 = this.previews.iterator();
        Object webpMatch = null;
        while (it2.hasNext()) {
            Object next = it2.next();
            if (((UriSource) next) instanceof WebpImage) {
                webpMatch = next;
                break;
            }
        }
        UriSource webpPreview = (UriSource) webpMatch;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getGroupId() {
        return this.groupId;
    }

    /** The lens icons. */
    @Override
    public final Set a() {
        // Returns the very set passed to the constructor, since the field stores that reference
        // and no copy is made here.
        return this.icons;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LensImpl)) {
            return false;
        }
        LensImpl other = (LensImpl) obj;
        // Two lenses are equal only when every field matches. Object fields are compared through
        // Preconditions.areEqual, which lets a null name on both sides count as equal, and
        // facingPreference is compared as a plain int.
        if (!(Preconditions.areEqual(this.id, other.id) && Preconditions.areEqual(this.groupId, other.groupId) && Preconditions.areEqual(this.name, other.name) && Preconditions.areEqual(this.icons, other.icons) && Preconditions.areEqual(this.vendorData, other.vendorData) && Preconditions.areEqual(this.previews, other.previews)) || this.facingPreference != other.facingPreference || !Preconditions.areEqual(this.snapcodes, other.snapcodes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from id's hash times 31, combined with groupId by
        // ErrorReporter2.combineHash. Each later field is then added and the running sum
        // multiplied by 31, so the field order matters. A null name contributes 0.
        int result = ErrorReporter2.combineHash(this.id.hashCode() * 31, this.groupId);
        String str = this.name;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        result = (this.icons.hashCode() + result) * 31;
        result = (this.vendorData.hashCode() + result) * 31;
        result = (this.previews.hashCode() + result) * 31;
        int facing = this.facingPreference;
        // A facing of 0 adds nothing; any other value adds FieldNumbers.ordinal of it. Since
        // equals compares the same int, equal lenses still produce equal hashes.
        result = (result + (facing != 0 ? FieldNumbers.ordinal(facing) : 0)) * 31;
        return this.snapcodes.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Lens(id='");
        sb.append(this.id);
        sb.append("', groupId='");
        sb.append(this.groupId);
        sb.append("', name='");
        sb.append(this.name);
        sb.append("', icons='");
        sb.append(this.icons);
        sb.append("', vendorData='");
        sb.append(this.vendorData);
        sb.append("', previews='");
        sb.append(this.previews);
        sb.append("', facingPreference='");
        int facing = this.facingPreference;
        String str = "FRONT";
        if (facing != 1) {
            str = facing != 2 ? "null" : "BACK";
        }
        sb.append(str);
        sb.append("', snapcodes='");
        sb.append(this.snapcodes);
        sb.append("')");
        return sb.toString();
    }
}
