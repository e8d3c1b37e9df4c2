/*
 * Fixed set of two supported API version strings, built once with Kotlin's setOf.
 */
package app.payments;

import kotlin.collections.SetsKt;

import java.util.Set;

public final class SupportedApiVersions {
    public static final Set VERSIONS = SetsKt.setOf(new String[]{"2.2.0", "2.1.0"});
}
