/*
 * Holds one string id; equality, hashing and the text form all depend only on that id.
 */
package com.belrorix.camerakit.internal;

import app.viewmodels.LayoutUtilsKt;

public final class JustProperty {
    public final String id;
    public JustProperty(String str) {
        this.id = str;
    }
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof JustProperty) && RuntimeChecks.areEqual(this.id, ((JustProperty) obj).id);
    }
    @Override
    public final int hashCode() {
        // A null id makes this call throw NullPointerException.
        return this.id.hashCode();
    }
    @Override
    public final String toString() {
        return LayoutUtilsKt.concatWithChar(')', "JustProperty(id=", this.id);
    }
}
