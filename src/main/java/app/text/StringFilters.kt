package app.text

/** The text without its 'x' and 'X' characters; other characters keep their order. */
val String.noXsString: String
    get() = filterNot { it == 'x' || it == 'X' }
