/*
 * A Lifecycle state that carries a tag string; two such states are equal when their tags are
 * equal.
 */
package com.belrorix.camerakit.internal;

public final class DeactivatedTag extends Lifecycle {
    public final String tag;

    public DeactivatedTag(String str) {
        this.tag = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeactivatedTag)) {
            return false;
        }
        DeactivatedTag deactivatedPair = (DeactivatedTag)obj;
        return Intrinsics.areEqual(this.tag, deactivatedPair.tag);
    }

    @Override
    public final int hashCode() {
        return this.tag.hashCode();
    }

    @Override
    public final String toString() {
        // Output is "Deactivated(tag=...)", a shorter label than the class name.
        return Preconditions.appendString(new StringBuilder("Deactivated(tag="), this.tag, ')');
    }

}
