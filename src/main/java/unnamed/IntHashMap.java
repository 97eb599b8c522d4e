/*
 * Maps int keys to objects in one open-addressed table. Each slot has a metadata byte, packed
 * eight per long: a 7-bit tag for live entries, 128 for empty, 254 for deleted and 255 as the end
 * marker. findIndex does both lookup and reservation and handles rehashing or growth itself, while
 * put and insert store the key and value into the slot it returns. remove marks slots deleted
 * through removeAt. Indices wrap by AND-ing with capacity, which serves as the mask throughout.
 */
package unnamed;

import java.util.Arrays;

public final class IntHashMap extends IntKeyedMap {
   /**
    * Empty slots that can still be taken before findIndex must rehash or grow; reusing a deleted
    * slot does not lower it.
    */
   public int growthLeft;

   public IntHashMap(int capacity) {
      this.metadata = TableSizing.EMPTY_METADATA;
      this.keys = EmptyIntArrays.EMPTY_INTS;
      this.values = AppUtilKt.emptyObjectArray;
      // A negative capacity never reaches allocate.
      if(capacity < 0) {
         lr2.l("Capacity must be a positive value.");
         throw null;
      }

      this.allocate(TableSizing.capacityFor(capacity));
   }

   public IntHashMap() {
      this(6);
   }

   public final void clear() {
      this.size = 0;
      long[] metadata = this.metadata;
      if(metadata != TableSizing.EMPTY_METADATA) {
         // Resets every metadata byte to the same initial marker allocate uses, then restores the
         // end marker at byte capacity.
         ArrayOps.fillAll(-9187201950435737472L, metadata);
         long[] current = this.metadata;
         int capacity = this.capacity;
         int word = capacity >> 3;
         long bits = current[word];
         long sentinel = 255L << ((capacity & 7) << 3);
         current[word] = bits & ~sentinel | sentinel;
      }

      // Values are nulled so the map drops its references; keys are left as they are, since
      // metadata alone decides which slots are live.
      ArrayOps.fillRange(0, this.capacity, null, this.values);
      this.growthLeft = TableSizing.usableCapacity(this.capacity) - this.size;
   }

   /**
    * Walks groups of eight slots from hash & capacity, stepping by 8, then 16, then 24 and so on,
    * and returns the first empty or deleted slot. It loops until one turns up, so the table must
    * have a free slot somewhere.
    */
   public final int findFreeSlot(int hash) {
      int capacity = this.capacity;
      int index = hash & capacity;
      int probe = 0;

      while(true) {
         long[] metadata = this.metadata;
         int word = index >> 3;
         int shift = (index & 7) << 3;
         long low = metadata[word] >>> shift;
         // Reads eight metadata bytes starting at index, spanning two words. Example: index 10
         // gives word 1 and shift 16, so bytes 10 to 15 come from word 1 and bytes 16 and 17 from
         // word 2. When shift is 0, a shift by 64 leaves the value unchanged in Java, so the
         // sign-derived mask drops that word.
         long group = metadata[word + 1] << 64 - shift & -(long)shift >> 63 | low;
         // A byte qualifies when its high bit is set and its lowest bit is clear, which holds for
         // 128 and 254 but not for the end marker 255 or any tag below 128.
         long free = group & ~group << 7 & 0x8080808080808080L;
         if(free != 0L) {
            return index + (Long.numberOfTrailingZeros(free) >> 3) & capacity;
         }

         probe += 8;
         index = index + probe & capacity;
      }
   }

