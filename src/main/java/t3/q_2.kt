package t3

import app.core.ComponentHolder
import dispatch.s_2

/**
 * The intrinsic widths of a text of several paragraphs (a ComponentHolder of type 14), worked out on
 * first use: kind 0 the smallest width it can take, kind 1 its width with no line broken; each is the
 * largest of its paragraphs' (0 for a text with none).
 */
class q_2(private val owner: Any?, private val kind: Int) : () -> Float {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Float {
        val paragraphs = (owner as ComponentHolder).holder as List<s_2>
        return when (kind) {
            0 -> paragraphs.maxOfOrNull { it.a.h() } ?: 0f
            1 -> paragraphs.maxOfOrNull { it.a.j() } ?: 0f
            else -> throw IllegalArgumentException("No width of kind $kind")
        }
    }
}
