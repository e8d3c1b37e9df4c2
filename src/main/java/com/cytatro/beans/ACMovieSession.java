/*
 * Turns a session start, given in seconds since the epoch, and the cinema's UTC offset, also in
 * seconds, into day name, day/month, 24-hour and 12-hour strings, all built once in the
 * constructor. Each string formats start plus offset with a GMT formatter, which gives the
 * cinema's wall-clock time whatever the device zone is. isPass and isPast test the start against
 * the device clock with five minutes of grace.
 */
package com.cytatro.beans;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class ACMovieSession {
    private long id;
    private long cinemaId;
    private long date;
    private long version_id;
    private Date dateTime;
    /**
     * Cinema UTC offset in seconds; setOffset does not rebuild day, dayMonth, hour or hour2.
     */
    private long offset;
    SimpleDateFormat dayFormat;
    SimpleDateFormat dayMonthFormat;

    private String day;
    private String dayMonth;
    private String hour;
    private String hour2;

    public ACMovieSession(long id, long cinemaId, long date, long version_id, long offset) {
        this.id = id;
        this.cinemaId = cinemaId;
        this.date = date;
        this.version_id = version_id;
        this.dateTime = new Date(date * 1000);
        this.offset = offset;
        dayFormat = new SimpleDateFormat("EE");
        dayFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        dayMonthFormat = new SimpleDateFormat("dd/MM");
        dayMonthFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm");
        hourFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        SimpleDateFormat hourFormat12 = new SimpleDateFormat("hh:mm a");
        hourFormat12.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        SimpleDateFormat hourPeriod = new SimpleDateFormat("hh a");
        // Example: start 0 with offset -21600 is 0 - 21,600,000 ms read in GMT, so hour reads
        // 18:00 on the day before.
        day = dayFormat.format(dateTime.getTime() + offset * 1000).toUpperCase(new Locale("es", "ES"));
        dayMonth = dayMonthFormat.format(dateTime.getTime() + offset * 1000).toUpperCase(new Locale("es", "ES"));
        hour = hourFormat.format(dateTime.getTime() + offset * 1000).toUpperCase(new Locale("es", "ES"));
        hour2 = hourFormat12.format(dateTime.getTime() + offset * 1000).toUpperCase(new Locale("es", "ES"));
    }


    public long getId() {
        return id;
    }

    public long getCinemaId() {
        return cinemaId;
    }

    public long getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getDayMonth() {
        return dayMonth;
    }

    public String getHour() {
        return hour;
    }


    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public String getHour2() {
        return hour2;
    }

    public long getVersion_id() {
        return version_id;
    }


    public Boolean isPass() {
        long my_time = System.currentTimeMillis();
        long movie_time = date * 1000;
        // A start of 1000 s is 1,000,000 ms, so this is true only once now exceeds 1,300,000 ms.
        if (my_time - 5 * 60 * 1000 > movie_time) {
            return true;
        }
        return false;
    }

    public long getDifereneceOffset() {
        TimeZone tz = TimeZone.getDefault();

        Calendar cal = GregorianCalendar.getInstance(tz);
        int offsetInMillis = tz.getOffset(cal.getTimeInMillis());
        // Long division truncates toward zero and keeps only whole hours. A device offset of
        // -21,600,000 ms minus a cinema offset of -25,200,000 ms is 3,600,000, which is 1 hour and
        // returns 3,600,000 ms; a 30-minute gap returns 0.
        long offset_zone = (offsetInMillis - offset * 1000) / 3600000;
        offset_zone = offset_zone * 60;
        offset_zone = offset_zone * 60;
        offset_zone = offset_zone * 1000;
        return offset_zone;
    }

    public String getDayWithOffset() {
        long my_time = System.currentTimeMillis();
        // Today's date at the cinema, in the same dd/MM form as dayMonth, so that isPast can
        // compare the two.
        String day_device = dayMonthFormat.format(my_time + (offset * 1000));
        return day_device;
    }

    /**
     * False only when the session falls on the cinema's current day and now is less than five
     * minutes past its start; a session on any other day, earlier or later, returns true.
     */
    public Boolean isPast() {
        long my_time = System.currentTimeMillis();
        long movie_time = date * 1000;

        Boolean band = true;

        if (dayMonth.equalsIgnoreCase(getDayWithOffset())) { // Verifica si la sesion pertenece al dia con respecto al pais del cine
            if (my_time - 5 * 60 * 1000 < movie_time) {
                band = false;
            }
        }
        return band;
    }
}
