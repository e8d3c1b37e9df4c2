package extensions

import org.json.JSONArray

/**
 * Runs action for each index of the array, in order; returning from the lambda goes on with the
 * next index.
 */
inline fun JSONArray.iterateIndices(action: (Int) -> Unit) {
    for (index in 0 until length()) action(index)
}
