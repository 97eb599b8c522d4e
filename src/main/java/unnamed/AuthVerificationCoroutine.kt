/*
 * Implements several unrelated FlowCollector behaviours in one class, and caseId picks which one
 * emit runs. The three untyped fields state, context and payload change meaning from case to case.
 * The first constructor fixes case 6 and wraps the downstream collector in a SuspendAction, the
 * second fixes case 5, and the third takes the case from kind. emit casts the fields to the types
 * its branch expects, so the fields must match caseId or the casts fail.
 */
package unnamed

import com.jalsalix.app.R
import kotlin.coroutines.CoroutineContext

class AuthVerificationCoroutine : FlowCollector<Any?> {
    /**
     * Selects the branch of emit. Any value other than 0 to 6 falls through to the email
     * verification handling at the end.
     */
    val caseId: Byte
    val state: Any?
    val context: Any?
    val payload: Any?

    constructor(
        flow: FlowCollector<Any?>,
        scope: CoroutineContext,
    ) {
        caseId = 6
        state = scope
        context = kd8.a0(scope)
        payload = SuspendAction(flow, null, 9)
    }

    constructor(
        scope: t02,
        mutable: MutableState2,
        sender: MessageSender,
    ) {
        caseId = 5
        context = scope
        state = mutable
        payload = sender
    }

    constructor(
        value: Any?,
        other: Any?,
        third: Any?,
        kind: Byte,
    ) {
        caseId = kind
        state = value
        context = other
        payload = third
    }

