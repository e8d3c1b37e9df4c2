// Stands for the camera SDK wire client's health-checking load balancer: the subchannel entries by key,
// the key in use, and the health each entry last reported.
package com.belrorix.camerakit.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public final class HealthCheckingBalancer {
    public static final Logger logger = Logger.getLogger(HealthCheckingBalancer.class.getName());

    public final Map<Object, SubchannelEntry> entries = new HashMap<>();
    public Key current;

    public HealthCheckingBalancer(Key current) {
        this.current = current;
    }

    /** Takes the health that the entry's listener last received as the entry's own. */
    public void refresh(SubchannelEntry entry) {
        if (entry.listener instanceof Triple) {
            entry.health = (ChannelStateInfo) ((Triple) entry.listener).primary;
        }
    }

    /** The key of the entry in use. */
    public static final class Key {
        public final Object value;

        public Key(Object value) {
            this.value = value;
        }

        public Object key() {
            return value;
        }
    }
}
