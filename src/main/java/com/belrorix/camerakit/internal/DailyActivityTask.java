// Written from its caller (BaseSessionBuilder, which runs it on the tracker's background scheduler at each session
// build with the day, month and year in the SDK's time zone): counts the sessions built that day, kept in the app's
// preferences, and reports the day's Session event (its count, and whether it is the first of that month) to the
// tracker's reporter.
package com.belrorix.camerakit.internal;

import android.content.SharedPreferences;

public final class DailyActivityTask implements Runnable {
    public final DailyActivityTracker tracker;
    public final int day;
    public final int month;
    public final int year;
    public final long timestamp;

    public DailyActivityTask(DailyActivityTracker tracker, int day, int month, int year, long timestamp) {
        this.tracker = tracker;
        this.day = day;
        this.month = month;
        this.year = year;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        SharedPreferences prefs = tracker.context.getSharedPreferences("camerakit_daily_activity", 0);
        boolean sameMonth = prefs.getInt("year", 0) == year && prefs.getInt("month", 0) == month;
        long count = sameMonth && prefs.getInt("day", 0) == day ? prefs.getLong("count", 0L) + 1 : 1L;
        prefs.edit().putInt("day", day).putInt("month", month).putInt("year", year).putLong("count", count).apply();
        tracker.reporter.accept(new Session(day, month, year, count, timestamp, !sameMonth));
    }
}
