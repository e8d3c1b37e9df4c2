package com.belrorix.camerakit.internal;

import java.util.List;

/**
 * The SDK's matching query result: the candidates found and the id of the one selected.
 */
public final class MatchResult extends QueryResult {
    public final List candidates;
    public final Object selectedId;

    public MatchResult(List candidates, Object selectedId) {
        this.candidates = candidates;
        this.selectedId = selectedId;
    }
}
