/*
 * Walks an open-addressed table whose metadata array packs eight one-byte slot markers into each
 * Long, treating a marker below 128 as a filled slot, and hands each filled slot's payload to a
 * SequenceSink. kind chooses source and payload: 0 yields MapEntry objects of key and value from a
 * MapHolder, 1 the keys of that map, 2 the elements of a SetHolder and 3 the values of the map
 * behind a ValuesHolder. create builds a fresh instance of the same kind holding the sink; each
 * invokeSuspend starts at word 0 or restores the saved cursor, finds the next filled slot, stores
 * the cursor, emits and suspends.
 */
package unnamed

// Yields the occupied slots of a packed hash table one at a time, resuming where it left off.
class PackedTableIterator(
    val source: Any?,
    completion: Continuation2<Any?>?,
    val kind: Byte,
) : SuspendLambda3(2, completion), BinaryFunction {
    /**
     * Metadata words of the table being walked, stored at the first yield so resumes do not read
     * the source again.
     */
    var words: LongArray? = null

    /**
     * Index of the final metadata word scanned, words.size - 2; the scan ends after this word.
     */
    var lastIndex: Int = 0

    /**
     * Metadata word holding the slot yielded last.
     */
    var wordIndex: Int = 0

    /**
     * Number of markers to test in the current word: 8, or 7 for the word at lastIndex.
     */
    var byteCount: Int = 0

    /**
     * Position of the yielded slot inside its word; the slot index is wordIndex * 8 + byteOffset.
     */
    var byteOffset: Int = 0

    /**
     * Current word shifted right by 8 * byteOffset, so its low byte is the marker of the yielded
     * slot.
     */
    var word: Long = 0L

    /**
     * Set at the first yield; afterwards invokeSuspend resumes from the saved cursor instead of
     * word 0.
     */
    var resumed: Boolean = false

    /**
     * The SequenceSink passed to create, which receives every yielded value.
     */
    var collector: Any? = null

    /**
     * For kind 0 the MapHolder, so key and value can both be read; for the other kinds the array
     * of yielded items.
     */
    var table: Any? = null

    /**
     * The source is cast to the holder type that kind expects, so a source of another type fails
     * the cast here rather than during the scan.
     */
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> =
        when (kind.toInt()) {
            0 -> {
                val iterator = PackedTableIterator(source as MapHolder, completion as Continuation2<Any?>, 0)
                iterator.collector = value
                iterator
            }
            1 -> {
                val iterator = PackedTableIterator(source as MapHolder, completion as Continuation2<Any?>, 1)
                iterator.collector = value
                iterator
            }
            2 -> {
                val iterator = PackedTableIterator(source as SetHolder, completion as Continuation2<Any?>, 2)
                iterator.collector = value
                iterator
            }
            else -> {
                val iterator = PackedTableIterator(source as ValuesHolder, completion as Continuation2<Any?>, 3)
                iterator.collector = value
                iterator
            }
        }

    /**
     * Entry point from the sequence machinery: the first argument must be the SequenceSink, and
     * the fresh copy starts its scan with a unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as SequenceSink, p2 as Continuation2<*>) as PackedTableIterator).invokeSuspend(KotlinUnit)

    override fun invokeSuspend(result: Any?): Any? {
        val source = this.source
        when (kind.toInt()) {
            0 -> {
                // Locals mirror the fields so the scan runs on locals and writes back only just
                // before a yield.
                var byteOffset = 0
                var byteCount = 0
                var word = 0L
                var wordIndex = 0
                val lastIndex: Int
                val words: LongArray
                val holder: MapHolder
                val sink: SequenceSink
                // Cleared when the resume step lands directly on the next filled slot in the same
                // word, which skips the scan loop.
                var scanning = true
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    byteOffset = this.byteOffset
                    byteCount = this.byteCount
                    word = this.word
                    wordIndex = this.wordIndex
                    lastIndex = this.lastIndex
                    words = this.words!!
                    holder = this.table as MapHolder
                    sink = this.collector as SequenceSink
                    ResultUtils.throwOnFailure(result)
                    // Move on from the slot yielded last.
                    while (true) {
                        // Shifting by 8 and bumping byteOffset keeps the low byte of word on the
                        // marker at byteOffset.
                        word = word shr 8
                        if (++byteOffset >= byteCount) {
                            // A finished full word moves on to the next word and reenters the
                            // scan; finishing a word with fewer than 8 markers, or the word at
                            // lastIndex, ends the sequence.
                            if (byteCount == 8 && wordIndex != lastIndex) {
                                wordIndex++
                                break
                            }
                            return KotlinUnit
                        }
                        if ((word and 0xffL) < 128L) {
                            scanning = false
                            break
                        }
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    sink = this.collector as SequenceSink
                    holder = source as MapHolder
                    words = holder.map.metadata
                    // With lastIndex set to words.size - 2, a metadata array of fewer than two
                    // words yields nothing.
                    lastIndex = words.size - 2
                    if (lastIndex < 0) return KotlinUnit
                    wordIndex = 0
                }
                if (scanning) {
                    scan@ while (true) {
                        word = words[wordIndex]
                        // Skip groups with no occupied slot.
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            byteOffset = 0
                            // Gives 8 while wordIndex < lastIndex and 7 at lastIndex: with
                            // lastIndex 3, wordIndex 1 gives diff -2, inv 1, shifted 0, count 8;
                            // wordIndex 3 gives diff 0, inv -1, shifted 1, count 7.
                            byteCount = 8 - ((wordIndex - lastIndex).inv() ushr 31)
                            while (byteOffset < byteCount) {
                                // The first marker below 128 is a filled slot; word is left
                                // shifted so its low byte is that marker.
                                if ((word and 0xffL) < 128L) break@scan
                                word = word shr 8
                                byteOffset++
                            }
                            // A word with fewer than 8 markers is the last one, so running off its
                            // end finishes the sequence.
                            if (byteCount != 8) return KotlinUnit
                        }
                        // After a skipped or fully scanned word, the scan stops at lastIndex or
                        // moves to the next word.
                        if (wordIndex == lastIndex) return KotlinUnit
                        wordIndex++
                    }
                }
                // Example: wordIndex 2 and byteOffset 3 give slot 19, the index used in both keys
                // and values.
                val slot = (wordIndex shl 3) + byteOffset
                val map = holder.map
                val entry = MapEntry(map.keys[slot], map.values[slot], 1)
                // Every cursor value is stored before emit so the resume can continue from this
                // exact slot.
                this.collector = sink
                this.table = holder
                this.words = words
                this.lastIndex = lastIndex
                this.wordIndex = wordIndex
                this.word = word
                this.byteCount = byteCount
                this.byteOffset = byteOffset
                this.resumed = true
                sink.emit(this, entry)
                // The next invokeSuspend call, with resumed set, continues after this slot.
                return SuspendMarker.COROUTINE_SUSPENDED
            }
            1 -> {
                // Same scan as kind 0, but table holds the keys array and each yield is a single
                // key.
                var byteOffset = 0
                var byteCount = 0
                var word = 0L
                var wordIndex = 0
                val lastIndex: Int
                val words: LongArray
                val items: Array<Any?>
                val sink: SequenceSink
                var scanning = true
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    byteOffset = this.byteOffset
                    byteCount = this.byteCount
                    word = this.word
                    wordIndex = this.wordIndex
                    lastIndex = this.lastIndex
                    words = this.words!!
                    items = this.table as Array<Any?>
                    sink = this.collector as SequenceSink
                    ResultUtils.throwOnFailure(result)
                    // Move on from the slot yielded last.
                    while (true) {
                        word = word shr 8
                        if (++byteOffset >= byteCount) {
                            if (byteCount == 8 && wordIndex != lastIndex) {
                                wordIndex++
                                break
                            }
                            return KotlinUnit
                        }
                        if ((word and 0xffL) < 128L) {
                            scanning = false
                            break
                        }
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    sink = this.collector as SequenceSink
                    // Keys and metadata are read from the map once; later resumes use the saved
                    // arrays.
                    val map = (source as MapHolder).map
                    items = map.keys
                    words = map.metadata
                    lastIndex = words.size - 2
                    if (lastIndex < 0) return KotlinUnit
                    wordIndex = 0
                }
                if (scanning) {
                    scan@ while (true) {
                        word = words[wordIndex]
                        // Skip groups with no occupied slot.
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            byteOffset = 0
                            // 8 for every word before lastIndex and 7 at lastIndex, as in kind 0.
                            byteCount = 8 - ((wordIndex - lastIndex).inv() ushr 31)
                            while (byteOffset < byteCount) {
                                if ((word and 0xffL) < 128L) break@scan
                                word = word shr 8
                                byteOffset++
                            }
                            if (byteCount != 8) return KotlinUnit
                        }
                        if (wordIndex == lastIndex) return KotlinUnit
                        wordIndex++
                    }
                }
                // The key at wordIndex * 8 + byteOffset; for example word 1, offset 5 gives index
                // 13.
                val item = items[(wordIndex shl 3) + byteOffset]
                this.collector = sink
                this.table = items
                this.words = words
                this.lastIndex = lastIndex
                this.wordIndex = wordIndex
                this.word = word
                this.byteCount = byteCount
                this.byteOffset = byteOffset
                // Marks the cursor as saved so the next call skips the setup branch.
                this.resumed = true
                sink.emit(this, item)
                return SuspendMarker.COROUTINE_SUSPENDED
            }
            2 -> {
                // Same scan over a set: elements take the place of keys and each yield is one
                // element.
                var byteOffset = 0
                var byteCount = 0
                var word = 0L
                var wordIndex = 0
                val lastIndex: Int
                val words: LongArray
                val items: Array<Any?>
                val sink: SequenceSink
                var scanning = true
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    byteOffset = this.byteOffset
                    byteCount = this.byteCount
                    word = this.word
                    wordIndex = this.wordIndex
                    lastIndex = this.lastIndex
                    words = this.words!!
                    items = this.table as Array<Any?>
                    sink = this.collector as SequenceSink
                    ResultUtils.throwOnFailure(result)
                    // Move on from the slot yielded last.
                    while (true) {
                        word = word shr 8
                        if (++byteOffset >= byteCount) {
                            if (byteCount == 8 && wordIndex != lastIndex) {
                                wordIndex++
                                break
                            }
                            return KotlinUnit
                        }
                        if ((word and 0xffL) < 128L) {
                            scanning = false
                            break
                        }
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    sink = this.collector as SequenceSink
                    val set = (source as SetHolder).set
                    items = set.elements
                    words = set.metadata
                    lastIndex = words.size - 2
                    if (lastIndex < 0) return KotlinUnit
                    wordIndex = 0
                }
                if (scanning) {
                    scan@ while (true) {
                        // Reached from word 0 on the first call, or after the resume step moved to
                        // the next full word.
                        word = words[wordIndex]
                        // Skip groups with no occupied slot.
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            byteOffset = 0
                            byteCount = 8 - ((wordIndex - lastIndex).inv() ushr 31)
                            while (byteOffset < byteCount) {
                                if ((word and 0xffL) < 128L) break@scan
                                word = word shr 8
                                byteOffset++
                            }
                            if (byteCount != 8) return KotlinUnit
                        }
                        if (wordIndex == lastIndex) return KotlinUnit
                        wordIndex++
                    }
                }
                // Element at wordIndex * 8 + byteOffset of the set's elements array.
                val item = items[(wordIndex shl 3) + byteOffset]
                this.collector = sink
                this.table = items
                this.words = words
                this.lastIndex = lastIndex
                this.wordIndex = wordIndex
                this.word = word
                this.byteCount = byteCount
                this.byteOffset = byteOffset
                this.resumed = true
                sink.emit(this, item)
                return SuspendMarker.COROUTINE_SUSPENDED
            }
            else -> {
                // Same scan over the values array of the PackedMap behind a ValuesHolder; each
                // yield is one value.
                var byteOffset = 0
                var byteCount = 0
                var word = 0L
                var wordIndex = 0
                val lastIndex: Int
                val words: LongArray
                val items: Array<Any?>
                val sink: SequenceSink
                var scanning = true
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    byteOffset = this.byteOffset
                    byteCount = this.byteCount
                    word = this.word
                    wordIndex = this.wordIndex
                    lastIndex = this.lastIndex
                    words = this.words!!
                    items = this.table as Array<Any?>
                    sink = this.collector as SequenceSink
                    ResultUtils.throwOnFailure(result)
                    // Move on from the slot yielded last.
                    while (true) {
                        word = word shr 8
                        if (++byteOffset >= byteCount) {
                            if (byteCount == 8 && wordIndex != lastIndex) {
                                wordIndex++
                                break
                            }
                            return KotlinUnit
                        }
                        if ((word and 0xffL) < 128L) {
                            scanning = false
                            break
                        }
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    sink = this.collector as SequenceSink
                    // The holder's backing object must be a PackedMap, or the cast throws before
                    // any value is yielded.
                    val map = (source as ValuesHolder).backing as PackedMap
                    items = map.values
                    words = map.metadata
                    lastIndex = words.size - 2
                    if (lastIndex < 0) return KotlinUnit
                    wordIndex = 0
                }
                if (scanning) {
                    scan@ while (true) {
                        word = words[wordIndex]
                        // Skip groups with no occupied slot.
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Same count as in the other kinds, computed here before byteOffset is
                            // reset.
                            byteCount = 8 - ((wordIndex - lastIndex).inv() ushr 31)
                            byteOffset = 0
                            while (byteOffset < byteCount) {
                                if ((word and 0xffL) < 128L) break@scan
                                word = word shr 8
                                byteOffset++
                            }
                            if (byteCount != 8) return KotlinUnit
                        }
                        if (wordIndex == lastIndex) return KotlinUnit
                        wordIndex++
                    }
                }
                // Value at wordIndex * 8 + byteOffset; keys are never read in this kind.
                val item = items[(wordIndex shl 3) + byteOffset]
                this.collector = sink
                this.table = items
                this.words = words
                this.lastIndex = lastIndex
                this.wordIndex = wordIndex
                this.word = word
                this.byteCount = byteCount
                this.byteOffset = byteOffset
                this.resumed = true
                // Hands the value to the sink and suspends; a later resume shifts past this slot
                // before searching again.
                sink.emit(this, item)
                return SuspendMarker.COROUTINE_SUSPENDED
            }
        }
    }
}
