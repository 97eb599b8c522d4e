/*
 * Holds state for one of four unrelated roles, chosen by the constructor, and each method casts
 * the untyped fields back to that role's types. In the table-tracking role, table names are
 * lowercased and mapped to ids, and SQLite triggers set an invalidated flag in
 * room_table_modification_log. refreshInvalidation then reads and clears those flags, bumps the
 * per-table versions and passes the ids to the callback. In the camera role, the first addObserver
 * starts collecting a camera id flow, and updateData stores each list or error and notifies
 * observers through their executors. Removing the last observer cancels that collection. The
 * export role restores and remembers e-mail addresses, reacts to scan counts and sends a send-link
 * analytics event.
 */
package unnamed

import android.content.Context
import android.hardware.camera2.CameraManager
import android.util.Log
import com.altetra.core.database.AppDatabase_Impl
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToLong

/**
 * Shared holder whose fields are used differently depending on the constructor:
 * a trigger based table invalidation tracker, a camera presence observable,
 * a settings entry and an export e-mail helper.
 */
@Suppress("UNCHECKED_CAST")
class CameraPresenceSource : Observable {

    /**
     * Table role: whether triggers are created as TEMP. Camera role: whether monitoring has been
     * started for current observers. Settings role: the resolved enabled state.
     */
    @JvmField
    var monitoring: Boolean = false

    /**
     * The database, a private monitor object, the preference host or the export controller,
     * depending on the constructor; the camera role synchronizes on it.
     */
    @JvmField
    val lock: Any

    /**
     * Shadow table map, observer entry list, preference item or e-mail repository, depending on
     * the constructor.
     */
    @JvmField
    val observers: Any

    /**
     * Invalidation callback, last published camera list, preference callback or analytics tracker.
     */
    @JvmField
    var latestData: Any? = null

    /**
     * Table role: a pending-refresh flag that refreshInvalidation clears with compareAndSet.
     * Camera role: the launched collection task, or null when none runs.
     */
    @JvmField
    var flowJob: Any? = null

    /**
     * Table role: a gate invoked as a function that must return true before a refresh queries the
     * database. Camera role: the system CameraManager. Export role: the scan-count collection task
     * that onScanCount replaces.
     */
    @JvmField
    var cameraManager: Any? = null

    /**
     * Table role: a map from lowercase table name to table id. Camera role: the last error, or
     * null. Also the settings key or the export settings.
     */
    @JvmField
    var error: Any? = null

    /**
     * Table role: the resolved trigger table name per id. Otherwise the camera id provider or the
     * no-scans callback.
     */
    @JvmField
    var cameraIdSource: Any? = null

    @JvmField
    var scope: Any? = null

    /**
     * Table role: per-table versions bumped on invalidation. Camera role: the flag that keeps a
     * single collection active.
     */
    @JvmField
    var collecting: Any? = null

    /**
     * Table-tracking role. Example: tableNames ["note", "note_fts"] and shadows {note: note_fts}
     * give ids note→0 and note_fts→1, resolved names ["note_fts", "note_fts"], and then note is
     * remapped to id 1.
     */
    constructor(
        database: AppDatabase_Impl,
        shadowTablesMap: LinkedHashMap<String, String>,
        viewTables: LinkedHashMap<*, *>,
        tableNames: Array<String>,
        useTempTable: Boolean,
        onInvalidated: InvalidationCallback
    ) {
        this.lock = database
        this.observers = shadowTablesMap
        this.monitoring = useTempTable
        this.latestData = onInvalidated
        // Starts false, so refreshInvalidation returns an empty set until this flag is set to
        // true.
        this.flowJob = AtomicBoolean(false)
        cameraManager = RefreshGate(28.toByte())
        this.error = LinkedHashMap<String, Int>()
        val length = tableNames.size
        val resolvedNames = arrayOfNulls<String>(length)
        for (i in 0 until length) {
            val name = tableNames[i]
            val locale = Locale.ROOT
            // Locale.ROOT keeps lowercasing independent of the device locale, so lookups match the
            // same keys on every device.
            var lowerName = name.lowercase(locale)
            (this.error as LinkedHashMap<String, Int>)[lowerName] = i
            val shadowName = (this.observers as LinkedHashMap<String, String>)[tableNames[i]]
            val lowerShadowName: String? = shadowName?.lowercase(locale)
            if (lowerShadowName != null) {
                lowerName = lowerShadowName
            }
            resolvedNames[i] = lowerName
        }
        cameraIdSource = resolvedNames
        // A shadow's key is redirected to the shadow table's id only when that shadow is itself
        // one of the tracked tables.
        for ((key, value) in this.observers as LinkedHashMap<String, String>) {
            val locale = Locale.ROOT
            val shadowName = value.lowercase(locale)
            if ((this.error as LinkedHashMap<String, Int>).containsKey(shadowName)) {
                val lowerKey = key.lowercase(locale)
                val lookup = this.error as LinkedHashMap<String, Int>
                lookup[lowerKey] = lookup.getValue(shadowName)
            }
        }
        // Both holders are sized by the table count, so table ids index them directly.
        scope = ObservedTableStates((cameraIdSource as Array<String?>).size)
        collecting = ObservedTableVersions((cameraIdSource as Array<String?>).size)
    }

