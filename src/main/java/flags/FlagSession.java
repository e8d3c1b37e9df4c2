// Stands for the SDK's flag session: holds the host it edits through, the snapshot last applied (and when),
// and the apply still pending, if any.
package flags;

public final class FlagSession {
    public final Object host;
    public Object pending;
    public FlagSnapshot applied;
    public boolean appliedImmediately;
    public long appliedAt;

    public FlagSession(Object host) {
        this.host = host;
    }

    public synchronized void apply(FlagSnapshot snapshot, boolean immediately, long time) {
        this.applied = snapshot;
        this.appliedImmediately = immediately;
        this.appliedAt = time;
    }
}
