package callbacks

/**
 * Told how applying a lens through LensesApi.applyLens went.
 */
interface LensApplyCallback