    /**
     * Camera role: observers start empty, monitoring is off and the published list holds one
     * identifier per given camera id.
     */
    constructor(cameraIdSource: CameraIdProvider, scope: TaskScope, cameraIds: List<String>, context: Context) {
        lock = Any()
        this.observers = CopyOnWriteArrayList<ObserverEntry>()
        error = null
        monitoring = false
        val identifiers = ArrayList<Any?>()
        for (id in cameraIds) {
            identifiers.add(CommonHelpers.cameraIdentifier(id, null, null))
        }
        latestData = identifiers
        this.cameraIdSource = cameraIdSource
        this.scope = scope
        // Stays false until startMonitoring claims it.
        collecting = AtomicBoolean(false)
        val systemService = context.getSystemService(Context.CAMERA_SERVICE)
        cameraManager = systemService as CameraManager
    }

    /**
     * Settings role: the preference is enabled only if the item is enabled and its key is not in
     * the host's suppressed set.
     */
    constructor(host: PreferenceHost, item: PreferenceItem, callback: PreferenceCallback) {
        val key = item.key
        this.lock = host
        this.observers = item
        this.latestData = callback
        error = key + "#settings"
        val enabled: Boolean
        if (item.enabled) {
            val suppressed = PreferenceRegistry.suppressedKeys[host] as Set<*>?
            enabled = !(suppressed != null && suppressed.contains(key))
        } else {
            enabled = false
        }
        this.monitoring = enabled
        // A disabled result is written back to the item, so a suppressed key turns the item off.
        if (!enabled) {
            item.enabled = false
        }
    }

    /**
     * Export role; the remaining fields keep their defaults.
     */
    constructor(
        controller: ExportController,
        repository: ExportEmailRepository,
        tracker: AnalyticsTracker,
        settings: ExportSettings,
        onNoScans: NoScansCallback
    ) {
        this.lock = controller
        this.observers = repository
        this.latestData = tracker
        this.error = settings
        this.cameraIdSource = onNoScans
    }

    /** Reads the ids of invalidated tables and resets their flags. */
    suspend fun checkInvalidatedTables(connection: DatabaseConnection): Set<Int> {
        val ids = connection.usePrepared(
            "SELECT * FROM room_table_modification_log WHERE invalidated = 1",
            StatementReader(17.toByte())
        ) as Set<Int>
        // The reset runs only when rows were found, so a check with nothing invalidated performs
        // no write.
        if (ids.isNotEmpty()) {
            SqlExecutor.execSQL(
                connection,
                "UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1"
            )
        }
        return ids
    }

    /**
     * Returns the ids of tables whose flags were set since the last refresh, or an empty set when
     * the guard is busy, no refresh is pending or the gate refuses.
     */
    suspend fun refreshInvalidation(): Set<Int> {
        val database: BaseDatabase = lock as AppDatabase_Impl
        val guard = database.useGuard
        // Does not wait: a concurrent refresh or trigger sync makes this call return at once.
        if (!guard.tryAcquire()) {
            return emptySet()
        }
        try {
            // Clearing the flag before querying means a request made during the query sets it
            // again and is not lost.
            if (!(flowJob as AtomicBoolean).compareAndSet(true, false)) {
                return emptySet()
            }
            if (!((cameraManager as () -> Any?).invoke() as Boolean)) {
                return emptySet()
            }
            val ids = database.useConnection(false, RefreshBlock(this, null, 26.toByte())) as Set<Int>
            if (ids.isNotEmpty()) {
                val tableVersions = collecting as ObservedTableVersions
                val versions = tableVersions.versions
                // Bump the version of every invalidated table atomically.
                do {
                    // Example: versions [3, 5] with ids {1} become [3, 6]; if another thread
                    // swapped the array in between, the loop rebuilds from the newer value.
                    val current = versions.value as IntArray
                    val updated = IntArray(current.size) { i ->
                        if (ids.contains(i)) current[i] + 1 else current[i]
                    }
                } while (!versions.compareAndSet(current, updated))
                (latestData as InvalidationCallback).invoke(ids)
            }
            return ids
        } finally {
            // Released in finally, so a failing query or callback does not leave the guard held.
            guard.release()
        }
    }

