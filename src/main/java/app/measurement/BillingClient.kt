package app.measurement

/** The request that app.coroutine3.MeasurementManagerFutures.registerWebTriggerRequest takes; that call reads none of its members. */
class BillingClient
