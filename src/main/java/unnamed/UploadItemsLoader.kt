/*
 * Suspend lambda with two modes set by the constructor, both resuming through the resumed flag.
 * Mode 0 returns false for an account that is not signed in; otherwise it runs
 * SessionRequestLambda for the user id on the IO dispatcher and returns its result. Mode 1 reads
 * the current auth state from the scheduler and returns EmptyItems when no account is signed in.
 * Otherwise it loads that user's upload records on the IO dispatcher, turns each owned active or
 * paused session into an UploadItem and returns the list sorted with SortComparator.
 */
package unnamed

class UploadItemsLoader : CoroutineLambda, Lambda2 {

    var resumed = false

    // 0: checks the signed-in account's sessions, 1: builds the sorted upload list
    val mode: Byte

    /**
     * Set by the constructor in mode 0; mode 1 sets it just before the IO call so that a resume
     * can use it as the owner.
     */
    lateinit var state: AuthState

    val scheduler: TaskScheduler

    constructor(state: AuthState, scheduler: TaskScheduler, completion: CoroutineContinuation?) : super(2, completion) {
        mode = 0
        this.state = state
        this.scheduler = scheduler
    }

    constructor(scheduler: TaskScheduler, completion: CoroutineContinuation?) : super(2, completion) {
        mode = 1
        this.scheduler = scheduler
    }

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return when (mode.toInt()) {
            0 -> UploadItemsLoader(state, scheduler, completion)
            else -> UploadItemsLoader(scheduler, completion)
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as CoroutineContinuation) as UploadItemsLoader)
            .invokeSuspend(KotlinUnit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                ResultChecks.throwOnFailure(result)
                // A signed-out state gets false without any IO.
                if (!AccountChecks.isSignedIn(state)) return false
                val api = scheduler.sessionApi
                val token = AccountChecks.userId(state)
                resumed = true
                // The value from withContext, suspended marker included, is returned directly; on
                // resume the branch above returns the delivered result.
                return ContextSwitch.withContext(
                    IoDispatcher.instance,
                    SessionRequestLambda(token, api, null, 1.toByte()),
                    this
                )
            }
            else -> {
                val owner: AuthState
                val sessions: Any?
                if (!resumed) {
                    ResultChecks.throwOnFailure(result)
                    val current = scheduler.accountManager.authStore.state.value as AuthState?
                    if (current == null || !AccountChecks.isSignedIn(current)) return EmptyItems.INSTANCE
                    val token = AccountChecks.userId(current)
                    val api = scheduler.sessionApi
                    state = current
                    resumed = true
                    sessions = ContextSwitch.withContext(IoDispatcher.instance, SessionListLambda(api, token, null), this)
                    if (sessions === suspended) return suspended
                    owner = current
                } else {
                    owner = state
                    ResultChecks.throwOnFailure(result)
                    sessions = result
                }

                val items = ArrayList<UploadItem>()
                for (entry in sessions as Iterable<*>) {
                    val record = entry as UploadRecord
                    val session = UploadMappers.sessionOf(record)
                    // Records without a session, or whose session the owner does not own, produce
                    // no item.
                    if (session == null || !AccountChecks.ownsSession(session, owner)) continue

                    val media = session.media
                    val captureMode = session.captureMode
                    val sessionId = session.sessionId
                    val status = record.status
                    val progress: ItemProgress
                    // Only active and paused uploads become items. Finished and removed ones are
                    // skipped, and any other status reaches noWhenBranchMatched.
                    if (status is ActiveUpload) {
                        progress = UploadMappers.progressOf(session)
                    } else if (status is PausedUpload) {
                        progress = UploadMappers.progressOf(session)
                    } else {
                        if (status != FinishedUpload.INSTANCE && status != RemovedUpload.INSTANCE) {
                            Unreachable.noWhenBranchMatched()
                            return null
                        }
                        continue
                    }

                    // hasPending is true when the session's pending info lists any item.
                    val hasPending = SessionStats.pendingInfo(session).items.isNotEmpty()
                    val kind = ItemKind.UploadSession
                    // The id joins the kind's prefix, a colon and the session id, while key holds
                    // the kind and the id separately.
                    val itemId = TextJoin.join(KindNames.prefixOf(kind), ":", sessionId)
                    val key = ItemKey(kind, sessionId)
                    // Scan type ordinals 0, 1 and 2 map to Photo, Featureless and ThreeDgs; a
                    // higher ordinal reaches noWhenBranchMatched.
                    val scanMode = when (session.scanType.ordinal) {
                        0 -> ScanMode.Photo
                        1 -> ScanMode.Featureless
                        2 -> ScanMode.ThreeDgs
                        else -> {
                            Unreachable.noWhenBranchMatched()
                            return null
                        }
                    }
                    // Capture mode ordinal 0 is photo and 1 is video; the same ordinal decides the
                    // preview below.
                    val sourceType = when (captureMode.ordinal) {
                        0 -> SourceType.Photo
                        1 -> SourceType.Video
                        else -> {
                            Unreachable.noWhenBranchMatched()
                            return null
                        }
                    }
                    val title = media.title
                    val capturedAt = media.capturedAt
                    // a non-positive capture time falls back to the session's own time
                    val timestamp = if (capturedAt > 0L) capturedAt else session.updatedAt
                    val video = session.video
                    // Photo captures use the first photo's path, or an empty string when there are
                    // no photos. Video captures prefer a non-blank cover path, then the video
                    // path, then an empty string. For example, a cover of spaces with a video path
                    // present falls back to the video path.
                    val preview: String = when (captureMode.ordinal) {
                        0 -> (Collections2.firstOrNull(session.photos) as SessionPhoto?)?.path ?: ""
                        1 -> {
                            val cover = video?.coverPath
                            if (cover != null && !StringChecks.isBlank(cover)) {
                                cover
                            } else {
                                video?.path ?: ""
                            }
                        }
                        else -> {
                            Unreachable.noWhenBranchMatched()
                            return null
                        }
                    }
                    val count = SessionStats.itemCount(session)
                    // The media title appears both as the item title and in this metadata.
                    val metadata = ItemMetadata(
                        media.title,
                        media.location,
                        media.device,
                        media.software,
                        media.resolution,
                        media.fileSize,
                        media.frameCount,
                        media.duration,
                        media.description
                    )
                    items.add(
                        UploadItem(itemId, key, scanMode, sourceType, title, timestamp, preview, count, hasPending, metadata, progress)
                    )
                }
                // The list is sorted once, after every record has been mapped.
                return Collections2.sortedWith(items, SortComparator(2.toByte()))
            }
        }
    }
}
