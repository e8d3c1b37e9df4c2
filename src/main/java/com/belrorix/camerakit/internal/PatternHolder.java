/*
 * Holds either a compiled regular expression or an arbitrary value, as chosen by kind.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class PatternHolder implements Serializable {
    public Object value;
    public final int kind;

    public PatternHolder(String str) {
        this.kind = 0;
        // Pattern.compile throws PatternSyntaxException on an invalid expression, so a bad string
        // fails here and not later at use.
        Pattern nativePattern = Pattern.compile(str);
        RuntimeChecks.checkNotNullExpressionValue(nativePattern, "compile(pattern)");
        this.value = nativePattern;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                String pattern = ((Pattern) this.value).toString();
                RuntimeChecks.checkNotNullExpressionValue(pattern, "nativePattern.toString()");
                return pattern;
            default:
                // For kind 1 the value starts as null and prints as "null" until it is assigned.
                return String.valueOf(this.value);
        }
    }

    public PatternHolder() {
        this.kind = 1;
    }
}
