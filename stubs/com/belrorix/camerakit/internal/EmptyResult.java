// The camera SDK's empty resource-query result: the query found nothing (QueryResult's other case beside MatchResult).
package com.belrorix.camerakit.internal;

public final class EmptyResult extends QueryResult {
    public static final EmptyResult INSTANCE = new EmptyResult();
    /** The same empty result, under the name the resource resolvers use. */
    public static final EmptyResult DEFAULT = INSTANCE;

    private EmptyResult() {
    }
}
