package app.providers;

/**
 * A source of one dependency: each call of get returns the value that it stands for.
 */
public interface Provider2 {
    Object get();
}
