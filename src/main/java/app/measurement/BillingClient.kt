package app.measurement

/** The request that app.coroutine3.MeasurementManager2.registerWebTriggerRequest takes; that call reads none of its members. */
class BillingClient
