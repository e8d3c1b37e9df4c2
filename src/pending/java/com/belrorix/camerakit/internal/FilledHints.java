/*
 * Value class holding a default hint id and a map of hint translations, both also passed to its
 * base class, with equality, hashing and text built from those two fields.
 */
package com.belrorix.camerakit.internal;

import java.util.Map;

public final class FilledHints extends AbstractCollectionBase2 {

    public final AbstractPayload defaultHintId;
    public final Map hintTranslations;

    public FilledHints(AbstractPayload defaultHintId, Map hintTranslations) {
        super(defaultHintId, hintTranslations);
        this.defaultHintId = defaultHintId;
        this.hintTranslations = hintTranslations;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FilledHints)) {
            return false;
        } else {
            FilledHints that = (FilledHints) other;
            // Equal only to another FilledHints whose id and translations both match; hashCode
            // mixes the same two fields as id * 31 + map, so equal objects hash equally.
            return !Preconditions.equal((Object) this.defaultHintId, (Object) that.defaultHintId) ? false : Preconditions.equal((Object) this.hintTranslations, (Object) that.hintTranslations);
        }
    }

    @Override
    public final int hashCode() {
        return this.defaultHintId.hashCode() * 31 + this.hintTranslations.hashCode();
    }

    @Override
    public final String toString() {
        return "Filled(defaultHintId=" + this.defaultHintId + ", hintTranslations=" + this.hintTranslations + ")";
    }
}
