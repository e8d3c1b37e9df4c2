package model

/** What a selection offers: its [options]. */
class Details(val options: List<Option>)
