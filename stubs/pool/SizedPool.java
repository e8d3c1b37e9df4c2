// Stands for the SDK's sized object pool (CacheHolder.SHARED): a pool that keeps at most maxSize entries.
package pool;

public final class SizedPool {
    public final int maxSize;

    public SizedPool(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
    }
}
