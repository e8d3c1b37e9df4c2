/*
 * Records one day's session metric (day, month, year) with a daily session count, a
 * first-within-month flag and a timestamp. All six fields take part in equality, hashing and the
 * text form, and getTimeMillis returns the timestamp.
 */
package com.belrorix.camerakit.internal;

import app.viewmodels.LayoutUtilsKt;

public final class Session extends BusinessMetric {
   public Session(int day, int month, int year, long dailySessionCount, long timestamp, boolean isFirstWithinMonth) {
      this.dailySessionCount = dailySessionCount;
      this.isFirstWithinMonth = isFirstWithinMonth;
      this.day = day;
      this.month = month;
      this.year = year;
      this.timestamp = timestamp;
   }

   @Override
   public final long getTimeMillis() {
      return this.timestamp;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Session)) {
         return false;
      } else {
         Session that = (Session)other;
         // Compares the count and the flag first, then day, month, year and timestamp; the first
         // difference returns false.
         if (this.dailySessionCount != that.dailySessionCount) {
            return false;
         } else if (this.isFirstWithinMonth != that.isFirstWithinMonth) {
            return false;
         } else if (this.day != that.day) {
            return false;
         } else if (this.month != that.month) {
            return false;
         } else if (this.year != that.year) {
            return false;
         } else {
            return this.timestamp == that.timestamp;
         }
      }
   }

   @Override
   public final int hashCode() {
      long _dailySessionCount = this.dailySessionCount;
      // The count is folded to 32 bits by XOR of its halves. Each later field is added after the
      // running result is multiplied by 31, and int overflow wraps silently.
      int result = (int)(_dailySessionCount ^ _dailySessionCount >>> 32);
      boolean _isFirstWithinMonth = this.isFirstWithinMonth;
      if (_isFirstWithinMonth) {
         _isFirstWithinMonth = true;
      }

      // The flag adds 1 when true; for example, count 1 and a true flag give (1*31+1)*31 = 992,
      // and day 2 then gives (992+2)*31 = 30814.
      result = (result * 31 + (_isFirstWithinMonth ? 1 : 0)) * 31;
      result = (result + this.day) * 31;
      result = (result + this.month) * 31;
      result = (result + this.year) * 31;
      long other = this.timestamp;
      return result + (int)(other ^ other >>> 32);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder
         .append("Session(dailySessionCount=")
         .append(this.dailySessionCount)
         .append(", isFirstWithinMonth=")
         .append(this.isFirstWithinMonth)
         .append(", day=")
         .append(this.day)
         .append(", month=")
         .append(this.month)
         .append(", year=")
         .append(this.year)
         .append(", timestamp=");
      return LayoutUtilsKt.appendLongAndChar(builder, this.timestamp, ')');
   }

   public final long dailySessionCount;
   public final boolean isFirstWithinMonth;
   public final int day;
   public final int month;
   public final int year;
   public final long timestamp;
}
