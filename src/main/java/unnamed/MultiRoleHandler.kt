/*
 * Bundles several unrelated roles in one class, and the byte `kind` chooses which role an instance
 * plays. The two untyped slots `primary` and `secondary` hold that role's state, and every
 * constructor sets `kind` and fills the slots with the types its role expects. The interface
 * callbacks (`F`, `onSuccess`, `onComplete`, `then`, `a`, `toString`) branch on `kind` or cast the
 * slots directly. The plain methods each assume one slot layout: billing logging needs a `vsb`
 * context and a `v21` client, media export needs a Context and its ContentResolver, and credential
 * linking needs an Executor. Calling a method on an instance built for another role fails with a
 * ClassCastException or NullPointerException at the first cast.
 */
package unnamed

import android.app.Application
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.util.Range
import android.util.Size
import android.view.Surface
import android.view.WindowInsetsAnimation
import android.webkit.MimeTypeMap
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.GenericIdpActivity
import com.google.firebase.auth.internal.RecaptchaActivity
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.security.GeneralSecurityException
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The Task listener, Continuation and `tgb` interfaces let one instance be passed straight to Task
 * APIs as a callback; the branch that runs is then picked by `kind`, not by which interface the
 * caller used.
 */
final class MultiRoleHandler : pm3, OnSuccessListener<Any?>, yab, OnCompleteListener<Any?>,
    Continuation<Any?, Any?>, tgb<Any?> {
    // Selects which of the merged roles this instance plays.
    @JvmField
    val kind: Byte

    /**
     * First role-specific slot; its type depends on the constructor, e.g. a HashMap dispatch table
     * for role 22, a `vsb` logging context for role 29, a Context for role 1, or a keyset name
     * String for instances made by `getInstance`. The session-logging methods reassign it.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second role-specific slot, e.g. a ContentResolver for role 1, a `v21` client for role 29, an
     * Executor for `submit`, a TaskCompletionSource for `complete`, or an `xs4` handler for
     * `then`. It is never reassigned after construction.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Allocates default slot contents for the role; any role number without its own branch gets
     * two empty LinkedHashMaps.
     */
    constructor(role: Byte) {
        kind = role
        when (role.toInt()) {
            13 -> {
                primary = v57(10.toByte())
                secondary = rp8(16)
            }

            14 -> {
                // Role 14 starts with a cleared AtomicBoolean and a concurrent key set, so both
                // can be touched from several threads without outside locking.
                primary = AtomicBoolean(false)
                secondary = ConcurrentHashMap.newKeySet<Any>()
            }

            15 -> {
                // Role 15 pairs an `lj6` built over a 16-slot Reference array with a fresh
                // ReferenceQueue.
                primary = lj6(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any>()
            }

            22 -> {
                // Role 22 builds a name-to-group dispatch table in `primary`; `secondary` is the
                // `m9b(6)` fallback that `evaluate` uses for any name not in the table.
                primary = HashMap<String, m9b>()
                secondary = m9b(6.toByte())
                // Each group is filled before `registerGroup` is called, because registration
                // copies the group's current operation list into the table; an operation added to
                // `a` after registration would not be reachable by name.
                val bitwise = m9b(0.toByte())
                val bitwiseOps = bitwise.a
                bitwiseOps.add(hbb.BITWISE_AND)
                bitwiseOps.add(hbb.BITWISE_LEFT_SHIFT)
                bitwiseOps.add(hbb.BITWISE_NOT)
                bitwiseOps.add(hbb.BITWISE_OR)
                bitwiseOps.add(hbb.BITWISE_RIGHT_SHIFT)
                bitwiseOps.add(hbb.BITWISE_UNSIGNED_RIGHT_SHIFT)
                bitwiseOps.add(hbb.BITWISE_XOR)
                // If the same operation were listed in two groups, the later `registerGroup` call
                // would win, since HashMap.put replaces the earlier mapping.
                registerGroup(bitwise)
                val comparison = m9b(1.toByte())
                val comparisonOps = comparison.a
                comparisonOps.add(hbb.EQUALS)
                comparisonOps.add(hbb.GREATER_THAN)
                comparisonOps.add(hbb.GREATER_THAN_EQUALS)
                comparisonOps.add(hbb.IDENTITY_EQUALS)
                comparisonOps.add(hbb.IDENTITY_NOT_EQUALS)
                comparisonOps.add(hbb.LESS_THAN)
                comparisonOps.add(hbb.LESS_THAN_EQUALS)
                comparisonOps.add(hbb.NOT_EQUALS)
                registerGroup(comparison)
                val control = m9b(2.toByte())
                val controlOps = control.a
                controlOps.add(hbb.APPLY)
                controlOps.add(hbb.BLOCK)
                controlOps.add(hbb.BREAK)
                controlOps.add(hbb.CASE)
                controlOps.add(hbb.DEFAULT)
                controlOps.add(hbb.CONTINUE)
                controlOps.add(hbb.DEFINE_FUNCTION)
                controlOps.add(hbb.FN)
                controlOps.add(hbb.IF)
                controlOps.add(hbb.QUOTE)
                controlOps.add(hbb.RETURN)
                controlOps.add(hbb.SWITCH)
                controlOps.add(hbb.TERNARY)
                registerGroup(control)
                val logical = m9b(3.toByte())
                val logicalOps = logical.a
                logicalOps.add(hbb.AND)
                logicalOps.add(hbb.NOT)
                logicalOps.add(hbb.OR)
                registerGroup(logical)
                val loops = m9b(4.toByte())
                val loopOps = loops.a
                loopOps.add(hbb.FOR_IN)
                loopOps.add(hbb.FOR_IN_CONST)
                loopOps.add(hbb.FOR_IN_LET)
                loopOps.add(hbb.FOR_LET)
                loopOps.add(hbb.FOR_OF)
                loopOps.add(hbb.FOR_OF_CONST)
                loopOps.add(hbb.FOR_OF_LET)
                loopOps.add(hbb.WHILE)
                registerGroup(loops)
                val math = m9b(5.toByte())
                val mathOps = math.a
                mathOps.add(hbb.ADD)
                mathOps.add(hbb.DIVIDE)
                mathOps.add(hbb.MODULUS)
                mathOps.add(hbb.MULTIPLY)
                mathOps.add(hbb.NEGATE)
                mathOps.add(hbb.POST_DECREMENT)
                mathOps.add(hbb.POST_INCREMENT)
                mathOps.add(hbb.PRE_DECREMENT)
                mathOps.add(hbb.PRE_INCREMENT)
                mathOps.add(hbb.SUBTRACT)
                registerGroup(math)
                val misc = m9b(7.toByte())
                val miscOps = misc.a
                miscOps.add(hbb.ASSIGN)
                miscOps.add(hbb.CONST)
                miscOps.add(hbb.CREATE_ARRAY)
                miscOps.add(hbb.CREATE_OBJECT)
                miscOps.add(hbb.EXPRESSION_LIST)
                miscOps.add(hbb.GET)
                miscOps.add(hbb.GET_INDEX)
                miscOps.add(hbb.GET_PROPERTY)
                miscOps.add(hbb.NULL)
                miscOps.add(hbb.SET_PROPERTY)
                miscOps.add(hbb.TYPEOF)
                miscOps.add(hbb.UNDEFINED)
                miscOps.add(hbb.VAR)
                registerGroup(misc)
            }

            else -> {
                // Fallback for every role number not handled above, including ones later used only
                // through the public fields.
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Sets only `kind`; both slots stay null until a caller assigns them through the public
     * fields.
     */
    constructor(role: Byte, flag: Boolean) {
        kind = role
    }

    /**
     * Role 19 keeps the Status in `primary` and the `dgb` callback in `secondary`; the two string
     * arguments are not stored.
     */
    constructor(status: Status, callback: dgb, first: String, second: String) {
        kind = 19
        primary = status
        secondary = callback
    }

    /**
     * General form: `a` goes to `primary` and `b` to `secondary`; `getInstance` uses it with role
     * 28 to cache a keyset name with its keyset handle.
     */
    constructor(a: Any?, b: Any?, role: Byte) {
        kind = role
        primary = a
        secondary = b
    }

    /**
     * Role 23 keeps the completion source in `primary` and the Context in `secondary`, which is
     * the layout the default branch of `onSuccess` reads.
     */
    constructor(logger: v21, completion: TaskCompletionSource<*>, context: Context) {
        kind = 23
        primary = completion
        secondary = context
    }

    /**
     * Role 27 layout read by `then`: tenant id in `primary`, handler in `secondary`.
     * requireNonNull makes a null handler fail here with a NullPointerException, not later inside
     * `then`.
     */
    constructor(handler: xs4, tenantId: String) {
        kind = 27
        primary = tenantId
        Objects.requireNonNull(handler)
        secondary = handler
    }

    /**
     * Role 29 billing logger: `primary` is the logging context stamped onto every entry,
     * `secondary` the `v21` client that sends them.
     */
    constructor(context: Context, loggingContext: vsb) {
        kind = 29
        val client = v21()
        // A failure while setting up the client's transport is caught and recorded by setting
        // `client.a` to true, so construction still completes and the logger is usable.
        try {
            jw9.b(context)
            client.b = jw9.a().c(rt0.e).a("PLAY_BILLING_LIBRARY", zx2("proto"), odb(12.toByte()))
        } catch (throwable: Throwable) {
            client.a = true
        }
        secondary = client
        primary = loggingContext
    }

    /**
     * Role 1 media exporter: the Context is needed by MediaScannerConnection on the legacy path,
     * the ContentResolver by the MediaStore path.
     */
    constructor(origin: Context) {
        kind = 1
        primary = origin
        secondary = origin.contentResolver
    }

    /**
     * Role 5 stream-spec resolver: `primary` is the `s21` passed to `r21.w`; `secondary` starts
     * null and must be set to an `e21` before `getSuggestedStreamSpecifications` sees any attached
     * or new use case, or its checkNotNull throws IllegalStateException.
     */
    constructor(description: s21) {
        kind = 5
        primary = description
        secondary = null
    }

    /**
     * Same as the three-argument form but with the slot order reversed: `a` lands in `secondary`,
     * `b` in `primary`.
     */
    constructor(role: Byte, a: Any?, b: Any?, swap: Boolean) {
        kind = role
        secondary = a
        primary = b
    }

    /**
     * Role 16 converts both animation bounds with `o54.c`; `toString` prints them back as lower
     * and upper.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 16
        primary = o54.c(bounds.lowerBound)
        secondary = o54.c(bounds.upperBound)
    }

    /**
     * Links a credential to `user` by choosing an operation object from the credential's type,
     * filling the same four fields on it and handing it to `submit`, which requires `secondary` to
     * be an Executor. The returned Task completes when that operation finishes, or fails at once
     * if the credential's provider is already linked.
     */
    fun linkCredential(app: o83, user: m0b, credential: x40, tenantId: String?, callback: b96): Task<Any?> {
        r00.G(app)
        r00.G(credential)
        r00.G(user)
        val providers = user.f
        // Duplicate check: if `user.f` already contains the credential's `v()` value, a failed
        // Task built from status 17015 is returned and nothing is submitted. A null `user.f` skips
        // the check.
        if (providers != null && providers.contains(credential.v())) {
            return Tasks.forException(v3b.a(Status(17015)))
        }
        if (credential is cv2) {
            // TextUtils.isEmpty treats both null and "" as empty, so a `cv2` whose `c` is missing
            // takes the `v2b` path, which is the only one that receives `tenantId`.
            if (TextUtils.isEmpty(credential.c)) {
                val operation: x4b = v2b(credential, tenantId)
                operation.c = app
                operation.d = user
                operation.e = callback
                operation.f = callback
                return submit(operation)
            }
            val operation: x4b = l2b(credential, 3.toByte())
            operation.c = app
            operation.d = user
            operation.e = callback
            operation.f = callback
            return submit(operation)
        }
        if (credential is c37) {
            // The shared `i5b.a` collection is cleared before every `c37` link, so whatever it
            // held from earlier calls is gone when this operation runs.
            i5b.a.clear()
            val operation: x4b = l2b(credential, 2.toByte())
            operation.c = app
            operation.d = user
            operation.e = callback
            operation.f = callback
            return submit(operation)
        }
        // Every credential type not matched above goes through `p2b`; `e` and `f` both receive the
        // same callback on every path.
        val operation: x4b = p2b(credential)
        operation.c = app
        operation.d = user
        operation.e = callback
        operation.f = callback
        return submit(operation)
    }

    /**
     * A null event is ignored. Otherwise one `rtb` entry carrying `primary` as its context is
     * built and sent through the `v21` client in `secondary`; any Throwable is logged, never
     * rethrown.
     */
    fun logServiceEvent(event: oub?) {
        if (event == null) {
            return
        }
        try {
            val builder = rtb.q()
            builder.c(primary as vsb)
            // As in every builder use in this class, `b()` is called before each direct write to
            // `builder.b`.
            builder.b()
            rtb.p(builder.b as rtb, event)
            (secondary as v21).p(builder.a() as rtb)
        } catch (throwable: Throwable) {
            mcb.i("BillingLogger", "Unable to log.", throwable)
        }
    }

    /**
     * Shared sink for the `logApiResult*` variants: same as the other loggers, except the context
     * comes from the argument, so callers can pass a copy with a session id or timestamp without
     * touching `primary`.
     */
    fun logApiResultWithContext(result: drb?, context: vsb) {
        if (result == null) {
            return
        }
        try {
            val builder = rtb.q()
            builder.c(context)
            builder.b()
            rtb.r(builder.b as rtb, result)
            val log = builder.a() as rtb
            (secondary as v21).p(log)
        } catch (throwable: Throwable) {
            mcb.i("BillingLogger", "Unable to log.", throwable)
        }
    }

    /**
     * Same shape as `logApiResultWithContext`, but it attaches a `krb` call record through `rtb.s`
     * instead of a result.
     */
    fun logApiCallWithContext(call: krb?, context: vsb) {
        if (call == null) {
            return
        }
        try {
            val builder = rtb.q()
            builder.c(context)
            builder.b()
            rtb.s(builder.b as rtb, call)
            (secondary as v21).p(builder.a() as rtb)
        } catch (throwable: Throwable) {
            mcb.i("BillingLogger", "Unable to log.", throwable)
        }
    }

    /**
     * Failure callback; which state it reads depends on `kind`. Role 8 only logs, role 9 reports
     * the surface to its consumer, and every other role treats `primary`/`secondary` as a capture
     * request and its owner.
     */
    override fun F(e: Throwable) {
        when (kind.toInt()) {
            8 -> {
                val target = (primary as he9).f
                // Target 2 failing by cancellation is logged with a short message and no stack
                // trace; any other target or cause is logged with the exception and the target
                // name from `zm8.e`.
                if (target == 2 && e is CancellationException) {
                    swa.u(
                        "SurfaceProcessorNode",
                        "Downstream VideoCapture failed to provide Surface."
                    )
                } else {
                    swa.Y(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + zm8.e(target),
                        e
                    )
                }
            }

            9 -> {
                // `ay0.s` is given the message and whether `e` is an `re9`; the surface is then
                // passed on with code 1, where the success path in `onSuccess` passes code 0 for
                // the same pair.
                ay0.s(
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n" + e,
                    e is re9
                )
                val callback = primary as mx1
                val surface = secondary as Surface
                callback.accept(fh0(1, surface))
            }

            else -> {
                val capture = secondary as ng9
                val request = primary as g54
                // If `(request.c as cw7).g` is true, the failure is dropped without notifying
                // anyone.
                if ((request.c as cw7).g) {
                    return
                }
                // The id comes from the first `u51` in `request.b`, so that list must not be
                // empty; a missing tag gives -1, which is the id the failure then carries.
                val tagObject = ((request.b as ArrayList<*>).get(0) as u51).e.a.get("CAPTURE_CONFIG_ID_KEY")
                val captureId = if (tagObject == null) -1 else tagObject as Int
                val callbacks = capture.c
                // Exceptions that are already `e04` pass through unchanged; anything else is
                // wrapped as `e04` code 2 with the original as cause.
                val failureCause = if (e is e04) e else e04(2, "Failed to submit capture request", e)
                val failure = ih0(captureId, failureCause)
                hx8.b()
                (callbacks.e as cd0).k.accept(failure)
                // `capture.b.s()` runs after the failure is delivered; the role-10 branch of
                // `onSuccess` makes the same call, so it runs on both outcomes.
                capture.b.s()
            }
        }
    }

    /**
     * Calls `C()` on the `an8` scope in `primary` and binds the name held in `secondary` to the
     * statement with `M` on the returned scope, not on `primary` itself; the caller gets that
     * returned scope.
     */
    override fun a(statement: s7b): an8 {
        val scope = (primary as an8).C()
        scope.M(secondary as String, statement)
        return scope
    }

    /**
     * Polls the subscription state up to `maxAttempts` times, calling `x48.A(delayMillis)` before
     * each check. It returns ActivationConfirmed at the first active status and ActivationTimedOut
     * otherwise. A thrown fetch error ends polling at once, but a LoadFailure state only counts as
     * one unsuccessful attempt.
     */
    suspend fun awaitActivation(delayMillis: Long, maxAttempts: Int): Any {
        val reporter = secondary as ErrorReporter
        // Preconditions: a negative delay or a non-positive attempt count throws
        // IllegalArgumentException before any polling.
        require(delayMillis >= 0L)
        require(maxAttempts > 0)
        var lastResult = "notChecked"
        var lastError: AppError? = null
        var attempt = 0
        while (attempt < maxAttempts) {
            x48.A(delayMillis)
            val state = try {
                p1b.s((primary as xz7).O(), tc(2, null, 20.toByte())) as LoadState
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A thrown fetch error is reported under step fetch_subscription_snapshot and ends
                // the wait at once, without using the remaining attempts.
                xv8.h(e)
                reporter.reportFailure(e, ReportStep("fetch_subscription_snapshot"))
                AppLogger.log(
                    6,
                    "feature.subscription",
                    "Subscription activation check failed: error=" + qqa.O(e)
                )
                return ActivationTimedOut
            }
            if (state is LoadSuccess) {
                val status = state.value as SubscriptionStatus
                if (status.isActive) {
                    AppLogger.log(
                        4,
                        "feature.subscription",
                        "Subscription activation check completed: result=activated, attempts=" + (attempt + 1)
                    )
                    return ActivationConfirmed(status)
                }
            }
            // Reached only when there is no active status. The outcome is kept for the final log;
            // `lastError` survives only if the latest attempt was a LoadFailure, since success and
            // loading reset it.
            if (state is LoadSuccess) {
                lastError = null
                lastResult = "notActivated"
            } else if (state is LoadFailure) {
                lastError = state.error
                lastResult = qqa.N(state.error)
            } else if (state == LoadInProgress) {
                lastError = null
                lastResult = "loading"
            } else {
                // Any LoadState subtype other than the three handled here throws instead of being
                // counted as an attempt.
                throw NoWhenBranchMatchedException()
            }
            attempt += 1
        }
        // Only the error from the last attempt is reported. Example with 3 attempts giving
        // Failure, Failure, InProgress: `lastError` ends null, nothing is reported, and the log
        // says attempts=3, lastResult=loading.
        if (lastError != null) {
            reporter.report(lastError, ReportStep("await_activation"))
        }
        AppLogger.log(
            5,
            "feature.subscription",
            "Subscription activation check completed: result=timedOut, attempts=" + maxAttempts + ", lastResult=" + lastResult
        )
        return ActivationTimedOut
    }

    /**
     * Works out stream specs for attached plus new use cases on one camera. Attached cases are
     * turned into `uc0` surface records. New cases get candidate sizes, then session types,
     * dynamic ranges, strict-fps and frame-rate rules are checked across both sets. Finally
     * `vd9.o` resolves a combination, and the result merges attached and suggested specs with the
     * maximum supported frame rate.
     */
    @Suppress("UNCHECKED_CAST")
    fun getSuggestedStreamSpecifications(
        cameraMode: Int,
        cameraInfo: rz0,
        newUseCases: ArrayList<*>,
        attachedUseCases: ArrayList<*>,
        cameraConfig: vx0,
        targetFrameRate: Range<*>,
        isFeatureComboInvocation: Boolean
    ): by8 {
        // Phase one: describe every attached use case as a `uc0` surface record and remember which
        // use case each record came from, so resolved surface specs can be mapped back at the end.
        val attachedSurfaceConfigs = ArrayList<uc0>()
        val cameraId = cameraInfo.i()
        val attachedStreamSpecs = LinkedHashMap<a7a, bh0>()
        val surfaceToUseCase = LinkedHashMap<uc0, a7a>()
        for (item in attachedUseCases) {
            val useCase = item as a7a
            // Attached use cases must already have a stream spec and a resolution; either one
            // missing throws IllegalArgumentException.
            val streamSpec = requireNotNull(useCase.j) {
                "Attached stream spec cannot be null for already attached use cases."
            }
            val combinations = checkNotNull(secondary as e21?)
            val imageFormat = useCase.i.q()
            val resolution = requireNotNull(useCase.d()) {
                "Attached surface resolution cannot be null for already attached use cases."
            }
            val dynamicRange = useCase.i.v()
            // `ay0.o` gets the message and whether the camera id is known; the lookup is then
            // repeated under the `combinations.c` lock and a missing entry throws
            // IllegalArgumentException.
            ay0.o(
                "No such camera id in supported combination list: " + cameraId,
                combinations.d.containsKey(cameraId)
            )
            val supported = requireNotNull(synchronized(combinations.c) { combinations.d.get(cameraId) as vd9? }) {
                "No such camera id in supported combination list: " + cameraId
            }
            val surfaceConfig = supported.p(cameraMode, imageFormat, resolution, dynamicRange)
            val format = useCase.i.q()
            val size = useCase.d()!!
            val streamDynamicRange = streamSpec.c
            val captureTypes = ArrayList<Any?>()
            // A `zx8` contributes the capture type of each child in `s.a`; any other use case
            // contributes only its own.
            if (useCase is zx8) {
                for (child in useCase.s.a as HashSet<a7a>) {
                    captureTypes.add(child.i.w())
                }
            } else {
                captureTypes.add(useCase.i.w())
            }
            val implementationOptions = streamSpec.f
            // Defaults when an option is unset: session type 0, frame range `bh0.h`, strict fps
            // false.
            val sessionType = useCase.i.b(y7a.E0, 0) as Int
            val frameRate = requireNotNull(useCase.i.b(y7a.F0, bh0.h) as Range<*>?)
            val isStrictFpsRequired = useCase.i.b(y7a.G0, false) as Boolean
            val maxFrameRate = useCase.i.z(useCase.d()!!)
            val surfaceInfo = uc0(
                surfaceConfig, format, size, streamDynamicRange, captureTypes,
                implementationOptions, sessionType, frameRate, isStrictFpsRequired, maxFrameRate
            )
            attachedSurfaceConfigs.add(surfaceInfo)
            surfaceToUseCase.put(surfaceInfo, useCase)
            attachedStreamSpecs.put(useCase, streamSpec)
        }
        // `first` holds the attached stream specs that seed the result; `second` maps each surface
        // record back to its use case.
        val attachedInfo = Pair(attachedStreamSpecs, surfaceToUseCase)
        val surfaceMap = attachedInfo.second
        val useCaseConfigs = r21.w(newUseCases, cameraConfig.b(vx0.L, b8a.a) as b8a, primary as s21, targetFrameRate)
        val newCameraId = cameraInfo.i()
        val suggestedSpecs = LinkedHashMap<Any?, Any?>()
        val maxSupportedFrameRate: Int
        // With no new use cases, resolution is skipped: the result is just the attached specs with
        // Int.MAX_VALUE as the frame-rate limit.
        if (!newUseCases.isEmpty()) {
            val configToUseCase = LinkedHashMap<y7a, a7a>()
            val configToSizes = LinkedHashMap<y7a, Any?>()
            var sensorRect: Rect? = null
            try {
                // A NullPointerException from reading the sensor rectangle is swallowed, and the
                // size provider is then built with null.
                sensorRect = cameraInfo.m()
            } catch (e: NullPointerException) {
            }
            val resolutionProvider = xv3(cameraInfo, if (sensorRect != null) vu9.g(sensorRect) else null)
            for (item in newUseCases) {
                val useCase = item as a7a
                // Each new use case must have a config pair from `r21.w`; the config built from it
                // keys both the use-case map and its candidate size list.
                val configPair = requireNotNull(useCaseConfigs.get(useCase)) as n21
                val config = useCase.q(cameraInfo, configPair.a, configPair.b)
                configToUseCase.put(config, useCase)
                configToSizes.put(config, resolutionProvider.I(config))
            }
            val stabilization = qy8.c(newUseCases, pw6(useCaseConfigs, cameraInfo, 27.toByte()))
            val combinations = checkNotNull(secondary as e21?)
            val existingSurfaces = ArrayList<uc0>(surfaceMap.keys)
            val hasVideoCapture = qy8.b(newUseCases)
            ay0.o(
                "No such camera id in supported combination list: " + newCameraId,
                combinations.d.containsKey(newCameraId)
            )
            val supported = requireNotNull(synchronized(combinations.c) { combinations.d.get(newCameraId) as vd9? }) {
                "No such camera id in supported combination list: " + newCameraId
            }
            val displayInfo = supported.y
            // `displayInfo.f` is refreshed under the `displayInfo.c` lock before any sizes are
            // read from `supported`.
            synchronized(displayInfo.c) {
                displayInfo.f = displayInfo.a()
            }
            // With no `v` yet, `supported.b()` fills it; otherwise `v` is rebuilt from the fields
            // of `l()`, with only the third value replaced by the current `y.c()`.
            if (supported.v == null) {
                supported.b()
            } else {
                val previewSize = supported.y.c()
                supported.v = hh0(
                    supported.l().a,
                    supported.l().b,
                    previewSize,
                    supported.l().d,
                    supported.l().e,
                    supported.l().f,
                    supported.l().g,
                    supported.l().h,
                    supported.l().i
                )
            }
            val newConfigs = configToSizes.keys
            // Session types of attached surfaces and new configs are checked together: if any is
            // 1, all must be 1. Example: [1, 0] throws IllegalArgumentException; [1, 1] turns
            // high-speed filtering on.
            val attachedSessionTypes = existingSurfaces.map { it.g }
            val newSessionTypes = newConfigs.map { it.b(y7a.E0, 0) as Int }
            val sessionTypes = attachedSessionTypes + newSessionTypes
            val isHighSpeedOn = sessionTypes.any { it == 1 }
            if (isHighSpeedOn) {
                require(sessionTypes.all { it == 1 }) {
                    "All sessionTypes should be high-speed when any of them is high-speed"
                }
            }
            val filteredSizes: Map<y7a, Any?>
            if (isHighSpeedOn) {
                val highSpeed = supported.C
                // In high-speed mode each config keeps only sizes that are in the `lw3.a` result
                // over all candidate lists and in `supported.C.e.value`; without high speed the
                // lists are used as given.
                val commonSizes = lw3.a(configToSizes.values.toList())
                    .filter { (highSpeed.e.value as List<*>).contains(it as Size) }
                filteredSizes = configToSizes.mapValues { (_, sizes) ->
                    (sizes as List<*>).filter { commonSizes.contains(it as Size) }
                }
            } else {
                filteredSizes = configToSizes
            }
            // Configs are ordered by descending `D0` priority, with ties kept in map order.
            // Example: priorities A=0, B=2, C=0 give distinct values [2, 0] and an index order of
            // [1, 0, 2].
            val orderedConfigs = filteredSizes.keys.toList()
            val priorityOrder = ArrayList<Int>()
            val priorities = ArrayList<Int>()
            for (config in orderedConfigs) {
                val priority = config.b(y7a.D0, 0) as Int
                if (!priorities.contains(priority)) {
                    priorities.add(priority)
                }
            }
            priorities.sort()
            priorities.reverse()
            for (priority in priorities) {
                for (config in orderedConfigs) {
                    if (priority == config.b(y7a.D0, 0) as Int) {
                        priorityOrder.add(orderedConfigs.indexOf(config))
                    }
                }
            }
            val dynamicRanges = supported.B.m(existingSurfaces, orderedConfigs, priorityOrder)
            if (swa.I("CXCP")) {
                Log.d("CXCP", "resolvedDynamicRanges = " + dynamicRanges)
            }
            // 4101 is the JPEG_R (Ultra HDR) image format.
            val isUltraHdrOn = existingSurfaces.any { it.b == 4101 } ||
                    filteredSizes.keys.any { it.q() == 4101 }
            // Every attached surface and new config must agree on strict fps; one true and one
            // false throws IllegalStateException, and no entries at all leave it false.
            var strictFps: Boolean? = null
            for (surface in existingSurfaces) {
                val required = surface.i
                check(strictFps == null || strictFps == required) { "All isStrictFpsRequired should be the same" }
                strictFps = required
            }
            for (config in orderedConfigs) {
                val required = config.b(y7a.G0, false) as Boolean
                check(strictFps == null || strictFps == required) { "All isStrictFpsRequired should be the same" }
                strictFps = required
            }
            val isStrictFpsRequired = strictFps ?: false
            // The target range starts at `bh0.h` and is folded through `vd9.n`: attached surfaces
            // first, then new configs in priority order.
            var targetFps: Range<*> = bh0.h
            for (surface in existingSurfaces) {
                targetFps = vd9.n(surface.h, targetFps, isStrictFpsRequired)
            }
            for (index in priorityOrder) {
                val config = orderedConfigs.get(index)
                val configFps = config.b(y7a.F0, bh0.h) as Range<*>
                targetFps = vd9.n(configFps, targetFps, isStrictFpsRequired)
            }
            val isPreviewStabilization = stabilization == qfa.PREVIEW
            if (swa.I("CXCP")) {
                Log.d(
                    "CXCP",
                    "getSuggestedStreamSpecifications: isPreviewStabilizationSupported = " + supported.t +
                            ", isFeatureComboInvocation = " + isFeatureComboInvocation
                )
            }
            // Throws only when all three hold: the stabilization mode is PREVIEW, `supported.t` is
            // false, and this is a feature-combo invocation.
            if (isPreviewStabilization && !supported.t && isFeatureComboInvocation) {
                throw IllegalArgumentException("Preview stabilization is not supported by the camera.")
            }
            // Bit depth is 10 as soon as any resolved dynamic range has `b` equal to 10, otherwise
            // 8.
            val requiredMaxBitDepth = if (dynamicRanges.values.any { (it as vs2).b == 10 }) 10 else 8
            val featureSettings = ud9(
                cameraMode, requiredMaxBitDepth, hasVideoCapture, stabilization, isUltraHdrOn,
                isHighSpeedOn, isFeatureComboInvocation, false, targetFps, isStrictFpsRequired
            )
            supported.s(featureSettings)
            val ranges = dynamicRanges.values
            val checkingMethod: td9
            // In a feature-combo invocation the method counts features: `vs2.e` among the ranges,
            // an upper target fps of 60, stabilization ON or PREVIEW, and the 4101 format.
            // Example: ON plus 60 fps gives 2, so WITH_FEATURE_COMBO; one feature tries without
            // the combo first and retries with it.
            if (!isFeatureComboInvocation) {
                checkingMethod = td9.WITHOUT_FEATURE_COMBO
            } else {
                var featureCount = if (ranges.contains(vs2.e)) 1 else 0
                val upper = targetFps.upper as Int?
                if (upper != null && upper == 60) {
                    featureCount++
                }
                if (stabilization == qfa.ON || stabilization == qfa.PREVIEW) {
                    featureCount++
                }
                if (isUltraHdrOn) {
                    featureCount++
                }
                checkingMethod = if (featureCount > 1) {
                    td9.WITH_FEATURE_COMBO
                } else if (featureCount == 1) {
                    td9.WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT
                } else {
                    td9.WITHOUT_FEATURE_COMBO
                }
            }
            if (swa.I("CXCP")) {
                Log.d("CXCP", "resolveSpecsByCheckingMethod: checkingMethod = " + checkingMethod)
            }
            val resolved: ue9 = when (checkingMethod) {
                td9.WITHOUT_FEATURE_COMBO -> {
                    // The two `ud9.a` calls differ: this one passes false with no frame range, the
                    // combo branch passes true with the target range, and the fallback retry
                    // passes true with no range.
                    val settings = ud9.a(featureSettings, false, null, 895)
                    supported.s(settings)
                    supported.o(settings, existingSurfaces, filteredSizes, orderedConfigs, priorityOrder, dynamicRanges)
                }

                td9.WITH_FEATURE_COMBO -> {
                    val settings = ud9.a(featureSettings, true, targetFps, 639)
                    supported.s(settings)
                    supported.o(settings, existingSurfaces, filteredSizes, orderedConfigs, priorityOrder, dynamicRanges)
                }

                td9.WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT -> {
                    try {
                        val settings = ud9.a(featureSettings, false, null, 895)
                        supported.s(settings)
                        supported.o(settings, existingSurfaces, filteredSizes, orderedConfigs, priorityOrder, dynamicRanges)
                    } catch (e: IllegalArgumentException) {
                        if (swa.I("CXCP")) {
                            Log.d(
                                "CXCP",
                                "Failed to find a supported combination without feature combo, trying again with feature combo",
                                e
                            )
                        }
                        val settings = ud9.a(featureSettings, true, null, 895)
                        supported.s(settings)
                        supported.o(settings, existingSurfaces, filteredSizes, orderedConfigs, priorityOrder, dynamicRanges)
                    }
                }
            }
            val specsByConfig = resolved.a
            val specsBySurface = resolved.b
            maxSupportedFrameRate = resolved.c
            // Every new config must have a resolved spec; a missing one throws
            // IllegalArgumentException.
            for ((config, useCase) in configToUseCase) {
                suggestedSpecs.put(useCase, requireNotNull(specsByConfig.get(config)))
            }
            // Resolved surface specs are copied back only for surfaces that came from attached use
            // cases; others are ignored.
            for ((surface, spec) in specsBySurface) {
                if (surfaceMap.containsKey(surface)) {
                    suggestedSpecs.put(requireNotNull(surfaceMap.get(surface)), spec)
                }
            }
        } else {
            maxSupportedFrameRate = Int.MAX_VALUE
        }
        // Attached specs go in first and suggestions are added on top, so a use case present in
        // both keeps its first position but takes the suggested spec.
        val combined = LinkedHashMap<Any?, Any?>(attachedInfo.first)
        combined.putAll(suggestedSpecs)
        return by8(maxSupportedFrameRate, combined)
    }

    /**
     * `previous` counts as an anchor only if it is non-null, its `a()` is true and its `a` value
     * is positive. The await on `primary` runs only when such an anchor exists and `current` has
     * `a()` false with `h` equal to FIRST. The callback in `secondary` runs every time, after any
     * await; the return value tells whether the await ran.
     */
    suspend fun handleUpdate(previous: hy?, current: hy): Boolean {
        val anchor = if (previous == null || !previous.a() || previous.a <= 0L) null else previous
        val shouldAwait = anchor != null && !current.a() && current.h == ra3.FIRST
        if (shouldAwait) {
            (primary as lj).b(anchor!!, current)
        }
        (secondary as i78).invoke(current)
        return shouldAwait
    }

    /**
     * Runs a fixed chain of stages and stops at the first one that fails. A failed stage logs its
     * name through `logPriceLoadFailure` and returns OfferUnavailable. A missing activity, or an
     * active subscription without `forceShow`, returns OfferNotApplicable with nothing logged.
     * Success returns the activity, the status, the purchasable activity plan and the original
     * plan's price.
     */
    suspend fun loadBlackFridayOffer(forceShow: Boolean, onActivityLoaded: ml3): Any {
        val repository = secondary as xz7
        val campaignSource = primary as CampaignRepository
        val activityFlow = ji7.k(
            qqa.C(e82(zl(campaignSource, null, 22.toByte()), 8.toByte()), qd2.c),
            g98(14.toByte())
        )
        // Each remote step is read as a LoadState through `dx8.c`; anything other than LoadSuccess
        // counts as that stage failing.
        val activityState = dx8.c(activityFlow) as LoadState
        if (activityState !is LoadSuccess) {
            logPriceLoadFailure("activity_request")
            return OfferUnavailable
        }
        val activity = activityState.value as BlackFridayActivity?
            ?: return OfferNotApplicable

        val accountState = dx8.c(repository.O()) as LoadState
        if (accountState !is LoadSuccess) {
            logPriceLoadFailure("account_request")
            return OfferUnavailable
        }
        val status = accountState.value as SubscriptionStatus
        if (status.isActive && !forceShow) {
            return OfferNotApplicable
        }

        // The callback runs before any product or price check, so it is invoked even when a later
        // stage makes the offer unavailable.
        onActivityLoaded.invoke(activity)
        val activityProduct = activity.activityProduct ?: run {
            logPriceLoadFailure("activity_product")
            return OfferUnavailable
        }
        val originalProduct = activity.originalProduct ?: run {
            logPriceLoadFailure("original_product")
            return OfferUnavailable
        }

        // When both products share a `uniqueKey()`, only one is sent to the price request, and the
        // same price then answers both lookups.
        val uniqueProducts = listOf(activityProduct, originalProduct)
            .distinctBy { it.uniqueKey() }
        val priceState = dx8.c(repository.P(uniqueProducts)) as LoadState
        if (priceState !is LoadSuccess) {
            logPriceLoadFailure("store_price_request")
            return OfferUnavailable
        }
        val prices = priceState.value as List<*>
        val activityPrice = PriceLookup.findPrice(prices, activityProduct) ?: run {
            logPriceLoadFailure("activity_price")
            return OfferUnavailable
        }
        val originalPrice = PriceLookup.findPrice(prices, originalProduct) ?: run {
            logPriceLoadFailure("original_base_price")
            return OfferUnavailable
        }
        // Prices in different currencies cannot be compared, so a mismatch makes the offer
        // unavailable rather than showing a misleading original price.
        if (originalPrice.currencyCode != activityPrice.currencyCode) {
            logPriceLoadFailure("currency_mismatch")
            return OfferUnavailable
        }

        val plans = hx8.m(hx8.g(uniqueProducts, status), prices)
        // singleOrNull gives null for zero matches and also for more than one, so duplicate plans
        // for the same product and base plan also make the offer unavailable.
        val activityPlan = plans.singleOrNull {
            it.productId == activityProduct.productId && it.basePlanId == activityProduct.basePlanId
        }
        if (activityPlan == null) {
            logPriceLoadFailure("activity_plan")
            return OfferUnavailable
        }
        if (!PurchaseEligibility.isPurchasable(activityPlan)) {
            logPriceLoadFailure("purchase_readiness")
            return OfferUnavailable
        }

        val originalPlan = plans.singleOrNull {
            it.productId == originalProduct.productId && it.basePlanId == originalProduct.basePlanId
        }
        // An original plan that is already owned counts as missing, because its price is only used
        // as the reference price.
        val originalPurchasePlan = originalPlan?.takeUnless { it.isOwned }
        if (originalPurchasePlan == null) {
            logPriceLoadFailure("original_plan")
            return OfferUnavailable
        }

        return OfferAvailable(activity, status, activityPlan, originalPurchasePlan.price)
    }

    /**
     * Inserts a MediaStore row marked pending, copies the file into it and then clears the pending
     * flag, so the entry is only listed as complete once its bytes are written. Any failure after
     * the insert deletes the row and returns false; a null insert result returns false with
     * nothing to clean up.
     */
    fun insertIntoMediaStore(
        file: File,
        collection: Uri,
        mediaType: String,
        relativePath: String
    ): Boolean {
        val contentValues = ContentValues()
        contentValues.put("_display_name", file.name)
        contentValues.put("mime_type", mediaType)
        contentValues.put("relative_path", relativePath)
        contentValues.put("is_pending", Integer.valueOf(1))
        val resolver = secondary as ContentResolver
        val insertedUri = resolver.insert(collection, contentValues) ?: return false
        try {
            // A null stream is turned into an IOException so it takes the same
            // delete-and-return-false path as a failed copy.
            val outputStream = resolver.openOutputStream(insertedUri)
                ?: throw IOException("Cannot open output stream: $insertedUri")
            outputStream.use { output ->
                FileInputStream(file).use { input ->
                    x48.y(input, output)
                }
                output.flush()
            }
            // The values are cleared so the update writes only the pending flag back to 0 and
            // leaves name, type and path unchanged.
            contentValues.clear()
            contentValues.put("is_pending", Integer.valueOf(0))
            resolver.update(insertedUri, contentValues, null, null)
            return true
        } catch (_: Throwable) {
            try {
                // Cleanup errors are swallowed; the method still returns false.
                resolver.delete(insertedUri, null, null)
            } catch (_: Throwable) {
            }
        }
        return false
    }

    /**
     * Paths that are not regular files are dropped silently, and an empty result returns false.
     * `all` stops at the first failed save: with three files and a failure on the second, the
     * third is not attempted, the first stays saved, and false is returned.
     */
    fun savePhotos(request: PhotoExportRequest): Boolean {
        val inputFiles = request.items
            .map { File(it.path) }
            .filter { it.isFile }
        if (inputFiles.isEmpty()) return false

        return inputFiles.all { file ->
            if (Build.VERSION.SDK_INT >= 29) {
                val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                insertIntoMediaStore(
                    file,
                    collection,
                    resolveMimeType(file, "image/jpeg"),
                    Environment.DIRECTORY_DCIM + "/JalsaLix"
                )
            } else {
                val directory = Environment.DIRECTORY_DCIM
                copyToPublicDirectory(file, directory, "JalsaLix")
            }
        }
    }

    /**
     * Copies into a public directory, creating it if needed and overwriting a file with the same
     * name, then asks the media scanner to index the copy. Any exception becomes false; the scan
     * result is not awaited. Needs `primary` to be a Context, as the role-1 constructor sets it.
     */
    fun copyToPublicDirectory(file: File, relativePath: String, folderName: String?): Boolean {
        val copyResult = runCatching {
            var directory = Environment.getExternalStoragePublicDirectory(relativePath)
            if (folderName != null) directory = File(directory, folderName)
            // This `return false` leaves the whole method, not just the runCatching block, when
            // the directory neither exists nor can be created.
            if (!directory.exists() && !directory.mkdirs()) return false

            val target = File(directory, file.name)
            file.copyTo(target, true)
            val appContext = primary as Context
            MediaScannerConnection.scanFile(
                appContext, arrayOf(target.absolutePath), null, null
            )
            true
        }
        return copyResult.getOrDefault(false)
    }

    /**
     * A path that is not a regular file returns false before anything is written; unlike photos,
     * the legacy path copies into Movies with no subfolder.
     */
    fun saveVideo(request: VideoExportRequest): Boolean {
        val file = File(request.path).takeIf { it.isFile } ?: return false

        if (Build.VERSION.SDK_INT >= 29) {
            val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val mediaType = resolveMimeType(file, "video/mp4")
            val relativePath = Environment.DIRECTORY_MOVIES
            return insertIntoMediaStore(file, collection, mediaType, relativePath)
        } else {
            val directory = Environment.DIRECTORY_MOVIES
            return copyToPublicDirectory(file, directory, null)
        }
    }

    /**
     * Runs the operation on the Executor in `secondary` and returns the task of a fresh completion
     * source straight away; the task completes only when `iv7` completes that source.
     */
    fun submit(operation: x4b): Task<Any?> {
        val completion = TaskCompletionSource<Any?>()
        (secondary as Executor).execute(iv7(this, operation, completion, 3.toByte(), 0.toByte()))
        return completion.task
    }

    /**
     * Settles the TaskCompletionSource in `secondary` for the `x4b` operation in `primary`: a null
     * status delivers `result`, a non-null status delivers an exception. The trySet calls leave an
     * already completed source unchanged, so repeated calls are harmless.
     */
    @Suppress("UNCHECKED_CAST")
    fun complete(result: Any?, status: Status?) {
        val source = secondary as TaskCompletionSource<Any?>
        r00.H(source, "completion source cannot be null")
        if (status != null) {
            val operation = primary as x4b
            // With `k` set, the task fails with a `p83` whose code and message come from entry
            // 17078 of `v3b.a`, whatever status was passed.
            if (operation.k != null) {
                val auth = FirebaseAuth.getInstance(operation.c)
                val mfaResponse = operation.k!!
                if ("reauthenticateWithCredential" != operation.a()) {
                    "reauthenticateWithCredentialWithData" == operation.a()
                }
                val factors = mfaResponse.c as List<*>
                val pair = v3b.a.get(17078) as Pair<*, *>
                val code = pair.first as String
                val message = pair.second as String
                val phoneFactors = ArrayList<d37>()
                for (item in zm8.n(factors)) {
                    val factor = item as bh6
                    if (factor is d37) {
                        phoneFactors.add(factor)
                    }
                }
                val totpFactors = ArrayList<nt9>()
                for (item in zm8.n(factors)) {
                    val factor = item as bh6
                    if (factor is nt9) {
                        totpFactors.add(factor)
                    }
                }
                val enrolledFactors = zm8.n(factors)
                r00.D(mfaResponse.b as String)
                val enrolledPhoneFactors = ArrayList<d37>()
                val enrolledTotpFactors = ArrayList<nt9>()
                for (item in enrolledFactors) {
                    val factor = item as bh6
                    if (factor is d37) {
                        enrolledPhoneFactors.add(factor)
                        continue
                    }
                    // An enrolled factor that is neither `d37` nor `nt9` makes this method throw
                    // IllegalArgumentException before the source is completed.
                    if (factor !is nt9) {
                        throw IllegalArgumentException(
                            "MultiFactorInfo must be either PhoneMultiFactorInfo or TotpMultiFactorInfo. The factorId of this MultiFactorInfo: " +
                                    factor.v()
                        )
                    }
                    enrolledTotpFactors.add(factor)
                }
                val app = auth.a
                app.a()
                r00.D(app.b)
                source.trySetException(p83(code, message))
                return
            }
            // With `j` set, codes 17012, 17007 and 17025 become a `p83` built from the table
            // message, or a generic internal-error text when the entry is missing, passed with the
            // status through `v3b.c`; every other code goes through `v3b.a(status)`.
            if (operation.j != null) {
                val statusCode = status.statusCode
                val error: Exception
                if (statusCode != 17012 && statusCode != 17007 && statusCode != 17025) {
                    error = v3b.a(status)
                } else {
                    val pair = v3b.a.get(statusCode) as Pair<*, *>?
                    val message = v3b.c(
                        if (pair != null) pair.second as String else "An internal error has occurred.",
                        status
                    )
                    val code = v3b.b(statusCode)
                    error = p83(code, message)
                }
                source.trySetException(error)
                return
            }
            source.trySetException(v3b.a(status))
            return
        }
        source.trySetResult(result)
    }

    /**
     * Opens the URI carried by the finished task: role 25 as the IDP activity, every other role as
     * the reCAPTCHA activity. A custom tab is used when some service answers the custom-tabs
     * action, otherwise a plain VIEW intent tagged with the package name in `secondary`. When no
     * VIEW handler resolves, the activity's `z()` is called. `task.result` throws if the task
     * failed.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind.toInt()) {
            25 -> {
                val intent = Intent("android.intent.action.VIEW")
                val activity = primary as GenericIdpActivity
                val viewActivityInfo = activity.packageManager.resolveActivity(intent, 0)
                val packageName = secondary as String?
                if (viewActivityInfo != null) {
                    val serviceList = activity.packageManager.queryIntentServices(
                        Intent("android.support.customtabs.action.CustomTabsService"),
                        0
                    )
                    if (serviceList != null && !serviceList.isEmpty()) {
                        val chromeIntent = Intent("android.intent.action.VIEW")
                        // The intent was just created, so the session extra is never present yet;
                        // a bundle holding a null session binder is always added.
                        if (!chromeIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                            val sessionExtras = Bundle()
                            sessionExtras.putBinder("android.support.customtabs.extra.SESSION", null)
                            chromeIntent.putExtras(sessionExtras)
                        }
                        chromeIntent.putExtra(
                            "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",
                            true
                        )
                        chromeIntent.putExtras(Bundle())
                        chromeIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
                        Log.i(
                            "GenericIdpActivity",
                            "Opening IDP Sign In link in a custom chrome tab."
                        )
                        // Unlike the reCAPTCHA branch below, the IDP custom-tab intent gets no
                        // extra flags; only the browser fallback adds them.
                        chromeIntent.setData(task.result as Uri?)
                        activity.startActivity(chromeIntent, null)
                    } else {
                        val browserIntent = Intent("android.intent.action.VIEW", task.result as Uri?)
                        browserIntent.putExtra("com.android.browser.application_id", packageName)
                        Log.i(
                            "GenericIdpActivity",
                            "Opening IDP Sign In link in a browser window."
                        )
                        browserIntent.addFlags(0x40000000)
                        browserIntent.addFlags(0x10000000)
                        activity.startActivity(browserIntent)
                    }
                } else {
                    Log.e(
                        "GenericIdpActivity",
                        "Device cannot resolve intent for: android.intent.action.VIEW"
                    )
                    activity.z()
                }
            }

            else -> {
                val activity = primary as RecaptchaActivity
                val packageName = secondary as String?
                val intent = Intent("android.intent.action.VIEW")
                if (activity.packageManager.resolveActivity(intent, 0) != null) {
                    val serviceList = activity.packageManager.queryIntentServices(
                        Intent("android.support.customtabs.action.CustomTabsService"),
                        0
                    )
                    if (serviceList != null && !serviceList.isEmpty()) {
                        val chromeIntent = Intent("android.intent.action.VIEW")
                        if (!chromeIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                            val sessionExtras = Bundle()
                            sessionExtras.putBinder("android.support.customtabs.extra.SESSION", null)
                            chromeIntent.putExtras(sessionExtras)
                        }
                        chromeIntent.putExtra(
                            "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",
                            true
                        )
                        chromeIntent.putExtras(Bundle())
                        chromeIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
                        chromeIntent.addFlags(0x40000000)
                        chromeIntent.addFlags(0x10000000)
                        chromeIntent.setData(task.result as Uri?)
                        activity.startActivity(chromeIntent, null)
                    } else {
                        val browserIntent = Intent("android.intent.action.VIEW", task.result as Uri?)
                        browserIntent.putExtra("com.android.browser.application_id", packageName)
                        browserIntent.addFlags(0x40000000)
                        browserIntent.addFlags(0x10000000)
                        activity.startActivity(browserIntent)
                    }
                } else {
                    Log.e(
                        "RecaptchaActivity",
                        "Device cannot resolve intent for: android.intent.action.VIEW"
                    )
                    activity.z()
                }
            }
        }
    }

    /**
     * Success callback, the counterpart of `F`: role 8 forwards the event to the `qf2` held in the
     * `an8`, role 9 passes the surface with code 0, and role 10 makes the same `capture.b.s()`
     * call as the failure path. Every other role completes the source in `primary` and then calls
     * `v21.q` with the Context in `secondary`.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        when (kind.toInt()) {
            8 -> {
                val event = result as me9
                ((secondary as an8).b as qf2).b(event)
            }

            9 -> {
                val callback = primary as mx1
                val surface = secondary as Surface
                callback.accept(fh0(0, surface))
            }

            10 -> {
                (secondary as ng9).b.s()
            }

            else -> {
                (primary as TaskCompletionSource<n6c?>).trySetResult(result as n6c?)
                v21.q(secondary as Context)
            }
        }
    }

    /**
     * Maps each operation's `a.toString()` name to the group, using the operations present at call
     * time; a name already in the table is reassigned to this group.
     */
    fun registerGroup(group: m9b) {
        for (item in group.a) {
            val key = (item as hbb).a.toString()
            (primary as HashMap<String, m9b>).put(key, group)
        }
    }

    /**
     * A null result returns inside `logApiResultWithContext` without logging; `primary` is passed
     * unchanged.
     */
    fun logApiResult(result: drb?) {
        try {
            logApiResultWithContext(result, primary as vsb)
        } catch (throwable: Throwable) {
            mcb.i("BillingLogger", "Unable to log.", throwable)
        }
    }

    /**
     * Only `b8b` statements are dispatched: their name, which must equal an operation's
     * `a.toString()`, picks the group from the table. Unknown names go to the fallback group in
     * `secondary`. Every other statement is returned unchanged after `qmb.k` has been called on
     * the environment.
     */
    @Suppress("UNCHECKED_CAST")
    fun evaluate(environment: an8, statement: s7b): s7b {
        qmb.k(environment)
        if (statement is b8b) {
            val arguments = statement.b
            val name = statement.a
            val handlers = primary as HashMap<String, m9b>
            val handler = if (handlers.containsKey(name)) handlers.get(name) as m9b else secondary as m9b
            return handler.a(name, environment, arguments)
        }
        return statement
    }

    /**
     * The session id is written into a rebuilt context that replaces `primary`, so every later log
     * that reads `primary` carries it. A non-zero timestamp is set only on the copy used for this
     * entry, and 0 means no timestamp is set.
     */
    fun logApiResultForSession(result: drb?, sessionId: Int, timestamp: Long) {
        try {
            val payload: ilb = (primary as vsb).l() as ssb
            payload.b()
            vsb.B(payload.b as vsb, sessionId)
            var log = payload.a() as vsb
            primary = log
            if (timestamp != 0L) {
                val timed = log.l() as ssb
                timed.e(timestamp)
                log = timed.a() as vsb
            }
            logApiResultWithContext(result, log)
        } catch (throwable: Throwable) {
            mcb.i("BillingLogger", "Unable to log.", throwable)
        }
    }

    /**
     * Turns the fetched project config into a reCAPTCHA client task. A failed input task becomes a
     * failed task carrying its message as `acb`. A missing or empty site key also fails, naming
     * the tenant held in `primary`. A valid key starts `Recaptcha.fetchTaskClient` and returns
     * that task so the chain continues with it.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            val cause = task.exception
            r00.G(cause)
            val message = cause!!.message
            r00.G(message)
            return Tasks.forException<Any?>(acb(message!!))
        }
        val result = task.result as s6b
        val siteKey = result.a
        if (siteKey != null && !siteKey.isEmpty()) {
            // The split of the site key must have exactly 4 entries, and the fourth is the project
            // key id; any other count or an empty fourth entry fails the task with the whole key
            // in the message.
            val split = zvb(zvb(ekb('/'))).d(siteKey)
            val projectKeyId = if (split.size != 4) null else split.get(3) as String?
            if (TextUtils.isEmpty(projectKeyId)) {
                return Tasks.forException<Any?>(Exception("Invalid siteKey format " + siteKey))
            }
            if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                Log.i(
                    "RecaptchaHandler",
                    "Successfully obtained site key for tenant " + (primary as String?)
                )
            }
            val handler = secondary as xs4
            val firebaseApp = handler.d as o83
            firebaseApp.a()
            val fetchTask: Task<RecaptchaTasksClient> =
                Recaptcha.fetchTaskClient(firebaseApp.a as Application, projectKeyId!!)
            val tenantId = primary as String?
            synchronized(handler.a) {
                handler.c = result
                @Suppress("UNCHECKED_CAST")
                (handler.b as HashMap<String?, Task<RecaptchaTasksClient>>).put(tenantId, fetchTask)
                return fetchTask
            }
        }
        return Tasks.forException<Any?>(
            acb("No Recaptcha Enterprise siteKey configured for tenant/project " + (primary as String?))
        )
    }

    override fun toString(): String {
        return when (kind.toInt()) {
            // Only role 16 has a custom form, showing its two converted bounds; every other role
            // falls back to Object.toString.
            16 -> "Bounds{lower=" + (primary as o54) + " upper=" + (secondary as o54) + "}"
            else -> super.toString()
        }
    }

    /**
     * Copies `result` with the flag written into its `mtb` details, then logs it. A failure while
     * building the copy logs the error and skips sending. A non-zero timestamp is applied to a
     * copy of `primary`, which itself stays unchanged.
     */
    fun logApiResultWithFlag(result: drb, timestamp: Long, flag: Boolean) {
        val updated: drb
        try {
            val builder: ilb = result.l() as brb
            val details: ilb = result.t().l() as htb
            details.b()
            mtb.p(details.b as mtb, flag)
            builder.b()
            drb.o(builder.b as drb, details.a() as mtb)
            updated = builder.a() as drb
        } catch (throwable: Throwable) {
            mcb.i("BillingLogger", "Unable to log.", throwable)
            return
        }
        var log = primary as vsb
        try {
            if (timestamp != 0L) {
                val timed = log.l() as ssb
                timed.e(timestamp)
                log = timed.a() as vsb
            }
            logApiResultWithContext(updated, log)
        } catch (throwable: Throwable) {
            mcb.i("BillingLogger", "Unable to log.", throwable)
        }
    }

    /**
     * Unlike `logApiResultWithFlag`, it also stores a session-stamped context in `primary`. That
     * assignment happens before the result copy is built, so `primary` stays updated even when
     * building the copy fails and nothing is sent.
     */
    fun logApiResultForSessionWithFlag(result: drb, sessionId: Int, timestamp: Long, flag: Boolean) {
        val updated: drb
        try {
            val payload: ilb = (primary as vsb).l() as ssb
            payload.b()
            vsb.B(payload.b as vsb, sessionId)
            primary = payload.a() as vsb
            val builder: ilb = result.l() as brb
            val details: ilb = result.t().l() as htb
            details.b()
            mtb.p(details.b as mtb, flag)
            builder.b()
            drb.o(builder.b as drb, details.a() as mtb)
            updated = builder.a() as drb
        } catch (throwable: Throwable) {
            mcb.i("BillingLogger", "Unable to log.", throwable)
            return
        }
        var log = primary as vsb
        try {
            if (timestamp != 0L) {
                val timed = log.l() as ssb
                timed.e(timestamp)
                log = timed.a() as vsb
            }
            logApiResultWithContext(updated, log)
        } catch (throwable: Throwable) {
            mcb.i("BillingLogger", "Unable to log.", throwable)
        }
    }

    /**
     * Same shape as `logServiceEvent`, but the event is required; any Throwable while building or
     * sending is logged and dropped.
     */
    fun logConnectionEvent(event: zrb) {
        try {
            val builder = rtb.q()
            builder.c(primary as vsb)
            builder.b()
            rtb.t(builder.b as rtb, event)
            val log = builder.a() as rtb
            (secondary as v21).p(log)
        } catch (throwable: Throwable) {
            mcb.i("BillingLogger", "Unable to log.", throwable)
        }
    }

    /**
     * Builds a `qsb` event with type value 4 and the billing-result update action, and adds a
     * `urb` detail holding the response code `a` and debug text `c` only when a result is given.
     * If building fails, nothing is sent; a non-zero timestamp is applied to a copy of `primary`
     * before sending.
     */
    fun logBillingResultUpdate(billingResult: ym0?, timestamp: Long) {
        val event: ilb
        val builder: otb
        try {
            event = qsb.o()
            event.b()
            qsb.t(event.b as qsb, 4)
            val action = esb.IN_APP_BILLING_RESULT_UPDATE_ACTION
            event.b()
            qsb.p(event.b as qsb, action)
            if (billingResult != null) {
                val details: ilb = urb.p()
                val responseCode = billingResult.a
                details.b()
                urb.o(details.b as urb, responseCode)
                val debugMessage = billingResult.c
                details.b()
                urb.r(details.b as urb, debugMessage)
                event.b()
                qsb.q(event.b as qsb, details.a() as urb)
            }
            builder = rtb.q()
        } catch (throwable: Throwable) {
            mcb.i("BillingLogger", "Unable to log.", throwable)
            return
        }
        var log = primary as vsb
        try {
            if (timestamp != 0L) {
                val timed = log.l() as ssb
                timed.e(timestamp)
                log = timed.a() as vsb
            }
            builder.c(log)
            builder.b()
            rtb.u(builder.b as rtb, event.a() as qsb)
            val entry = builder.a() as rtb
            (secondary as v21).p(entry)
        } catch (throwable: Throwable) {
            mcb.i("BillingLogger", "Unable to log.", throwable)
        }
    }

    /**
     * Sends a `qsb` event with type value 2 carrying `update`, using `primary` unchanged as the
     * context.
     */
    fun logUpdateEvent(update: eub) {
        try {
            val builder = rtb.q()
            builder.c(primary as vsb)
            val event: ilb = qsb.o()
            event.b()
            qsb.r(event.b as qsb)
            event.b()
            qsb.t(event.b as qsb, 2)
            event.b()
            qsb.s(event.b as qsb, update)
            builder.b()
            rtb.u(builder.b as rtb, event.a() as qsb)
            val log = builder.a() as rtb
            (secondary as v21).p(log)
        } catch (throwable: Throwable) {
            mcb.i("BillingLogger", "Unable to log.", throwable)
        }
    }

    /**
     * Same single-entry pattern, attaching `action` through `rtb.o`.
     */
    fun logUserAction(action: iub) {
        try {
            val client = secondary as v21
            val builder = rtb.q()
            builder.c(primary as vsb)
            builder.b()
            rtb.o(builder.b as rtb, action)
            client.p(builder.a() as rtb)
        } catch (throwable: Throwable) {
            mcb.i("BillingLogger", "Unable to log.", throwable)
        }
    }

    companion object {
        /**
         * Single cached instance returned by `getInstance`; it holds one keyset at a time, keyed
         * by the name in its `primary`.
         */
        @JvmField
        var sharedInstance: MultiRoleHandler? = null

        /**
         * Logs at level 5 with the failing stage name; used for each failed stage of
         * `loadBlackFridayOffer`.
         */
        @JvmStatic
        fun logPriceLoadFailure(step: String) {
            AppLogger.log(5, "feature.subscription", "Black Friday price load failed: stage=$step")
        }

        /**
         * The extension is lowercased before lookup. Example: "IMG.JPG" gives "jpg", so any type
         * MimeTypeMap knows for it is returned. No extension, an unknown extension or a blank
         * mapping all return `fallbackMediaType`.
         */
        @JvmStatic
        fun resolveMimeType(file: File, fallbackMediaType: String): String {
            val extension = file.extension.lowercase(Locale.US)
            if (!extension.isBlank()) {
                var mediaType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                if (mediaType != null) {
                    if (mediaType.isBlank()) {
                        mediaType = null
                    }
                    if (mediaType != null) {
                        return mediaType
                    }
                }
            }
            return fallbackMediaType
        }

        /**
         * The first provider entry always comes from `metadata` itself, followed by one per `v6b`
         * in `metadata.f.b`; a null `m` becomes an empty list, so `user.m` is never null.
         */
        @JvmStatic
        fun createUser(app: o83, metadata: o6b): m0b {
            r00.G(app)
            r00.G(metadata)
            val providerInfos = ArrayList<Any?>()
            providerInfos.add(hva(metadata))
            val mfaEnrollments = metadata.f.b as List<*>?
            if (mfaEnrollments != null && !mfaEnrollments.isEmpty()) {
                for (i in mfaEnrollments.indices) {
                    providerInfos.add(hva(mfaEnrollments.get(i) as v6b))
                }
            }
            val user = m0b(app, providerInfos)
            user.i = a2b(metadata.i, metadata.h)
            user.j = metadata.j
            user.k = metadata.k
            user.C(zm8.n(metadata.l))
            val mfaInfo = metadata.m
            user.m = if (mfaInfo == null) ArrayList<Any?>() else mfaInfo
            return user
        }

        /**
         * Rebuilds the cached instance when none exists or it was made for another keyset name,
         * and otherwise returns it unchanged. The keyset handle may be null; a null handle is
         * cached as well, so later calls with the same name do not retry setup.
         */
        @JvmStatic
        fun getInstance(context: Context, keysetName: String): MultiRoleHandler? {
            val handler = sharedInstance
            if (handler == null || (handler.primary as String) != keysetName) {
                var keyset: oua?
                try {
                    thb.a()
                    // On GeneralSecurityException the stored keyset entry is removed from that
                    // name's preferences and setup is tried once more; a second failure of either
                    // kind leaves the keyset null.
                    keyset = createKeysetHandle(context, keysetName)
                } catch (ex: GeneralSecurityException) {
                    Log.e(
                        "FirebearStorageCryptoHelper",
                        "Exception encountered during crypto setup:\n" + ex.message
                    )
                    context.getSharedPreferences(
                        "com.google.firebase.auth.api.crypto.$keysetName",
                        0
                    ).edit().remove("StorageCryptoKeyset").apply()

                    keyset = try {
                        createKeysetHandle(context, keysetName)
                    } catch (retryEx: GeneralSecurityException) {
                        Log.e(
                            "FirebearStorageCryptoHelper",
                            "Exception encountered during second attempt to crypto setup:\n" + retryEx.message
                        )
                        null
                    } catch (retryIoEx: IOException) {
                        Log.e(
                            "FirebearStorageCryptoHelper",
                            "Exception encountered during second attempt to crypto setup:\n" + retryIoEx.message
                        )
                        null
                    }
                } catch (ex: IOException) {
                    // An IOException on the first attempt does not clear preferences or retry; the
                    // keyset is null straight away.
                    Log.e(
                        "FirebearStorageCryptoHelper",
                        "Exception encountered during crypto setup:\n" + ex.message
                    )
                    keyset = null
                }
                sharedInstance = MultiRoleHandler(keysetName, keyset, 28.toByte())
            }
            return sharedInstance
        }

        /**
         * A null Context throws IllegalArgumentException. Otherwise the builder gets the Context,
         * the preference key and file name derived from `keysetName`, `whb.b` and a keystore URI
         * derived from the same name, and `builder.t()` produces the handle, passing on any
         * IOException or GeneralSecurityException it throws.
         */
        @JvmStatic
        @Throws(IOException::class, GeneralSecurityException::class)
        fun createKeysetHandle(context: Context?, keysetName: String): oua? {
            val builder = ev1(8.toByte())
            val keysetPrefName = "com.google.firebase.auth.api.crypto.$keysetName"
            if (context != null) {
                builder.a = context
                builder.b = "StorageCryptoKeyset"
                builder.c = keysetPrefName
                builder.g = whb.b
                val masterKeyUri = "android-keystore://firebear_main_key_id_for_storage_crypto.$keysetName"
                if (masterKeyUri.startsWith("android-keystore://")) {
                    builder.d = masterKeyUri
                    return builder.t()
                }
                throw IllegalArgumentException("key URI must start with android-keystore://")
            }
            throw IllegalArgumentException("need an Android context")
        }
    }
}
