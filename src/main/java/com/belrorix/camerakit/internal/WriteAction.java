// Stands for the camera SDK's action (kind 1) that writes a lens's downloaded bytes into the lens archive of a lens data source.
package com.belrorix.camerakit.internal;

public final class WriteAction implements Runnable {
    public final LensDataSource dataSource;
    public final LensArchive archive;
    public final byte[] bytes;
    public final int kind;

    public WriteAction(LensDataSource dataSource, LensArchive archive, byte[] bytes, int kind) {
        this.dataSource = dataSource;
        this.archive = archive;
        this.bytes = bytes;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.archive.write(this.bytes);
    }
}
