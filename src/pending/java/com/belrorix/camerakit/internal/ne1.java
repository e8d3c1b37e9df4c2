/*
 * Immutable value for a shown keyboard: its text, start and end positions, keyboard and return-key
 * types, and a preview flag. equals, hashCode and toString cover all six fields.
 */
package com.belrorix.camerakit.internal;

public final class ne1 extends lo1 {
    public final String a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;
    public final boolean f;

    public ne1(String text, int start, int end, int keyboardType, int returnKeyType, boolean enablePreview) {
        super();
        va2.G(text, "text");
        qq1.m(keyboardType, "keyboardType");
        qq1.m(returnKeyType, "returnKeyType");
        this.a = text;
        this.b = start;
        this.c = end;
        this.d = keyboardType;
        this.e = returnKeyType;
        this.f = enablePreview;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ne1) {
                ne1 other = (ne1) obj;
                // The text is compared through va2.v, and every other field with ==.
                return va2.v(this.a, other.a) && this.b == other.b && this.c == other.c && this.d == other.d && this.e == other.e && this.f == other.f;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds text, start and end with multiplier 31, then passes the keyboard and return-key
        // types with the running hash to e1.c_2.w, and adds 1 when preview is on.
        int hashCode = (this.c + ((this.b + (this.a.hashCode() * 31)) * 31)) * 31;
        int withKeyboardType = e1.c_2.w(this.d, hashCode, 31);
        int withReturnKeyType = e1.c_2.w(this.e, withKeyboardType, 31);
        return withReturnKeyType + (this.f ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KeyboardShown(text=");
        sb.append(this.a);
        sb.append(", start=");
        sb.append(this.b);
        sb.append(", end=");
        sb.append(this.c);
        sb.append(", keyboardType=");
        // Both type fields are rendered through helper calls instead of as raw numbers.
        sb.append(qq1.o(this.d));
        sb.append(", returnKeyType=");
        sb.append(a3.a_2.B(this.e));
        sb.append(", enablePreview=");
        return io.sentry.n3.H(sb, this.f, ')');
    }
}
