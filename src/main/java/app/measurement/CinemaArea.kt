package app.measurement

/** The request that app.coroutine3.MeasurementManager2.deleteData takes; that call reads none of its members. */
class CinemaArea
