/*
 * Holds a legal prompt id, an integer result code and a timestamp, which getTimeMillis reports;
 * equals, hashCode and toString all cover those three fields.
 */
package com.belrorix.camerakit.internal;

public final class LegalPromptEvent extends BusinessMetric {

    public final String legalPromptId;

    public final int legalPromptResult;
    public final long timestamp;

    public LegalPromptEvent(String legalPromptId, int legalPromptResult, long timestamp) {
        Checks.checkNotNull(legalPromptResult, "legalPromptResult");
        this.legalPromptId = legalPromptId;
        this.legalPromptResult = legalPromptResult;
        this.timestamp = timestamp;
    }

    @Override
    public long getTimeMillis() {
        return timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegalPromptEvent)) {
            return false;
        }
        LegalPromptEvent that = (LegalPromptEvent) obj;
        // The id is compared null-tolerantly; result and timestamp by value.
        return Intrinsics.areEqual(legalPromptId, that.legalPromptId)
                && legalPromptResult == that.legalPromptResult
                && timestamp == that.timestamp;
    }

    @Override
    public int hashCode() {
        int result = legalPromptId.hashCode();
        result = 31 * result + legalPromptResult;
        // Folds the long into an int by xoring its halves: 2^32 + 5 gives 1 ^ 5 = 4.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LegalPrompt(legalPromptId=");
        sb.append(legalPromptId);
        sb.append(", legalPromptResult=");
        int i = legalPromptResult;
        // Codes 1, 2 and 3 print as MISSING, ACCEPTED and DISMISSED; any other code prints the
        // text null.
        String result = i != 1 ? i != 2 ? i != 3 ? "null" : "DISMISSED" : "ACCEPTED" : "MISSING";
        sb.append(result);
        sb.append(", timestamp=");
        sb.append(timestamp);
        sb.append(')');
        return sb.toString();
    }

}
