package app.measurement

/** The request that app.coroutine3.MeasurementManagerFutures.deleteData takes; that call reads none of its members. */
class CinemaArea
