/*
 * Stateless update state with one shared instance. Any NoUpdatesMade equals any other, and the
 * fixed hash code keeps hashing consistent with that equality.
 */
package paymentsheet;

import updates.UpdateState;

public final class NoUpdatesMade extends UpdateState {

    public static final NoUpdatesMade instance = new NoUpdatesMade();

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof NoUpdatesMade;
    }

    @Override
    public int hashCode() {
        return 789824118;
    }

    @Override
    public String toString() {
        return "NoUpdatesMade";
    }
}
