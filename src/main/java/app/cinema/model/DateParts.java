/*
 * Holds a date split into optional day, month and year numbers together with a DateTime, all final
 * and set once.
 */
package app.cinema.model;

import org.joda.time.DateTime;

public final class DateParts {
    public final DateTime dateTime;
    public final Integer day;
    public final Integer month;
    public final Integer year;

    public DateParts(Integer num, Integer num2, Integer num3, DateTime dateTime) {
        this.day = num;
        this.month = num2;
        this.year = num3;
        this.dateTime = dateTime;
    }
}
