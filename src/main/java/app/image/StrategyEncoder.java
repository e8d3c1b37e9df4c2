package app.image;

/** A sub-class of {@link Encoder} that provides an encode strategy. */
public interface StrategyEncoder<T> extends Encoder<T> {
  /** Returns the encode strategy that should be used to save the data to cache. */
  int getEncodeStrategy(Options options);
}
