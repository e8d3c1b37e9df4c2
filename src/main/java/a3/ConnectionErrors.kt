package a3

import app.error.ConnectionError
import java.io.IOException

// Makes the connection error that a failed request of the card payment API ends in.
object ConnectionErrors {
    /** Wraps the IOException of a request to url, naming the URL when it is known. */
    @JvmStatic
    fun create(e: IOException, url: String?): ConnectionError {
        val target = if (url != null) " to $url" else ""
        return ConnectionError("IOException during API request$target: ${e.message}", e)
    }
}
