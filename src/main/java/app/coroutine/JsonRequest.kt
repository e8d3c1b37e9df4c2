package app.coroutine

import java.net.URL

/** A JSON document fetched over HTTPS from [url]. */
class JsonRequest(val url: URL)
