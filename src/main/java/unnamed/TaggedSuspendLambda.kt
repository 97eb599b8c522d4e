/*
 * Runs one of thirteen coroutine bodies chosen by tag, each reading its inputs from result and
 * resultChoice and using id as a delay, generation stamp, request key or event value. create
 * builds a fresh instance for the same tag and, for tags 0, 3, 4, 5, 7 and 8, stores the invoke
 * argument in result; invoke then runs invokeSuspend once with Unit. Most branches throw on a
 * failed outcome, set resumeReturned, make one suspending call and return COROUTINE_SUSPENDED if
 * it suspends, otherwise finishing with the value or the resumed outcome. The loader branches (3,
 * 4, 6, 7, 8) publish only while the owner's generation still equals id, so an outdated run leaves
 * newer state alone.
 */
package unnamed

import android.util.Log
import java.io.IOException

/**
 * Suspend block whose work is chosen by [tag]. [resumeReturned] marks a block that has already
 * suspended once; for tag 8 it instead tells whether a retry is scheduled after a failed load.
 */
class TaggedSuspendLambda(
  @JvmField
  val tag: Byte,
  @JvmField
  val id: Long,
  completion: CoroutineContinuation?,
  @JvmField
  var result: Any?,
  @JvmField
  val resultChoice: Any?,
) : SuspendLambdaBase(2, completion), BinaryFunction {
  @JvmField
  var resumeReturned: Boolean = false

  /**
   * Tag-8 constructor: the loader goes in resultChoice and the retry flag in resumeReturned, while
   * result stays null until create fills it with the load state.
   */
  constructor(id: Long, loader: HomeMediaLoader?, retryScheduled: Boolean, completion: CoroutineContinuation?) :
    this(8.toByte(), id, completion, null, loader) {
    resumeReturned = retryScheduled
  }

  /**
   * Tag-0 constructor: the holder goes in resultChoice and the delay in id.
   */
  constructor(id: Long, holder: CacheHolder?, completion: CoroutineContinuation?) :
    this(0.toByte(), id, completion, null, holder)

  /**
   * Tag-10 constructor: client goes in result and button in resultChoice, unlike the generic
   * constructor, which leaves result null.
   */
  constructor(client: RequestClient?, id: Long, button: JuicyButton?, completion: CoroutineContinuation?) :
    this(10.toByte(), id, completion, client, button)

  /**
   * Generic constructor placing target in resultChoice with result null; tags 3, 4, 5 and 7 go
   * through it.
   */
  constructor(target: Any?, id: Long, completion: CoroutineContinuation?, tag: Byte) :
    this(tag, id, completion, null, target)

  override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
    when (tag.toInt()) {
      0 -> {
        // Tag 0 stores the invoke argument, a coroutine scope, in result, where invokeSuspend only
        // uses it in the log line.
        val lambda = TaggedSuspendLambda(id, resultChoice as CacheHolder?, completion)
        lambda.result = value
        return lambda
      }

      // Tags 1, 2, 6, 9, 11 and 12 copy both captured values and ignore value.
      1 -> return TaggedSuspendLambda(
        1.toByte(), id, completion, result as VideoRecording?, resultChoice as CaptureController?
      )

      2 -> return TaggedSuspendLambda(
        2.toByte(), id, completion, result as PlaybackHolder?, resultChoice as ExposureType?
      )

      3 -> {
        val lambda = TaggedSuspendLambda(resultChoice as CacheLoader?, id, completion, 3.toByte())
        lambda.result = value
        return lambda
      }

      4 -> {
        val lambda = TaggedSuspendLambda(resultChoice as AppVersionRepository?, id, completion, 4.toByte())
        lambda.result = value
        return lambda
      }

      5 -> {
        val lambda = TaggedSuspendLambda(resultChoice as ViewModelHost?, id, completion, 5.toByte())
        lambda.result = value
        return lambda
      }

      6 -> return TaggedSuspendLambda(
        6.toByte(), id, completion, result as TaskQueue?, resultChoice as TaskState?
      )

      7 -> {
        val lambda = TaggedSuspendLambda(resultChoice as RemoteLoader?, id, completion, 7.toByte())
        lambda.result = value
        return lambda
      }

      8 -> {
        // Passing resumeReturned as the retry flag keeps the original's retry choice in the copy.
        val lambda = TaggedSuspendLambda(id, resultChoice as HomeMediaLoader?, resumeReturned, completion)
        lambda.result = value
        return lambda
      }

      9 -> return TaggedSuspendLambda(
        9.toByte(), id, completion, result as NoticeStore?, resultChoice as NoticeRecord?
      )

      // Reorders the fields back into the client-first constructor.
      10 -> return TaggedSuspendLambda(result as RequestClient?, id, resultChoice as JuicyButton?, completion)

      11 -> return TaggedSuspendLambda(
        11.toByte(), id, completion, result as BatchUploader?, resultChoice as ArrayList<*>?
      )

      else -> return TaggedSuspendLambda(
        12.toByte(), id, completion, result as BatchSyncer?, resultChoice as ArrayList<*>?
      )
    }
  }

  override fun invoke(value: Any?, completion: Any?): Any? {
    val unit = UnitValue.INSTANCE
    when (tag.toInt()) {
      // Whatever the copy's body returns is discarded here.
      1 -> {
        (create(value as CoroutineScopeRef?, completion as CoroutineContinuation?) as TaggedSuspendLambda)
          .invokeSuspend(unit)
        // the collection never completes normally
        return SuspendState.COROUTINE_SUSPENDED
      }

      // Tag 8 receives a LoadState rather than a scope and reports Unit, since its body makes no
      // suspending call.
      8 -> {
        (create(value as LoadState?, completion as CoroutineContinuation?) as TaggedSuspendLambda)
          .invokeSuspend(unit)
        return unit
      }

      else -> return (create(value as CoroutineScopeRef?, completion as CoroutineContinuation?) as TaggedSuspendLambda)
        .invokeSuspend(unit)
    }
  }

  override fun invokeSuspend(outcome: Any?): Any? {
    // items starts as the empty list: tag 6 keeps it when the queue has no work, and tag 8 builds
    // its Loading section from it.
    var items: List<*>? = EmptyListHolder.INSTANCE
    var unit: Any? = UnitValue.INSTANCE
    val suspended = SuspendState.COROUTINE_SUSPENDED

    when (tag.toInt()) {
      0 -> {
        if (resumeReturned) {
          ResultChecks.throwOnFailure(outcome)
        } else {
          ResultChecks.throwOnFailure(outcome)
          Log.d("CXCP", "Finalizing " + (result as CoroutineScopeRef?) + " in " + id + " ms")
          resumeReturned = true
          // id serves as the delay in milliseconds, as the log text says; the holder is released
          // only after the delay, either straight away or on resumption.
          if (CoroutineUtils.delay(id, this) === suspended) {
            return suspended
          }
        }
        (resultChoice as CacheHolder).release(0L)
        return unit
      }

      1 -> {
        if (resumeReturned) {
          ResultChecks.throwOnFailure(outcome)
        } else {
          ResultChecks.throwOnFailure(outcome)
          val stateFlow = (result as VideoRecording).stateFlow
          // Each capture state emitted by the recording's flow goes to a collector built from the
          // controller and id.
          val collector = CaptureStateCollector(resultChoice as CaptureController, id, 2.toByte())
          resumeReturned = true
          if (stateFlow.flow.collect(collector, this) === suspended) {
            return suspended
          }
        }
        // Control reaches here only if collect returns, which this branch handles by raising an
        // error.
        UnreachableErrors.raise()
        return null
      }

      2 -> {
        if (resumeReturned) {
          ResultChecks.throwOnFailure(outcome)
        } else {
          ResultChecks.throwOnFailure(outcome)
          val control = (result as PlaybackHolder).camera.control
          val exposure = resultChoice as ExposureType
          resumeReturned = true
          // The exposure command is queued first and then the queue is awaited until idle; a
          // suspended wait passes COROUTINE_SUSPENDED up, and anything else yields Unit.
          val queue = control.commandQueue
          queue.enqueue(ExposureCommand(exposure, id, 0.toByte()))
          var awaited = queue.awaitIdle(this)
          if (awaited !== suspended) {
            awaited = unit
          }
          if ((if (awaited !== suspended) unit else awaited) === suspended) {
            unit = suspended
          }
        }
        return unit
      }

      3 -> {
        val loader = resultChoice as CacheLoader
        // started is false on the first run; the try block then either reads the resumed outcome
        // or starts reading the first value of the data store flow.
        val started = resumeReturned
        if (!started) {
          ResultChecks.throwOnFailure(outcome)
        }
        val loaded: Any? = try {
          val value: Any?
          if (started) {
            ResultChecks.throwOnFailure(outcome)
            value = outcome
          } else {
            val data = loader.store.dataStore().getData()
            // result held the scope from create and is cleared before suspending.
            result = null
            resumeReturned = true
            value = FlowTerminals.first(data, this)
            if (value === suspended) {
              return suspended
            }
          }
          SnapshotConverters.toMap(value as PreferenceSnapshot)
        } catch (failure: Throwable) {
          ResultFailure(failure)
        }
        // Any failure, from the read, the resumed outcome or the map conversion, turns into an
        // empty map here rather than being thrown.
        val snapshot = (if (loaded is ResultFailure) EmptyMapHolder.INSTANCE else loaded) as Map<*, *>?
        if (loader.generation.get() == id) {
          // Written only if the generation still equals id; for example, id 3 against generation 4
          // drops this snapshot.
          loader.snapshot.set(snapshot)
        }
        return unit
      }

      4 -> {
        val repository = resultChoice as AppVersionRepository
        val started = resumeReturned
        if (!started) {
          ResultChecks.throwOnFailure(outcome)
        }
        // Same shape as tag 3, but a failed fetch publishes VersionInfo.EMPTY.
        val fetched: Any? = try {
          val value: Any?
          if (started) {
            ResultChecks.throwOnFailure(outcome)
            value = outcome
          } else {
            result = null
            resumeReturned = true
            value = repository.fetch(false, this)
            if (value === suspended) {
              return suspended
            }
          }
          value as VersionInfo?
        } catch (failure: Throwable) {
          ResultFailure(failure)
        }
        val info = (if (fetched is ResultFailure) VersionInfo.EMPTY else fetched) as VersionInfo?
        if (repository.generation.get() == id) {
          // Skipped when another fetch has changed the generation since this one started.
          repository.latest.set(info)
        }
        return unit
      }

      5 -> {
        if (resumeReturned) {
          ResultChecks.throwOnFailure(outcome)
        } else {
          ResultChecks.throwOnFailure(outcome)
          val scope = result as CoroutineScopeRef?
          val events = (resultChoice as ViewModelHost).events
          // Emits one event carrying id through the host's events, using the scope that create
          // stored in result.
          val event = TimestampEvent(id)
          resumeReturned = true
          if (events.emit(scope, event, this) === suspended) {
            unit = suspended
          }
        }
        return unit
      }

      6 -> {
        val queue = result as TaskQueue
        val state = resultChoice as TaskState
        val started = resumeReturned
        if (!started) {
          ResultChecks.throwOnFailure(outcome)
        }
        // On a first run with an empty queue, no loader call is made and items stays the empty
        // list.
        try {
          if (started) {
            ResultChecks.throwOnFailure(outcome)
            items = outcome as List<*>?
          } else if (queue.hasWork()) {
            // The stored loader is called with the queue and this continuation, and its list
            // result becomes items.
            val loader = state.loader as SuspendFunction
            resumeReturned = true
            val loaded = loader.invoke(queue, this)
            if (loaded === suspended) {
              return suspended
            }
            items = loaded as List<*>?
          }
          // a newer request owns the state now
          if (id != state.generation) {
            return unit
          }
          // Stores items, runs the loaded callback, builds a summary from the title, subtitle and
          // items, then posts a publisher to the host view model.
          state.items = items
          (state.onLoaded as Thunk).invoke()
          val summary = CoroutineBuilders.summarize(
            (state.titleSupplier as Thunk).invoke() as String,
            (state.subtitleSupplier as Thunk).invoke() as String,
            items,
          )
          val binding = state.binding as HostBinding
          val publisher = ResultPublisher(this.id, state, items, summary, 1.toByte())
          val host: StateHolder = binding.host as HostViewModel
          host.post(publisher)
        } catch (failure: Throwable) {
          // A failure clears activeJob only while this run still owns the state, then rethrows.
          if (id == state.generation) {
            state.activeJob = null
          }
          throw failure
        }
        if (id != state.generation) {
          return unit
        }
        // Cleared only for the matching generation; for example, id 3 after the generation moved
        // to 4 returns earlier and leaves the newer job in place.
        state.activeJob = null
        return unit
      }

      7 -> {
        val loader = resultChoice as RemoteLoader
        val started = resumeReturned
        if (!started) {
          ResultChecks.throwOnFailure(outcome)
        }
        val loaded: Any? = try {
          val value: Any?
          if (started) {
            ResultChecks.throwOnFailure(outcome)
            value = outcome
          } else {
            result = null
            resumeReturned = true
            value = loader.load(this)
            if (value === suspended) {
              return suspended
            }
          }
          value as RemoteConfig?
        } catch (failure: Throwable) {
          ResultFailure(failure)
        }
        val config = (if (loaded is ResultFailure) null else loaded) as RemoteConfig?
        if (loader.generation.get() == id) {
          loader.latest.set(config)
        }
        return unit
      }

      8 -> {
        // For tag 8, resumeReturned is the retry flag from the constructor rather than a
        // resumption marker, and the outcome is checked on every call.
        val retryScheduled = resumeReturned
        val state = result as LoadState?
        ResultChecks.throwOnFailure(outcome)
        val loader = resultChoice as HomeMediaLoader
        val generation = loader.generation
        val binding = loader.binding
        // Nothing changes unless id matches the loader's generation; for example, id 5 against
        // generation 6 returns Unit with no state touched.
        if (id == generation) {
          if (state == LoadingState.INSTANCE) {
            // Pending items are cleared before the state update below.
            loader.pendingItems.clear()
            val viewModel: StateHolder = binding.viewModel as HomeMediaViewModel
            val stateFlow = viewModel.state
            var current: Any?
            var snapshot: HomeMediaState
            // Compare-and-set loop that retries until no concurrent update lands between the read
            // and the write. The new state shows the empty list in a Loading section.
            do {
              current = stateFlow.value
              snapshot = current as HomeMediaState
            } while (!stateFlow.compareAndSet(
                current,
                HomeMediaState.copyDefault(
                  snapshot, false, false, MediaSection.create(items, 0, true, LoadStatus.Loading), 0, null, null, null,
                  null, null, null, null, 4091
                )
              )
            )
          } else if (state is SuccessState) {
            val media = state.value as List<*>
            AppLog.log(4, "feature.model", "home media load succeeded:count=" + media.size)
            // On success, any retry job is cancelled and cleared, and any running load job is
            // cancelled before its replacement is launched.
            loader.retryJob?.cancel(null)
            loader.retryJob = null
            loader.loadJob?.cancel(null)
            val repository = loader.repository
            // Builds a flow from the media list and repository, moves it to the background
            // dispatcher, passes items through a handler keyed by id, attaches a tag-3 completion
            // block, and launches it in the view model's scope as the new loadJob.
            val source = CoroutineUtils.buildFlow(TaggedFlowBlock(media, repository, null, 11.toByte()))
            val flow = CommonOps.flowOn(source, Dispatching.background)
            val handler = MediaItemHandler(id, loader, null)
            val transformed = TransformedFlow(flow, handler, 1.toByte())
            val completion = TaggedBlock(loader, id, null, 3.toByte())
            loader.loadJob = FlowLaunch.launchIn(
              CompletionFlow(transformed, completion, 2.toByte()),
              ViewModelScopes.scopeOf(binding.viewModel as HomeMediaViewModel),
            )
          } else if (state is FailureState) {
            AppLog.log(
              5,
              "feature.model",
              "home media load failed:retryScheduled=" + retryScheduled + ",error=" + CommonOps.errorSummary(state.error),
            )
            // A failure always cancels the running load job, whether or not a retry follows.
            loader.loadJob?.cancel(null)
            // Only with the retry flag set is the previous retry job cancelled and a tag-3
            // RetryBlock launched in the view model's scope.
            if (retryScheduled) {
              loader.retryJob?.cancel(null)
              loader.retryJob = CoroutineBuilders.launch(
                ViewModelScopes.scopeOf(binding.viewModel as HomeMediaViewModel),
                null,
                null,
                RetryBlock(loader, id, null, 3.toByte()),
                3,
              )
            }
          } else {
            // Any other state type reaches noBranchMatched, and the branch returns null instead of
            // Unit.
            WhenErrors.noBranchMatched()
            unit = null
          }
        }
        return unit
      }

      9 -> {
        // On resumption a successful outcome is returned as it is, and an IOException carried by
        // the outcome is caught and logged below.
        val failure: IOException = if (resumeReturned) {
          try {
            ResultChecks.throwOnFailure(outcome)
            return outcome
          } catch (e: IOException) {
            e
          }
        } else {
          ResultChecks.throwOnFailure(outcome)
          try {
            // Updates the notice store with a tag-4 block carrying the record and id, returning
            // the update's result or COROUTINE_SUSPENDED.
            val store = (result as NoticeStore).dataStore
            val block = TaggedBlock(resultChoice as NoticeRecord, this.id, null, 4.toByte())
            resumeReturned = true
            unit = StoreUpdates.update(store, block, this)
            if (unit === suspended) {
              unit = suspended
            }
            return unit
          } catch (e: IOException) {
            e
          }
        }
        // Only IOExceptions reach this log line; other throwables propagate to the caller.
        AppLog.log(
          5,
          "core.data",
          "\u4fdd\u5b58\u6a21\u578b\u901a\u77e5\u63d0\u793a\u8bb0\u5f55\u5931\u8d25:" + CommonOps.errorText(failure),
        )
        return unit
      }

      10 -> {
        val button = resultChoice as JuicyButton
        val client = result as RequestClient
        val response: Any?
        if (resumeReturned) {
          ResultChecks.throwOnFailure(outcome)
          response = outcome
        } else {
          ResultChecks.throwOnFailure(outcome)
          val executor = client.executor
          val request = RecordRequest(id)
          val options = button.options
          resumeReturned = true
          // Executes a record request for id with the button's options; on resumption the outcome
          // is taken as the response, and the branch returns Unit in both cases.
          response = ApiExecutor.execute(executor, request, options, null, this, 12)
          if (response === suspended) {
            return suspended
          }
        }
        (response as ApiResponse).body
        return unit
      }

      11 -> {
        val batch = resultChoice as ArrayList<*>
        val uploader = result as BatchUploader
        if (resumeReturned) {
          ResultChecks.throwOnFailure(outcome)
        } else {
          ResultChecks.throwOnFailure(outcome)
          // Observes the repository's flow for this batch and passes each emission to a tag-0
          // BatchCollector holding the uploader, id and batch.
          val flow = uploader.repository.observeBatch(batch)
          val collector = BatchCollector(uploader, this.id, batch, 0.toByte())
          resumeReturned = true
          if (flow.collect(collector, this) === suspended) {
            unit = suspended
          }
        }
        return unit
      }

      else -> {
        val batch = resultChoice as ArrayList<*>
        val syncer = result as BatchSyncer
        if (resumeReturned) {
          ResultChecks.throwOnFailure(outcome)
        } else {
          ResultChecks.throwOnFailure(outcome)
          val flow = syncer.repository.observeBatch(batch)
          // Same as tag 11 but for a syncer, with a tag-1 collector.
          val collector = BatchCollector(syncer, this.id, batch, 1.toByte())
          resumeReturned = true
          if (flow.collect(collector, this) === suspended) {
            unit = suspended
          }
        }
        return unit
      }
    }
  }
}
