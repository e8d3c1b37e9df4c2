/*
 * Computes the sunrise and sunset around a given time for a latitude and longitude, storing both
 * in epoch milliseconds together with a state flag.
 */
package com.belrorix.camerakit.internal;

public final class SolarEvents {
    public static SolarEvents instance;
    public long sunset;
    public long sunrise;
    public int state;

    public SolarEvents(int state, long sunset, long sunrise) {
        this.state = state;
        this.sunset = sunset;
        this.sunrise = sunrise;
    }

    // Times are measured from 946728000000L, i.e. 2000-01-01 12:00 UTC in epoch millis.
    public void calculate(double lat, double lng, long date) {
        // 8.64E7 is the number of milliseconds in a day, so this gives fractional days past that
        // epoch.
        float daysSince2000 = (date - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * daysSince2000 + 6.24006F;
        double anomaly = meanAnomaly;
        double firstCenterTerm = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double trueAnomaly = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + firstCenterTerm;
        double solarLng = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + trueAnomaly + 1.796593063 + 3.141592653589793;
        // Longitude becomes a fraction of a day; for example, lng 90 gives -0.25.
        double lngOffset = -lng / 360.0;
        double approxTransit = Math.round(daysSince2000 - 0.0009F - lngOffset) + 0.0009F + lngOffset;
        double partialTransit = Math.sin(anomaly) * 0.0053 + approxTransit;
        double solarTransit = Math.sin(2.0 * solarLng) * -0.0069 + partialTransit;
        double sinSolarLng = Math.sin(solarLng);
        double solarDec = Math.asin(Math.sin(0.4092797040939331) * sinSolarLng);
        double latRad = 0.01745329238474369 * lat;
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLat = Math.sin(latRad);
        double numerator = sinAltitude - Math.sin(solarDec) * sinLat;
        double cosLat = Math.cos(latRad);
        double cosHourAngle = numerator / (Math.cos(solarDec) * cosLat);
        // A cosine of 1 or more means the sun stays below the altitude all day, giving state 1 and
        // both times -1. A cosine of -1 or less means it stays above, giving state 0 and times of
        // -1.
        if (cosHourAngle >= 1.0d) {
            this.state = 1;
            this.sunset = -1L;
            this.sunrise = -1L;
            return;
        }
        if (cosHourAngle <= -1.0d) {
            this.state = 0;
            this.sunset = -1L;
            this.sunrise = -1L;
            return;
        }
        // The hour angle becomes a fraction of a day, which is added to transit for sunset and
        // subtracted for sunrise.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        this.sunset = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
        this.sunrise = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L;
        // State is 0 only when date falls strictly between sunrise and sunset; for example,
        // sunrise 1000 and sunset 5000 with date 3000 give 0, and date 6000 gives 1.
        if (this.sunrise < date && this.sunset > date) {
            this.state = 0;
        } else {
            this.state = 1;
        }
    }

    public SolarEvents() {
    }
}
