/*
 * Item whose equality and hash code depend only on the comment text, so options with equal texts
 * are equal.
 */
package app.ui4

class CommentaryOption(val comment:String): Item {
    override fun equals(other: Any?): Boolean {
        if (other is CommentaryOption) {
            return comment == other.comment
        }
        return false
    }

    override fun hashCode(): Int = comment.hashCode()

    override fun toString(): String = "CommentaryOption(comment=$comment)"
}
