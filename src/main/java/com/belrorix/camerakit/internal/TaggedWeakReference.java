/*
 * A weak reference to a Call that also keeps a strong reference to a tag.
 */
package com.belrorix.camerakit.internal;

import java.lang.ref.WeakReference;

public final class TaggedWeakReference extends WeakReference {

    public final Object tag;

    public TaggedWeakReference(Call reference, Object tag) {
        super(reference);
        this.tag = tag;
    }
}
