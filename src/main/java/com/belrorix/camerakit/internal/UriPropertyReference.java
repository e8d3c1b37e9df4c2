/*
 * Reflective property reference to the uri getter of UriWrapper, leaving the actual value lookup
 * to subclasses through getUri2. equals and hashCode build on the owner, the name and the
 * signature. toString falls back to a plain text form when reflected holds no other object.
 */
package com.belrorix.camerakit.internal;

import app.jalrinia.DrawHelpers;

public abstract class UriPropertyReference extends PropertyReferenceBase implements GroupRepositoryProvider {
    public UriPropertyReference() {
        super(SerializableHolder.INSTANCE, UriWrapper.class, "uri", "getUri()Lcom/belrorix/camerakit/common/Uri;", false);
    }

    @Override
    public final Object get(Object obj) {
        return getUri2(obj);
    }

    public abstract BaseModel getUri2(Object obj);

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof UriPropertyReference) {
            UriPropertyReference uriPropertyReference = (UriPropertyReference) obj;
            // Two references are equal only when owner, name, signature and receiver all match.
            // hashCode uses the first three, so equal references hash alike.
            return getOwner().equals(uriPropertyReference.getOwner()) && name.equals(uriPropertyReference.name) && signature.equals(uriPropertyReference.signature) && Preconditions.areEqual(receiver, uriPropertyReference.receiver);
        }
        if (obj instanceof UriPropertyReference) {
            PropertyReferenceBase resolved = this.reflected;
            if (resolved == null) {
                TypeTokens.INSTANCE.getClass();
                this.reflected = this;
                resolved = this;
            }
            return obj.equals(resolved);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return signature.hashCode() + DrawHelpers.combineStringHash(getOwner().hashCode() * 31, 31, name);
    }

    @Override
    public final String toString() {
        PropertyReferenceBase admirableWaitress = this.reflected;
        if (admirableWaitress == null) {
            TypeTokens.INSTANCE.getClass();
            // reflected is set to this on first use. After that, the delegation branch is skipped
            // and this method formats the text itself.
            this.reflected = this;
            admirableWaitress = this;
        }
        if (admirableWaitress != this) {
            return admirableWaitress.toString();
        }
        StringBuilder sb = new StringBuilder("property ");
        // For a name of uri, the result is property uri followed by the fixed suffix text.
        return CodeStrings.appendPair(sb, name, " (Kotlin reflection is not available)");
    }
}
