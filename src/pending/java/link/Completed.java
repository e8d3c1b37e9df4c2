/*
 * Link result that wraps a LinkActivityResult and takes its equality, hash code and string form
 * from that wrapped result alone.
 */
package link;

import app.parcel2.LinkActivityResult;

public final class Completed implements LinkResult {
    public final LinkActivityResult linkActivityResult;

    public Completed(LinkActivityResult linkActivityResult) {
        this.linkActivityResult = linkActivityResult;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // linkActivityResult is dereferenced here and in hashCode, so a null result cannot be
            // compared or hashed.
            return obj instanceof Completed && linkActivityResult.equals(((Completed) obj).linkActivityResult);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return linkActivityResult.hashCode();
    }

    @Override
    public String toString() {
        return "Completed(linkActivityResult=" + linkActivityResult + ")";
    }
}
