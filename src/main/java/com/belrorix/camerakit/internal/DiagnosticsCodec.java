// The camera SDK's codec of diagnostics records (the event aggregator's "diagnostics" stream; behaviour read from the
// call shape in SessionComponentFactory.createEventAggregator): each record is written as its kind and its fields, and
// read back the same way. The byte layout is this program's own.
package com.belrorix.camerakit.internal;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Each record is one kind byte followed by its fields in a fixed order. They are written with
 * DataOutputStream and read back with DataInputStream. The kind numbers and field order in
 * serialize and deserialize must match, or records read back as the wrong values.
 */
public final class DiagnosticsCodec implements Codec {
    /**
     * The codec holds no state, so one shared instance serves every caller.
     */
    public static final DiagnosticsCodec INSTANCE = new DiagnosticsCodec();

    @Override
    public Object deserialize(byte[] bytes) {
        // Without this check, readByte on an empty array would fail with EOFException, which would
        // surface as UncheckedIOException.
        if (bytes.length == 0) {
            throw new IllegalStateException("Cannot read from an empty byte array");
        }
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
            // The first byte picks the record kind. For example, a leading 1 reads an int
            // connectivity and a long timestamp into a NetworkInfoRecord, 13 bytes in all. Bytes
            // past a record's fields are neither read nor checked.
            switch (in.readByte()) {
                case 0:
                    return new LogEntry(in.readInt(), in.readLong(), in.readUTF(), in.readUTF());
                case 1:
                    return new NetworkInfoRecord(in.readInt(), in.readLong());
                case 2:
                    return new MemoryInfo(in.readUTF(), in.readLong(), in.readLong(), in.readLong());
                case 3:
                    return new CameraKitInfo(in.readUTF(), in.readUTF(), in.readUTF(), in.readUTF(), in.readLong());
                case 4:
                    return new CpuInfo(in.readUTF(), in.readInt(), in.readLong());
                default:
                    throw new IllegalStateException("Unknown diagnostics record kind");
            }
        } catch (IOException e) {
            // A short or malformed array ends here, wrapped because deserialize declares no
            // checked exception.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void serialize(Object object, OutputStream output) throws IOException {
        // The wrapper is flushed but never closed, so the caller keeps ownership of output.
        DataOutputStream out = new DataOutputStream(output);
        if (object instanceof LogEntry) {
            LogEntry entry = (LogEntry) object;
            out.writeByte(0);
            out.writeInt(entry.level);
            out.writeLong(entry.timestamp);
            // writeUTF throws UTFDataFormatException when a string encodes to more than 65535
            // bytes. A null string throws NullPointerException, and any bytes already written stay
            // in output.
            out.writeUTF(entry.tag);
            out.writeUTF(entry.message);
        } else if (object instanceof NetworkInfoRecord) {
            NetworkInfoRecord info = (NetworkInfoRecord) object;
            out.writeByte(1);
            out.writeInt(info.connectivity);
            out.writeLong(info.timestamp);
        } else if (object instanceof MemoryInfo) {
            MemoryInfo info = (MemoryInfo) object;
            out.writeByte(2);
            out.writeUTF(info.tag);
            out.writeLong(info.totalBytes);
            out.writeLong(info.availableBytes);
            out.writeLong(info.timestamp);
        } else if (object instanceof CameraKitInfo) {
            CameraKitInfo info = (CameraKitInfo) object;
            out.writeByte(3);
            out.writeUTF(info.sessionId);
            out.writeUTF(info.userAgent);
            out.writeUTF(info.apiToken);
            out.writeUTF(info.appVendorId);
            out.writeLong(info.timestamp);
        } else if (object instanceof CpuInfo) {
            CpuInfo info = (CpuInfo) object;
            out.writeByte(4);
            out.writeUTF(info.tag);
            out.writeInt(info.coresCount);
            out.writeLong(info.timestamp);
        } else {
            // An unknown type fails before any byte is written, since each kind byte is written
            // only inside its matched branch.
            throw new IOException("Not a diagnostics record: " + object);
        }
        out.flush();
    }
}
