// Stands for the camera SDK's collection helper that SessionEventConsumer kind 20 calls under SchedulerBase's minified
// name (SchedulerBase keeps its load-balancer use); the behaviour is read from the call shape: the set holds
// (lens source, subscription) pairs, and the subscriptions made for the given lens source are picked out.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class LensSubscriptions {
    private LensSubscriptions() {
    }

    public static List filterSubscriptions(Set subscriptions, LensSource source) {
        List matching = new ArrayList();
        synchronized (subscriptions) {
            for (Object entry : subscriptions) {
                Pair2 pair = (Pair2) entry;
                if (Objects.equals(pair.first, source)) {
                    matching.add(pair.second);
                }
            }
        }
        return matching;
    }
}
