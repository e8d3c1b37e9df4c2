package app.buttons

/** An event that carries a result to the screen's observers. */
data class ResultEvent(val result: Any?)
