/*
 * add binds the node, grows the lazily created array when it is full, appends the node and sifts
 * it up. removeAt moves the last node into the freed slot and sifts it up or down. swap keeps each
 * node's index equal to its slot, which lets remove find a node without searching. The size lives
 * in a volatile field that is read and written only through sizeUpdater. Of these methods, only
 * remove synchronizes on the heap.
 */
package app.catalog

import app.events.CardActionListener
import app.events.TaskHeap
import java.util.Arrays
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

// Binary min-heap of nodes ordered by compareTo; each node keeps its own slot index.
public open class PriorityHeap {
   // Accessed only through sizeUpdater, which looks the field up by name.
   @Volatile
   private var `_size$volatile`: Int = 0

   /**
    * Starts with four slots on the first add. Slots at or beyond the size are null.
    */
   @JvmField
   public var items: Array<CardActionListener?>? = null

   public fun add(node: CardActionListener) {
      // The heap must be a TaskHeap at runtime, or this cast throws before any slot changes.
      node.bindHeap(this as TaskHeap)
      var nodes = items
      if (nodes == null) {
         nodes = arrayOfNulls(4)
         items = nodes
      } else if (sizeUpdater.get(this) >= nodes.size) {
         // A full array doubles in length: 4, 8, 16 slots and so on.
         nodes = Arrays.copyOf(nodes, sizeUpdater.get(this) * 2)
         items = nodes
      }

      val index = sizeUpdater.get(this)
      sizeUpdater.set(this, index + 1)
      nodes[index] = node
      node.index = index
      // The new node starts at the end and moves up while it is smaller than its parent.
      siftUp(index)
   }

   public fun remove(node: CardActionListener) {
      synchronized(this) {
         // An unbound node, such as one already removed, is skipped.
         if (node.boundHeap() != null) {
            removeAt(node.index)
         }
      }
   }

   public fun removeAt(index: Int): CardActionListener {
      val nodes = items!!
      sizeUpdater.set(this, sizeUpdater.get(this) - 1)
      // Example: with size 5, removing index 1 drops the size to 4 and moves the last node into
      // slot 1. That node then rises if it is smaller than slot 0, or otherwise sinks. Removing
      // the last slot skips all of this.
      if (index < sizeUpdater.get(this)) {
         swap(index, sizeUpdater.get(this))
         val parent = (index - 1) / 2
         if (index > 0 && nodes[index]!!.compareTo(nodes[parent]!!) < 0) {
            swap(index, parent)
            siftUp(parent)
         } else {
            var current = index
            while (true) {
               val left = current * 2 + 1
               if (left >= sizeUpdater.get(this)) {
                  break
               }

               val children = items!!
               val right = current * 2 + 2
               val child: Int
               // Picks the smaller child; on a tie the left child is chosen.
               if (right < sizeUpdater.get(this) && children[right]!!.compareTo(children[left]!!) < 0) {
                  child = right
               } else {
                  child = left
               }

               if (children[current]!!.compareTo(children[child]!!) <= 0) {
                  break
               }

               swap(current, child)
               current = child
            }
         }
      }

      // The target now sits in the old last slot. That slot is cleared, and the node is unbound
      // with its index set to -1.
      val removed = nodes[sizeUpdater.get(this)]!!
      removed.bindHeap(null)
      removed.index = -1
      nodes[sizeUpdater.get(this)] = null
      return removed
   }

   public fun siftUp(idx0: Int) {
      var index: Int = idx0

      while (index > 0) {
         val nodes = items!!
         val parent = (index - 1) / 2
         // Stops at the first parent that is not greater, so equal keys never swap.
         if (nodes[parent]!!.compareTo(nodes[index]!!) <= 0) {
            break
         }

         swap(index, parent)
         index = parent
      }
   }

   public fun swap(i: Int, j: Int) {
      val nodes = items!!
      val second = nodes[j]!!
      val first = nodes[i]!!
      nodes[i] = second
      nodes[j] = first
      // Indices move together with the nodes, keeping each index equal to its slot.
      second.index = i
      first.index = j
   }

   public companion object {
      @JvmField
      public val sizeUpdater: AtomicIntegerFieldUpdater<PriorityHeap> =
         AtomicIntegerFieldUpdater.newUpdater(PriorityHeap::class.java, "_size\$volatile")
   }
}
