package listening;

/**
 * A registered listener; dispatch is called once per event that its registry delivers.
 */
public interface Listener {
    void dispatch();
}
