package render

import model.Option

/** Takes the option that the selection ended in, or null when none matches. */
interface Callback : (Option?) -> Unit
