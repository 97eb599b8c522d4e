/*
 * Routes values collected from flows to UI side effects, such as navigation, toasts, opening
 * system screens or the Play Store, and auth or verification follow-up steps. A single class
 * covers many screens: the byte `kind` picks one branch of `emit`, and the five untyped slots hold
 * whatever that branch casts them to. Each secondary constructor fixes a slot layout for one use,
 * so a slot's meaning depends on the kind. The handlers for kinds 1 and 2 live in
 * `handleAuthEvent` and `handleAction`. Values that fit no known case go to `Unreachable.fail`.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import com.jalsalix.app.R
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

/**
 * The slots are cast on every emit, so a constructor call with the wrong kind or slot types fails
 * at run time with a ClassCastException, not at compile time.
 */
class StateHandler private constructor(
    private val kind: Byte,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val callback: Any?,
    private val lazyValue: Any?
) : FlowCollector<Any?> {

    /**
     * This is the layout for kind 0. The list state is primary, the current-index state is
     * secondary, the state holding the index callback is tertiary, the item list is callback, and
     * the enable flag is lazyValue.
     */
    constructor(c: ListOwner, b: MutableState2, f: List<*>, d: MutableState2, e: MutableState2) :
        this(0, c, d, e, f, b)

    /**
     * The caller supplies the kind here, and the arguments keep their order in the slots.
     */
    constructor(bm: EffectTarget, o: Any?, o1: Any?, o2: Any?, fj: MutableState2, b1: Byte) :
        this(kind = b1, primary = bm, secondary = o, tertiary = o1, callback = o2, lazyValue = fj)

    /**
     * This is the layout for kind 2. The message sender is primary, the Context state is
     * secondary, the result channel is tertiary, the dismiss action is callback, and the Resources
     * state is lazyValue.
     */
    constructor(
        c: MessageSender,
        e: ResultChannel,
        f: Action2,
        b: MutableState2,
        d: MutableState2
    ) : this(2, c, d, e, f, b)

    /**
     * The arguments are not stored in order: o1 goes to lazyValue, while o2, o3 and o4 fill
     * secondary, tertiary and callback.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?, b1: Byte) :
        this(kind = b1, primary = o, secondary = o2, tertiary = o3, callback = o4, lazyValue = o1)

    /**
     * Kinds 0 to 5 each have their own branch, and any other kind falls through to the
     * password-reset verification branch at the end.
     */
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // Only a false value triggers the snap-to-center logic. A true value is ignored.
                if (!(value as Boolean)) {
                    var index: Int? = null
                    val info = (this.primary as ListOwner).layoutInfo()
                    val items = info.visibleItems
                    if (items.isNotEmpty()) {
                        // 找出中心离视口中心最近的可见项
                        val center = (info.viewportStart + info.viewportEnd) / 2
                        // The item whose midpoint is nearest the viewport center wins. For
                        // example, with a viewport of 0..1000 the center is 500, and an item at
                        // offset 400 with size 300 has its midpoint at 550, a distance of 50. On a
                        // tie, minByOrNull keeps the first item.
                        val closest = items.minByOrNull {
                            val item = it as ListItemInfo
                            abs(item.size / 2 + item.offset - center)
                        } as ListItemInfo?
                        if (closest != null) {
                            index = closest.index
                        }
                    }
                    // Nothing is reported unless the enable state holds true and some item was
                    // visible.
                    if ((this.lazyValue as MutableState2).getValue() as Boolean && index != null) {
                        val size = (this.callback as List<*>).size
                        // The index is checked against the backing list, so a visible item with no
                        // entry in the list is skipped.
                        if (index >= 0 && index < size) {
                            // The callback fires only when the centered item differs from the
                            // stored index, which avoids repeating the same selection.
                            val current = ((this.secondary as MutableState2).getValue() as Number).toInt()
                            if (index != current) {
                                ((this.tertiary as MutableState2).getValue() as Action1).invoke(index)
                            }
                        }
                    }
                }
            }
            1 -> handleAuthEvent(value as ChangePasswordEffect)
            2 -> handleAction(value as ToastRequest)
            3 -> {
                val nu = value as ScanEffect
                if (nu == ScanClose) {
                    (this.primary as Action2).invoke()
                } else if (nu == OpenAppSettings) {
                    val context = this.lazyValue as Context
                    // A "package:" URI that names this app opens its own system details page.
                    val uri = Uri.fromParts("package", context.packageName, null)
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // A failed start is logged and swallowed, so collection of the flow continues.
                    runCatching { context.startActivity(intent) }.exceptionOrNull()?.let {
                        FailureLogger.log(5, "open app settings failed:error=", "feature.scan", it)
                    }
                } else if (nu is RequestPermissions) {
                    (this.secondary as PermissionLauncher).launch(nu.permissions.toTypedArray(), null)
                } else if (nu is OpenScanResult) {
                    val selection = nu.selection
                    (this.tertiary as Action1).invoke(ScanResultRoute(selection.first(), selection.second()))
                } else if (nu is ScanNavigate) {
                    (this.callback as Action1).invoke(nu.destination)
                } else {
                    Unreachable.fail()
                }
            }
            4 -> {
                val xe = value as ProfileEffect
                val context = this.secondary as Context
                val ml = this.primary as Action1
                if (xe == ShowAccount) {
                    ml.invoke(ProfileScreen.Account)
                } else if (xe is ShowBinding) {
                    ml.invoke(BindingScreen(payload = xe.payload))
                } else if (xe == ShowSubscription) {
                    ml.invoke(SubscriptionScreen)
                } else if (xe == ShowStorage) {
                    ml.invoke(StorageScreen)
                } else if (xe is ShowDocument) {
                    // Each document ordinal from 0 to 6 maps to a page. Any other ordinal reports
                    // the failure and returns without navigating.
                    val page = when (xe.document.ordinal) {
                        0 -> DocumentPage.Terms
                        1 -> DocumentPage.Privacy
                        2 -> DocumentPage.Faq
                        3 -> DocumentPage.Tutorial
                        4 -> DocumentPage.Community
                        5 -> DocumentPage.Contact
                        6 -> DocumentPage.About
                        else -> {
                            Unreachable.fail()
                            return
                        }
                    }
                    ml.invoke(DocumentScreen(page))
                } else if (xe == ShowSettings) {
                    ml.invoke(ProfileScreen.Settings)
                } else if (xe == ShowHelp) {
                    ml.invoke(ProfileScreen.Help)
                } else if (xe == ShowMain) {
                    ml.invoke(ProfileScreen.Main)
                } else if (xe is OpenExternalUrl) {
                    val uri = Uri.parse(xe.url)
                    val intent = Intent("android.intent.action.VIEW", uri)
                    runCatching {
                        context.startActivity(
                            Intent.createChooser(intent, context.getString(R.string.common_browser_selection_message))
                        )
                    }.exceptionOrNull()?.let {
                        FailureLogger.log(5, "Open external URL failed error=", "feature.profile", it)
                    }
                } else if (xe == OpenPlayStore) {
                    val sk = this.callback as ProfileEffectChannel
                    val uri = Uri.parse("market://details?id=" + context.packageName)
                    val intent = Intent("android.intent.action.VIEW", uri)
                    // Setting the package limits the intent to the Play Store app.
                    intent.setPackage("com.android.vending")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    runCatching { context.startActivity(intent) }.exceptionOrNull()?.let {
                        FailureLogger.log(5, "Open Google Play failed error=", "feature.profile", it)
                        // If the Play Store cannot be opened, PlayStoreUnavailable is sent back on
                        // the profile effect channel, so the failure becomes another effect.
                        sk.send(PlayStoreUnavailable)
                    }
                } else if (xe is ShowPlayStoreError) {
                    val ur = this.tertiary as MessageSender
                    val cv = this.lazyValue as MutableState2
                    // Resources are read from state when the effect arrives, which picks up the
                    // current configuration.
                    val string = (cv.getValue() as Resources).getString(R.string.common_google_play_open_error)
                    ur.send(string)
                } else {
                    Unreachable.fail()
                }
            }
            5 -> {
                val provider = this.secondary as AuthProvider
                val jc = this.primary as FlowCollector<Any?>
                val by = value as AuthResult
                val result: Any
                // A pending result is passed on unchanged. Error and success results are rebuilt,
                // so downstream code receives a fresh wrapper.
                if (by == AuthPending) {
                    result = AuthPending
                } else if (by is AuthError) {
                    result = AuthError(by.error)
                    Logger2.log(5, "feature.auth", "Third-party login request failed provider=" + provider.name)
                } else if (by is AuthSuccess) {
                    val an = this.lazyValue as ThirdPartyLoginService
                    val a3 = by.data as LoginToken
                    // The login token is completed together with the link payload and the auth
                    // state held in the tertiary and callback slots.
                    val moo = an.completeLogin(a3, provider, this.tertiary as LinkPayload, this.callback as AuthState)
                    result = AuthSuccess(moo)
                    Logger2.log(
                        3,
                        "feature.auth",
                        "Third-party login completed provider=${provider.name} outcome=${a3.javaClass.simpleName}"
                    )
                } else {
                    Unreachable.fail()
                    return
                }
                // Exactly one result is emitted downstream for each input, except when the input
                // is unrecognized.
                jc.emit(result)
            }

            else -> {

                val by = value as AuthResult
                // The reset-password verification flow is driven here. The three string slots
                // carry the values for the reset payload.
                val oca1 = this.primary as EmailVerificationFlow
                val oca2 = VerificationType.ResetPassword
                // An event that arrives while the flow is in a different stage than the one
                // captured here is dropped.
                if (oca1.status != this.lazyValue as VerificationStage) {
                    // 验证状态不匹配，忽略事件
                    return
                }

                if (by == AuthPending) {
                    // 加载中，不处理验证结果
                    return
                }

                if (by is AuthSuccess) {
                    val a3 = (by.data as VerificationOutcome)
                    Logger2.log(
                        3,
                        "feature.auth",
                        "Email verification completed purpose=ResetPassword outcome=" + a3.javaClass.simpleName
                    )
                    // Only VerificationSuccess clears the error and submits the reset. Expired and
                    // invalid codes show a code error, while a redirect is passed to the
                    // email-link error handler.
                    if (a3 == VerificationSuccess) {
                        oca1.clearError()
                        val s = this.secondary as String
                        val s1 = this.tertiary as String
                        val s2 = this.callback as String
                        oca1.submitPasswordReset(PasswordResetPayload(s, s1, s2))
                    } else {
                        if (a3 == VerificationExpired) {
                            oca1.showCodeError(VerificationStatus.Expired)
                        } else if (a3 == VerificationInvalid) {
                            oca1.showCodeError(VerificationStatus.Invalid)
                        } else if (a3 is VerificationRedirect) {
                            oca1.onEmailLinkError(a3.error)
                        } else {
                            Unreachable.fail()
                        }
                    }
                } else if (by is AuthError) {
                    // A failed request reports the reset-password type to the flow.
                    oca1.onRequestFailed(oca2)
                } else {
                    Unreachable.fail()
                }
            }
        }
    }

    /**
     * Handles kind 1 change-password effects: close, a success toast followed by the follow-up
     * action, an error toast, or navigation to reset by email.
     */
    suspend fun handleAuthEvent(n: ChangePasswordEffect) {
        val token = this.lazyValue
        val oca1 = this.secondary as MessageSender
        val kc1 = token as MutableState2

        if (n == ChangePasswordClose) {
            (this.primary as Action2).invoke()
        } else if (n == PasswordChanged) {
            val a2 = kc1.getValue() as Resources
            val string = a2.getString(R.string.auth_change_password_success_message)
            oca1.send(string)
            (this.tertiary as Action2).invoke()
        } else if (n is MissingEmailEffect) {
            val a2 = kc1.getValue() as Resources
            val string = a2.getString(R.string.common_network_unknown_error_message)
            oca1.send(string)
        } else if (n is ForgotPasswordEffect) {
            val hint = n.email
            val navigator = this.callback as Action1
            // The email from the effect seeds the auth route in reset-password mode.
            navigator.invoke(AuthRoute(hint, RegisterMode.ResetPassword))
        } else {
            Unreachable.fail()
        }
    }

    /**
     * Handles kind 2 requests: a toast from a string resource, a log export, or a dismiss.
     */
    suspend fun handleAction(n: ToastRequest) {
        val kc1 = this.lazyValue as MutableState2
        if (n is ShowToastByRes2) {
            val a3 = this.primary as MessageSender
            val token =
                kc1.getValue() as Resources
            val string = token.getString(n.resId)
            a3.send(string)
        } else if (n == ContextAction) {
            val a5 = this.tertiary as ResultChannel
            val exported: Boolean
            // If the export throws, a false result is sent before the exception is rethrown, so
            // listeners on the channel always get an outcome and the caller still sees the
            // failure.
            try {
                val a6 = this.secondary as MutableState2
                val a7 = a6.getValue() as Context
                exported = AppUtil2.shareAppLogs(a7) as Boolean
            } catch (throwable: Throwable) {
                a5.send(LogExportResult(false))
                throw throwable
            }
            a5.send(LogExportResult(exported))
        } else if (n == DismissAction) {
            (this.callback as Action2).invoke()
        } else {
            Unreachable.fail()
        }
    }
}
