package com.belrorix.camerakit.internal;

/**
 * The SDK's result of a resource query: a match (MatchResult) or nothing (EmptyResult).
 */
public abstract class QueryResult {
}