   // Returns the slot of the key, or the bitwise complement of the slot reserved for it.
   public final int findIndex(int key) {
      // Mixes the key's bits; the top 25 bits choose the first probe slot and the low 7 bits
      // become the tag kept in metadata.
      int hashCode = Integer.hashCode(key);
      int scrambled = (hashCode ^ hashCode >>> 16) * -862048943;
      int hash = scrambled ^ scrambled >>> 16;
      int probeStart = hash >>> 7;
      int tag = hash & 0x7f;
      int capacity = this.capacity;
      int index = probeStart & capacity;
      int probe = 0;

      while(true) {
         long[] metadata = this.metadata;
         int word = index >> 3;
         int shift = (index & 7) << 3;
         long low = metadata[word] >>> shift;
         long group = metadata[word + 1] << 64 - shift & -(long)shift >> 63 | low;
         long tagBits = tag;
         // XOR with the tag repeated in every byte zeroes exactly the bytes that equal the tag.
         long matched = group ^ tagBits * 72340172838076673L;

         // Flags the zero bytes of matched. The bit trick can flag extra bytes, so each candidate
         // is confirmed by comparing the stored key.
         for(long candidates = ~matched & matched - 72340172838076673L & 0x8080808080808080L; candidates != 0L; candidates &= candidates - 1L) {
            int slot = index + (Long.numberOfTrailingZeros(candidates) >> 3) & capacity;
            if(this.keys[slot] == key) {
               return slot;
            }
         }

         // an empty slot in this group means the key is absent
         if((~group << 6 & group & 0x8080808080808080L) != 0L) {
            // The search restarts from the first group, so the reserved slot may be a deleted one
            // found before this empty one.
            int target = this.findFreeSlot(probeStart);
            // Room is made only when no empty slots remain and the chosen slot is not a deleted
            // one, since reusing a deleted slot takes no capacity.
            if(this.growthLeft == 0 && (this.metadata[target >> 3] >> ((target & 7) << 3) & 0xffL) != 254L) {
               int currentCapacity = this.capacity;
               // Compares size*32 with capacity*25, unsigned. At up to 25/32 full, deleted slots
               // are cleared in place. Example: capacity 127 and size 99 give 3168 against 3175,
               // so the table is rehashed in place; size 100 gives 3200 and the table grows.
               if(currentCapacity > 8 && Long.compare(this.size * 32L ^ 0x8000000000000000L, currentCapacity * 25L ^ 0x8000000000000000L) <= 0) {
                  // enough deleted slots to rehash in place instead of growing
                  long[] table = this.metadata;
                  int tableCapacity = this.capacity;
                  int[] keys = this.keys;
                  Object[] values = this.values;
                  int wordCount = tableCapacity + 7 >> 3;

                  // Turns every live tag into 254, meaning waiting to be placed, and every empty,
                  // deleted or end-marker byte into 128.
                  for(int i = 0; i < wordCount; i++) {
                     long full = table[i] & 0x8080808080808080L;
                     table[i] = 0xfefefefefefefefeL & ~full + (full >>> 7);
                  }

                  int lastIndex = ArrayOps.lastIndex(table);
                  int beforeLast = lastIndex - 1;
                  // Puts the end marker back in the top byte of the second-last word, where byte
                  // capacity sits, and copies the first word past the end for wrapping group
                  // reads.
                  table[beforeLast] = table[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                  table[lastIndex] = table[0];
                  int slot = 0;

                  while(slot != tableCapacity) {
                     int slotWord = slot >> 3;
                     long slotBits = table[slotWord];
                     int slotShift = (slot & 7) << 3;
                     long slotTag = slotBits >> slotShift & 0xffL;
                     // Only slots marked 254 still hold an entry waiting to be placed.
                     if(slotTag == 128L || slotTag != 254L) {
                        slot++;
                        continue;
                     }

                     int movedHashCode = Integer.hashCode(keys[slot]);
                     int movedScrambled = (movedHashCode ^ movedHashCode >>> 16) * -862048943;
                     int movedHash = movedScrambled ^ movedScrambled >>> 16;
                     int movedStart = movedHash >>> 7;
                     int newSlot = this.findFreeSlot(movedStart);
                     int groupStart = movedStart & tableCapacity;
                     // If the entry would land in the same probe group it already occupies, it
                     // stays put and only its tag is written back.
                     if((newSlot - groupStart & tableCapacity) / 8 == (slot - groupStart & tableCapacity) / 8) {
                        table[slotWord] = (long)(movedHash & 0x7f) << slotShift | ~(255L << slotShift) & table[slotWord];
                        table[table.length - 1] = table[0] & 0xffffffffffffffL | 0x8000000000000000L;
                        slot++;
                        continue;
                     }

                     int newWord = newSlot >> 3;
                     long newBits = table[newWord];
                     int newShift = (newSlot & 7) << 3;
                     // An empty target takes the entry and frees the old slot. Otherwise the
                     // target holds another waiting entry, so the two are swapped and slot is
                     // stepped back so that the swapped-in entry is handled next.
                     if((newBits >> newShift & 0xffL) == 128L) {
                        table[newWord] = ~(255L << newShift) & newBits | (long)(movedHash & 0x7f) << newShift;
                        table[slotWord] = table[slotWord] & ~(255L << slotShift) | 128L << slotShift;
                        keys[newSlot] = keys[slot];
                        keys[slot] = 0;
                        values[newSlot] = values[slot];
                        values[slot] = null;
                     } else {
                        table[newWord] = (long)(movedHash & 0x7f) << newShift | ~(255L << newShift) & newBits;
                        int swappedKey = keys[newSlot];
                        keys[newSlot] = keys[slot];
                        keys[slot] = swappedKey;
                        Object swappedValue = values[newSlot];
                        values[newSlot] = values[slot];
                        values[slot] = swappedValue;
                        slot--;
                     }

                     // Keeps the copy of word 0 past the end in step after each move.
                     table[table.length - 1] = table[0] & 0xffffffffffffffL | 0x8000000000000000L;
                     slot++;
                  }

                  // No deleted slots remain, so the growth budget is recomputed from size.
                  this.growthLeft = TableSizing.usableCapacity(this.capacity) - this.size;
               } else {
                  // grow the table and reinsert every live entry
                  int newCapacity = TableSizing.grownCapacity(this.capacity);
                  long[] oldMetadata = this.metadata;
                  int[] oldKeys = this.keys;
                  Object[] oldValues = this.values;
                  int oldCapacity = this.capacity;
                  // allocate replaces all three arrays and recomputes growthLeft from the
                  // unchanged size.
                  this.allocate(newCapacity);
                  long[] newMetadata = this.metadata;
                  int[] newKeys = this.keys;
                  Object[] newValues = this.values;
                  int newMask = this.capacity;

                  for(int i = 0; i < oldCapacity; i++) {
                     // Only bytes below 128 hold a tag, so live entries are copied and deleted or
                     // empty slots are dropped.
                     if((oldMetadata[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                        int oldKey = oldKeys[i];
                        int oldHashCode = Integer.hashCode(oldKey);
                        int oldScrambled = (oldHashCode ^ oldHashCode >>> 16) * -862048943;
                        int oldHash = oldScrambled ^ oldScrambled >>> 16;
                        int newSlot = this.findFreeSlot(oldHash >>> 7);
                        int newWord = newSlot >> 3;
                        int newShift = (newSlot & 7) << 3;
                        newMetadata[(newSlot - 7 & newMask) + (newMask & 7) >> 3] = newMetadata[newWord] = newMetadata[newWord] & ~(255L << newShift)
                              | (long)(oldHash & 0x7f) << newShift;
                        newKeys[newSlot] = oldKey;
                        newValues[newSlot] = oldValues[i];
                     }
                  }
               }

               // The layout has changed, so the slot is searched for again.
               target = this.findFreeSlot(probeStart);
            }

            // Counts the new entry and lowers growthLeft only if the slot was empty rather than
            // deleted, then writes the tag; the caller must store the key and value afterwards.
            this.size++;
            int growthLeft = this.growthLeft;
            long[] table = this.metadata;
            int targetWord = target >> 3;
            long targetBits = table[targetWord];
            int targetShift = (target & 7) << 3;
            this.growthLeft = growthLeft - ((targetBits >> targetShift & 0xffL) != 128L ? 0 : 1);
            int mask = this.capacity;
            table[(target - 7 & mask) + (mask & 7) >> 3] = table[targetWord] = targetBits & ~(255L << targetShift) | tagBits << targetShift;
            // The complement marks a new slot: slot 5 comes back as -6, and ~(-6) is 5 again.
            return ~target;
         }

         probe += 8;
         index = index + probe & capacity;
      }
   }

   /**
    * Positive requests are normalized by TableSizing with a floor of 7, while zero leaves capacity
    * 0 with the shared empty metadata. The metadata holds capacity+1 bytes plus seven spare,
    * rounded up to whole words, so a group read from the last slot stays in bounds. Example:
    * capacity 7 gives (22 & ~7) >> 3 = 2 words.
    */
   public final void allocate(int requested) {
      int capacity;
      if(requested > 0) {
         capacity = Math.max(7, TableSizing.normalizeCapacity(requested));
      } else {
         capacity = 0;
      }

      this.capacity = capacity;
      long[] metadata;
      if(capacity == 0) {
         metadata = TableSizing.EMPTY_METADATA;
      } else {
         int wordCount = (capacity + 15 & ~7) >> 3;
         metadata = new long[wordCount];
         Arrays.fill(metadata, 0, wordCount, -9187201950435737472L);
      }

      this.metadata = metadata;
      int word = capacity >> 3;
      long bits = metadata[word];
      long sentinel = 255L << ((capacity & 7) << 3);
      // Marks byte capacity as the end of the table so that findFreeSlot never picks it.
      metadata[word] = bits & ~sentinel | sentinel;
      this.growthLeft = TableSizing.usableCapacity(this.capacity) - this.size;
      this.keys = new int[capacity];
      this.values = new Object[capacity];
   }

   /**
    * Finds or reserves the key's slot, then writes the key and the value, replacing any earlier
    * value.
    */
   public final void put(int key, Object value) {
      int slot = this.findIndex(key);
      if(slot < 0) {
         slot = ~slot;
      }

      Object[] values = this.values;
      Object previous = values[slot];
      this.keys[slot] = key;
      values[slot] = value;
   }

   /**
    * Probes with the same hash as findIndex; the first group holding an empty slot with no
    * matching key ends the search, and null is returned.
    */
   public final Object remove(int key) {
      int hashCode = Integer.hashCode(key);
      int scrambled = (hashCode ^ hashCode >>> 16) * -862048943;
      int hash = scrambled ^ scrambled >>> 16;
      int tag = hash & 0x7f;
      int capacity = this.capacity;
      int index = hash >>> 7 & capacity;
      int probe = 0;

      while(true) {
         long[] metadata = this.metadata;
         int word = index >> 3;
         int shift = (index & 7) << 3;
         long low = metadata[word] >>> shift;
         long group = metadata[word + 1] << 64 - shift & -(long)shift >> 63 | low;
         long matched = tag * 72340172838076673L ^ group;
         long candidates = ~matched & matched - 72340172838076673L & 0x8080808080808080L;

         while(true) {
            int slot;
            if(candidates != 0L) {
               slot = (Long.numberOfTrailingZeros(candidates) >> 3) + index & capacity;
               if(this.keys[slot] != key) {
                  candidates &= candidates - 1L;
                  continue;
               }
            } else {
               if((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                  probe += 8;
                  index = index + probe & capacity;
                  break;
               }

               slot = -1;
            }

            if(slot >= 0) {
               return this.removeAt(slot);
            }

            return null;
         }
      }
   }

   /**
    * Marks the slot deleted rather than empty so later probes keep going past it, then nulls and
    * returns its value; the key stays until the slot is reused.
    */
   public final Object removeAt(int slot) {
      this.size--;
      long[] metadata = this.metadata;
      int capacity = this.capacity;
      int word = slot >> 3;
      int shift = (slot & 7) << 3;
      metadata[(slot - 7 & capacity) + (capacity & 7) >> 3] = metadata[word] = metadata[word] & ~(255L << shift) | 254L << shift;
      Object[] values = this.values;
      Object removed = values[slot];
      values[slot] = null;
      return removed;
   }

   /**
    * Writes the same way as put: it reserves the slot when the key is absent and overwrites it
    * otherwise.
    */
   public final void insert(int key, Object value) {
      int slot = this.findIndex(key);
      if(slot < 0) {
         slot = ~slot;
      }

      this.keys[slot] = key;
      this.values[slot] = value;
   }
}
