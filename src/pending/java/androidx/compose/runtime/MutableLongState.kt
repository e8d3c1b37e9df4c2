/*
 * Writes to value go through s, which passes the value to P unchanged. Reads return b(), so
 * implementers supply only P and b().
 */
package androidx.compose.runtime

/**
 * A mutable [LongState].
 * @see MutableState
 */
@Stable
public interface MutableLongState : LongState, MutableState<Long> {
  public override var value: Long
    get() = b()
    set(value) = s(value)

  public fun s(value: Long) {
    P(value)
  }

  public fun P(value: Long)

  public override fun b(): Long
}
