/*
 * Holds one cache key's state: a length slot per value, a readability flag and the current editor.
 * It names the key's files in the journal's directory as key.i when clean and key.i.tmp while
 * dirty.
 */
package com.belrorix.camerakit.internal;

import app.multi.helper.MultiRoleHelper;

import java.io.File;

/** A cached entry. */
public final class DiskLruEntry {
  public final String key;

  /** Lengths of this entry's files. */
  public final long[] lengths;

  public final JournalConfig journal;

  public boolean readable;

  public MultiRoleHelper currentEditor;

  public DiskLruEntry(JournalConfig directory, String key) {
    this.journal = directory;
    this.key = key;
    this.lengths = new long[directory.valueCount];
  }

  public final File getCleanFile(int i) {
    return new File(journal.directory, key + "." + i);
  }

  public final File getDirtyFile(int i) {
    return new File(journal.directory, key + "." + i + ".tmp");
  }
}
