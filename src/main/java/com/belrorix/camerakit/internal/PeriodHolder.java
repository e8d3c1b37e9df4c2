/*
 * Mutable record of one period's identity, its place in a window and its duration, plus a
 * PeriodTable timeline of entries. findPeriodIndex and getPeriodOffset read that timeline. equals
 * and hashCode cover all six fields, so two holders match only when every field matches.
 */
package com.belrorix.camerakit.internal;

public final class PeriodHolder {

    public Object uid;
    public int windowSequenceNumber;
    public boolean isPlaceholder;
    public long durationUs;
    public Integer windowIndex;
    public PeriodTable timeline;

    {
        // Starts as the EMPTY table, so a new holder can be queried before a timeline is assigned.
        timeline = PeriodTable.EMPTY;
    }

    public final int findPeriodIndex(long positionUs) {
        PeriodTable timeline = this.timeline;
        long durationUs = this.durationUs;
        // getClass() here and below throws NullPointerException on a null reference before
        // anything else is read.
        timeline.getClass();
        int windowCount = timeline.count;
        // Long.MIN_VALUE always gives -1. A durationUs of Long.MIN_VALUE + 1 switches off the
        // upper bound; with any other duration, positions at or past it give -1.
        if (positionUs == Long.MIN_VALUE
                || (durationUs != -9223372036854775807L && positionUs >= durationUs)) {
            return -1;
        }
        int i;
        for (i = 0; i < windowCount; ++i) {
            timeline.get(i).getClass();
            timeline.get(i).getClass();
            // Only a negative position can stop the loop early, at the first entry whose
            // nextIndexAfter(-1) is negative. A position of 0 or more runs through every entry;
            // for example, position 5, duration 10 and three entries end with i = 3 and return -1.
            if (0L > positionUs) {
                {
                    PeriodEntry period = timeline.get(i);
                    period.getClass();
                    if (period.nextIndexAfter(-1) < 0) {
                        break;
                    }
                }
            }
        }
        return i < windowCount ? i : -1;
    }

   public final long getPeriodOffset(int windowIndex, int i) {
        PeriodEntry period = this.timeline.get(windowIndex);
       period.getClass();
        // An i outside the entry's offsets array throws ArrayIndexOutOfBoundsException.
        return period.offsets[i];
    }

    @Override
    public final boolean equals(Object obj){
       boolean isEqual = true;
       if(this!=obj){
           isEqual=false;
           // The exact class is compared rather than using instanceof.
           if((obj!=null) && (PeriodHolder.class.equals(obj.getClass()))){
               PeriodHolder one = (PeriodHolder) obj;
               if(Util.areEqual(this.windowIndex,one.windowIndex)){
                   if(Util.areEqual(this.uid,one.uid)) {
                       if (this.windowSequenceNumber == one.windowSequenceNumber) {
                           if (this.durationUs == one.durationUs) {
                               if (this.isPlaceholder == one.isPlaceholder) {
                                   if (Util.areEqual(this.timeline, one.timeline)) {
                                       isEqual = true;
                                       return isEqual;
                                   }
                               }
                           }
                       }
                   }
               }
           }
       }
        return isEqual;
    }

    @Override
    public final int hashCode(){
        int hash = 0;
        // A null windowIndex or uid adds 0, and each later field is folded in after a multiply by
        // 31.
        boolean constant =this.windowIndex==null;
        if(!constant){
            hash=this.windowIndex.hashCode();
        }

        hash += 217;
        hash *= 31;

        int next = hash;
        Object temp = this.uid;
        if(temp==null){
          next+=0;
        }
        else{
            next+=temp.hashCode();
        }

        next *=31;
        next += this.windowSequenceNumber;
        next *=31;

        long temp2 = this.durationUs;
        // The long duration is reduced to an int by xoring its high and low 32-bit halves.
        next += (int)(temp2 ^ (temp2>>>32));

        next *=31;
        next +=(int)0L;
        next *=31;

        boolean toInt = this.isPlaceholder;
        if(!toInt){
            next+=0;
        }
        else{
            next+=1;
        }
        next *=31;
        // Throws NullPointerException if the public timeline field has been set to null.
        next +=timeline.hashCode();
        return next;
    }
}
