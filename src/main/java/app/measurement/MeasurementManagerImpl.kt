/*
 * Hands the base class a MeasurementManager: the system service when variant is 1, otherwise
 * MeasurementManager.get(context).
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context

class MeasurementManagerImpl(context: Context, variant: Int) : BaseMeasurementManager(
    if (variant == 1) context.getSystemService(MeasurementManager::class.java) else MeasurementManager.get(context)
)
