/*
 * Writes to value go through A, which passes the value to n unchanged. Reads return h(), so
 * implementers supply only n and h().
 */
package androidx.compose.runtime

/**
 * A mutable [IntState].
 * @see MutableState
 */
@Stable
public interface MutableIntState : IntState, MutableState<Int> {
  public override var value: Int
    get() = h()
    set(value) = A(value)

  public fun A(value: Int) {
    n(value)
  }

  public fun n(value: Int)

  public override fun h(): Int
}
