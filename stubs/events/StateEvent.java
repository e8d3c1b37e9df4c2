// Stands for the SDK's lens state event type (the events a lens session reports about its state).
package events;

public interface StateEvent {
}
