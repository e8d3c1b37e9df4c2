/*
 * Accumulates count, min, max, mean and the sum of squared deviations one value at a time with
 * Welford's update, and reports them as a Statistic.
 */
package com.belrorix.camerakit.internal;

public final class RunningStatistics implements ValueProvider3 {

  public long count;
  public double mean;
  public double sumOfSquares;
  public double min;
  public double max;

  @Override
  public Statistic getValue2() {
    // Sample standard deviation divides by count - 1. For example, values 2 and 4 give mean 3,
    // sumOfSquares 2 and stdDev sqrt(2).
    double stdDev = count > 1
      ? Math.sqrt(sumOfSquares / (count - 1))
      : 0.0;

    return new Statistic(
      min,
      max,
      count > 0 ? mean : 0.0,
      stdDev,
      count
    );
  }

  public void addValue(double value) {
    count ++;
    // The first value seeds min, max and mean.
    if (count == 1) {
      min = value;
      max = value;
      mean = value;
      sumOfSquares = 0;
    } else {
      if (value < min) {
        min = value;
      }
      if (value > max) {
        max = value;
      }
      double delta = value - mean;
      mean += delta / count;
      sumOfSquares += delta * (value - mean);
    }
  }
}
