/*
 * Helpers for org.json that read typed values by key, walk and map arrays and objects with a cast
 * per element, parse strings without throwing, and rewrite links to https. Typed readers come in
 * pairs: the nullable form returns null for a null or absent key, and the Value form returns a
 * fallback instead. Loops and mappers go over keys() or indices 0 to length() - 1 and cast each
 * value with a reified `as T`. A value of another type therefore throws ClassCastException partway
 * through, after earlier items were already handled. The functions at the end only forward to
 * these under other names.
 */
package com.teldarex.trinum.trinumdal.utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * Runs block only when every argument is non-null. The result is null both when an argument is
 * null and when block itself returns null, so the caller can't tell the two apart; safeLet(1,
 * null) { a, b -> a + b } gives null without calling block.
 */
inline fun <T1 : Any, T2 : Any, R : Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
  return if (p1 != null && p2 != null) block(p1, p2) else null
}

/**
 * Same rule with three values; the four and five value forms below follow it too.
 */
inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R?): R? {
  return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}

inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> safeLet(p1: T1?, p2: T2?, p3: T3?, p4: T4?, block: (T1, T2, T3, T4) -> R?): R? {
  return if (p1 != null && p2 != null && p3 != null && p4 != null) block(p1, p2, p3, p4) else null
}

inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any> safeLet(p1: T1?, p2: T2?, p3: T3?, p4: T4?, p5: T5?, block: (T1, T2, T3, T4, T5) -> R?): R? {
  return if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null) block(p1, p2, p3, p4, p5) else null
}

/**
 * Keys are visited in the order keys() yields them, and each value goes through a checked cast to
 * T.
 */
inline fun <reified T : Any> JSONObject.forEach(body: (key: String, obj: T) -> Unit) {
  this.keys().forEach {
    body(it, this.get(it) as T)
  }
}

/**
 * Behaves exactly like forEach above.
 */
inline fun <reified T : Any> JSONObject.forEachValue(body: (key: String, obj: T) -> Unit) {
  this.keys().forEach {
    body(it, this.get(it) as T)
  }
}

/**
 * For an empty array, length() - 1 is -1 and the range 0..-1 is empty, so body is never called.
 */
inline fun <reified T : Any> JSONArray.forEach(body: (obj: T) -> Unit) {
  (0..this.length() - 1).forEach {
    body(this.get(it) as T)
  }
}

inline fun <reified T : Any> JSONArray.forEachValue(body: (obj: T) -> Unit) {
  (0..this.length() - 1).forEach {
    body(this.get(it) as T)
  }
}

/**
 * Because body is crossinline, it cannot use a bare return to leave the caller.
 */
inline fun <reified T : Any> JSONArray.forEachIndexed(crossinline body: (index: Int, obj: T) -> Unit) {
  (0..this.length() - 1).forEach {
    body(it, this.get(it) as T)
  }
}

/**
 * Builds a new list; the first element that isn't a T throws.
 */
inline fun <reified T : Any> JSONArray.list(): List<T> {
  return (0..this.length() - 1).map { this.get(it) as T }
}

/**
 * A null string, or any Exception while parsing, gives null; "[1]" or "abc" yields null because
 * neither is a JSON object.
 */
inline fun getJSONObject(string: String?): JSONObject? {
  string?.let {
    return try {
      JSONObject(it)
    } catch (err: Exception) {
      null
    }
  }
  return null
}

/**
 * Unlike getJSONObject, the string reaches the constructor without a null check, and any Exception
 * thrown there becomes null.
 */
inline fun getJSONArray(string: String?): JSONArray? {
  return try {
    JSONArray(string)
  } catch (err: Exception) {
    null
  }
}

// A literal "null" string is treated as a missing value.
inline fun JSONObject.string(key: String?): String? {
  if (key == null) return null
  // optString returns a present non-string value as its text, so 5 comes back as "5".
  return if (this.has(key)) this.optString(key, "").takeIf { it != "null" } else null
}

inline fun JSONObject.stringValue(key: String?, fallback: String = ""): String {
  if (key == null) return fallback
  // An absent key and a literal "null" both give the fallback; {"k":"null"} with fallback "x"
  // yields "x".
  return if (this.has(key)) this.optString(key, fallback).takeIf { it != "null" } ?: fallback else fallback
}

inline fun JSONObject.array(key: String?): JSONArray? {
  if (key == null) return null
  // optJSONArray yields null when the value is present but not an array, which looks the same to
  // callers as a missing key.
  return if (this.has(key)) this.optJSONArray(key) else null
}

/**
 * The default fallback is a new empty array on each call, so filling it changes nothing shared.
 */
inline fun JSONObject.arrayValue(key: String?, fallback: JSONArray = JSONArray()): JSONArray {
  if (key == null) return fallback
  return if (this.has(key)) this.optJSONArray(key) ?: fallback else fallback
}

inline fun JSONObject.boolean_(key: String?): Boolean? {
  if (key == null) return null
  // A present value that optBoolean can't read comes back as false, not null, so null here means
  // only a null or absent key.
  return if (this.has(key)) this.optBoolean(key) else null
}

