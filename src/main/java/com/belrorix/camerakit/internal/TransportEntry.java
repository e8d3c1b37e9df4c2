// Stands for the camera SDK wire client's transport as a subchannel tracks it: the connected transport and its log id.
package com.belrorix.camerakit.internal;

public final class TransportEntry {
    /** The connected transport this entry tracks. */
    public interface Handle {
        Object logId();

        Object attributes();
    }

    /** The numeric log id the socket registry keys the transport by. */
    public static final class Id {
        public final long value;

        public Id(long value) {
            this.value = value;
        }
    }

    public final Handle transport;
    private final Id id;

    public TransportEntry(Handle transport, long id) {
        this.transport = transport;
        this.id = new Id(id);
    }

    public Id id() {
        return id;
    }
}
