/*
 * Immutable summary of a sample set: minimum, maximum, mean, standard deviation and sample count.
 * It provides value-based equality, hashing and a readable string form.
 */
package com.belrorix.camerakit.internal;

import app.viewmodels.LayoutUtilsKt;

public final class Statistic {

    public final double min;

    public final double max;

    public final double average;

    public final double standardDeviation;

    public final long samples;

    public Statistic(
            double min,
            double max,
            double average,
            double standardDeviation,
            long samples
    ) {
        this.min = min;
        this.max = max;
        this.average = average;
        this.standardDeviation = standardDeviation;
        this.samples = samples;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Statistic)) return false;
        final Statistic otherStatistic = (Statistic)(other);
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(min, otherStatistic.min) != 0) return false;
        if (Double.compare(max, otherStatistic.max) != 0) return false;
        if (Double.compare(average, otherStatistic.average) != 0) return false;
        if (Double.compare(standardDeviation, otherStatistic.standardDeviation) != 0) return false;
        return samples == otherStatistic.samples;
    }

    @Override
    public final int hashCode() {
        // Starts from the hash of min times 31 and folds in max, average and standardDeviation
        // through mixDouble, then adds the samples hash last. Every input is a field that equals
        // compares.
        int result = Double.hashCode(min) * 31;
        result = AbstractCollectionBase2.mixDouble(result, max);
        result = AbstractCollectionBase2.mixDouble(result, average);
        result = AbstractCollectionBase2.mixDouble(result, standardDeviation);
        return Long.hashCode(samples) + result;
    }

    @Override
    public final String toString() {
        // Builds text such as Statistic(min=1.0, max=4.0, average=2.5, standardDeviation=1.5,
        // samples= before the helper adds samples and ')'.
        final StringBuilder sb = new StringBuilder("Statistic(min=");
        sb.append(min);
        sb.append(", max=");
        sb.append(max);
        sb.append(", average=");
        sb.append(average);
        sb.append(", standardDeviation=");
        sb.append(standardDeviation);
        sb.append(", samples=");
        return LayoutUtilsKt.appendLongAndChar(sb, samples, ')');
    }

}
