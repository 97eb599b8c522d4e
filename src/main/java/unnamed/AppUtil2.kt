/*
 * Gathers stateless helpers that share no instance data: bit-level readers for audio sync-frame
 * and presentation headers built on BitReader, packed two-float pointer offset math, a chained
 * hash index whose bucket heads live in compact ByteArray, ShortArray or IntArray tables, and
 * several UI composition functions that follow a restart-group and dirty-bit protocol with a
 * UiComposer. createHashTable picks the table width, readSlot and writeSlot decode that width, and
 * findIndexInHash walks and unlinks chains through those tables. The only mutable state is the
 * lazily created mainHandler, built under lock, and the cached mainThread. The remaining helpers
 * wrap futures, attach draw callbacks, clamp ranges, test colors and share exported logs.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.BlurMaskFilter
import android.media.AudioDescriptor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.util.Range
import android.view.DragEvent
import android.view.View

import com.jalsalix.app.R

import java.util.Comparator
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.regex.Matcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Instances only supply getUiState; every helper below sits in the companion object and is called
 * without an instance.
 */
public abstract class AppUtil2 : UiStateProvider {
  public abstract fun getUiState(): UiState

  public companion object {
    public const val NO_FLAGS: Int = 0

    /**
     * A null info counts as allowed, so a request keyed by gate.key is built unless info is
     * present and marked blocked.
     */
    public fun newRequestIfAllowed(
      gate: ScanSubscriptionGate,
      info: RequestInfo?,
    ): ScanRequest? = if (info != null && info.blocked) null else ScanRequest(gate.key)

    /**
     * Returns source unchanged when it has already completed. Otherwise it builds a forwarding
     * future that points back at source and registers it as source's listener, so the completion
     * of source reaches the returned object.
     */
    public fun wrapFuture(source: ResultFuture): ResultFuture {
      if (source.isDone) return source
      val forwarding = ForwardingResultFuture<Any?>()
      forwarding.source = source
      // InlineExecutor runs the listener on whichever thread completes source, so forwarding needs
      // no separate thread.
      source.addListener(forwarding, InlineExecutor.INSTANCE)
      return forwarding
    }

    /**
     * Indexed by the 4-bit rate index read in readAc3Format. The table has 14 entries, so the
     * range checks there keep indices 14 and 15 out of it.
     */
    @JvmField
    public val frameSizes: IntArray =
      intArrayOf(
        2002,
        2000,
        1920,
        1601,
        1600,
        1001,
        1000,
        960,
        800,
        800,
        480,
        400,
        400,
        2048,
      )

    /**
     * Reads one sync-frame header from reader in strict bit order. It returns the sample rate, the
     * total frame size in bytes including the header, and a sample count looked up in frameSizes.
     * Every field is read even when its value is unused, so the reader ends just past the header;
     * dropping any read would shift all later fields.
     */
    public fun readAc3Format(reader: BitReader): SyncFrameInfo {
      val syncWord = reader.readBits(16)
      var frameSize = reader.readBits(16)
      val headerSize: Int
      // 65535 in the 16-bit size field is an escape: the real size follows in 24 bits and the
      // header grows from 4 to 7 bytes. Example: a 16-bit value of 1000 gives totalSize 1004
      // before the sync-word adjustment.
      if (frameSize == 65535) {
        frameSize = reader.readBits(24)
        headerSize = 7
      } else {
        headerSize = 4
      }
      var totalSize = frameSize + headerSize
      // The CRC-protected sync word carries two extra bytes.
      if (syncWord == 44097) {
        totalSize += 2
      }
      // A 2-bit value of 3 is followed by a variable-length extension read in 2-bit groups, one
      // more group for each set continuation bit. The bits are discarded but must be consumed.
      if (reader.readBits(2) == 3) {
        do {
          reader.readBits(2)
        } while (reader.readBit())
      }
      // Only the counter's remainder modulo 5 is used; it decides below whether the 48000 Hz
      // sample count is bumped by one.
      val sequenceCounter = reader.readBits(10)
      if (reader.readBit() && reader.readBits(3) > 0) {
        reader.skipBits(2)
      }
      // A single bit chooses between the two supported rates; no other rate can be produced.
      val sampleRate = if (reader.readBit()) 48000 else 44100
      val frameRateIndex = reader.readBits(4)
      val a = frameSizes
      var sampleCount = 0
      // The labeled run lets branches leave early with return@frame while still reaching the final
      // return. At 44100 Hz only index 13 yields a count, and at 48000 Hz indices 0 to 13 do; any
      // other combination leaves sampleCount at 0.
      run frame@{
        if (sampleRate == 44100 && frameRateIndex == 13) {
          sampleCount = a[frameRateIndex]
        } else if (sampleRate == 48000 && frameRateIndex < 14) {
          sampleCount = a[frameRateIndex]
          // Remainder 1 or 3 adds one for indices 3 and 8, remainder 2 for indices 8 and 11,
          // remainder 4 for indices 3, 8 and 11, and remainder 0 never adds. Example: index 8
          // reads 800; with counter 7 the remainder is 2, so sampleCount becomes 801.
          val counterMod = sequenceCounter % 5
          if (counterMod != 1) {
            if (counterMod == 2) {
              if (frameRateIndex != 8 && frameRateIndex != 11) return@frame
              sampleCount++
              return@frame
            }
            if (counterMod != 3) {
              if (counterMod != 4 || (frameRateIndex != 3 && frameRateIndex != 8 && frameRateIndex != 11)) return@frame
              sampleCount++
              return@frame
            }
          }
          if (frameRateIndex == 3 || frameRateIndex == 8) {
            sampleCount++
          }
        }
      }
      return SyncFrameInfo(sampleRate, totalSize, sampleCount)
    }

    /**
     * Parses one presentation block of fixed-width fields and records its 5-bit config in
     * header.presentationConfig. Only the first qualifying block counts: the field must still be
     * -1 and the 3-bit level must be 0 or 1. The method returns early, leaving header untouched,
     * when the flag bit after the fixed fields is clear.
     */
    @Throws(MalformedStreamException::class)
    public fun parseBsiHeader(
      reader: BitReader,
      header: HeaderInfo,
    ) {
      val config = reader.readBits(5)
      reader.skipBits(2)
      if (reader.readBit()) {
        reader.skipBits(5)
      }
      // Configs 7 through 10 carry one extra bit that must be consumed before the flag that
      // follows.
      if (config in 7..10) {
        reader.skipBit()
      }
      if (!reader.readBit()) return
      val level = reader.readBits(3)
      // config in 0..15 filters out the upper half of the 5-bit range (16 to 31), which is never
      // recorded.
      if (
        header.presentationConfig == -1 &&
          config in 0..15 &&
          (level == 0 || level == 1)
      ) {
        header.presentationConfig = config
      }
      // An optional language tag ends the block; skipLanguageTag checks its length and skips it,
      // or reports a malformed stream.
      if (reader.readBit()) {
        skipLanguageTag(reader)
      }
    }

    /**
     * Walks a counted list of metadata entries, skipping most fields and keeping only a channel
     * count. When the first flag is set, each entry is a fixed 24-bit skip and no channel count is
     * read.
     */
    @Throws(MalformedStreamException::class)
    public fun parseEac3Metadata(
      reader: BitReader,
      header: HeaderInfo,
    ) {
      reader.skipBits(2)
      val flag = reader.readBit()
      // The count is 8 bits, so there are 0 to 255 entries; zero entries goes straight to the
      // trailing optional block.
      val count = reader.readBits(8)
      for (i in 0..<count) {
        reader.skipBits(2)
        if (reader.readBit()) {
          reader.skipBits(5)
        }
        if (flag) {
          reader.skipBits(24)
        } else {
          if (reader.readBit()) {
            if (!reader.readBit()) {
              reader.skipBits(4)
            }
            // The 6-bit field stores the count minus one, mapping 0..63 to 1..64 channels. Each
            // entry that carries the field overwrites the previous value, so the last such entry
            // wins.
            header.channelCount = reader.readBits(6) + 1
          }
          reader.skipBits(4)
        }
      }
      // Trailing block: 3 skipped bits, then an optional language tag behind its own presence bit.
      if (reader.readBit()) {
        reader.skipBits(3)
        if (reader.readBit()) {
          skipLanguageTag(reader)
        }
      }
    }

    /**
     * Skips a length-prefixed byte string: a 6-bit byte count followed by that many bytes.
     */
    @Throws(MalformedStreamException::class)
    public fun skipLanguageTag(reader: BitReader) {
      val length = reader.readBits(6)
      // A 6-bit field can hold 0 to 63. Counts below 2 or above 42 are rejected as malformed
      // before any bytes are skipped.
      if (length < 2 || length > 42) {
        throw MalformedStreamException.forMalformedInput(
          String.format(
            "Invalid language tag bytes number: %d. Must be between 2 and 42.",
            length,
          )
        )
      }
      // Example: a length of 5 skips 40 bits.
      reader.skipBits(length * 8)
    }

    @JvmField public val emptyCache: DefaultBuffer = DefaultBuffer()

    /**
     * Returns the movement of a pointer since its previous event as a packed offset, via
     * PackedOffsets.subtract. With an orientation, both positions are reduced to one axis
     * component. That component goes in the x slot for Horizontal and in the y slot otherwise,
     * with the other slot zero. A consumed change yields 0L unless ignoreConsumed is true.
     */
    public fun getClampedOffset(
      change: PointerChange,
      orientation: ScrollOrientation?,
      axis: AxisSelector,
      ignoreConsumed: Boolean,
    ): Long {
      var previous = change.previousPosition
      // Project the previous position onto the selected axis.
      run projection@{
        // Positions are Longs holding two Float raw bit patterns, x in the high 32 bits and y in
        // the low 32. Axis index 1 reads x, index 2 reads y, and any other index leaves previous
        // unprojected.
        if (orientation != null) {
          val value =
            when (axis.index) {
              1 -> Float.fromBits((previous shr 32).toInt())
              2 -> Float.fromBits((previous and 0xFFFFFFFFL).toInt())
              else -> return@projection
            }
          // Example: with axis index 2 and Horizontal, a previous position of (3, 7) becomes (7,
          // 0), matching how getRawOffset projects the current position.
          previous =
            if (orientation == ScrollOrientation.Horizontal)
              (value.toRawBits().toLong() shl 32) or
                (0f.toRawBits().toLong() and 0xFFFFFFFFL)
            else
              (0f.toRawBits().toLong() shl 32) or
                (value.toRawBits().toLong() and 0xFFFFFFFFL)
        }
      }
      val delta = PackedOffsets.subtract(getRawOffset(change, orientation, axis), previous)
      if (!ignoreConsumed && change.consumed) {
        return 0L
      }
      return delta
    }

    /**
     * Projects the current position the same way getClampedOffset projects the previous one. A
     * null orientation or an unknown axis index returns the raw packed position unchanged.
     */
    public fun getRawOffset(
      change: PointerChange,
      orientation: ScrollOrientation?,
      axis: AxisSelector,
    ): Long {
      if (orientation == null) return change.position
      return when (axis.index) {
        1 -> {
          val value = Float.fromBits((change.position shr 32).toInt())
          if (orientation == ScrollOrientation.Horizontal)
            (value.toRawBits().toLong() shl 32) or
              (0f.toRawBits().toLong() and 0xFFFFFFFFL)
          else
            (0f.toRawBits().toLong() shl 32) or
              (value.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        2 -> {
          val value = Float.fromBits((change.position and 0xFFFFFFFFL).toInt())
          if (orientation == ScrollOrientation.Horizontal)
            (value.toRawBits().toLong() shl 32) or
              (0f.toRawBits().toLong() and 0xFFFFFFFFL)
          else
            (0f.toRawBits().toLong() shl 32) or
              (value.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        else -> change.position
      }
    }

    /**
     * Looks up key in a chained hash index. On a hit it unlinks the entry from its chain and
     * returns its 0-based index; it returns -1 when the key is absent. secondValue is the
     * bucket-head table read by readSlot, and controlArray holds one control word per entry.
     * firstValueArray and the optional secondValueArray hold the stored keys and paired values
     * that must both match.
     */
    @JvmStatic
    public fun findIndexInHash(
      key: Any?,
      firstValue: Any?,
      mask: Int,
      secondValue: Any?,
      controlArray: IntArray,
      firstValueArray: Array<Any?>,
      secondValueArray: Array<Any?>?,
    ): Int {
      val smearedHash = HashSmearing.smear(key)
      // The low bits under mask pick the bucket. The bits outside mask are also stored in each
      // control word, so most non-matching entries are rejected before ValueEquality is called.
      val hash = smearedHash and mask
      // Head and next links are stored 1-based, so 0 means an empty bucket or the end of a chain;
      // bucketId is decremented before each array access.
      var bucketId = readSlot(hash, secondValue)
      if (bucketId != 0) {
        val inverseMask = mask.inv()
        val expectedHashBits = smearedHash and inverseMask
        var lastHitIndex = -1

        while (true) {
          bucketId--
          val candidateControl = controlArray[bucketId]

          if (
            (candidateControl and inverseMask) == expectedHashBits &&
              ValueEquality.equal(key, firstValueArray[bucketId]) &&
              (secondValueArray == null ||
                ValueEquality.equal(firstValue, secondValueArray[bucketId]))
          ) {
            // Unlinking: a hit at the chain head rewrites the bucket slot to the hit's next link.
            // A hit further down patches only the mask bits of the previous entry's control word
            // via maskBits, keeping its hash bits. Example: head 5 points at index 4, whose next
            // link is 2; a hit at index 1 with next link 0 sets index 4's link bits to 0.
            val nextBucket = candidateControl and mask
            if (lastHitIndex == -1) {
              writeSlot(secondValue, hash, nextBucket)
            } else {
              controlArray[lastHitIndex] =
                maskBits(controlArray[lastHitIndex], nextBucket, mask)
            }
            return bucketId
          }

          val nextBucket = candidateControl and mask
          if (nextBucket == 0) {
            return -1
          }
          // lastHitIndex holds the previously visited, non-matching entry, which the unlink above
          // needs.
          lastHitIndex = bucketId
          bucketId = nextBucket
        }
      } else {
        return -1
      }
    }

    public fun withOpaqueBackground(modifier: Modifier2): Modifier2 =
      modifier.then(PaddingSpecElement(defaultPaddingA))

    /**
     * Reports amount only for an ActiveState whose info has a positive amount and is not blocked;
     * any other state gives null.
     */
    public fun getCacheLength(state: StateValue2): Long? {
      val info = (state as? ActiveState)?.info ?: return null
      val amount = info.amount
      return if (amount > 0L && !info.blocked) amount else null
    }

    /**
     * Unlike getCacheLength, this ignores blocked: any ActiveState with a positive amount yields
     * an AmountInfo pairing the amount with info.describe().
     */
    public fun getCacheDuration(state: StateValue2): AmountInfo? {
      val info = (state as? ActiveState)?.info ?: return null
      val amount = info.amount
      if (amount <= 0L) return null
      return AmountInfo(amount, info.describe())
    }

    /**
     * Decodes a bucket slot from whichever array createHashTable produced. Byte and short slots
     * are read unsigned, so a ByteArray slot holds 0 to 255 and a ShortArray slot 0 to 65535. Any
     * table that is neither is cast to IntArray.
     */
    public fun readSlot(i: Int, controlBytes: Any?): Int =
      when (controlBytes) {
        is ByteArray -> controlBytes[i].toUByte().toInt()
        is ShortArray -> controlBytes[i].toUShort().toInt()
        else -> (controlBytes as IntArray)[i]
      }

    /**
     * Counterpart of readSlot. toByte and toShort keep only the low 8 or 16 bits, so index must
     * fit the unsigned range of the table's element width.
     */
    public fun writeSlot(controlBytes: Any?, i: Int, index: Int) {
      when (controlBytes) {
        is ByteArray -> controlBytes[i] = index.toByte()
        is ShortArray -> controlBytes[i] = index.toShort()
        else -> (controlBytes as IntArray)[i] = index
      }
    }

    @JvmField
    public val lazyTableA: ContentSlot = ContentSlot(-1716003934, false, SlotContent(14))

    @JvmField
    public val lazyTableB: ContentSlot = ContentSlot(2058383260, false, SlotContent(15))

    /**
     * Converts a platform Range into a step-1 span, falling back when range is null or its lower
     * bound exceeds its upper. Example: [3, 9] gives IntSpan(3, 9, 1), while [9, 3] gives
     * fallback.
     */
    public fun clampRange(range: Range<Int>?, fallback: IntSpan?): IntSpan? {
      val lower: Int = range?.lower ?: return fallback
      val upper: Int = range.upper
      return if (lower <= upper) IntSpan(lower, upper, 1) else fallback
    }

    @JvmField
    public val lazyTableC: ContentSlot = ContentSlot(276285283, false, LayerContent(22))

    @JvmField
    public val lazyTableD: ContentSlot = ContentSlot(-2133412166, false, LayerContent(23))

    public fun createBlurFilter(radius: Float): BlurMaskFilter =
      BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)

    /**
     * Builds density info from the context's display density and font scale. It prefers a
     * converter from FontScaleConverters and uses a linear one when none exists for that scale.
     */
    public fun createTextMeasurer(context: Context): ScaledDensity {
      val fontScale = context.resources.configuration.fontScale
      val converter = FontScaleConverters.forScale(fontScale)
      return ScaledDensity(
        context.resources.displayMetrics.density,
        fontScale,
        converter ?: LinearScaleConverter(fontScale),
      )
    }

    /**
     * Draws a clickable full-width row with an optional 30-unit icon, a title, an optional
     * subtitle, an optional badge dot and an optional trailing arrow. changed carries the caller's
     * per-parameter change state, and defaultMask marks parameters left at their defaults. Both
     * are folded into dirty before deciding whether to emit or skip.
     */
    public fun actionRow(
      modifier: Modifier2,
      title: String,
      titleWeight: FontWeightSpec,
      subtitle: String,
      iconRes: Int,
      iconDescription: String,
      arrowRes: Int,
      showArrow: Boolean,
      showBadge: Boolean,
      showIndication: Boolean,
      onClick: Action2?,
      composer: UiComposer,
      changed: Int,
      defaultMask: Int,
    ) {
      composer.startRestartGroup(1042696647)
      // Each parameter has a slot in dirty: pattern 4 means changed, 2 means unchanged, and 6 is
      // written directly for defaulted parameters. Example: title owns bits 0x30, which become 32
      // if composer.changed(title) reports a change and 16 otherwise.
      val modifierDefault = defaultMask and 1
      var rowModifier = modifier
      var dirty: Int
      if (modifierDefault != 0) {
        dirty = changed or 6
      } else if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(title)) 32 else 16
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(titleWeight)) 256 else 128
      }
      val subtitleDefault = defaultMask and 8
      var subtitleText = subtitle
      if (subtitleDefault != 0) {
        dirty = dirty or 0xc00
      } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changed(subtitle)) 2048 else 1024
      }
      val iconDefault = defaultMask and 0x10
      var icon = iconRes
      if (iconDefault != 0) {
        dirty = dirty or 0x6000
      } else if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changedInt(iconRes)) 16384 else 8192
      }
      // The iconDescription slot gets its bits set here without any change check.
      dirty = dirty or 0x30000
      var arrowIcon = arrowRes
      if ((0x180000 and changed) == 0) {
        // The arrow icon is compared only when it is not defaulted. Its slot bits are cleared
        // later when the default drawable is substituted.
        val arrowBits = if ((defaultMask and 0x40) == 0 && composer.changedInt(arrowRes)) 1048576 else 524288
        dirty = dirty or arrowBits
      }
      val showArrowDefault = defaultMask and 0x80
      var arrowVisible = showArrow
      if (showArrowDefault != 0) {
        dirty = dirty or 0xc00000
      } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or if (composer.changedBoolean(showArrow)) 8388608 else 4194304
      }
      val showBadgeDefault = defaultMask and 0x100
      var badgeVisible = showBadge
      if (showBadgeDefault != 0) {
        dirty = dirty or 0x6000000
      } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or if (composer.changedBoolean(showBadge)) 67108864 else 33554432
      }
      val indicationDefault = defaultMask and 0x200
      var indicationEnabled = showIndication
      if (indicationDefault != 0) {
        dirty = dirty or 0x30000000
      } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or if (composer.changedBoolean(showIndication)) 536870912 else 268435456
      }
      val onClickDefault = defaultMask and 0x400
      // onClick is tracked in a separate word, dirty1, where 6 marks a defaulted click action.
      val dirty1 = if (onClickDefault != 0) 6 else if (composer.changedInstance(onClick)) 4 else 2
      // shouldExecute receives dirty's low bit and a flag. The flag is true when any slot in dirty
      // differs from the all-unchanged pattern or dirty1 does not report onClick unchanged. When
      // it returns false, the group is skipped and the incoming values are reused.
      val description: String
      val clickAction: Action2?
      if (
        composer.shouldExecute(
          dirty and 1,
          (dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2,
        )
      ) {
        composer.startDefaults()
        val emptyModifier: Modifier2 = EmptyModifier.instance
        // When the caller asks to reuse defaults and they are still valid, the default block is
        // skipped and the incoming description and onClick are kept.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
          composer.skipToGroupEnd()
          if ((defaultMask and 0x40) != 0) {
            dirty = dirty and 0x380000.inv()
          }
          description = iconDescription
          clickAction = onClick
        } else {
          // Defaults: an empty modifier, an empty subtitle, icon -1 meaning no icon, the common
          // next-arrow drawable, the arrow shown, the badge hidden and indication enabled.
          if (modifierDefault != 0) {
            rowModifier = emptyModifier
          }
          if (subtitleDefault != 0) {
            subtitleText = ""
          }
          if (iconDefault != 0) {
            icon = -1
          }
          if ((defaultMask and 0x40) != 0) {
            dirty = dirty and 0x380000.inv()
            arrowIcon = R.drawable.ic_common_arrow_next
          }
          if (showArrowDefault != 0) {
            arrowVisible = true
          }
          if (showBadgeDefault != 0) {
            badgeVisible = false
          }
          if (indicationDefault != 0) {
            indicationEnabled = true
          }
          // A defaulted onClick is a remembered ActionRowLambda. It is created only while the slot
          // still holds ComposerMarkers.empty and is reused on later passes, so the click target
          // keeps its identity.
          if (onClickDefault != 0) {
            var remembered = composer.rememberedValue()
            if (remembered === ComposerMarkers.empty) {
              remembered = ActionRowLambda(29)
              composer.updateRememberedValue(remembered)
            }
            clickAction = remembered as Action2
            description = ""
          } else {
            description = ""
            clickAction = onClick
          }
        }
        // endDefaults pairs with startDefaults and closes the default block before any nodes are
        // emitted.
        composer.endDefaults()
        val fillWidth: FillModifier
        val clickableModifier: Modifier2
        // Both branches make the row fill the width and respond to clickAction. Only the
        // indication argument differs: a ripple when indicationEnabled is true, and null
        // otherwise.
        if (indicationEnabled) {
          fillWidth = Dimens.fillWidth
          clickableModifier =
            BottomDialog.clickable(rowModifier.then(fillWidth), null, DefaultStyles.ripple(), false, null, clickAction, 28)
        } else {
          fillWidth = Dimens.fillWidth
          clickableModifier =
            BottomDialog.clickable(rowModifier.then(fillWidth), null, null, false, null, clickAction, 28)
        }
        // Emits an outer box node. After startReusableNode, createNode makes a new node while
        // inserting and useNode reuses the existing one. The policy, locals, compound hash and
        // materialized modifier are then set on that node in this order.
        val topStart = LocalTheme.topStart
        val boxPolicy = ContentBox.measurePolicy(topStart, false)
        val boxHash = composer.compoundKeyHash.hashCode()
        val boxLocals = composer.currentLocalMap()
        val boxModifier = ModifierScope2.materialize(composer, clickableModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeConstructor = ComposeUtils.nodeConstructor
        if (inserting) {
          composer.createNode(nodeConstructor)
        } else {
          composer.useNode()
        }
        val setPolicy = LocalTheme.setMeasurePolicy
        ProvidedValues.set(setPolicy, composer, boxPolicy)
        val setLocals = LocalTheme.setLocalMap
        ProvidedValues.set(setLocals, composer, boxLocals)
        val setHash = LocalTheme.setCompoundHash
        ProvidedValues.set(setHash, composer, boxHash)
        ProvidedValues.applyHash(composer)
        val setModifier = LocalTheme.setModifier
        ProvidedValues.set(setModifier, composer, boxModifier)
        // The inner row is padded by 18 and 16 units and centers its children vertically. It is
        // emitted with the same node-setup sequence as the box.
        val rowPadding = ModifierFactory.padding(fillWidth, 18f, 16f)
        val centerVertically = LocalTheme.centerVertically
        val rowPolicy = ScrollStateFactory.rowPolicy(AlignmentSpec.start, centerVertically, composer, 48)
        val rowHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentLocalMap()
        val rowContentModifier = ModifierScope2.materialize(composer, rowPadding)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(nodeConstructor)
        } else {
          composer.useNode()
        }
        ProvidedValues.set(setPolicy, composer, rowPolicy)
        ProvidedValues.set(setLocals, composer, rowLocals)
        NodeHashes.setHash(rowHash, composer, setHash, composer)
        ProvidedValues.set(setModifier, composer, rowContentModifier)
        // Each optional element opens a replace group with its own key in both branches, even an
        // empty one, so the group structure stays stable when the element appears or disappears.
        if (icon != -1) {
          composer.startReplaceGroup(-1822947509)
          val iconModifier = Dimens.size(emptyModifier, 30f)
          // Shifting dirty right by 12 moves the iconRes slot into the low bits handed to
          // IconTag.painter.
          val iconFlags = dirty shr 12
          IconImage.draw(
            IconTag.painter(icon, iconFlags and 0xe, composer),
            description,
            iconModifier,
            0L,
            composer,
            (iconFlags and 0x70) or 0x188,
            8,
          )
          composer.end(false)
        } else {
          composer.startReplaceGroup(-1822754875)
          composer.end(false)
        }
        val titleSize = ArrangementSpec.sp(15)
        val titleLineHeight = ArrangementSpec.sp(15)
        val titleColor = ColorPalette.primaryText
        TextBlock.text(title, ModifierFactory.paddingDefault(ShapeTag(1f, true), 8f, 0f, 0f, 0f, 14), titleColor, null, titleSize, titleWeight, 0L, null, null, titleLineHeight, 0, false, 0, 0, null, composer, ((dirty shr 3) and 0xe) or 0x6000 or ((dirty shl 12) and 0x380000), 48, 260008)
        val noEndPadding = 0f
        // The subtitle is emitted only when non-empty. It gets 8 units of padding when the arrow
        // is visible and none otherwise.
        if (subtitleText.length > 0) {
          composer.startReplaceGroup(-1822355688)
          val subtitleSize = ArrangementSpec.sp(12)
          val subtitleLineHeight = ArrangementSpec.sp(12)
          val subtitleWeight = FontWeightSpec.regular
          val subtitleColor = ColorPalette.secondaryText
          TextBlock.text(subtitleText, ModifierFactory.paddingDefault(emptyModifier, 0f, 0f, if (arrowVisible) 8f else 0f, 0f, 11), subtitleColor, null, subtitleSize, subtitleWeight, 0L, null, null, subtitleLineHeight, 0, false, 0, 0, null, composer, ((dirty shr 9) and 0xe) or 0x186000, 48, 260008)
          composer.end(false)
        } else {
          composer.startReplaceGroup(-1822021787)
          composer.end(false)
        }
        // The badge is a 6-unit filled circle inside its own box node, with 6 units of padding
        // when the arrow is visible and 0 otherwise. The two end calls close the node and then the
        // replace group.
        if (badgeVisible) {
          composer.startReplaceGroup(-1821980805)
          val badgeModifier = ModifierFactory.paddingDefault(emptyModifier, 0f, 0f, if (arrowVisible) 6f else noEndPadding, 0f, 11)
          val badgePolicy = ContentBox.measurePolicy(topStart, false)
          val badgeHash = composer.compoundKeyHash.hashCode()
          val badgeLocals = composer.currentLocalMap()
          val badgeContentModifier = ModifierScope2.materialize(composer, badgeModifier)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          ProvidedValues.set(setPolicy, composer, badgePolicy)
          ProvidedValues.set(setLocals, composer, badgeLocals)
          NodeHashes.setHash(badgeHash, composer, setHash, composer)
          ProvidedValues.set(setModifier, composer, badgeContentModifier)
          ContentBox.box(BackgroundModifiers.background(Dimens.size(emptyModifier, 6f), ColorValues.fromArgb(4294913365L), DpFactory.circle), composer, 0)
          composer.end(true)
          composer.end(false)
        } else {
          composer.startReplaceGroup(-1821571419)
          composer.end(false)
        }
        // The arrow image is 16 units, and its painter receives the arrowRes slot shifted down
        // from dirty.
        if (arrowVisible) {
          composer.startReplaceGroup(-1821513046)
          val arrowModifier = Dimens.size(emptyModifier, 16f)
          ImageBlock.image(IconTag.painter(arrowIcon, (dirty shr 18) and 0xe, composer), "arrow", arrowModifier, null, null, 0f, composer, 440, 120)
          composer.end(false)
        } else {
          composer.startReplaceGroup(-1821319451)
          composer.end(false)
        }
        // These two end(true) calls close the row node and then the outer box node, reversing the
        // order in which they were started.
        composer.end(true)
        composer.end(true)
      } else {
        composer.skipToGroupEnd()
        description = iconDescription
        clickAction = onClick
      }
      // A non-null scope means this call can be restarted. The stored block captures the resolved
      // values together with the original changed and defaultMask.
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = ActionRowRecomposer(rowModifier, title, titleWeight, subtitleText, icon, description, arrowIcon, arrowVisible, badgeVisible, indicationEnabled, clickAction, changed, defaultMask)
      }
    }

    /**
     * Shows content in a popup window anchored to the host view. A PopupWindowHost is remembered
     * and rebuilt only when view or density change. A disposer tied to that host and a side-effect
     * updater keep it in step with onDismiss, settings, offset and layout direction.
     */
    public fun anchoredPopup(
      onDismiss: Action2?,
      offset: Long,
      settings: PopupSettings,
      anchor: PopupAnchor,
      content: ContentSlot,
      composer: UiComposer,
      changed: Int,
    ) {
      composer.startRestartGroup(766784632)
      var dirty: Int
      // Uses the same dirty-slot protocol as actionRow: 4 means changed and 2 unchanged, and a
      // slot already set by the caller is taken as-is.
      if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(onDismiss)) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedLong(offset)) 32 else 16
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(settings)) 256 else 128
      }
      if ((changed and 0xc00) == 0) {
        // Bit 0x1000 in changed selects an identity comparison for anchor instead of an equality
        // comparison.
        val anchorChanged = if ((changed and 0x1000) == 0) composer.changed(anchor) else composer.changedInstance(anchor)
        dirty = dirty or if (anchorChanged) 2048 else 1024
      }
      if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changedInstance(content)) 16384 else 8192
      }
      // The body runs unless shouldExecute rules it out; skipping leaves the remembered host and
      // effects as they are.
      if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val view = composer.consume(UiLocals.view) as View
        val density = composer.consume(LayoutLocals.density) as DensityInfo
        val direction = composer.consume(LayoutLocals.layoutDirection) as Direction
        val parent = ComposeSupport.rememberParent(composer)
        val latestContent = StateHelpers.rememberLatest(content, composer)
        val noInputs = arrayOf<Any?>()
        // The UUID comes from Effects.rememberSaved with an empty input array and a remembered
        // factory, so the same popup keeps one id across passes.
        var idFactory = composer.rememberedValue()
        val empty = ComposerMarkers.empty
        if (idFactory === empty) {
          idFactory = PopupLambdas(12)
          composer.updateRememberedValue(idFactory)
        }
        val popupId = Effects.rememberSaved(noInputs, idFactory as Action2, composer, 48) as UUID
        // The scope is created once, stored, and handed to every host built below.
        var scopeValue = composer.rememberedValue()
        if (scopeValue === empty) {
          scopeValue = Effects.createScope(composer)
          composer.updateRememberedValue(scopeValue)
        }
        val uiScope = scopeValue as UiScope
        // Kotlin's or on Booleans does not short-circuit, so both comparisons are always
        // evaluated, even when the first already reports a change.
        val hostChanged = composer.changed(view) or composer.changed(density)
        var host = composer.rememberedValue()
        val currentDirection: Direction
        // A new host is given the parent composition and a content slot wrapping the latest
        // content, then marked ready and attached, all before it is remembered.
        if (!hostChanged && host !== empty) {
          currentDirection = direction
        } else {
          currentDirection = direction
          val newHost = PopupWindowHost(onDismiss, settings, offset, view, currentDirection, density, popupId, anchor, uiScope)
          host = newHost
          val popupContent = PopupContent(latestContent, 2)
          val wrappedContent = ContentSlot(-1051373467, true, popupContent)
          val composeView = newHost.composeView
          composeView.setParentCompositionContext(parent)
          composeView.contentState.setValue(wrappedContent)
          composeView.ready = true
          composeView.attachComposition()
          composer.updateRememberedValue(host)
        }
        val popupHost = host as PopupWindowHost
        val hostKeyChanged = composer.changedInstance(popupHost)
        var disposer = composer.rememberedValue()
        // The disposer is rebuilt whenever the host instance changes, so the disposable effect
        // always refers to the current host.
        if (hostKeyChanged || disposer === empty) {
          disposer = PopupDisposer(popupHost, 14)
          composer.updateRememberedValue(disposer)
        }
        Effects.disposableEffect(popupHost, disposer as ValueAction, composer)
        // Example: a new onDismiss instance sets dirty bits 0xe to 4, a new settings value sets
        // 0x380 to 256, and a new offset sets 0x70 to 32. Any of these, a new host or a direction
        // change replaces the updater, which Effects.sideEffect then runs.
        val updateNeeded =
          composer.changedInstance(popupHost) or ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256) or
            ((dirty and 0x70) == 32) or composer.changedInt(currentDirection.ordinal)
        var updater = composer.rememberedValue()
        if (updateNeeded || updater === empty) {
          updater = PopupUpdater(popupHost, onDismiss, settings, offset, currentDirection)
          composer.updateRememberedValue(updater)
        }
        Effects.sideEffect(updater as Action2, composer)
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = PopupRecomposer(onDismiss, offset, settings, anchor, content, changed)
      }
    }

    /**
     * Draws a rounded background box with a centered column holding an optional failure icon and
     * the message followed by "...". All three parameters are always compared, so changed is only
     * or-ed in rather than gating each check.
     */
    public fun statusOverlay(
      message: String,
      failed: Boolean,
      modifier: Modifier2,
      composer: UiComposer,
      changed: Int,
    ) {
      composer.startRestartGroup(94955643)
      val dirty =
        changed or (if (composer.changed(message)) 4 else 2) or (if (composer.changedBoolean(failed)) 32 else 16) or
          (if (composer.changed(modifier)) 256 else 128)
      // Mask 0x93 keeps the low bit plus the unchanged bit of each of the three slots; a value
      // equal to 146 means all three are unchanged.
      if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val background = BackgroundModifiers.background(modifier, ColorValues.fromInt(1712197134), ComposeSupport.roundedShape)
        val boxPolicy = ContentBox.measurePolicy(LocalTheme.topStart, false)
        val boxHash = composer.compoundKeyHash.hashCode()
        val boxLocals = composer.currentLocalMap()
        val boxModifier = ModifierScope2.materialize(composer, background)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeConstructor = ComposeUtils.nodeConstructor
        if (inserting) {
          composer.createNode(nodeConstructor)
        } else {
          composer.useNode()
        }
        val setPolicy = LocalTheme.setMeasurePolicy
        ProvidedValues.set(setPolicy, composer, boxPolicy)
        val setLocals = LocalTheme.setLocalMap
        ProvidedValues.set(setLocals, composer, boxLocals)
        val setHash = LocalTheme.setCompoundHash
        ProvidedValues.set(setHash, composer, boxHash)
        ProvidedValues.applyHash(composer)
        val setModifier = LocalTheme.setModifier
        ProvidedValues.set(setModifier, composer, boxModifier)
        val centerHorizontally = LocalTheme.centerHorizontally
        val columnPolicy = ColumnPolicies.column(AlignmentSpec.center, centerHorizontally, composer, 54)
        val columnHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentLocalMap()
        val emptyModifier = EmptyModifier.instance
        val columnModifier = ModifierScope2.materialize(composer, emptyModifier)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(nodeConstructor)
        } else {
          composer.useNode()
        }
        ProvidedValues.set(setPolicy, composer, columnPolicy)
        ProvidedValues.set(setLocals, composer, columnLocals)
        NodeHashes.setHash(columnHash, composer, setHash, composer)
        ProvidedValues.set(setModifier, composer, columnModifier)
        // On failure, a 46-unit failure icon and a 12-unit spacer come before the text; otherwise
        // an empty replace group keeps the structure aligned.
        if (failed) {
          composer.startReplaceGroup(946331393)
          val iconModifier = Dimens.size(emptyModifier, 46f)
          ImageBlock.image(IconTag.painter(R.drawable.ic_model_failed, 0, composer), "model_failed", iconModifier, null, null, 0f, composer, 440, 120)
          Spacers.spacer(composer, Dimens.height(emptyModifier, 12f))
          composer.end(false)
        } else {
          composer.startReplaceGroup(946617771)
          composer.end(false)
        }
        // The ellipsis is always appended, even to an empty message.
        val text = ErrorReporter.concat(message, "...")
        val textColor = ColorValues.fromArgb(4294967295L)
        val fontSize = ArrangementSpec.sp(16)
        val lineHeight = ArrangementSpec.sp(16)
        TextBlock.text(text, null, textColor, null, fontSize, FontWeightSpec.regular, 0L, null, TextAlignment(3), lineHeight, 0, false, 2, 0, null, composer, 1597824, 24624, 242602)
        composer.end(true)
        composer.end(true)
      } else {
        composer.skipToGroupEnd()
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = StatusOverlayRecomposer(message, failed, modifier, changed, 2)
      }
    }

    /**
     * Draws a clickable card with a 0.68 aspect ratio that fills the width and calls onClick when
     * tapped. Its content shows either a processing image or the item's thumbnail.
     */
    public fun modelCard(
      item: ModelItem,
      containerColor: Long,
      onClick: Action2,
      onMenu: Action2,
      modifier: Modifier2?,
      composer: UiComposer,
      changed: Int,
    ) {
      val status = item.status
      composer.startRestartGroup(132484163)
      // containerColor and modifier are never compared. The modifier slot is forced to 0x6000, and
      // the color slot is left as the caller passed it.
      val dirty =
        changed or (if (composer.changedInstance(item)) 4 else 2) or (if (composer.changedInstance(onClick)) 256 else 128) or
          (if (composer.changedInstance(onMenu)) 2048 else 1024) or 0x6000
      var ended = false
      val resultModifier: Modifier2?
      if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val placeholder = IconTag.painter(R.drawable.bg_model_placeholder, 0, composer)
        val showProcessing: Boolean
        // Example: a Success item that is not busy shows no processing; a busy Success item or any
        // other status shows processing.
        if (!item.busy && status == ModelStatus.Success) {
          showProcessing = false
        } else {
          showProcessing = true
        }
        // Failed, Deleted and Unknown mark the item as ended, so the thumbnail is used even though
        // showProcessing is true.
        if (status == ModelStatus.Failed || status == ModelStatus.Deleted || status == ModelStatus.Unknown) {
          ended = true
        }
        // The image source is either a resource id or item.thumbnail, hence the Any? type.
        val image: Any? = if (showProcessing && !ended) R.mipmap.bg_model_processing else item.thumbnail
        CardSurface.card(
          ModifierScope2.withAction(AspectModifiers.aspectRatio(Dimens.fillWidth, 0.68f), ClickAction(onClick, 9)),
          null,
          containerColor,
          0L,
          0f,
          0f,
          null,
          Effects.composableLambda(649748680, ModelCardContent(image, placeholder, showProcessing, item, ended, onMenu), composer),
          composer,
          12583296,
          122,
        )
        resultModifier = EmptyModifier.instance
      } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
      }
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.block = ModelCardRecomposer(item, containerColor, onClick, onMenu, resultModifier, changed)
      }
    }

    /**
     * True only on the event where the pointer goes from up to down; a pointer that stays down
     * returns false.
     */
    public fun isNewlyPressed(change: PointerChange): Boolean =
      !change.previousPressed && change.pressed

    /**
     * True only on the event where the pointer goes from down to up; a pointer that stays up
     * returns false.
     */
    public fun isNewlyReleased(change: PointerChange): Boolean =
      change.previousPressed && !change.pressed

    /**
     * Accepts 1 and above. Zero or negative values are reported through Failures.illegalArgument
     * along with the offending value.
     */
    public fun checkParallelism(parallelism: Int) {
      if (parallelism >= 1) {
        return
      }
      Failures.illegalArgument(Strings2.withInt(parallelism, "Expected positive parallelism level, but got "))
    }

    /**
     * Chooses the narrowest array type for a power-of-two bucket count from 2 to 2^30. Example:
     * 256 gives a ByteArray and 512 a ShortArray, while 65537 is rejected because it is not a
     * power of two.
     */
    public fun createHashTable(buckets: Int): Any? {
      if (buckets >= 2 && buckets <= 1073741824 && Integer.highestOneBit(buckets) == buckets) {
        if (buckets <= 256) {
          return ByteArray(buckets)
        }
        if (buckets <= 65536) {
          return ShortArray(buckets)
        }
        return IntArray(buckets)
      }
      // If Failures.badArgument returns instead of throwing, the caller receives null.
      Failures.badArgument(Strings2.withInt(buckets, "must be power of 2 between 2^1 and 2^30: "))
      return null
    }

    /**
     * Appends a draw-callback element after the existing modifier chain. The three draw helpers
     * differ only in the element type that wraps the callback.
     */
    public fun withDrawCallback(modifier: Modifier2, callback: ValueAction): Modifier2 =
      modifier.then(DrawCallbackElement(callback))

    public fun withContentDrawCallback(modifier: Modifier2, callback: ValueAction): Modifier2 =
      modifier.then(ContentDrawElement(callback))

    public fun withOverlayDrawCallback(modifier: Modifier2, callback: ValueAction): Modifier2 =
      modifier.then(OverlayDrawElement(callback))

    /**
     * Matcher.find(int) resets the matcher and searches from index from. The result is null when
     * nothing matches at or after that index, and a RegexMatch over input otherwise.
     */
    public fun findMatch(matcher: Matcher, from: Int, input: CharSequence): RegexMatch? {
      if (!matcher.find(from)) {
        return null
      }
      return RegexMatch(matcher, input)
    }

    /**
     * Builds a message that embeds resultCode between the two fixed phrases.
     */
    public fun resultCodeMessage(resultCode: Int): String =
      ErrorReporter.surround(resultCode, "activity with result code: ", " indicating not RESULT_OK")

    /**
     * After buffer.reset(7), fills the first seven bytes of buffer.data: four fixed bytes followed
     * by frameSize as a 24-bit big-endian number. Bits above 24 are dropped, so frameSize must be
     * below 2^24. Example: 1000 writes 0x00, 0x03 and 0xE8 into bytes 4 to 6.
     */
    public fun writeAc4Header(frameSize: Int, buffer: ByteScratch) {
      buffer.reset(7)
      val data = buffer.data
      data[0] = -84
      data[1] = 64
      data[2] = -1
      data[3] = -1
      data[4] = ((frameSize shr 16) and 0xff).toByte()
      data[5] = ((frameSize shr 8) and 0xff).toByte()
      data[6] = (frameSize and 0xff).toByte()
    }

    /**
     * Collects channel configurations from EDID short audio descriptors on API 31 and later;
     * earlier versions and null input return an empty list. Descriptor standard 1 is
     * AudioDescriptor.STANDARD_EDID.
     */
    public fun getSupportedChannelConfigs(descriptors: List<AudioDescriptor>?): FrozenList {
      if (Build.VERSION.SDK_INT >= 31 && descriptors != null) {
        // The TreeSet orders entries by ChannelCountKey in reverse and drops any entry that
        // compares equal to one already present.
        val set = TreeSet(Comparator.comparing(ChannelCountKey(0)).reversed())
        for (descriptor in descriptors) {
          if (descriptor.standard == 1) {
            val bytes = descriptor.descriptor
            // Any descriptor that is not exactly 3 bytes long is logged and skipped.
            if (bytes.size != 3) {
              MediaLog.warn("AudioDescriptorUtil", "Invalid SAD length: " + bytes.size)
              continue
            }
            val first = bytes[0].toInt()
            // The low 3 bits hold the channel count minus one and bits 3 to 6 hold a format code;
            // only code 1 is kept. Example: a first byte of 0x0F gives 8 channels and code 1, so
            // its config is added.
            val channelCount = (first and 7) + 1
            if (((first shr 3) and 0xf) == 1) {
              set.add(AudioChannels.channelConfig(channelCount))
            }
          }
        }
        return FrozenList.copyOf(set)
      }
      return ArrayFrozenList.empty
    }

    /**
     * Reads the result of a future that must already be complete. An interrupt during get is
     * remembered and the get is retried. The thread's interrupt flag is restored before returning
     * or rethrowing, so the caller still sees it.
     */
    @Throws(ExecutionException::class)
    public fun getDoneValue(future: Future<*>): Any? {
      if (future.isDone) {
        var interrupted = false
        while (true) {
          val value: Any?
          try {
            value = future.get()
          } catch (e: InterruptedException) {
            interrupted = true
            continue
          } catch (e: Throwable) {
            if (interrupted) {
              Thread.currentThread().interrupt()
            }
            throw e
          }
          if (interrupted) {
            Thread.currentThread().interrupt()
          }
          return value
        }
      }
      // A future that is not done is reported through Failures.illegalState; null follows only if
      // that call returns.
      Failures.illegalState(Formats.lenientFormat("Future was expected to be done: %s", future))
      return null
    }

    /**
     * Maps a character offset to a line, choosing the earlier or later line at a shared boundary.
     * Offsets at or before 0 give 0, and offsets at or past the text length give the last line.
     */
    public fun lineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
      if (offset <= 0) {
        return 0
      }
      if (offset >= layout.text.length) {
        return layout.lineCount - 1
      }
      var line = layout.getLineForOffset(offset)
      val lineStart = layout.getLineStart(line)
      val lineEnd = layout.getLineEnd(line)
      if (lineStart == offset || lineEnd == offset) {
        if (lineStart == offset) {
          if (upstream) {
            line--
            return line
          }
        } else if (!upstream) {
          line++
          return line
        }
      }
      return line
    }

    /**
     * Packs the drag event's x and y Float bit patterns into one Long, x high and y low, the same
     * layout getRawOffset reads.
     */
    public fun dragPosition(holder: DragEventHolder): Long {
      val event = holder.event as DragEvent
      val x = event.x
      val y = event.y
      return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    public fun withSecondaryBackground(modifier: Modifier2): Modifier2 =
      modifier.then(PaddingSpecElement(defaultPaddingB))

    /**
     * True when the color's relative luminance is at most 0.5. The unspecified color returns
     * false, and a non-RGB color space is reported through ColorChecks.require before the cast
     * below.
     */
    public fun isDarkColor(color: Long): Boolean {
      if (!PackedValues.equal(color, ColorOps.unspecified)) {
        val space = ColorOps.colorSpace(color)
        if (!BottomDialog.isModel(space.model, 12884901888L)) {
          ColorChecks.require(
            "The specified color must be encoded in an RGB color space. The supplied color space is " +
              BottomDialog.modelName(space.model)
          )
        }
        // Each channel goes through the space's transfer function before the weights are applied.
        val transfer = (space as RgbSpaceInfo).transfer
        val red = transfer.evaluate(ColorOps.red(color).toDouble())
        val green = transfer.evaluate(ColorOps.green(color).toDouble())
        // Relative luminance with the sRGB weights.
        var luminance = (transfer.evaluate(ColorOps.blue(color).toDouble()) * 0.0722 + (green * 0.7152 + red * 0.2126)).toFloat()
        // Luminance is clamped to 0..1 before the threshold test. Example: in sRGB, pure black
        // gives 0 and counts as dark, while white gives 1 and does not.
        if (luminance < 0f) {
          luminance = 0f
        }
        if ((if (luminance > 1f) 1f else luminance) <= 0.5) {
          return true
        }
      }
      return false
    }

    /**
     * Replaces the bits selected by mask with those of newBits and keeps the rest of value.
     * Example: value 0xAB0, newBits 0x5 and mask 0xF give 0xAB5.
     */
    public fun maskBits(value: Int, newBits: Int, mask: Int): Int =
      (value and mask.inv()) or (newBits and mask)

    public fun withTertiaryBackground(modifier: Modifier2): Modifier2 =
      modifier.then(PaddingSpecElement(defaultPaddingC))

    /**
     * Double-checked lazy creation. Once mainHandler is set, the unlocked read skips the lock. The
     * second check inside lock stops two racing callers from both creating a Handler.
     */
    public fun getMainHandler(): Handler? {
      if (mainHandler == null) {
        synchronized(lock) {
          if (mainHandler == null) {
            mainHandler = Handler(Looper.getMainLooper())
          }
        }
      }
      return mainHandler
    }

    @JvmField
    public val tagCode015: ByteArray = byteArrayOf(48, 49, 53, 0)

    @JvmField
    public val tagCode010: ByteArray = byteArrayOf(48, 49, 48, 0)

    /**
     * Caches the main looper's thread on first use and compares by identity. mainThread is written
     * without the lock, so concurrent first calls may each store it.
     */
    public fun isMainThread(thread: Thread): Boolean {
      var r = mainThread
      if (r == null) {
        r = Looper.getMainLooper().thread
        mainThread = r
      }
      return thread === r
    }

    @JvmField
    public val tagCode009: ByteArray = byteArrayOf(48, 48, 57, 0)

    @JvmField
    public val tagCode005: ByteArray = byteArrayOf(48, 48, 53, 0)

    @JvmField
    public val tagCode001: ByteArray = byteArrayOf(48, 48, 49, 0)

    /**
     * defaultMask bit 2 drops dataSource to null, and bit 4 substitutes DispatchTask2(15) for
     * sink, whatever was passed. The job gets its own scope on Dispatchers.IO with a
     * SupervisorJob, so a failing child coroutine does not cancel its siblings.
     */
    public fun newSessionJob(
      name: String,
      dataSource: LocalDataSource?,
      sink: ResponseSink?,
      defaultMask: Int,
    ): ScanJob {
      val source = if ((defaultMask and 2) != 0) null else dataSource
      val action: ValueAction? = if ((defaultMask and 4) != 0) DispatchTask2(15) else sink
      return ScanJob(name, source, action, CoroutineScope(Dispatchers.IO + SupervisorJob()))
    }

    /**
     * Guards only the creation of mainHandler in getMainHandler.
     */
    @JvmField
    public val lock: Any = Any()

    @JvmField
    public val tagCode001Alt: ByteArray = byteArrayOf(48, 48, 49, 0)

    @JvmField
    public val tagCode002: ByteArray = byteArrayOf(48, 48, 50, 0)

    /**
     * Asks LogWriter for an export and, for a file result, opens a share chooser for it as a zip.
     * Returns true only when startActivity did not throw. A missing-logs result, an error result
     * or a failed launch is logged under "feature.profile" and returns false.
     */
    public suspend fun shareAppLogs(context: Context): Boolean {
      val result = LogWriter.prepareExport(context)
      var opened = false
      when (result) {
        is SendFile -> {
          val uri: Uri = result.uri
          val intent = Intent("android.intent.action.SEND")
          intent.type = "application/zip"
          // The URI goes into both the clip data and the stream extra, and flag 1 is added to the
          // intent and again to the chooser wrapping it.
          intent.clipData = ClipData.newUri(context.contentResolver, result.label, uri)
          intent.putExtra("android.intent.extra.STREAM", uri)
          intent.addFlags(1)
          val chooser = Intent.createChooser(intent, context.getString(R.string.common_export_title))
          chooser.addFlags(1)
          // runCatching turns a launch failure, such as no activity able to handle the chooser,
          // into a logged error instead of an exception thrown out of this function.
          val error = runCatching { context.startActivity(chooser) }.exceptionOrNull()
          if (error == null) {
            opened = true
          } else {
            ErrorReporter.logError(5, "App log share sheet open failed error=", "feature.profile", error)
          }
        }

        LoadedResourceMissing -> {
          Logger2.log(5, "feature.profile", "App log export failed reason=no_log_files")
        }

        is LoadedResourceError -> {
          ErrorReporter.logError(5, "App log export preparation failed error=", "feature.profile", result.error)
        }
      }
      return opened
    }

    @JvmField
    public val defaultPaddingA: PaddingSpec =
      PaddingSpec(21)

    @JvmField
    public val defaultPaddingB: PaddingSpec =
      PaddingSpec(22)

    @JvmField
    public val defaultPaddingC: PaddingSpec =
      PaddingSpec(23)

    /**
     * Volatile, so the unlocked first check in getMainHandler reads the value written inside the
     * lock.
     */
    @Volatile @JvmField public var mainHandler: Handler? = null

    /**
     * Not volatile; isMainThread sets it lazily on first use.
     */
    @JvmField public var mainThread: Thread? = null
  }
}
