package formats

import options.FormatOption

object FormatCatalog {
    /** The "all formats" entry that every format list ends with. */
    fun defaultFormat(): FormatOption = FormatOption("all", null, false)
}
