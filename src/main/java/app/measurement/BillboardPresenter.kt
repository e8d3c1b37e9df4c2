package app.measurement

/** The request that app.coroutine3.MeasurementManagerFutures.registerWebSourceRequest takes; that call reads none of its members. */
class BillboardPresenter
