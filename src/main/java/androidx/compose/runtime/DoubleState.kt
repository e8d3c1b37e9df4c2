package androidx.compose.runtime

/** A [State] holding a Double value. */
@Stable
public interface DoubleState : State<Double> {
    public fun f(): Double

    /**
     * Reading value always calls f(), so it reflects what f() returns at that moment, with no
     * caching here.
     */
    public override val value: Double get() = f()
}
