package app.measurement

/** The request that app.coroutine3.MeasurementManagerFutures.registerSourceRequest takes; that call reads none of its members. */
class SeatViewModel
