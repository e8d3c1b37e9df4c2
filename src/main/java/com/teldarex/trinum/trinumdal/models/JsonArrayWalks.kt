package com.teldarex.trinum.trinumdal.models

import org.json.JSONArray
import org.json.JSONObject

/**
 * Array walks the models' parse functions share. Each hands on every entry by index; an entry of
 * another type comes through as null, and the caller skips it.
 */
inline fun passTroughArrayString(array: JSONArray, body: (String?) -> Unit) {
    for (i in 0 until array.length()) body(array.opt(i) as? String)
}

inline fun passTroughArrayJSONObject(array: JSONArray, body: (JSONObject?) -> Unit) {
    for (i in 0 until array.length()) body(array.opt(i) as? JSONObject)
}

val JSONArray.indices: IntRange get() = 0 until length()

fun JSONArray.iterateIndices(start: Int = 0): IntRange = start until length()

inline fun <R> JSONArray.map(transform: (Any?) -> R): List<R> = indices.map { transform(opt(it)) }

inline fun <R : Any> JSONArray.mapNotNull(transform: (Any?) -> R?): List<R> = indices.mapNotNull { transform(opt(it)) }

fun <T> Iterable<T>.toArrayList(): ArrayList<T> = ArrayList<T>().also { list -> forEach { list.add(it) } }

fun <T> Sequence<T>.toArrayList(): ArrayList<T> = toCollection(ArrayList<T>())
