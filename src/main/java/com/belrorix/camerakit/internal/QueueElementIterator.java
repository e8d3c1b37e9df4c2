/*
 * Iterator over the byte-array elements of one of two file-backed queues, chosen by kind: 0 for
 * QueueFile and 1 for g_2. It tracks how many elements have been read, the file position of the
 * next element, and the queue's modification count when it was created. If the queue changes
 * through anything except this iterator's own remove, it fails fast with
 * ConcurrentModificationException. next reads each element's 4-byte length and then its payload.
 * It passes each computed position through wrap for QueueFile or d0 for g_2. remove drops only the
 * head, right after the first next call. Checked exceptions from file access are rethrown without
 * wrapping.
 */
package com.belrorix.camerakit.internal;

import io.sentry.cache.tape.f_2;
import io.sentry.cache.tape.g_2;

import java.io.IOException;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import support.SharedHelpers;

public final class QueueElementIterator implements Iterator {
  /**
   * Either a QueueFile or a g_2, matching kind, and cast back to that type in every method.
   */
  public final Object source;
  /**
   * 0 selects the QueueFile branches, and any other value selects the g_2 branches.
   */
  public final int kind;

  /** Index of element to be returned by subsequent call to next. */
  public int elementsRead;

  /** Position of element to be returned by subsequent call to next. */
  public long position;

  /**
   * The modification count we expect the underlying queue to have. If this is ever different
   * from the queue's current modification count, this iterator is invalid.
   */
  public int expectedModCount;

  public QueueElementIterator(final QueueFile queue) {
    this.kind = 0;
    this.source = queue;
    this.elementsRead = 0;
    // Iteration starts at the first element's position, with the queue's current modCount as the
    // baseline.
    this.position = queue.first.position;
    this.expectedModCount = queue.modCount;
  }

  public QueueElementIterator(final g_2 objectQueue) {
    this.kind = 1;
    this.source = objectQueue;
    this.elementsRead = 0;
    // Same setup as the QueueFile constructor. The start position comes from e.a, and the expected
    // count comes from Y, which hasNext and next compare against.
    this.position = objectQueue.e.a;
    this.expectedModCount = objectQueue.Y;
  }

  @Override
  public final boolean hasNext() {
    switch (this.kind) {
      case 0: {
        final QueueFile queue = (QueueFile)this.source;
        if (queue.closed) {
          throw new IllegalStateException("closed");
        }
        if (queue.modCount != this.expectedModCount) {
          throw new ConcurrentModificationException();
        }
        // The end test is equality with the element count, so hasNext stays true until exactly
        // that many elements have been read.
        return this.elementsRead != queue.elementCount;
      }
      default: {
        final g_2 objectQueue = (g_2)this.source;
        if (objectQueue.q0) {
          throw new IllegalStateException("closed");
        }
        if (objectQueue.Y != this.expectedModCount) {
          throw new ConcurrentModificationException();
        }
        return this.elementsRead != objectQueue.d;
      }
    }
  }

  @Override
  public final Object next() {
    try {
      switch (this.kind) {
        case 0: {
          final QueueFile queue = (QueueFile)this.source;
          if (queue.closed) {
            throw new IllegalStateException("closed");
          }
          if (queue.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
          }
          // An empty queue and a fully read queue both throw NoSuchElementException.
          if (queue.elementCount == 0) {
            throw new NoSuchElementException();
          }
          if (this.elementsRead >= queue.elementCount) {
            throw new NoSuchElementException();
          }
          long wrap = this.position;
          final QueueElement queueElement;
          // Position 0 uses QueueElement.NULL without touching the file. Otherwise the header is
          // read into the queue's shared buffer and decoded from offset 0.
          if (wrap == 0L) {
            queueElement = QueueElement.NULL;
          }
          else {
            // Each element starts with a 4-byte length header.
            queue.read(wrap, queue.buffer, 4);
            queueElement = new QueueElement(QueueFile.readInt(0, queue.buffer), wrap, 0);
          }
          wrap = queueElement.position;
          final byte[] array = new byte[queueElement.length];
          // Example: an element at position 100 with length 10 has its data at wrap(104), and the
          // next element starts at wrap(114).
          this.position = queue.wrap(wrap + 4L);
          queue.read(this.position, array, queueElement.length);
          this.position = queue.wrap(wrap + 4L + queueElement.length);
          ++this.elementsRead;
          return array;
        }
        default: {
          // o starts as g_2.r0 and is returned unchanged whenever the element cannot be read.
          final Object sentinel = g_2.r0;
          final g_2 objectQueue = (g_2)this.source;
          if (objectQueue.q0) {
            throw new IllegalStateException("closed");
          }
          if (objectQueue.Y != this.expectedModCount) {
            throw new ConcurrentModificationException();
          }
          if (objectQueue.d == 0) {
            throw new NoSuchElementException();
          }
          if (this.elementsRead >= objectQueue.d) {
            throw new NoSuchElementException();
          }
          Object o = sentinel;
          try {
            final f_2 element = objectQueue.A(this.position);
            final int length = element.b;
            final long position = element.a;
            final byte[] array2 = new byte[length];
            this.position = objectQueue.d0(position + 4L);
            final boolean bytes = objectQueue.a0(this.position, array2, length);
            // When a0 returns false, elementsRead jumps to d, so hasNext reports false, iteration
            // ends, and r0 is returned.
            if (!bytes) {
              this.elementsRead = objectQueue.d;
            }
            else {
              this.position = objectQueue.d0(position + 4L + length);
              ++this.elementsRead;
              o = array2;
            }
          }
          catch (IOException ex) {
            throw ex;
          }
          catch (OutOfMemoryError outOfMemoryError) {
            // An OutOfMemoryError while allocating or reading the element calls Z on the queue. It
            // then sets elementsRead to the resulting d, ending iteration, and returns r0.
            objectQueue.Z();
            this.elementsRead = objectQueue.d;
          }
          return o;
        }
      }
    }
    catch (Throwable t) {
      // next cannot declare checked exceptions, so this lets IOExceptions from file access leave
      // without wrapping.
      throw rethrowUnchecked(t);
    }
  }

