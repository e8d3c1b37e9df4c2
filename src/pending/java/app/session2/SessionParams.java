/*
 * Request parameters that also expose a name, an options map and a params map.
 */
package app.session2;

import java.util.Map;

import app.api.RequestParams;

public interface SessionParams extends RequestParams {
    public String getName();

    public Map getOptions();

    public Map getParams();
}