inline fun JSONObject.boolValue(key: String?, fallback: Boolean = false): Boolean {
  if (key == null) return fallback
  return if (this.has(key)) this.optBoolean(key, fallback) ?: fallback else fallback
}

// Returns a copy of this array with the value appended.
inline fun JSONArray.plus(other: Any?): JSONArray {
  // The result is built from this array's elements, so [1,2].plus(3) returns [1,2,3] while the
  // receiver stays [1,2].
  val copy = List(this.length()) { this.get(it) }
  val result = JSONArray(copy)
  result.plusAssign(other)
  return result
}

/**
 * Appends to the receiver in place, unlike plus.
 */
inline fun JSONArray.plusAssign(other: Any?) {
  this.put(other)
}

/**
 * put(index, value) replaces the element at ix, and an index past the end pads the gap with nulls.
 */
inline fun JSONArray.set(ix: Int, value: Any?) {
  this.put(ix, value)
}

inline fun JSONObject.obj(key: String?): JSONObject? {
  if (key == null) return null
  return if (this.has(key)) this.optJSONObject(key) else null
}

inline fun JSONObject.objValue(key: String?, fallback: JSONObject = JSONObject()): JSONObject {
  if (key == null) return fallback
  return if (this.has(key)) this.optJSONObject(key) ?: fallback else fallback
}

inline fun JSONObject.double_(key: String?): Double? {
  if (key == null) return null
  // optDouble gives NaN for a present value it can't read, so that case shows up as NaN rather
  // than null.
  return if (this.has(key)) this.optDouble(key) else null
}

inline fun JSONObject.doubleValue(key: String?, fallback: Double = 0.0): Double {
  if (key == null) return fallback
  return if (this.has(key)) this.optDouble(key, fallback) ?: fallback else fallback
}

inline fun JSONObject.int_(key: String?): Int? {
  if (key == null) return null
  // optInt returns 0 for an unreadable value and truncates decimals, so 3.9 gives 3.
  return if (this.has(key)) this.optInt(key) else null
}

inline fun JSONObject.intValue(key: String?, fallback: Int = 0): Int {
  if (key == null) return fallback
  return if (this.has(key)) this.optInt(key, fallback) ?: fallback else fallback
}

inline fun JSONObject.long_(key: String?): Long? {
  if (key == null) return null
  // Works like int_, but through optLong.
  return if (this.has(key)) this.optLong(key) else null
}

inline fun JSONObject.longValue(key: String?, fallback: Long = 0): Long {
  if (key == null) return fallback
  return if (this.has(key)) this.optLong(key, fallback) ?: fallback else fallback
}

inline fun <reified T : Any> JSONArray.first(): T? {
  // An empty array gives null; otherwise element 0 is cast to T, and a mismatch throws.
  return if (this.length() > 0) this[0] as T else null
}

inline fun withHTTPS(link: String?): String? {
  // The text "null" is treated like a missing link.
  if (link == "null" || link == null) return null

  if (!link.startsWith("http:") && !link.startsWith("https:")) return "https:$link"
  else if (link.startsWith("http:")) return link.replaceFirst("http:", "https:")

  return link
}

/**
 * Every element is cast through list before comparing, so one of another type throws.
 */
inline fun <reified T : Comparable<T>> JSONArray.max(): T? {
  return this.list<T>().max()
}

inline fun <reified T : Comparable<T>> JSONArray.min(): T? {
  return this.list<T>().min()
}

/**
 * Adds to the given list and returns that same list, so its earlier contents stay in front.
 */
inline fun <reified T : Any, R : Any> JSONObject.mapTo(result: ArrayList<R>, transform: (key: String, obj: T) -> R): ArrayList<R> {
  for (item in this.keys()) {
    val obj = this[item]
    result.add(transform(item, obj as T))
  }
  return result
}

/**
 * Starts from a fresh empty list.
 */
inline fun <reified T : Any, R : Any> JSONObject.map(transform: (key: String, obj: T) -> R): ArrayList<R> {
  return this.mapTo(ArrayList<R>(), transform)
}

/**
 * Same loop and result as mapTo; mapValueTo below matches it too.
 */
inline fun <reified T : Any, R : Any> JSONObject.mapEntityValueTo(result: ArrayList<R>, transform: (key: String, obj: T) -> R): ArrayList<R> {
  for (item in this.keys()) {
    val obj = this[item]
    result.add(transform(item, obj as T))
  }
  return result
}

inline fun <reified T : Any, R : Any> JSONObject.mapEntityValue(transform: (key: String, obj: T) -> R): ArrayList<R> {
  return this.mapEntityValueTo(ArrayList<R>(), transform)
}

inline fun <reified T : Any, R : Any> JSONObject.mapValueTo(result: ArrayList<R>, transform: (key: String, obj: T) -> R): ArrayList<R> {
  for (item in this.keys()) {
    val obj = this[item]
    result.add(transform(item, obj as T))
  }
  return result
}

