package helpers

import org.json.JSONArray

/**
 * Yields start..length-1, the indices of the array from start on; a start at or past the length
 * yields nothing.
 */
fun JSONArray.iterateIndices(start: Int): Iterator<Int> = (start until length()).iterator()
