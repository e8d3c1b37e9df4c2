package text

import au.l_2
import java.io.BufferedReader

/**
 * An `Iterator` over the lines read from the `BufferedReader` held by an `l_2`.
 *
 * The iteration terminates when `readLine` returns null; an `IOException` from the reader is propagated.
 */
class LineIterator
internal constructor(private val reader: l_2) : Iterator<String> {

	/** The current line, which will be `null` if no line has been read ahead. */
	private var nextLine: String? = null

	// Set once readLine returns null, so the reader is not read again after the end of input.
	private var done = false

	/**
	 * Indicates whether there are more lines in the reader.
	 *
	 * @return `true` if there is another line in the underlying
	 * reader; `false` otherwise.
	 */
	override operator fun hasNext(): Boolean {
		if (nextLine == null && !done) {
			// Reads one line ahead, so repeated hasNext calls do not consume lines.
			nextLine = (reader.b as BufferedReader).readLine()
			if (nextLine == null) {
				done = true
			}
		}
		return nextLine != null
	}

	/**
	 * Returns the next line in the reader.
	 *
	 * @return the next line in the reader
	 * @throws NoSuchElementException if there is no line to return
	 */
	override operator fun next(): String {
		if (!hasNext()) {
			throw NoSuchElementException()
		}
		val answer = nextLine
		// Clearing the slot makes the next hasNext call read the following line.
		nextLine = null
		return answer!!
	}
}
