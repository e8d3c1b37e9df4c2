package app.notifications

/** The accessibility actions of a pager: [pager] is the pager they page. */
class PagerAccessibilityHelper(@JvmField val pager: Any?)
