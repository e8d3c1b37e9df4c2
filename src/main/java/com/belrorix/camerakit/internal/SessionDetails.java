package com.belrorix.camerakit.internal;

import app.viewmodels.LayoutUtilsKt;

public final class SessionDetails {

    /**
     * The session count.
     */
    public final long count;

    /**
     * Whether the session is the first within the month.
     */
    public final boolean firstWithinMonth;

    /**
     * The day of the month.
     */
    public final int day;

    /**
     * The month of the year.
     */
    public final int month;

    /**
     * The year.
     */
    public final int year;

    /**
     * The timestamp in milliseconds.
     */
    public final long timestampMillis;

    public SessionDetails(int day, int month, int year, long count, long timestampMillis, boolean firstWithinMonth) {
        this.count = count;
        this.firstWithinMonth = firstWithinMonth;
        this.day = day;
        this.month = month;
        this.year = year;
        this.timestampMillis = timestampMillis;
    }

    @Override
    /**
     * Checks equality between two session details objects.
     */
    public final boolean equals(Object other) {
        // If the objects are identical, return true.
        if (this == other) return true;
        // If the other object is not a session details object, return false.
        if (!(other instanceof SessionDetails)) return false;

        // Check the count attribute.
        SessionDetails sessionDetails = (SessionDetails) other;
        if (this.count != sessionDetails.count) return false;

        // Check the firstWithinMonth attribute.
        if (this.firstWithinMonth != sessionDetails.firstWithinMonth) return false;

        // Check the day attribute.
        if (this.day != sessionDetails.day) return false;

        // Check the month attribute.
        if (this.month != sessionDetails.month) return false;

        // Check the year attribute.
        if (this.year != sessionDetails.year) return false;

        // Check the timestamp attribute.
        if (this.timestampMillis != sessionDetails.timestampMillis) return false;

        // If all attributes are equal, return true.
        return true;
    }

    @Override
    /**
     * Generates a hash code for this session details object.
     */
    public final int hashCode() {
        // Use the 31 multiplication rule to produce a hash code.
        long countValue = count;
        int i = this.firstWithinMonth ? 1 : 0;
        int i2 = (i + ((((int) (countValue ^ (countValue >>> 32))) * 31))) * 31;
        int i3 = ((i2 + day) * 31);
        return (((((i3 + this.month) * 31)
                + this.year) * 31)
                + (((int) (this.timestampMillis ^ (this.timestampMillis >>> 32)))));
    }

    @Override
    /**
     * Returns a string representation of this session details object.
     */
    public final String toString() {
        // Use a StringBuilder to build the string representation.
        StringBuilder output = new StringBuilder();

        // Append the different attributes of the session details object to the string builder.
        output.append("SessionDetails(count=");
        output.append(count);
        output.append(", firstWithinMonth=");
        output.append(firstWithinMonth);
        output.append(", day=");
        output.append(day);
        output.append(", month=");
        output.append(month);
        output.append(", year=");
        output.append(year);
        output.append(", timestampMillis=");
        String text = LayoutUtilsKt.appendLongAndChar(output, timestampMillis, ')');
        return text;
    }
}
