// Stand-in for Compose's mutable vector (Compose is a renderer and is not rebuilt), under the name
// the app's code imports: a growable list of text input commands over the given starting array.
package collection

import app.input.TextInputCommand

class CommandQueue(@JvmField var content: Array<TextInputCommand?>) {
    @JvmField
    var size: Int = 0

    fun add(item: TextInputCommand) {
        if (size == content.size) {
            content = content.copyOf(maxOf(1, size * 2))
        }
        content[size++] = item
    }

    operator fun get(index: Int): TextInputCommand {
        if (index >= size) throw IndexOutOfBoundsException("$index")
        return content[index]!!
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}
