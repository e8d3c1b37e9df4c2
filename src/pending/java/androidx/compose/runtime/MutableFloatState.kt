/*
 * Writes to value go through D, which passes the value to O unchanged. Reads return a(), so
 * implementers supply only O and a().
 */
package androidx.compose.runtime

/**
 * A mutable [FloatState].
 * @see MutableState
 */
@Stable
public interface MutableFloatState : FloatState, MutableState<Float> {
  public override var value: Float
    get() = a()
    set(value) = D(value)

  public fun D(value: Float) {
    O(value)
  }

  public fun O(value: Float)

  public override fun a(): Float
}
