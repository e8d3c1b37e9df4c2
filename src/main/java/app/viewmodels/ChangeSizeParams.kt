/*
 * Describes a size change as a value: animation spec, alignment and size function. Equality and
 * hashing use all three fields. Both the hash and the text form treat clip as fixed at true rather
 * than stored.
 */
package app.viewmodels

import j2.d_2 as Aligner
import transition.FiniteAnimationSpec as FiniteSpec

class ChangeSize2(
    @JvmField val animationSpec: FiniteSpec,
    @JvmField val alignment: Aligner,
    @JvmField val size: Function1<*, *>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ChangeSize2) {
            if (alignment == other.alignment && size == other.size && animationSpec == other.animationSpec) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // The hash folds in alignment, then size, then animationSpec, multiplying by 31 after
        // each, so equal instances always hash alike.
        val alignmentHash = alignment.hashCode() * 31
        val sizeHash = (size.hashCode() + alignmentHash) * 31
        // 1231 is the hash of the always-true clip flag
        return (animationSpec.hashCode() + sizeHash) * 31 + 1231
    }

    override fun toString(): String {
        return "ChangeSize(alignment=" + alignment + ", size=" + size + ", animationSpec=" + animationSpec + ", clip=true)"
    }
}
