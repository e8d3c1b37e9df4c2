/*
 * Analytics event base that adds a parameter map to EventParams.
 */
package app;

import analytics.EventParams;

import java.util.Map;

public abstract class AnalyticsEvent implements EventParams {
    public abstract Map getParams();
}