    /**
     * Cancellation is rethrown so the coroutine still stops. Any other failure is logged, and the
     * result falls back to the trimmed account address, or an empty string when there is no
     * account or address.
     */
    suspend fun restoreEmail(account: EmailAccount?): String? {
        try {
            val repository = observers as ExportEmailRepository
            return repository.restoreEmail(account) as String?
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLog.log(5, "export email restore failed:error=", "feature.model", e)
        }
        val address = account?.address?.trim()
        return address ?: ""
    }

    /**
     * The entry is added before the lock, so the emptiness check already sees it. The list and
     * error are snapshotted together under the lock, and the new observer is told the current
     * state through its own executor outside the lock.
     */
    override fun addObserver(executor: Executor, observer: Observer) {
        (observers as CopyOnWriteArrayList<ObserverEntry>).add(ObserverEntry(executor, observer))
        val snapshot: List<*>
        val currentError: Throwable?
        synchronized(lock) {
            if (!monitoring && !(observers as CopyOnWriteArrayList<ObserverEntry>).isEmpty()) {
                Log.i("CameraPresenceSrc", "First observer added. Starting monitoring.")
                monitoring = true
                startMonitoring()
            }
            snapshot = Collections.unmodifiableList(latestData as List<*>)
            currentError = error as Throwable?
        }
        val entry = ObserverEntry(executor, observer)
        executor.execute(NotifyTask(currentError, entry, snapshot, 0.toByte()))
    }

    /**
     * Acts only for Scans models that are not Official. A positive count cancels the previous
     * count task and launches a new one in the screen model's scope. A null or zero count calls
     * the no-scans callback. Any other category or origin only applies the state reducer.
     */
    fun onScanCount(count: Int?) {
        val controller = lock as ExportController
        if (controller.currentState().category == ModelCategory.Scans &&
            controller.currentState().origin != ModelOrigin.Official
        ) {
            if (count != null && count > 0) {
                val model = controller.currentState().selectedModel()
                (cameraManager as LaunchedTask?)?.cancel(null)
                val repository = observers as ExportEmailRepository
                val models = repository.models as ModelRepository
                val countBlock = ScanCountBlock(models, count, null)
                val countFlow = BlockFlow(countBlock, 8.toByte())
                val mapped = FlowTransforms.transform(
                    FlowContext.flowOn(countFlow, DispatcherProvider.background),
                    ScanCountMapper(24.toByte())
                )
                val collector = ScanCountCollector(model, this, null, 1.toByte())
                cameraManager = FlowLaunch.launchIn(
                    EachFlow(mapped, collector, 2.toByte()),
                    ScopeProvider.scopeOf(controller.screenModel as ScreenModel)
                )
                return
            }
            (cameraIdSource as NoScansCallback).invoke()
            return
        }
        controller.update(StateReducer(29.toByte()))
    }

