/*
 * Function reference that records an arity. Equality uses name, signature, arity, receiver and
 * owner. toString prints a fixed text when only the fallback reflection object is available.
 */
package com.belrorix.camerakit.internal;

public abstract class ReflectiveFunction extends ReflectiveBase implements Marker5, Marker6 {
    public final int arity;

    public ReflectiveFunction(int i, int i2, Class cls, Object obj, String str, String str2) {
        // Only the lowest bit of i2 reaches the base's last argument. For example, i2 = 3 passes
        // true and i2 = 2 passes false.
        super(obj, cls, str, str2, (i2 & 1) == 1);
        this.arity = i;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            boolean isFunction = obj instanceof ReflectiveFunction;
            if (isFunction) {
                ReflectiveFunction reflectiveFunction = (ReflectiveFunction) obj;
                // All five parts must match. The receiver may be null on either side, because
                // NullChecks.areEqual compares it.
                if (name.equals(reflectiveFunction.name) && signature.equals(reflectiveFunction.signature) && this.arity == reflectiveFunction.arity && NullChecks.areEqual(receiver, reflectiveFunction.receiver) && owner().equals(reflectiveFunction.owner())) {
                    return true;
                }
            } else if (isFunction) {
                ReflectiveBase s = this.reflected;
                if (s == null) {
                    TypeTokens.factory.getClass();
                    this.reflected = this;
                    s = this;
                }
                return obj.equals(s);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        owner();
        // Combines owner().hashCode() * 31 and name through CodeSupport.Hashing.mix, then adds the
        // signature hash. Arity and receiver are left out. This still agrees with equals, since
        // equal objects share owner, name and signature.
        int mixed = CodeSupport.Hashing.mix(owner().hashCode() * 31, 31, name);
        return signature.hashCode() + mixed;
    }

    @Override
    public final String toString() {
        // reflected is set to this on first use. s then equals this and the fallback text below is
        // built, unless reflected already holds another object, in which case that object's text
        // is returned.
        ReflectiveBase s = this.reflected;
        if (s == null) {
            TypeTokens.factory.getClass();
            this.reflected = this;
            s = this;
        }
        if (s != this) {
            return s.toString();
        }
        String str = this.name;
        // The name "<init>" marks a constructor, which gets its own message without a name.
        if ("<init>".equals(str)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return TextSupport.Joiner.join("function ", str, " (Kotlin reflection is not available)");
    }
}
