/*
 * Handles a Graph response in one of three ways chosen by mode, and target holds what each way
 * needs. Mode 0 marks one pending request as complete and mode 1 marks every item of a list. Any
 * other mode copies token fields from the response JSON into the target object. The two completion
 * modes act only when the response has no error and its JSON has "success" set to true; otherwise
 * they return silently.
 */
package app.graph;

import com.belrorix.camerakit.internal.pa1;

import java.util.ArrayList;
import java.util.Iterator;

import network.GraphCallback;
import network.GraphResponse;

import app.lambdas.PendingItem;

import requests.RequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphResponseCallback implements GraphCallback {
    public final int mode;
    public final Object target;

    public GraphResponseCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // network.GraphCallback
    public final void onCompleted(GraphResponse graphResponse) {
        switch (this.mode) {
            case 0:
                PendingRequest pendingRequest = (PendingRequest) this.target;
                try {
                    if (graphResponse.error == null) {
                        JSONObject json = graphResponse.json;
                        // getBoolean throws JSONException when "success" is missing or not a
                        // boolean. The catch below turns that into a quiet return, so nothing is
                        // completed.
                        if (json != null && json.getBoolean("success")) {
                            RequestHelper.complete(pendingRequest.requestId);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            case 1:
                ArrayList arrayList = (ArrayList) this.target;
                try {
                    if (graphResponse.error == null) {
                        JSONObject listJson = graphResponse.json;
                        if (listJson != null && listJson.getBoolean("success")) {
                            // An empty list counts as handled without completing anything.
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                RequestHelper.complete(((PendingItem) it.next()).requestId);
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            default:
                pa1 result = (pa1) this.target;
                // The token branch ignores the error field and needs only JSON. A missing key
                // leaves its opt default, 0 for numbers and null for graph_domain.
                JSONObject tokenJson = graphResponse.json;
                if (tokenJson != null) {
                    result.c = tokenJson.optString("access_token");
                    result.a = tokenJson.optInt("expires_at");
                    result.b = tokenJson.optInt("expires_in");
                    result.d = tokenJson.optLong("data_access_expiration_time");
                    result.e = tokenJson.optString("graph_domain", null);
                    return;
                }
                return;
        }
    }
}
