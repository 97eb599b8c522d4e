/*
 * DelegatingWrapper holds one untyped delegate and implements many unrelated interfaces, and each
 * method casts that delegate to the type it needs before doing its work. A method works only when
 * the constructor or a setter has stored a delegate of the matching type; any other delegate makes
 * its cast throw ClassCastException. The methods cover several areas: decoding WebVTT cues from
 * MP4 boxes, tracking pointer state across input batches, parsing SVG-style path strings into
 * command objects, running pending-order database statements, reporting purchase failures, and
 * logging profile-install results. Callers pick the constructor that matches the methods they will
 * call.
 */
package unnamed

import android.graphics.Region
import android.os.IInterface
import android.os.Parcel
import android.util.Log

import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import java.io.Serializable
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Optional
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.min

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Most interface methods here forward to the delegate or read from it, so each instance fills only
 * the interface roles that its delegate supports.
 */
class DelegatingWrapper : CueDecoder, BodyMapper, ItemProvider, ConnectionCallback, InstallResultCallback,
    DiagnosticCallback, RemoteCall<Any, Any>, ResultListener, OnCompleteListener<Any> {
    /**
     * This is the only state in the class. Constructors and setProductList set it, and
     * parsePathData swaps it for a larger FloatArray when its argument buffer fills up. Because it
     * is a public JvmField, other code can also replace it directly.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Leaves the delegate null, so it must be assigned before any method that casts it is called.
     */
    constructor() {
    }

    /**
     * Chooses the delegate type from a code: 5 gives an empty LongKeyedMap for updateEntries, 11
     * gives a Region for setRegionBounds, and 17 gives a CallbackHolder. Any other value, for
     * example 0, gives a ParsableBytes buffer for decodeInto.
     */
    constructor(b: Byte) {
        when (b.toInt()) {
            5 -> {
                this.delegate = LongKeyedMap(null)
            }

            11 -> {
                this.delegate = Region()
            }

            17 -> {
                // The callback receives this instance before the constructor has returned.
                this.delegate = CallbackHolder(WrapperCallback(this))
            }

            else -> {
                this.delegate = ParsableBytes()
            }
        }
    }

    constructor(value: Any?) {
        this.delegate = value
    }

    constructor(hj: DisplayDensity) {
        val friction = FlingDefaults.friction
        val physics = FlingPhysics()
        physics.friction = friction
        // The coefficient scales linearly with the display density. For example, a density of 2
        // gives 2 × 386.0878 × 160 × 0.84 ≈ 103780.4, and a density of 1 gives half of that.
        physics.coefficient = hj.density() * 386.0878f * 160.0f * 0.84f
        this.delegate = physics
    }

    constructor(a: CrashReporter) {
        this.delegate = a
    }

    /**
     * An empty list is rejected. Products whose type is "play_pass_subs" are left out of the
     * same-type check, so they may be mixed with one other type. When the list passes, an
     * immutable copy becomes the delegate.
     */
    fun setProductList(list: List<ProductEntry>) {
        val str2: String
        if (list.isEmpty()) {
            str2 = "Product list cannot be empty."
            Errors.illegalArgument(str2)
        } else {
            val set = HashSet<Any?>()
            for (ln in list) {
                if ("play_pass_subs" != ln.productType) {
                    set.add(ln.productType)
                }
            }
            // For example, the types [subs, play_pass_subs, subs] give the set {subs}, which
            // passes. The types [subs, inapp] give a set of size 2, which is rejected and leaves
            // the delegate unchanged.
            if (set.size > 1) {
                Errors.illegalArgument("All products should be of the same product type.")
                return
            }
            this.delegate = ListCopies.copyOf(list)
        }
    }

    /**
     * Needs a Region delegate, as set up by the byte constructor with code 11.
     */
    fun setRegionBounds(b: IntBounds) {
        (this.delegate as Region).set(b.left, b.top, b.right, b.bottom)
    }

    /**
     * Treats data[offset, offset+length) as a sequence of top-level boxes, each starting with a
     * 4-byte size and a 4-byte type. Every cue box becomes one SubtitleCue, every other box is
     * skipped by its size, and all cues are delivered at once when parsing ends.
     */
    @Override
    override fun decodeInto(data: ByteArray, offset: Int, length: Int, options: CueOutputOptions, output: CueConsumer) {
        val buffer = this.delegate as ParsableBytes
        // The limit is the end of the slice, not its length, so bytesLeft counts only the bytes
        // between the current position and offset + length.
        buffer.reset(data, length + offset)
        buffer.setPosition(offset)
        val list = ArrayList<SubtitleCue>()
        while (buffer.bytesLeft() > 0) {
            ParserChecks.checkInput("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8)
            // The box size includes its own 8-byte header, which is why 8 is subtracted before the
            // body is consumed.
            var remaining = buffer.readInt()
            // "vttc" box: a single cue made of settings and payload child boxes
            if (buffer.readInt() == 1987343459) {
                remaining -= 8
                var text: CharSequence? = null
                var builder: SubtitleCueBuilder? = null
                // remaining tracks how much of the cue box is still unread. Each child box is read
                // completely, header plus payload, before its type is checked.
                while (remaining > 0) {
                    ParserChecks.checkInput("Incomplete vtt cue box header found.", remaining >= 8)
                    val boxSize = buffer.readInt()
                    val boxType = buffer.readInt()
                    remaining -= 8
                    // A child box of size 20 has a 12-byte payload. The payload is decoded as
                    // UTF-8 even for child types that are ignored, so the buffer always moves past
                    // the whole child box.
                    val payloadLength = boxSize - 8
                    val payload = String(buffer.data, buffer.position, payloadLength, StandardCharsets.UTF_8)
                    buffer.skip(payloadLength)
                    remaining -= payloadLength
                    // "sttg": cue settings
                    if (boxType == 1937011815) {
                        val info = CueInfoBuilder()
                        WebvttCueText.parseSettings(payload, info)
                        builder = info.toCueBuilder()
                        continue
                    }
                    // "payl": cue text
                    if (boxType == 1885436268) {
                        // Characters at or below space are trimmed from both ends before the text
                        // is parsed. The cue is parsed with no style rules.
                        text = WebvttCueText.parseText(null, payload.trim { it <= ' ' }, Collections.emptyList())
                    }
                }
                // A cue box with no text child still yields a cue, but with empty text.
                if (text == null) {
                    text = ""
                }
                val cue: SubtitleCue
                // When a settings child was seen, its builder keeps the parsed positioning and
                // takes the text. Otherwise a default CueInfoBuilder supplies the layout.
                if (builder != null) {
                    builder.text = text
                    builder.bitmap = null
                    cue = builder.build()
                } else {
                    val info = CueInfoBuilder()
                    info.text = text
                    cue = info.toCueBuilder().build()
                }
                list.add(cue)
                continue
            }
            // For a box that is not a cue, the 8 header bytes have already been read. For example,
            // a 24-byte box skips the remaining 16 bytes.
            remaining -= 8
            buffer.skip(remaining)
        }
        // Start time and duration are left unset
        output.accept(TimedCues(list, -9223372036854775807L, -9223372036854775807L))
    }

    @Override
    override fun get(i: Int): ProvidedItem? {
        // The index is ignored, so every position returns the same delegate item.
        return this.delegate as FixedItem
    }

    @Override
    override fun onConnected() {
        (this.delegate as ConnectionCallbacks).onConnected(null)
    }

    @Override
    override fun accept(obj: Any, obj2: TaskCompletionSource<Any>) {
        val config = this.delegate as RequestConfig
        val client: ServiceClient = obj as RemoteClient
        val callback: IInterface = TaskResultBinder(obj2)
        val service: ServiceProxy = client.service() as RemoteService
        val argument = config.argument
        val parcel: Parcel = service.obtainParcel()
        parcel.writeStrongBinder(callback.asBinder())
        parcel.writeString(argument)
        service.transact(2, parcel)
    }

    /**
     * Builds one "?" placeholder per active status. With three statuses the clause becomes "IN
     * (?,?,?)". The user id and statuses are bound by PendingOrderStatement, and rows come back
     * oldest-updated first.
     */
    suspend fun queryPendingOrders(str: String): Serializable {
        val db = this.delegate as PendingOrderDao
        val statuses = PendingOrderSupport.activeStatuses()
        val builder = StringBuilder("\n        SELECT * FROM subscription_pending_order\n        WHERE userId = ? AND status IN (")
        val size = statuses.size
        for (i in 0 until size) {
            builder.append("?")
            if (i < size - 1) {
                builder.append(",")
            }
        }
        val sql = builder.append(")\n        ORDER BY updatedAt ASC\n        ").toString()
        val rows = RoomCalls.perform(db.database, true, false, PendingOrderStatement(sql, str, statuses, 1.toByte())) as Iterable<*>
        // The list is sized from the rows' size when they form a Collection, and starts at
        // capacity 10 otherwise.
        val list = ArrayList<Any?>(if (rows is Collection<*>) rows.size else 10)
        for (row in rows) {
            list.add(PendingOrderMapper.toDomain(row as PendingOrderEntity))
        }
        return list
    }

    /**
     * The amount is passed to the statement twice, next to the token, user id and product id. The
     * returned count is then checked against uid by PendingOrderSupport.
     */
    suspend fun deleteOrder(uid: String, productId: String, orderToken: String, totalMicros: Long) {
        val db = this.delegate as PendingOrderDao
        val result = RoomCalls.perform(db.database, false, true,
            DeleteOrderStatement(totalMicros, totalMicros, orderToken, uid, productId))
        PendingOrderSupport.checkRowCount((result as Number).toInt(), uid)
    }

    /**
     * Every context field that is absent is replaced: text values become "none" and the numeric
     * codes become -1. The stage key and failure kind are always present. linkedMapOf keeps the
     * keys in the order written here.
     */
    fun reportSubscriptionFailure(
        error: Throwable,
        context: PurchaseFailureContext,
        kind: FailureKind,
        networkKind: NetworkErrorKind?,
        networkCode: Int?
    ) {
        val stage = context.stage.key
        val step = context.step
        val none = "none"
        val stepKey = if (step != null) step.key else "none"
        val operation = context.operation ?: "none"
        val isChange = context.isChange?.toString() ?: "none"
        val networkKindKey = if (networkKind != null) networkKind.key else none
        val networkCodeText = (networkCode ?: -1).toString()
        val storeCode = context.storeCode ?: -1
        val map = linkedMapOf(
            "subscription_stage" to stage,
            "subscription_failure_kind" to kind.key,
            "subscription_purchase_step" to stepKey,
            "subscription_operation" to operation,
            "subscription_is_change" to isChange,
            "subscription_network_kind" to networkKindKey,
            "subscription_network_code" to networkCodeText,
            "subscription_store_code" to storeCode.toString()
        )
        // If the delegate is not a CrashReporter, or recording itself throws, the failure is
        // logged with only the exception's simple class name. A failure of that logging is
        // swallowed too, so reporting never throws to the caller.
        try {
            this.delegate as CrashReporter
            CrashReporter.record(error, map)
        } catch (e2: Throwable) {
            try {
                AppLog.log(5, "feature.subscription",
                    "Subscription purchase crash report failed errorType=" + e2.javaClass.simpleName)
            } catch (e3: Throwable) {
            }
        }
    }

    /**
     * Follows the convention of compiled suspend functions: it passes COROUTINE_SUSPENDED through
     * when emit suspends, and returns Unit when emit completes at once.
     */
    fun emitValue(value: PurchaseEvent, collector: EventCollector): Any? {
        val holder: StateHolder = this.delegate as PurchaseStateHolder
        val result = holder.emit(collector, value)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    @Override
    override fun mapBody(obj: Any?): Any? {
        val body = obj as ResponseBody
        return Optional.ofNullable((this.delegate as BodyMapper).mapBody(body))
    }

    @Throws(JSONException::class)
    fun parseSettings(obj: JSONObject): AppSettings {
        val version = obj.getInt("settings_version")
        val kh2: SettingsTransform
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.",
                null
            )
            kh2 = DefaultSettingsTransform(11.toByte())
        } else {
            kh2 = VersionedSettingsTransform(6.toByte())
        }
        return kh2.parse(this.delegate as TimeSource, obj)
    }

    /**
     * The LongKeyedMap delegate persists across calls and holds a snapshot for every pointer that
     * was down at the end of the previous batch. Each sample is paired with that snapshot to form
     * a PointerChange, so batches must be passed in the order they occur.
     */
    fun updateEntries(event: PointerEventBatch, positions: PositionMapper): ProcessedPointerEvent {
        val previous = this.delegate as LongKeyedMap
        val pointers = event.pointers as ArrayList<*>
        val changes = LongKeyedMap(pointers.size)
        val size = pointers.size
        for (index in 0 until size) {
            val sample = pointers[index] as PointerSample
            val id = sample.id
            val snapshot = previous.get(id) as PointerSnapshot?
            val previousUptime: Long
            val previousDown: Boolean
            val previousPosition: Long
            // A pointer with no snapshot is treated as new: its previous time and position equal
            // the current ones, and it was not down before.
            if (snapshot == null) {
                previousUptime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                previousUptime = snapshot.uptime
                previousDown = snapshot.down
                // Snapshots store screen positions and convert them to local coordinates now. If
                // the target moved between batches, the previous position is still measured in the
                // current local space.
                previousPosition = positions.screenToLocal(snapshot.positionOnScreen)
            }
            val key = sample.id
            changes.put(
                key,
                PointerChange(
                    key,
                    sample.uptime,
                    sample.position,
                    sample.down,
                    sample.pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    sample.type,
                    sample.hoverState,
                    sample.history,
                    sample.scrollDelta,
                    sample.originalPosition,
                    sample.classification
                )
            )
            // Only pressed pointers are remembered. A release removes the entry, so the pointer's
            // next sample is treated as new again.
            val down = sample.down
            if (down) {
                previous.put(id, PointerSnapshot(sample.uptime, sample.positionOnScreen, down))
            } else {
                previous.remove(id)
            }
        }
        return ProcessedPointerEvent(changes, event)
    }

    @Override
    override fun onResult(payload: ResultPayload?) {
        (this.delegate as ResultListener).onResult(payload as TypedResultPayload?)
    }

    /**
     * Only writes a debug log entry.
     */
    @Override
    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 6, 7 and 8 are logged as errors, with obj cast to the Throwable to attach. Every other
     * code is logged at debug level, and an unlisted code such as 9 logs an empty message. The
     * code is then set as the receiver's result code.
     */
    @Override
    override fun onInstallResult(i2: Int, obj: Any?) {
        val str2: String
        when (i2) {
            1 -> str2 = "RESULT_INSTALL_SUCCESS"
            2 -> str2 = "RESULT_ALREADY_INSTALLED"
            3 -> str2 = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> str2 = "RESULT_NOT_WRITABLE"
            5 -> str2 = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> str2 = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> str2 = "RESULT_IO_EXCEPTION"
            8 -> str2 = "RESULT_PARSE_EXCEPTION"
            10 -> str2 = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> str2 = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> str2 = ""
        }
        if (i2 == 6) {
            Log.e("ProfileInstaller", str2, obj as Throwable?)
        } else if (i2 == 7) {
            Log.e("ProfileInstaller", str2, obj as Throwable?)
        } else if (i2 == 8) {
            Log.e("ProfileInstaller", str2, obj as Throwable?)
        } else {
            Log.d("ProfileInstaller", str2)
        }
        val receiver = this.delegate as ProfileInstallReceiver?
        receiver!!.setResultCode(i2)
    }

    /**
     * Runs an OrderUpdateStatement for the user and product. Unlike the other writes, it does not
     * check a row count.
     */
    suspend fun executeSuspended(uid: String, productId: String) {
        val db = this.delegate as PendingOrderDao
        RoomCalls.perform(db.database, false, true, OrderUpdateStatement(uid, productId, 3.toByte()))
    }

    @Override
    override fun onError(str: String?) {
        (this.delegate as ResultListener).onError(str)
    }

    suspend fun findOrder(str: String): Any? {
        val db = this.delegate as PendingOrderDao
        // Returns the mapped domain order, or null when no row matches the key.
        val entity = RoomCalls.perform(db.database, true, false, KeyedQuery(str, 20.toByte())) as PendingOrderEntity?
        if (entity != null) {
            return PendingOrderMapper.toDomain(entity)
        }
        return null
    }

    fun getUiState(): OverviewState {
        val holder: StateHolder = this.delegate as OverviewStateHolder
        // Reading value on stateLazy may trigger its first initialization.
        return holder.stateLazy.value as OverviewState
    }

    fun getCurrentState(): PurchaseState {
        val holder: StateHolder = this.delegate as PurchaseStateHolder
        return holder.stateLazy.value as PurchaseState
    }

    fun getCachedString(): String {
        // Reads the current preference value from the holder's dependencies and formats it as
        // text.
        return TextFormats.asText(
            (this.delegate as OverviewStateHolder).dependencies.preferences.current.value as PreferenceValue
        )
    }

    /**
     * Uses the same statement class as updateStatus, but with variant 0 instead of 1. The returned
     * count is checked against uid.
     */
    suspend fun updateOrderTimestamp(uid: String, productId: String, orderToken: String, updatedAtMillis: Long) {
        val db = this.delegate as PendingOrderDao
        val result = RoomCalls.perform(db.database, false, true,
            OrderTimestampStatement(orderToken, updatedAtMillis, uid, productId, 0.toByte()))
        PendingOrderSupport.checkRowCount((result as Number).toInt(), uid)
    }

    /**
     * Counts down no matter how the task ended, so a waiter is released on success, failure or
     * cancellation alike.
     */
    @Override
    override fun onComplete(task: Task<Any>) {
        (this.delegate as CountDownLatch).countDown()
    }

    @Override
    override fun onConnectionSuspended(i: Int) {
        (this.delegate as ConnectionCallbacks).onConnectionSuspended(i)
    }

    /**
     * The token, developer payload, user id, product id and timestamp are all bound into one
     * insert. The returned count is checked against uid.
     */
    suspend fun insertOrder(uid: String, productId: String, orderToken: String, developerPayload: String, updatedAtMillis: Long) {
        val db = this.delegate as PendingOrderDao
        val result = RoomCalls.perform(db.database, false, true,
            InsertOrderStatement(orderToken, developerPayload, uid, productId, updatedAtMillis))
        PendingOrderSupport.checkRowCount((result as Number).toInt(), uid)
    }

    fun submitRequest(intent: PurchaseIntent) {
        val holder: StateHolder = this.delegate as PurchaseStateHolder
        holder.dispatch(intent)
    }

    /**
     * Decides whether an error is reported and under which kind. Network errors whose kind ordinal
     * is 1, 3, 5 or 9 count as Network failures, while ordinals 0, 2, 4, 6, 7 and 8 are not
     * reported, and neither are IgnoredPurchaseError values.
     */
    fun reportPurchaseError(error: PurchaseError, context: PurchaseFailureContext) {
        val kind: FailureKind? = when (error) {
            is NetworkPurchaseError -> when (error.kind.ordinal) {
                0, 2, 4, 6, 7, 8 -> null
                1, 3, 5, 9 -> FailureKind.Network
                else -> throw NoWhenBranchMatchedException()
            }

            is DatabasePurchaseError -> FailureKind.Database
            is StoragePurchaseError -> FailureKind.Storage
            is IgnoredPurchaseError -> null
            is UnknownPurchaseError -> FailureKind.Unknown
            else -> throw NoWhenBranchMatchedException()
        }
        if (kind == null) {
            return
        }
        // An error without a cause still gets reported, with a synthetic exception naming the
        // failure kind.
        val source = error.cause()
        val throwable: Throwable = source
            ?: PurchaseFailureException("Subscription purchase failed without source throwable: " + kind.key)
        // Cancellations anywhere in the cause chain are not reported
        var current: Throwable? = throwable
        // The walk stops when a cause points back to itself, which would otherwise loop forever.
        while (current != null) {
            if (current is CancellationException) {
                return
            }
            val cause = current.cause
            if (cause === current) {
                break
            }
            current = cause
        }
        // Network kind and code are filled in only for network errors, and are passed as null for
        // every other kind.
        val networkKind = (error as? NetworkPurchaseError)?.kind
        reportSubscriptionFailure(throwable, context, kind, networkKind, (error as? NetworkPurchaseError)?.code)
    }

    /**
     * Reports any throwable as Unexpected without network details, unless a CancellationException
     * appears anywhere in its cause chain.
     */
    fun reportUnexpectedError(th2: Throwable, upVar: PurchaseFailureContext) {
        var th3: Throwable? = th2

        // Cancellations anywhere in the cause chain are not reported
        while (th3 != null) {
            if (th3 is CancellationException) return

            val cause = th3.cause
            if (cause === th3) break
            th3 = cause
        }

        reportSubscriptionFailure(
            th2,
            upVar,
            FailureKind.Unexpected,
            networkKind = null,
            networkCode = null
        )
    }

    /**
     * Same statement as updateOrderTimestamp, but with variant 1. The returned count is checked
     * against uid.
     */
    suspend fun updateStatus(uid: String, productId: String, orderToken: String, updatedAtMillis: Long) {
        val db = this.delegate as PendingOrderDao
        val result = RoomCalls.perform(db.database, false, true,
            OrderTimestampStatement(orderToken, updatedAtMillis, uid, productId, 1.toByte()))
        PendingOrderSupport.checkRowCount((result as Number).toInt(), uid)
    }

    /**
     * Builds the same placeholder list as queryPendingOrders, but deletes the matching rows and
     * returns nothing.
     */
    suspend fun deletePendingOrders(str: String) {
        val db = this.delegate as PendingOrderDao
        val statuses = PendingOrderSupport.activeStatuses()
        val builder = StringBuilder("\n        DELETE FROM subscription_pending_order\n        WHERE userId = ? AND status IN (")
        val size = statuses.size
        for (i in 0 until size) {
            builder.append("?")
            if (i < size - 1) {
                builder.append(",")
            }
        }
        val sql = builder.append(")\n        ").toString()
        RoomCalls.perform(db.database, false, true, PendingOrderStatement(sql, str, statuses, 0.toByte()))
    }

    companion object {
        @JvmStatic
        fun create(i: Int): DelegatingWrapper {
            return DelegatingWrapper(ValueWrappers.wrap(ValueCodes.fromInt(i)))
        }

        @JvmStatic
        fun parsePathData(r: DelegatingWrapper, s: String): ArrayList<Any> {
            val list = ArrayList<Any>()
            var length = s.length
            var start = 0
            while (start < length && s[start] <= ' ') {
                start++
            }
            while (length > start && s[length - 1] <= ' ') {
                length--
            }
            var count = 0
            while (start < length) {
                var next = 0
                var command = '\u0000'
                // Look for the next command letter; 'e' belongs to number exponents
                while (true) {
                    next = start + 1
                    command = s[start]
                    // OR-ing 0x20 lowercases ASCII letters. The product is at most zero only when
                    // the code lies between 'a' (97) and 'z' (122), and 'e' (101) is excluded.
                    val lower = command.code or 0x20
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // If no command letter appears before the end, the command stays NUL and the
                    // rest of the string is dropped.
                    if (next >= length) {
                        command = '\u0000'
                        break
                    }
                    start = next
                }
                if (command != '\u0000') {
                    val lower = command.code or 0x20
                    // A close command takes no numbers, so scanning is skipped. count keeps its
                    // old value but is not used for 'Z' or 'z'.
                    if (lower != 122) {
                        while (next < length && s[next] <= ' ') {
                            next++
                        }
                        val isArc = lower == 97
                        count = 0
                        var value = 0.0f
                        do {
                            // Arc flags are single characters that may be written without separators
                            val packed = if (isArc && 3 <= count % 7 && count % 7 < 5) {
                                NumberScanner.scanFloat(next, min(next + 1, length), s)
                            } else {
                                NumberScanner.scanFloat(next, length, s)
                            }
                            // The scan result packs two values: the upper 32 bits hold the index
                            // after the number, and the lower 32 bits hold the float's bits. NaN
                            // means no number was found, which ends the argument list.
                            next = (packed ushr 32).toInt()
                            value = Float.fromBits((packed and 0xffffffffL).toInt())
                            if (!value.isNaN()) {
                                val args = r.delegate as FloatArray
                                val newCount = count + 1
                                args[count] = value
                                // The buffer is grown as soon as it becomes full, so the next
                                // write always has room. For example, after writing index 3 of a
                                // size-4 array, newCount is 4 and the buffer becomes an 8-element
                                // copy.
                                if (newCount >= args.size) {
                                    val grown = FloatArray(newCount * 2)
                                    r.delegate = grown
                                    System.arraycopy(args, 0, grown, 0, args.size)
                                }
                                count = newCount
                            }
                            // Whitespace and commas both separate numbers.
                            while (next < length && (s[next] <= ' ' || s[next] == ',')) {
                                next++
                            }
                        } while (next < length && !value.isNaN())
                    }
                    // Read again here because the loop above may have replaced the array with a
                    // larger one.
                    val args = r.delegate as FloatArray
                    when (command) {
                        'A' -> {
                            // Only whole groups are emitted. With count 7 one arc is produced,
                            // with count 13 the six extra numbers are ignored, and with count
                            // below 7 the range is empty.
                            for (index in 0..(count - 7) step 7) {
                                // A flag is true for any nonzero value.
                                list.add(ArcToCommand(args[index], args[index + 1], args[index + 2],
                                    args[index + 3].compareTo(0.0f) != 0, args[index + 4].compareTo(0.0f) != 0,
                                    args[index + 5], args[index + 6]))
                            }
                        }
                        'C' -> {
                            for (index in 0..(count - 6) step 6) {
                                list.add(CurveToCommand(args[index], args[index + 1], args[index + 2],
                                    args[index + 3], args[index + 4], args[index + 5]))
                            }
                        }
                        'H' -> {
                            for (index in 0..(count - 1)) {
                                list.add(HorizontalToCommand(args[index]))
                            }
                        }
                        'L' -> {
                            for (index in 0..(count - 2) step 2) {
                                list.add(LineToCommand(args[index], args[index + 1]))
                            }
                        }
                        'M' -> {
                            // The first pair is the move, and any further pairs become line-tos.
                            // For example, "M1 2 3 4" yields MoveTo(1,2) and LineTo(3,4). A single
                            // number yields nothing.
                            val last = count - 2
                            if (last >= 0) {
                                list.add(MoveToCommand(args[0], args[1]))
                                for (index in 2..last step 2) {
                                    list.add(LineToCommand(args[index], args[index + 1]))
                                }
                            }
                        }
                        'Q' -> {
                            for (index in 0..(count - 4) step 4) {
                                list.add(QuadToCommand(args[index], args[index + 1], args[index + 2], args[index + 3]))
                            }
                        }
                        'S' -> {
                            for (index in 0..(count - 4) step 4) {
                                list.add(SmoothCurveToCommand(args[index], args[index + 1], args[index + 2], args[index + 3]))
                            }
                        }
                        'T' -> {
                            for (index in 0..(count - 2) step 2) {
                                list.add(SmoothQuadToCommand(args[index], args[index + 1]))
                            }
                        }
                        'V' -> {
                            for (index in 0..(count - 1)) {
                                list.add(VerticalToCommand(args[index]))
                            }
                        }
                        'Z', 'z' -> {
                            list.add(CloseCommand.INSTANCE)
                        }
                        'a' -> {
                            for (index in 0..(count - 7) step 7) {
                                list.add(RelativeArcToCommand(args[index], args[index + 1], args[index + 2],
                                    args[index + 3].compareTo(0.0f) != 0, args[index + 4].compareTo(0.0f) != 0,
                                    args[index + 5], args[index + 6]))
                            }
                        }
                        'c' -> {
                            for (index in 0..(count - 6) step 6) {
                                list.add(RelativeCurveToCommand(args[index], args[index + 1], args[index + 2],
                                    args[index + 3], args[index + 4], args[index + 5]))
                            }
                        }
                        'h' -> {
                            for (index in 0..(count - 1)) {
                                list.add(RelativeHorizontalToCommand(args[index]))
                            }
                        }
                        'l' -> {
                            for (index in 0..(count - 2) step 2) {
                                list.add(RelativeLineToCommand(args[index], args[index + 1]))
                            }
                        }
                        'm' -> {
                            val last = count - 2
                            if (last >= 0) {
                                list.add(RelativeMoveToCommand(args[0], args[1]))
                                for (index in 2..last step 2) {
                                    list.add(RelativeLineToCommand(args[index], args[index + 1]))
                                }
                            }
                        }
                        'q' -> {
                            for (index in 0..(count - 4) step 4) {
                                list.add(RelativeQuadToCommand(args[index], args[index + 1], args[index + 2], args[index + 3]))
                            }
                        }
                        's' -> {
                            for (index in 0..(count - 4) step 4) {
                                list.add(RelativeSmoothCurveToCommand(args[index], args[index + 1], args[index + 2], args[index + 3]))
                            }
                        }
                        't' -> {
                            for (index in 0..(count - 2) step 2) {
                                list.add(RelativeSmoothQuadToCommand(args[index], args[index + 1]))
                            }
                        }
                        'v' -> {
                            for (index in 0..(count - 1)) {
                                list.add(RelativeVerticalToCommand(args[index]))
                            }
                        }
                        else -> {
                            // Any lowercase or uppercase letter not handled above, such as 'b',
                            // reaches this branch and aborts the whole parse.
                            throw IllegalArgumentException("Unknown command for: " + command)
                        }
                    }
                    // Scanning resumes after the last consumed number or separator.
                    start = next
                } else {
                    start = next
                }
            }
            return list
        }
    }
}
