// Stand-ins: the names under which the code uses Volley's request, cache entry and errors (Volley
// is served; these hand on to it).
package net

typealias HttpCall = com.android.volley.Request<*>
typealias CachedEntry = com.android.volley.Cache.Entry
typealias RequestFailure = com.android.volley.VolleyError
typealias ClientFailure = com.android.volley.ClientError
typealias HttpStatusFailure = com.android.volley.ServerError
typealias NetworkFailure = com.android.volley.NetworkError
typealias ConnectionFailure = com.android.volley.NoConnectionError
typealias TimeoutFailure = com.android.volley.TimeoutError
