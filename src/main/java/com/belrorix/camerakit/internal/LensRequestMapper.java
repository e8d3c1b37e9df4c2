/*
 * Two mapping functions over a shared LensSessionBridge, chosen by classId. Branch 0 maps a
 * request stream through a SwitchingAdapter bound to the bridge. Any other classId takes a
 * LensTurnedOff event and cancels the network call of every WebSocket session whose request names
 * that lens. It then drops those sessions from the bridge's session source and returns Unit.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;

public final class LensRequestMapper implements Function3 {

    public final int classId;
    public final LensSessionBridge owner;

    public LensRequestMapper(LensSessionBridge lensSessionBridge, int i) {
        this.classId = i;
        this.owner = lensSessionBridge;
    }

    @Override
    public final Object apply(Object obj) {
        switch (classId) {
            case 0:
                Observable3 requestStream = (Observable3) obj;
                Preconditions.checkNotNullParameter(requestStream, "requestStream");
                return requestStream.map(new SwitchingAdapter(owner, 9));
            default:
                LensTurnedOff turnedOff = (LensTurnedOff) obj;
                Preconditions.checkNotNullParameter(turnedOff, "turnedOff");
                SessionSource source = owner.source;
                String lensId = turnedOff.lens.id;
                Preconditions.checkNotNullParameter(lensId, "lensId");
                // Locking the sessions map keeps other code that locks the same map from changing
                // it during the scan and the removal.
                synchronized (source.sessions) {
                    ArrayList subscriptionIds = new ArrayList<>();

                    // Matching uses each session request's lensId, so every session for the lens
                    // is cancelled, not just the first.
                    for (WebSocketSession session : (Collection<WebSocketSession>) source.sessions.values()) {
                        if (Preconditions.areEqual(session.request.lensId, lensId)) {
                            Call call = session.webSocket.call;
                            Preconditions.checkNotNull(call);
                            call.cancel();

                            // Ids are collected here and removed after the loop, because removing
                            // entries from the map while iterating its values view would break the
                            // iteration.
                            subscriptionIds.add(session.subscriptionId);
                        }
                    }

                    Iterator it = subscriptionIds.iterator();
                    while (it.hasNext()) {
                        String id = (String) it.next();
                        // Removal uses subscriptionId as the map key; a session stored under any
                        // other key would stay in the map.
                        source.sessions.remove(id);
                    }
                }

                return Unit.INSTANCE;
        }
    }
}