inline fun <reified T : Any, R : Any> JSONObject.mapValue(transform: (key: String, obj: T) -> R): ArrayList<R> {
  return this.mapValueTo(ArrayList<R>(), transform)
}

/**
 * An empty array leaves result untouched.
 */
inline fun <reified T : Any, R : Any> JSONArray.mapTo(result: ArrayList<R>, transform: (obj: T) -> R): ArrayList<R> {
  for (item in (0..this.length() - 1)) {
    val obj = this.get(item)
    result.add(transform(obj as T))
  }
  return result
}

inline fun <reified T : Any, R : Any> JSONArray.map(transform: (obj: T) -> R): ArrayList<R> {
  return this.mapTo(ArrayList<R>(), transform)
}

inline fun <reified T : Any, R : Any> JSONArray.mapEntityValueTo(result: ArrayList<R>, transform: (obj: T) -> R): ArrayList<R> {
  for (item in (0..this.length() - 1)) {
    val obj = this.get(item)
    result.add(transform(obj as T))
  }
  return result
}

inline fun <reified T : Any, R : Any> JSONArray.mapEntityValue(transform: (obj: T) -> R): ArrayList<R> {
  return this.mapEntityValueTo(ArrayList<R>(), transform)
}

inline fun <reified T : Any, R : Any> JSONArray.mapValueTo(result: ArrayList<R>, transform: (obj: T) -> R): ArrayList<R> {
  for (item in (0..this.length() - 1)) {
    val obj = this.get(item)
    result.add(transform(obj as T))
  }
  return result
}

inline fun <reified T : Any, R : Any> JSONArray.mapValue(transform: (obj: T) -> R): ArrayList<R> {
  return this.mapValueTo(ArrayList<R>(), transform)
}

/**
 * Passes each element's index, starting at 0, together with its cast value.
 */
inline fun <reified T : Any, R : Any> JSONArray.mapIndexedTo(result: ArrayList<R>, transform: (index: Int, obj: T) -> R): ArrayList<R> {
  for (item in (0..this.length() - 1)) {
    val obj = this.get(item)
    result.add(transform(item, obj as T))
  }
  return result
}

inline fun <reified T : Any, R : Any> JSONArray.mapIndexed(transform: (index: Int, obj: T) -> R): ArrayList<R> {
  return this.mapIndexedTo(ArrayList<R>(), transform)
}

// Does not log anything.
inline fun <T> logE(tag: T, message: String) {
}

// The callers read these under the names below as well: as extensions without the underscore,
// and as plain calls that take the object first.
@JvmName("booleanExt") inline fun JSONObject.boolean(key: String?): Boolean? = boolean_(key)
/**
 * These forward unchanged, so json.int(key) also gives 0 for a present value optInt can't read.
 */
@JvmName("doubleExt") inline fun JSONObject.double(key: String?): Double? = double_(key)
@JvmName("intExt") inline fun JSONObject.int(key: String?): Int? = int_(key)
@JvmName("longExt") inline fun JSONObject.long(key: String?): Long? = long_(key)

/**
 * An extension on JSONObject compiles to a static method that takes the object first, which is the
 * same JVM signature as a plain function with that name. Each JvmName gives the two distinct names
 * so both can exist in one file.
 */
@JvmName("stringOf") inline fun string(json: JSONObject, key: String?): String? = json.string(key)
@JvmName("stringValueOf") inline fun stringValue(json: JSONObject, key: String?, fallback: String = ""): String = json.stringValue(key, fallback)
@JvmName("arrayOf") inline fun array(json: JSONObject, key: String?): JSONArray? = json.array(key)
@JvmName("objOf") inline fun obj(json: JSONObject, key: String?): JSONObject? = json.obj(key)
@JvmName("objValueOf") inline fun objValue(json: JSONObject, key: String?, fallback: JSONObject = JSONObject()): JSONObject = json.objValue(key, fallback)
@JvmName("booleanOf") inline fun boolean(json: JSONObject, key: String?): Boolean? = json.boolean_(key)
@JvmName("boolean_Of") inline fun boolean_(json: JSONObject, key: String?): Boolean? = json.boolean_(key)
@JvmName("doubleOf") inline fun double(json: JSONObject, key: String?): Double? = json.double_(key)
@JvmName("double_Of") inline fun double_(json: JSONObject, key: String?): Double? = json.double_(key)
@JvmName("int_Of") inline fun int_(json: JSONObject, key: String?): Int? = json.int_(key)
@JvmName("longOf") inline fun long(json: JSONObject, key: String?): Long? = json.long_(key)

/**
 * withHTTPS(this) with one argument resolves to the top-level function, since this extension takes
 * none.
 */
@JvmName("withHTTPSExt") inline fun String?.withHTTPS(): String? = withHTTPS(this)
/**
 * The receiver is non-null here, so getJSONObject's null branch is never reached.
 */
@JvmName("getJSONObjectExt") inline fun String.getJSONObject(): JSONObject? = getJSONObject(this)
@JvmName("getJSONArrayExt") inline fun String.getJSONArray(): JSONArray? = getJSONArray(this)
