/*
 * Dispatches each emitted value to behaviour chosen by a byte case, so one class serves as the
 * collector for many unrelated flows. Each constructor fixes caseIndex and fills four untyped
 * slots (context, scope, suggestion, owner), and f casts them back to whatever that case expects,
 * so a slot means something different in every case. The cases cover list comparison reported to a
 * listener, relaunching a child job per value, interaction counting, upload logging, refresh on
 * stamp growth, email login and sign-up results, and MeInfo actions. A branch that suspends
 * returns COROUTINE_SUSPENDED so the caller can resume it; finished branches return i0a.a.
 */
package unnamed

import android.content.res.Resources
import com.jalsalix.app.KiriApplication
import com.jalsalix.app.R
import java.util.concurrent.atomic.AtomicReference

/**
 * Collector shared by several flows; [caseIndex] selects what [f] does with each value.
 */
class StateDispatchLambda : jc3 {
    /**
     * Chooses the branch of f: values 0 to 8 have their own branch, and any other value falls
     * through to the MeInfoAction branch.
     */
    val caseIndex: Byte
    /**
     * The slots are untyped and cast per case, so a constructor that fills them with the wrong
     * types fails only with a ClassCastException once a value arrives.
     */
    val context: Any?
    val scope: Any?
    val suggestion: Any?
    val owner: Any?

    constructor(logContext: UploadLogContext, completedRef: fs7, plan: UploadPlan, session: UploadSession, onUpdate: am3) {
        // Upload case: context holds the log context, owner the holder that receives the
        // UploadCompleted event, scope the session used in the completion log, and suggestion the
        // callback that every event is forwarded to.
        this.caseIndex = 4.toByte()
        this.context = logContext
        this.owner = completedRef
        this.scope = session
        this.suggestion = onUpdate
    }

    constructor(expected: z69, ref: fs7, target: zd7, callback: kj?) {
        // Case 7: context is the value each incoming item is checked against, and owner, scope and
        // suggestion become the arguments to bm.n.
        this.caseIndex = 7.toByte()
        this.context = expected
        this.owner = ref
        this.scope = target
        this.suggestion = callback
    }

    /**
     * General form used by the other cases; owner comes first in the parameter list, but each
     * argument is stored in the field of the same name.
     */
    constructor(owner: Any?, context: Any?, scope: Any?, suggestion: Any?, caseIndex: Byte) {
        this.caseIndex = caseIndex
        this.owner = owner
        this.context = context
        this.scope = scope
        this.suggestion = suggestion
    }

