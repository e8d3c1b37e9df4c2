// Stands for the camera SDK wire client's call tracer: the channel hands it to each call it makes.
package tracing;

public final class CallTracer {
}
