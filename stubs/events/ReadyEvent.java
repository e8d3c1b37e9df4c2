// Stands for the SDK's lens state event that the lens became ready.
package events;

public final class ReadyEvent implements StateEvent {
}