    /**
     * Returns i0a.a when handling finished, COROUTINE_SUSPENDED when a call inside suspended, and
     * null on paths that reach ko1.a() or an unexpected continuation label.
     */
    override fun f(value: Any?, dz: dz1): Any? {
        val suspended = u02.COROUTINE_SUSPENDED
        val done = i0a.a
        val owner = this.owner
        return when (this.caseIndex) {
            0.toByte() -> {
                val list = value as List<*>
                val fs = owner as fs7
                // Both comparisons must read the previous list before fs.a is overwritten; this
                // one filters the old list against the new one and reports each result through
                // listener.b.
                val removed = tn1.i1(fs.a as Iterable<*>, tn1.D1(list)) as Iterable<bo6>
                val listener = this.suggestion as j78
                for (bo in removed) {
                    listener.b(bo)
                }
                // The reverse filtering, the new list against the old one, is reported through
                // listener.a.
                for (item in tn1.i1(list, tn1.D1(fs.a as Iterable<*>))) {
                    listener.a(item as bo6)
                }
                // The new list is stored only after both loops, then published to the
                // AtomicReference and passed to the scope's c, so the next emission compares
                // against it.
                fs.a = list
                (this.context as AtomicReference<Any?>).set(list)
                (this.scope as h68).a.c(list)
                done
            }
            1.toByte() -> {
                // Cancels and joins the previous child job before launching one for the new value.
                val fs2 = owner as fs7
                // A pj1 with the sign bit set in d is a resumption of this same call, so it is
                // reused after clearing the bit; otherwise a fresh continuation wraps dz.
                val continuation: pj1 = if (dz is pj1 && (dz.d and Integer.MIN_VALUE) != 0) {
                    dz.d -= Integer.MIN_VALUE
                    dz
                } else {
                    pj1(this, dz)
                }
                val result = continuation.b
                var element = value
                when (continuation.d) {
                    0 -> {
                        ea7.c0(result)
                        // Label 0 is the first entry: the job stored by the previous emission, if
                        // there is one, is cancelled and joined before the next one is launched;
                        // with no previous job the launch happens at once.
                        val previous = fs2.a as ea4?
                        if (previous != null) {
                            previous.cancel(tk1("Child of the scoped flow was cancelled"))
                            // The value is saved in the continuation before joining because locals
                            // do not survive a suspension; label 1 restores it from
                            // continuation.a.
                            continuation.a = value
                            continuation.d = 1
                            if (previous.join(continuation) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> {
                        element = continuation.a
                        ea7.c0(result)
                    }
                    else -> {
                        lr2.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The job returned by w84.L is kept in fs2.a, so the next emission cancels and
                // joins it first.
                fs2.a = w84.L(
                    this.context as t02,
                    null,
                    w02.UNDISPATCHED,
                    oj1(this.scope as qj1, this.suggestion as jc3, element, null),
                    1
                )
                done
            }
            2.toByte() -> {
                val booleanValue = value as Boolean
                val fieldState = this.scope as mj9
                val inputState = owner as zn4
                // axb.l0 runs only when the emitted flag is true and inputState.b() also holds; in
                // every other combination axb.N is called on the input state.
                if (booleanValue && inputState.b()) {
                    axb.l0(
                        this.context as ak9,
                        inputState,
                        fieldState.l(),
                        this.suggestion as v14,
                        fieldState.b
                    )
                } else {
                    axb.N(inputState)
                }
                done
            }
            3.toByte() -> {
                val interaction = value as j74
                val focusCount = this.scope as ds7
                val hoverCount = this.context as ds7
                val pressCount = owner as ds7
                // Each interaction type adjusts one counter: rb7 raises pressCount while sb7 and
                // qb7 lower it, nx3 and ox3 do the same for hoverCount, and je3 and ke3 for
                // focusCount; other types change no counter but still reach the flag check.
                if (interaction is rb7) {
                    pressCount.a++
                } else if (interaction is sb7) {
                    pressCount.a--
                } else if (interaction is qb7) {
                    pressCount.a--
                } else if (interaction is nx3) {
                    hoverCount.a++
                } else if (interaction is ox3) {
                    hoverCount.a--
                } else if (interaction is je3) {
                    focusCount.a++
                } else if (interaction is ke3) {
                    focusCount.a--
                }
                // Flags come from the counts, not from the last event: after two rb7 and one sb7,
                // pressCount is 1 and pressed stays true.
                val pressed = pressCount.a > 0
                val hovered = hoverCount.a > 0
                val focused = focusCount.a > 0
                val node = this.suggestion as lc2
                // A node field is written only when it differs, and yw1.N runs at most once per
                // value, only if at least one of the three flags changed.
                var changed = false
                if (node.p != pressed) {
                    node.p = pressed
                    changed = true
                }
                if (node.q != hovered) {
                    node.q = hovered
                    changed = true
                }
                if (node.r != focused) {
                    node.r = focused
                    changed = true
                }
                if (changed) {
                    yw1.N(node)
                }
                done
            }
            4.toByte() -> {
                val event = value as UploadEvent
                val logContext = this.context as UploadLogContext
                if (event is UploadProgress) {
                    // Only progress events are logged, and only when the gate accepts the value
                    // that ixb.l returns for the percent with bounds 0 and 100.
                    val progress = ixb.l(event.percent, 0, 100)
                    if ((logContext.progressGate as ProgressLogGate).shouldLog(progress)) {
                        val logger = logContext.logger as UploadLogger
                        val sessionId = logContext.sessionId as String
                        logger.invoke(
                            "upload stage=r2 progress sessionId=" + sessionId + ",progress=" + progress + ",uploadedBytes=" + event.uploadedBytes + ",totalBytes=" + event.totalBytes + ",completedPartCount=" + event.completedPartCount + ",totalParts=" + event.totalParts
                        )
                    }
                }
                // The completed event is stored in the owner holder, so code sharing that fs7 can
                // read its parts and total bytes.
                if (event is UploadCompleted) {
                    (owner as fs7).a = event
                    val sessionText: String = UploadLogFormatter.describe(this.scope as UploadSession)
                    AppLog.log(
                        3,
                        "feature.scan",
                        "upload stage=r2 complete " + sessionText + ",totalBytes=" + event.totalBytes + ",completedPartCount=" + event.parts.size
                    )
                }
                // Every event, whatever its type, is wrapped in UploadStatusUpdate and forwarded;
                // a suspension there is passed back to the caller.
                val o2 = (this.suggestion as am3).invoke(UploadStatusUpdate(event), dz)
                if (o2 === suspended) o2 else done
            }
            5.toByte() -> {
                val stamps = value as ModelChangeStamps
                val kiriApplication = this.suggestion as KiriApplication
                val threeDgsSeen = this.scope as es7
                val scansSeen = this.context as es7
                val initialized = owner as bs7
                // The first emission only records both stamps as a baseline, so no refresh is
                // requested for the first value.
                if (!initialized.a) {
                    scansSeen.a = stamps.scans
                    threeDgsSeen.a = stamps.threeDgs
                    initialized.a = true
                } else {
                    // After that, a refresh is requested only for a counter that strictly grew:
                    // with a baseline of scans 3 and threeDgs 1, stamps 4 and 1 refresh Scans
                    // alone, while a repeat, or a drop to 2, requests nothing and leaves scansSeen
                    // at 4.
                    val scans = stamps.scans
                    if (scans > scansSeen.a) {
                        scansSeen.a = scans
                        kiriApplication.modelListRefreshRequester.requestRefresh(ModelListKind.Scans)
                    }
                    val threeDgs = stamps.threeDgs
                    if (threeDgs > threeDgsSeen.a) {
                        threeDgsSeen.a = threeDgs
                        kiriApplication.modelListRefreshRequester.requestRefresh(ModelListKind.ThreeDgs)
                    }
                }
                done
            }
            6.toByte() -> {
                val result = value as LoadResult
                val viewModel = owner as EmailLoginViewModel
                // Pending returns without touching the view model; success and failure both call
                // setLoading(false) before emitting any effect.
                if (ci1.q(result, LoadResultPending)) {
                    done
                } else if (result is LoadResultSuccess) {
                    viewModel.setLoading(false)
                    val outcome = result.value as EmailLoginOutcome
                    // bindingGuest is logged as true when context holds a non-null Long.
                    AppLog.log(
                        3,
                        "feature.auth",
                        "Email login completed outcome=" + outcome.javaClass.simpleName + " bindingGuest=" + ((context as Long?) != null)
                    )
                    when (outcome) {
                        is EmailLoginSucceeded -> {
                            val account = outcome.account
                            viewModel.sessionStore.saveAccount(account)
                            AuthAnalyticsEvents.trackLogin(
                                viewModel.analytics,
                                LoginEntry.EnterEmail,
                                account.userId.toString(),
                                account.email
                            )
                            val emitted = viewModel.emitEffect(dz, LoginCompleted)
                            if (emitted === suspended) emitted else done
                        }
                        is EmailLoginVerificationRequired -> {
                            // For this outcome, scope and suggestion carry the email and password,
                            // which are passed into the OpenEmailVerification effect along with
                            // outcome.codeSent.
                            val email = scope as String
                            val password = suggestion as String
                            val codeSent = outcome.codeSent
                            val emitted = viewModel.emitEffect(dz, OpenEmailVerification(email, password, codeSent))
                            if (emitted === suspended) emitted else done
                        }
                        EmailLoginInvalidCredentials -> {
                            viewModel.showFieldError(R.string.auth_login_credentials_invalid_error)
                            done
                        }
                        EmailLoginPasswordRejected -> {
                            viewModel.showFieldError(R.string.auth_password_requirements_hint)
                            done
                        }
                        EmailLoginLinkedToApple -> {
                            viewModel.showError(R.string.auth_email_linked_to_apple_error)
                            done
                        }
                        EmailLoginLinkedToGoogle -> {
                            viewModel.showError(R.string.auth_email_linked_to_google_error)
                            done
                        }
                        else -> {
                            ko1.a()
                            null
                        }
                    }
                } else if (result is LoadResultFailure) {
                    // A failure is logged at level 5, reported with an email login backend
                    // context, and surfaced as a generic network error effect.
                    AppLog.log(5, "feature.auth", "Email login request failed")
                    viewModel.errorReporter.report(
                        result.error,
                        AuthErrorContext(AuthMethod.Email, AuthAction.Login, AuthErrorSource.Backend)
                    )
                    viewModel.setLoading(false)
                    val emitted = viewModel.emitEffect(dz, ShowErrorMessage(R.string.common_network_unknown_error_message))
                    if (emitted === suspended) emitted else done
                } else {
                    ko1.a()
                    null
                }
            }
            7.toByte() -> {
                // bm.n runs only when ci1.q holds for the incoming z69 and the one captured in
                // context; otherwise the value causes no action.
                if (ci1.q(value as z69, context as z69)) {
                    bm.n(owner as fs7, scope as zd7, suggestion as kj?)
                }
                done
            }
            8.toByte() -> {
                val result = value as LoadResult
                // A non-null Long in context sets bindingGuest, which is logged and, on success,
                // passed to OpenSignUpVerification.
                val guestId = context as Long?
                val viewModel = owner as EmailSignUpViewModel
                if (ci1.q(result, LoadResultPending)) {
                    done
                } else if (result is LoadResultSuccess) {
                    viewModel.setLoading(false)
                    val outcome = result.value as EmailSignUpOutcome
                    AppLog.log(
                        3,
                        "feature.auth",
                        "Email sign-up completed outcome=" + outcome.javaClass.simpleName + " bindingGuest=" + (guestId != null)
                    )
                    when (outcome) {
                        EmailSignUpSucceeded -> {
                            val email = scope as String
                            val password = suggestion as String
                            val bindingGuest = guestId != null
                            val emitted = viewModel.emitEffect(dz, OpenSignUpVerification(email, password, bindingGuest))
                            if (emitted === suspended) emitted else done
                        }
                        EmailSignUpAlreadyRegistered -> {
                            viewModel.showError(R.string.auth_email_already_registered_error)
                            done
                        }
                        EmailSignUpLinkedToApple -> {
                            viewModel.showError(R.string.auth_email_linked_to_apple_error)
                            done
                        }
                        EmailSignUpLinkedToGoogle -> {
                            viewModel.showError(R.string.auth_email_linked_to_google_error)
                            done
                        }
                        else -> {
                            ko1.a()
                            null
                        }
                    }
                } else if (result is LoadResultFailure) {
                    // Unlike the login case, a failed sign-up is logged but not passed to
                    // errorReporter, and the effect emitted is ShowSignUpFailure.
                    AppLog.log(5, "feature.auth", "Email sign-up request failed")
                    viewModel.setLoading(false)
                    val emitted = viewModel.emitEffect(dz, ShowSignUpFailure())
                    if (emitted === suspended) emitted else done
                } else {
                    ko1.a()
                    null
                }
            }
            else -> {
                val action = value as MeInfoAction
                // MeInfoTaskRequested launches a MeInfoTaskLambda in the scope held by owner and
                // does not suspend here; MeInfoVipAreaClicked calls the context callback with
                // NormalMeInfoVIPArea.
                if (ci1.q(action, MeInfoTaskRequested)) {
                    w84.L(
                        owner as t02,
                        null,
                        null,
                        MeInfoTaskLambda(
                            this.scope as MeInfoController,
                            this.suggestion as Resources,
                            null,
                            1.toByte()
                        ),
                        3
                    )
                } else {
                    // Any other action reaches ko1.a() and returns null.
                    if (!ci1.q(action, MeInfoVipAreaClicked)) {
                        ko1.a()
                        return null
                    }
                    (this.context as ml3).invoke(VipEntrySource.NormalMeInfoVIPArea)
                }
                done
            }
        }
    }
}