    /**
     * A null account saves nothing. Failures other than cancellation are logged and swallowed, so
     * callers never see them.
     */
    suspend fun rememberEmail(account: EmailAccount?, email: String) {
        try {
            val repository = observers as ExportEmailRepository
            if (account != null) {
                (repository.emailStore as ExportEmailStore).dao.save(
                    ExportEmailEntity(account.id, account.address.trim(), account.label()),
                    email
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLog.log(5, "export email remember failed:error=", "feature.model", e)
        }
    }

    fun startMonitoring() {
        // The compareAndSet makes repeated starts no-ops until removeObserver resets the flag.
        if (!(collecting as AtomicBoolean).compareAndSet(false, true)) {
            Log.i("PipePresenceSrc", "Monitoring is already active. Ignoring redundant start call.")
            return
        }
        Log.i("PipePresenceSrc", "Starting to collect camera ID flow.")
        (flowJob as LaunchedTask?)?.cancel(null)
        // Marks the first emission for the collector; the flag object is shared with it.
        val firstEmission = FlagHolder()
        firstEmission.value = true
        val cameraIds = MappedFlow(cameraIdSource as CameraIdFlow, 7.toByte())
        val onCameraIds = CameraIdsCollector(this, firstEmission, null, 16.toByte())
        val collected = EachFlow(cameraIds, onCameraIds, 2.toByte())
        val onError = CollectErrorHandler(this, null, 2.toByte())
        // Errors from the collected flow go to the error handler. The job runs in the stored
        // TaskScope and is kept so removeObserver can cancel it.
        flowJob = FlowLaunch.launchIn(TransformedFlow(collected, onError, 1.toByte()), scope as TaskScope)
    }

    /** Registers the table in the modification log and creates its triggers. */
    suspend fun startTrackingTable(connection: Transactor, tableId: Int) {
        // INSERT OR IGNORE keeps an existing row and its flag, so tracking a table twice does not
        // clear a pending invalidation.
        SqlExecutor.execSQL(
            connection,
            "INSERT OR IGNORE INTO room_table_modification_log VALUES($tableId, 0)"
        )
        val tableName = (cameraIdSource as Array<String?>)[tableId]
        for (operation in TRIGGERS) {
            // Example: table "note", id 0, INSERT, TEMP on gives a TEMP trigger named
            // room_table_modification_trigger_note_INSERT that sets invalidated = 1 for table_id 0
            // after each insert. The invalidated = 0 condition skips rows that are already
            // flagged.
            val sql = "CREATE " + (if (monitoring) "TEMP" else "") + " TRIGGER IF NOT EXISTS `" +
                "room_table_modification_trigger_" + tableName + "_" + operation + "` AFTER " +
                operation + " ON `" + tableName +
                "` BEGIN UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = " +
                tableId + " AND invalidated = 0; END"
            SqlExecutor.execSQL(connection, sql)
        }
    }

    /**
     * Drops the three triggers, but leaves the table's log row in place.
     */
    suspend fun stopTrackingTable(connection: Transactor, tableId: Int) {
        val tableName = (cameraIdSource as Array<String?>)[tableId]
        for (operation in TRIGGERS) {
            val sql = "DROP TRIGGER IF EXISTS `" +
                "room_table_modification_trigger_" + tableName + "_" + operation + '`'
            SqlExecutor.execSQL(connection, sql)
        }
    }

    /**
     * Returns the future before the work finishes. FetchDataBlock completes it from the scope, and
     * a failure to launch is reported through the future instead of being thrown.
     */
    override fun fetchData(): DataFuture {
        val completer = FutureCompleter()
        completer.cancellationFuture = SettableResult()
        val future = CompleterFuture(completer)
        completer.future = future
        completer.tag = LaunchTag::class.java
        try {
            TaskLauncher.launch(scope as TaskScope, null, null, FetchDataBlock(this, completer, null, 4.toByte()), 3)
            completer.tag = "FetchData for PipeCameraPresence0"
            return future
        } catch (e: Exception) {
            future.setException(e)
            return future
        }
    }

    /**
     * Uses the same non-waiting guard as refreshInvalidation, so a sync is skipped while a refresh
     * holds it.
     */
    suspend fun syncTriggers() {
        val database: BaseDatabase = lock as AppDatabase_Impl
        val guard = database.useGuard
        if (!guard.tryAcquire()) {
            return
        }
        try {
            database.useConnection(false, SyncTriggersBlock(this, null, 29.toByte()))
        } finally {
            guard.release()
        }
    }

    /**
     * Quad count is the ratio as a percentage, clamped to 1..100. Example: 0.004 gives 0.4, which
     * rounds to 0 and becomes 1. A ratio of 1.5 gives 150, which becomes 100. With quad disabled,
     * the quad count and curvature params carry null values.
     */
    fun trackSendLinkClick(targetEmail: String, options: ExportOptions, failReason: String) {
        val quadEnabled = options.quadEnabled
        var quadCount: Number? = if (quadEnabled) {
            (options.quadRatio * 100.0f).roundToLong().coerceIn(1L, 100L)
        } else {
            null
        }
        var curvature: Number? = if (quadEnabled) {
            options.curvature.toDouble()
        } else {
            null
        }
        val tracker = latestData as AnalyticsTracker
        val fileFormat = options.format.extension
        // Codes 0 to 3 map to 4K, 2K, 1K and 8K; any other code falls back to 4K.
        val quality = when (options.textureQuality) {
            0 -> TextureQuality.FourK
            1 -> TextureQuality.TwoK
            2 -> TextureQuality.OneK
            3 -> TextureQuality.EightK
            else -> TextureQuality.FourK
        }
        val pbrEnabled = options.pbrEnabled
        val generateRig = options.generateRig
        val qualityName = quality.value
        val emailParam = EventParam("target_email", StringParam(targetEmail))
        val formatParam = EventParam("file_format", StringParam(fileFormat))
        val qualityParam = EventParam("texture_quality", StringParam(qualityName))
        val quadParam = EventParam("is_enable_quad", BooleanParam(quadEnabled))
        val pbrParam = EventParam("is_enable_pbr_texture", BooleanParam(pbrEnabled))
        if (!quadEnabled) {
            quadCount = null
        }
        val quadCountValue: LongParam? = if (quadCount != null) LongParam(quadCount.toLong()) else null
        val quadCountParam = EventParam("target_quad_count", quadCountValue)
        if (!quadEnabled) {
            curvature = null
        }
        val curvatureValue: DoubleParam? = if (curvature != null) DoubleParam(curvature.toDouble()) else null
        val curvatureParam = EventParam("curvature_ratio", curvatureValue)
        val rigParam = EventParam("is_generate_rig", BooleanParam(generateRig))
        val failReasonParam = EventParam("fail_reason", StringParam(failReason))
        val params = arrayOf(
            emailParam,
            formatParam,
            qualityParam,
            quadParam,
            pbrParam,
            quadCountParam,
            curvatureParam,
            rigParam,
            failReasonParam
        )
        val paramMap = CommonHelpers.paramMap(params)
        // All nine params go into one event, in the order of the array.
        tracker.track(AnalyticsEvent("SendModelAdvExportLinkToEmailClick", paramMap, 2))
    }

    /**
     * Stores the latest camera list or error and notifies the observers when it changed.
     */
    fun updateData(data: List<*>?, error: Throwable?) {
        val changed: Boolean
        val snapshot: List<*>
        val currentError: Throwable?
        synchronized(lock) {
            val current: List<*>
            if (error != null) {
                // A new error counts as a change unless the source is already in an error state
                // with an empty list, so repeated errors notify only once.
                changed = !((this.error as Throwable?) != null && (latestData as List<*>).isEmpty())
                this.error = error
                current = Collections.EMPTY_LIST
                latestData = current
            } else {
                // Callers must pass a non-null list whenever error is null; otherwise this throws.
                val newData = data!!
                // Unchanged only when there was no error and the new list equals the stored one,
                // so equal lists do not re-notify.
                changed = !((this.error as Throwable?) == null && (latestData as List<*>) == newData)
                this.error = null
                latestData = newData
                current = newData
            }
            snapshot = Collections.unmodifiableList(current)
            currentError = this.error as Throwable?
        }
        // Notifications run outside the lock, each on its observer's executor, with the same
        // unmodifiable snapshot.
        if (changed) {
            Log.d(
                "CameraPresenceSrc",
                "Data changed. Notifying " + (observers as CopyOnWriteArrayList<ObserverEntry>).size +
                    " observers. Error: " + (currentError != null)
            )
            for (entry in observers as CopyOnWriteArrayList<ObserverEntry>) {
                entry.executor.execute(NotifyTask(currentError, entry, snapshot, 0.toByte()))
            }
        }
    }

    /**
     * Removes only the first entry whose observer is equal to the given one. When the list becomes
     * empty, monitoring is stopped under the lock. Resetting the collecting flag lets a later
     * addObserver start collection again.
     */
    override fun removeObserver(observer: Observer) {
        val entries = observers as CopyOnWriteArrayList<ObserverEntry>
        val entry = entries.firstOrNull { it.observer == observer }
        if (entry != null) {
            entries.remove(entry)
        }
        synchronized(lock) {
            if (monitoring && entries.isEmpty()) {
                Log.i("CameraPresenceSrc", "Last observer removed. Stopping monitoring.")
                monitoring = false
                Log.i("PipePresenceSrc", "Stopping camera ID flow collection.")
                if ((collecting as AtomicBoolean).compareAndSet(true, false)) {
                    (flowJob as LaunchedTask?)?.cancel(null)
                    flowJob = null
                }
            }
        }
    }

    companion object {
        /**
         * The three operations each tracked table gets a trigger for; the start and stop methods
         * loop over them to build and drop the trigger names.
         */
        @JvmField
        val TRIGGERS = arrayOf("INSERT", "UPDATE", "DELETE")
    }
}
