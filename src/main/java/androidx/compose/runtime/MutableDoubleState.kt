package androidx.compose.runtime

/**
 * A mutable [DoubleState].
 * @see MutableState
 */
@Stable
public interface MutableDoubleState : DoubleState, MutableState<Double> {
  /**
   * Reads always go through f() and writes through J, so implementations supply f() and m() rather
   * than overriding value.
   */
  public override var value: Double
    get() = f()
    set(value) = J(value)

  /** Delegates to [m], passing the given value on unchanged. */
  public fun J(value: Double) {
    m(value)
  }

  public fun m(value: Double)

  public override fun f(): Double
}
