/*
 * Three boolean tests that a filter applies to a Cancellable3 candidate.
 */
package com.belrorix.camerakit.internal;

public interface SourceFilter {
    boolean accepts(Cancellable3 candidate);

    boolean rejects(Cancellable3 candidate);

    boolean matchesAll(Cancellable3 candidate);
}
