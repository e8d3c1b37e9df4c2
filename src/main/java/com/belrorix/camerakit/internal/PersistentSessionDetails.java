// The day's session details as the session details writer (SessionDetailsWriter) keeps them in session_details.json:
// the day's session count, whether that day's first session was the first of its month, and the day.
package com.belrorix.camerakit.internal;

public final class PersistentSessionDetails {
    private final long count;
    private final boolean firstWithinMonth;
    private final int day;
    private final int month;
    private final int year;

    public PersistentSessionDetails(long count, boolean firstWithinMonth, int day, int month, int year) {
        this.count = count;
        this.firstWithinMonth = firstWithinMonth;
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public long getCount() {
        return count;
    }

    public boolean isFirstWithinMonth() {
        return firstWithinMonth;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
