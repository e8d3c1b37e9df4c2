package app.callbacks

import app.dispatch7.y_2

// Semantics key whose merge policy keeps the parent's value.
val TestMetadata = y_2("TestMetadata", MultiFunction2(0))
