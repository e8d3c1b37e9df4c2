// Stand-in for a minified helper that the build put under Sentry's package (the library ships no such
// member): joins two strings, as a + b does for nullable text.
@file:JvmName("StringPlus")
package io.sentry

fun F(first: String?, second: Any?): String = first + second