    override suspend fun emit(value: Any?) {
        val ctx = context
        val holder = state
        val pay = payload
        when (caseId.toInt()) {
            0 -> {
                // Case 0 keeps one job in jobRef.a. Each new value cancels the previous job and
                // joins it before launching the next, so the old block has finished before the new
                // one starts.
                val jobRef = holder as fs7
                val previous = jobRef.a as ea4?
                if (previous != null) {
                    previous.cancel(ih())
                    previous.join()
                }
                val scope = ctx as t02
                val transform = pay as Function2<*, *, *>
                val block = LaunchedBlock(transform, value, scope, null, 1)
                // The handle stored here is the one the next emission cancels and joins.
                jobRef.a = w84.L(scope, null, w02.UNDISPATCHED, block, 1)
            }

            1 -> {
                // Case 1 asks the combine function about the current source and selection only
                // when the value is true. A false value sets the flag to false without calling
                // combine.
                val booleanValue = value as Boolean
                val nv = ctx as Animatable3
                val flag = holder as DelegatingMutableState
                flag.setValue(
                    if (booleanValue) {
                        val combine = (pay as MutableState2).getValue() as Function2<Any?, Any?, Any?>
                        combine.invoke(nv.source.current(), nv.selection.getValue()) as Boolean
                    } else {
                        false
                    },
                )
            }

            2 -> {
                // Case 2 drops leading values. While matched.a is false, values the predicate
                // accepts are discarded. The first rejected value sets matched.a and is emitted,
                // and after that every value passes through. With predicate x < 3 and inputs 1, 2,
                // 5, 1, only 5 and 1 reach downstream.
                val downstream = ctx as FlowCollector<Any?>
                val matched = holder as bs7
                if (matched.a) {
                    downstream.emit(value)
                    return
                }
                val predicate = pay as suspend (Any?) -> Any?
                val accepted = predicate(value)
                if (!(accepted as Boolean)) {
                    matched.a = true
                    downstream.emit(value)
                }
            }

            3 -> {
                // Case 3 prunes two collections down to the current selection: entries here, and
                // the keys of weights below.
                val selected = (holder as Animatable3).selection.getValue() as ValueHolder
                val current = Entry(selected)
                val entries = ctx as qr8
                for (entry in tn1.y1(entries.c) as List<Entry>) {
                    if (entry != current) entries.remove(entry)
                }
                // drops every map entry whose key is not the current one
                val weights = pay as li6
                val metadata = weights.a
                // weights.a is read one word per group of eight slots, and lastGroup is the index
                // of the last word. A size below 2 skips the scan.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 8 slots for each word before lastGroup, because the shifted
                            // inverse is 0. For lastGroup itself, group - lastGroup is 0, its
                            // inverse is -1, the shift gives 1, and so only 7 slots are checked.
                            val count = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until count) {
                                // Only slots whose low control byte is below 128 are compared with
                                // current.
                                if ((word and 0xffL) < 128L) {
                                    val index = (group shl 3) + slot
                                    val key = weights.b[index]
                                    if (key != current) {
                                        // Removing a key decrements e and writes 254 into the
                                        // slot's control byte. It then copies that word to the
                                        // second position computed from capacity and nulls the key
                                        // in b.
                                        weights.e--
                                        val control = weights.a
                                        val capacity = weights.d
                                        val groupIndex = index shr 3
                                        val shift = (index and 7) shl 3
                                        control[groupIndex] = control[groupIndex] and (255L shl shift).inv() or (254L shl shift)
                                        control[((index - 7) and capacity) + (capacity and 7) shr 3] = control[groupIndex]
                                        weights.b[index] = null
                                    }
                                }
                                word = word shr 8
                            }
                            // A word of fewer than 8 slots is lastGroup, so the scan is complete.
                            if (count != 8) {
                                return
                            }
                        }
                        if (group == lastGroup) {
                            return
                        }
                        group++
                    }
                }
            }

            4 -> {
                // Case 4 runs the stored callback for ErrorHandlerIdle and sends the stored string
                // for ErrorHandlerSuccess. Any other value is treated as impossible.
                if (value == ErrorHandlerIdle) {
                    (holder as Function0<*>).invoke()
                } else if (value == ErrorHandlerSuccess) {
                    (ctx as MessageSender).send(pay as String)
                } else {
                    Unreachable.fail()
                }
            }

            5 -> {
                // Case 5 reads the callback from the mutable state at emit time, so the latest
                // stored callback runs. ShowToast values are sent from a newly launched coroutine
                // in scope, not inside emit.
                if (value == ErrorHandlerNone) {
                    ((holder as MutableState2).getValue() as Function0<*>).invoke()
                } else if (value is ShowToast) {
                    val scope = ctx as t02
                    val sender = pay as MessageSender
                    w84.L(scope, null, null, SuspendAction(sender, value, null, 2), 3)
                } else {
                    Unreachable.fail()
                }
            }

            6 -> {
                x48.b0(holder as CoroutineContext, value, ctx, pay as SuspendAction)
            }

            else -> {
                // The remaining cases handle a verification-code request result. The captured
                // purpose must still equal currentPurpose and the result must not be Idle;
                // otherwise the value is ignored, so a reply for an older purpose changes nothing.
                val result = value as AuthResult
                val type = pay as VerificationType
                val viewModel = holder as EmailVerificationViewModel
                val activePurpose = viewModel.currentPurpose
                val uiState = viewModel.uiState
                val purpose = ctx as VerificationPurpose
                if (activePurpose == purpose && result != SuspendResult.Idle) {
                    if (result is LoadSuccess) {
                        val response = result.value as RecoveryResponse
                        Logger2.log(3, "feature.auth", MessageFormatter2.concat("Email verification code request completed purpose=", type.name, " outcome=", response.javaClass.simpleName,),)
                        if (response is RecoverySuccess) {
                            val uuid = response.uuid
                            viewModel.savedState.store(uuid, "verify_email:uuid")
                            // Rereads uiState.value and repeats until uiState.l returns true for
                            // that snapshot and the copy built from it.
                            var current: VerifyUiState
                            do {
                                val snapshot = uiState.value
                                current = snapshot as VerifyUiState
                            } while (!uiState.l(snapshot, VerifyUiState.copy(current, uuid, null, null, 0, false, false, null, null, false, 989,),))
                            // Cancels any running countdown before starting a new one, so
                            // countdownJob holds only the latest job.
                            viewModel.countdownJob?.cancel(null)
                            viewModel.countdownJob = w84.L(op1.C(viewModel), null, null, EmailVerifyCountdown(viewModel, purpose, null), 3,)
                            viewModel.showMessage(ShowMessageIntent(R.string.auth_verification_code_sent_message))
                        } else if (response is RecoveryError) {
                            val reason = response.reason
                            var current: VerifyUiState
                            do {
                                val snapshot = uiState.value
                                current = snapshot as VerifyUiState
                            } while (!uiState.l(snapshot, VerifyUiState.copy(current, null, null, null, 0, false, false, null, null, false, 991,),))
                            // Only ordinals 0 to 2 map to a message. Any other ordinal fails and
                            // returns without showing one.
                            val res = when (reason.ordinal) {
                                0 -> R.string.auth_email_not_registered_error
                                1 -> R.string.auth_email_linked_to_apple_error
                                2 -> R.string.auth_email_linked_to_google_error
                                else -> {
                                    Unreachable.fail()
                                    return
                                }
                            }
                            viewModel.showMessage(ShowMessageIntent(res))
                        } else {
                            Unreachable.fail()
                        }
                        return
                    }
                    if (result is AuthFailure) {
                        Logger2.log(5, "feature.auth", "Email verification code request failed purpose=" + type.name,)
                        // A failed request resets the state with the same copy arguments as the
                        // RecoveryError branch, then shows the generic network error.
                        var current: VerifyUiState
                        do {
                            val snapshot = uiState.value
                            current = snapshot as VerifyUiState
                        } while (!uiState.l(snapshot, VerifyUiState.copy(current, null, null, null, 0, false, false, null, null, false, 991,),))
                        viewModel.showMessage(ShowMessageIntent(R.string.common_network_unknown_error_message,),)
                        return
                    }
                    Unreachable.fail()
                }
            }
        }
    }
}
