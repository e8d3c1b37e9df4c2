package render

/** A page of items to show. */
class Page(val items: List<*>)