  @Override
  public final void remove() {
    try {
      switch (this.kind) {
        case 0: {
          final QueueFile queue = (QueueFile)this.source;
          if (queue.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
          }
          if (queue.elementCount == 0) {
            throw new NoSuchElementException();
          }
          // remove is valid only when exactly one element has been read. Calling it before next,
          // twice, or after reading further fails.
          if (this.elementsRead != 1) {
            throw new UnsupportedOperationException("Removal is only permitted from the head.");
          }
          final byte[] zeroes = QueueFile.ZEROES;
          final int n = 1;
          // When the only element is removed, the file is reset instead of unlinked. The header is
          // rewritten with zero elements, a length of 4096 and both positions at 0.
          if (n == queue.elementCount) {
            if (queue.closed) {
              throw new IllegalStateException("closed");
            }
            queue.writeHeader(0, 4096L, 0L, 0L);
            // Zero out everything after the header.
            queue.file.seek(queue.headerLength);
            queue.file.write(zeroes, 0, 4096 - queue.headerLength);
            final QueueElement queueElement = QueueElement.NULL;
            queue.elementCount = 0;
            queue.last = queueElement;
            queue.first = queueElement;
            // A file grown past 4096 bytes is cut back to that size, and the change is forced to
            // disk with metadata.
            if (queue.fileLength > 4096L) {
              queue.file.setLength(4096L);
              queue.file.getChannel().force(true);
            }
            queue.fileLength = 4096L;
            ++queue.modCount;
          }
          else {
            if (queue.elementCount == 0) {
              throw new NoSuchElementException();
            }
            if (n > queue.elementCount) {
              throw new IllegalArgumentException(SharedHelpers.appendIntAndSuffix(
                  new StringBuilder("Cannot remove more elements (1) than present in queue ("),
                  queue.elementCount, ")."));
            }
            // The new head is the element that follows the old one. Its position is wrap(old
            // position + 4 + old length), and its length is read from there. Example: a head at
            // 4096 with length 20 gives a new head at wrap(4120).
            long oldFirstPosition = queue.first.position;
            final int oldFirstLength = queue.first.length;
            final long wrap = queue.wrap(4L + oldFirstPosition + oldFirstLength);
            queue.read(wrap, queue.buffer, 4);
            final int n3 = QueueFile.readInt(0, queue.buffer);
            // The header is written with the reduced count and the new first position, while the
            // last position is kept. The in-memory fields are updated after that.
            queue.writeHeader(queue.elementCount - n, queue.fileLength, wrap, queue.last.position);
            queue.elementCount -= n;
            ++queue.modCount;
            queue.first = new QueueElement(n3, wrap, 0);
            // Zero out the removed element together with its length header.
            int i = oldFirstLength + 4;
            // Erases in chunks of at most 4096 bytes. Example: a 5000-byte element plus its
            // header, 5004 bytes, is cleared as 4096 and then 908 bytes.
            while (i > 0) {
              final int n4 = (int)Math.min(i, 4096);
              queue.erase(oldFirstPosition, zeroes, n4);
              i -= n4;
              oldFirstPosition += n4;
            }
          }
          // Resyncing keeps this iterator valid after its own change. Stepping elementsRead back
          // to 0 matches the queue's one-element shrink.
          this.expectedModCount = queue.modCount;
          --this.elementsRead;
          return;
        }
        default: {
          final g_2 objectQueue = (g_2)this.source;
          if (objectQueue.Y != this.expectedModCount) {
            throw new ConcurrentModificationException();
          }
          if (objectQueue.d == 0) {
            throw new NoSuchElementException();
          }
          if (this.elementsRead != 1) {
            throw new UnsupportedOperationException("Removal is only permitted from the head.");
          }
          // Calls X(1) on the queue, then rereads Y as the expected count so this iterator does
          // not treat its own change as concurrent.
          objectQueue.X(1);
          this.expectedModCount = objectQueue.Y;
          --this.elementsRead;
          return;
        }
      }
    }
    catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /** Rethrows any throwable, checked or not, without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates as itself. The
    // RuntimeException return type lets callers write throw rethrowUnchecked(t).
    throw (T) thrown;
  }
}
