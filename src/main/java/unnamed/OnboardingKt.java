/*
 * Builds the onboarding welcome screens from functions that each take a composer object and a
 * $changed bit mask, and each finishes by storing an update object on the scope that $composer.u()
 * returns. WelcomeScreen resolves a WelcomeViewModel, wires its state and effect handlers, and
 * passes the state and a bound dispatch reference to WelcomeRoute. WelcomeRoute builds the media
 * player and a fixed list of GuidePage entries, then renders GuidePager, which stacks
 * MapContainer, the pager and GuideProgressItem (PageIndicator plus SkipButton). WelcomeContent
 * and GuideItemContent lay out the static welcome text and one guide page's optional texts. Every
 * function builds a $dirty mask with a 3-bit group per parameter, skips its body when that mask
 * allows, and caches objects through $composer.P() and $composer.n0(), rebuilding them only when
 * the slot holds the sentinel ht1.a or a tracked input is flagged.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.jalsalix.app.R;

import java.util.Iterator;
import java.util.List;

/**
 * Holds layout constants shared by the functions below; every member is static, so nothing here
 * keeps state between calls except what the composer stores.
 */
public abstract class OnboardingKt {
    /**
     * Evaluated once at class load through r00.f; GuidePager uses it both for the outer box
     * background and for the overlay it draws while the guide is not marked complete.
     */
    public static final long WelcomeBackgroundColor = r00.f(4294440951L);
    public static final float ArtworkSize;
    public static final float SmallSpacing;
    public static final float IndicatorDotSize;
    public static final float SectionSpacing;
    public static final float ExpandedSpacing;
    public static final float ContentHeight;

    static {
        // IndicatorDotSize is the size passed to no8.d for the PageIndicator row, SectionSpacing
        // is the gap between the indicator and the skip button, ExpandedSpacing is passed to no8.d
        // on the skip button, and ArtworkSize is the last padding value given to oya.I in
        // GuideProgressItem.
        ArtworkSize = 48.0f;
        SmallSpacing = 24.0f;
        IndicatorDotSize = 4.0f;
        SectionSpacing = 30.0f;
        ExpandedSpacing = 48.0f;
        // Evaluates to 82 (4 + 30 + 48), the sum of the dot, section and expanded spacings.
        ContentHeight = 4.0f + 30.0f + 48.0f;
    }

    /**
     * Entry point of the flow: it obtains the view model, collects its uiState, installs two
     * effects, and renders WelcomeRoute with the current WelcomeState. The viewModel argument is
     * used only when bit 0 of $changed is set and $composer.B() is false; otherwise a view model
     * is looked up from the owner found by iz4.a.
     */
    public static final void WelcomeScreen(WelcomeArgs args, kl3 onNavigateToLogin, ml3 onNavigate, ml3 onNavigateToTerms,
            ml3 onNavigateToPrivacy, WelcomeViewModel viewModel, jn3 $composer, int $changed) {
        // getClass() on each callback forces a NullPointerException right away if a null callback
        // is passed, before any composer call is made.
        onNavigateToLogin.getClass();
        onNavigate.getClass();
        onNavigateToTerms.getClass();
        onNavigateToPrivacy.getClass();
        $composer.f0(-1125217547);
        int $dirty;
        // Each parameter owns a 3-bit group: 4 is set when $composer.h reports the argument as
        // different and 2 when it does not, unless the caller already filled that group in
        // $changed. For example, if args is flagged, $dirty picks up 4, and the 0x6 group is then
        // 4.
        if (($changed & 6) == 0) {
            $dirty = ($composer.h(args) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.h(onNavigateToLogin) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.h(onNavigate) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.h(onNavigateToTerms) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.h(onNavigateToPrivacy) ? 16384 : 8192;
        }
        // The viewModel group is always marked with 0x10000 when the caller left it empty; it is
        // cleared again through ~0x70000 once the view model is resolved.
        if ((0x30000 & $changed) == 0) {
            $dirty |= 0x10000;
        }
        WelcomeViewModel currentViewModel;
        // 0x12492 (74898) has bits 1, 4, 7, 10, 13 and 16 set, the "unchanged" bit of all six
        // groups. The body runs unless bit 0 is clear and every group reads exactly unchanged; a
        // single argument marked 4 makes the comparison differ.
        if ($composer.U($dirty & 1, (0x12493 & $dirty) != 74898)) {
            $composer.Z();
            int $dirty2;
            WelcomeViewModel resolvedViewModel;
            // When the caller supplied the view model (bit 0 of $changed) and $composer.B() is
            // false, the passed instance is kept. Otherwise ms8.e builds or fetches a
            // WelcomeViewModel from the owner's store, factory and extras.
            if (($changed & 1) != 0 && !$composer.B()) {
                $composer.X();
                $dirty2 = $dirty & ~0x70000;
                resolvedViewModel = viewModel;
            } else {
                aha owner = iz4.a($composer);
                // Without an owner the message is passed to lr2.o and the method returns at once,
                // so neither $composer.r() nor the scope update below is reached.
                if (owner == null) {
                    lr2.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                wga factory = oya.M(os8.c(owner), $composer);
                x32 extras = os8.b(owner);
                resolvedViewModel = (WelcomeViewModel) ms8.e(is7.a(WelcomeViewModel.class), owner, factory, extras, $composer);
                $dirty2 = $dirty & ~0x70000;
            }
            $composer.r();
            // The current Resources, read through gk.c, are wrapped by mr8.e so the effect handler
            // can read them; the wrapper also joins the change test for that handler.
            fj6 resources = mr8.e((Resources) $composer.j(gk.c), $composer);
            cv8 uiState = e08.i(resolvedViewModel.uiState, $composer);
            // The coroutine scope is created only when the slot holds the sentinel, so one scope
            // is reused for every later pass.
            Object value = $composer.P();
            wz empty = ht1.a;
            if (value == empty) {
                value = d72.x($composer);
                $composer.n0(value);
            }
            t02 coroutineScope = (t02) value;
            Object value1 = $composer.P();
            ur9 snackbarHostState = (ur9) (value1 == empty ? pv0.j($composer) : value1);
            // The two WelcomeViewModelCallback objects differ only by their byte tag (0 and 1).
            // Each is rebuilt only when h reports a different view model, and both feed w84.P,
            // which returns the launcher later given to the effect handler.
            boolean changed = $composer.h(resolvedViewModel);
            Object value2 = $composer.P();
            if (changed || value2 == empty) {
                value2 = new WelcomeViewModelCallback(resolvedViewModel, (byte) 0);
                $composer.n0(value2);
            }
            ml3 firstCallback = (ml3) value2;
            boolean changed1 = $composer.h(resolvedViewModel);
            Object value3 = $composer.P();
            if (changed1 || value3 == empty) {
                value3 = new WelcomeViewModelCallback(resolvedViewModel, (byte) 1);
                $composer.n0(value3);
            }
            sl9 launcher = w84.P(firstCallback, (ml3) value3, $composer);
            y60 request = args.request;
            // WelcomeArgsEffect is keyed on both the view model and args, and d72.i runs it with
            // args.request as a key, so a new request object restarts it.
            boolean changed2 = $composer.h(resolvedViewModel) | $composer.h(args);
            Object value4 = $composer.P();
            if (changed2 || value4 == empty) {
                value4 = new WelcomeArgsEffect(resolvedViewModel, args, null, (byte) 27);
                $composer.n0(value4);
            }
            am3 argsEffect = (am3) value4;
            int stability = WelcomeViewModel.stability;
            d72.i(resolvedViewModel, request, argsEffect, $composer);
            // The handler captures nine inputs, so it is rebuilt if any is flagged. The bit tests
            // read the callback groups straight from $dirty2; for example, ($dirty2 & 0x70) == 32
            // means onNavigateToLogin was reported as different.
            boolean changed3 = $composer.h(resolvedViewModel) | ($dirty2 & 0x70) == 32 | ($dirty2 & 0x380) == 256
                    | $composer.h(args) | ($dirty2 & 0x1c00) == 2048 | ($dirty2 & 0xe000) == 16384
                    | $composer.h(launcher) | $composer.h(coroutineScope) | $composer.f(resources);
            Object value5 = $composer.P();
            ur9 hostState;
            WelcomeViewModel effectViewModel;
            // When nothing changed, the cached handler in value5 is reused, and hostState and
            // effectViewModel still have to be assigned because later lines read them in both
            // branches.
            if (!changed3 && value5 != empty) {
                hostState = snackbarHostState;
                effectViewModel = resolvedViewModel;
            } else {
                WelcomeEffectHandler handler = new WelcomeEffectHandler(effectViewModel = resolvedViewModel, onNavigateToLogin,
                        onNavigate, args, onNavigateToTerms, onNavigateToPrivacy, launcher, coroutineScope,
                        hostState = snackbarHostState, resources, null);
                $composer.n0(handler);
                value5 = handler;
            }
            // The second effect is keyed on the view model and args; it runs the
            // WelcomeEffectHandler built above, not the args effect.
            d72.i(effectViewModel, args, (am3) value5, $composer);
            WelcomeState state = (WelcomeState) uiState.getValue();
            int initialPage = args.initialPage;
            // DispatchReference binds the view model's dispatch method and is rebuilt only when
            // the view model instance changes, so WelcomeRoute sees a stable callback reference.
            boolean changed4 = $composer.h(effectViewModel);
            Object value6 = $composer.P();
            if (!changed4 && value6 != empty) {
                currentViewModel = effectViewModel;
            } else {
                value6 = new DispatchReference(1, currentViewModel = effectViewModel, WelcomeViewModel.class, "dispatch",
                        "dispatch(Ljava/lang/Object;)V", 0, (byte) 16);
                $composer.n0(value6);
            }
            // Arguments map by position: the host state goes to viewState, args.initialPage to
            // onAction, and the dispatch reference to modifier. The 48 (0x30) marks WelcomeRoute's
            // second group in $changed.
            WelcomeRoute(state, hostState, initialPage, (ml3) (fd4) value6, $composer, 48);
        } else {
            // In the skipped branch the passed viewModel is what the scope update captures.
            $composer.X();
            currentViewModel = viewModel;
        }
        // The update object holds every argument and the original $changed, so the function can be
        // called again with the same inputs.
        oq7 scope = $composer.u();
        if (scope != null) {
            scope.d = new WelcomeScreenUpdate(args, onNavigateToLogin, onNavigate, onNavigateToTerms, onNavigateToPrivacy,
                    currentViewModel, $changed, (byte) 9);
        }
    }

    /**
     * Lays out a full-size column with a header (skip text button, large title, use-case row) and
     * a footer holding a b22.a block and the terms/privacy links. isNetworkAvailable controls
     * whether the skip button appears; isSuccess disables it.
     */
    public static final void WelcomeContent(boolean isNetworkAvailable, boolean isSuccess, kl3 onLaunchForeground,
            kl3 onTermOfServiceClick, kl3 onPrivacyPolicyClick, kl3 onCancelClick, kl3 onRetryClick, kl3 onTermsClick,
            kl3 onPrivacyClick, AuthMode modifier, jn3 $composer, int $changed) {
        // Same up-front null checks as WelcomeScreen; modifier is not checked, and a null AuthMode
        // is reported to $composer.d as -1.
        onLaunchForeground.getClass();
        onTermOfServiceClick.getClass();
        onPrivacyPolicyClick.getClass();
        onCancelClick.getClass();
        onRetryClick.getClass();
        onTermsClick.getClass();
        onPrivacyClick.getClass();
        $composer.f0(-2132166327);
        // Unlike the other functions, every group here is computed without first checking
        // $changed, so a caller-supplied group is ORed together with the fresh result.
        int $dirty = $changed | ($composer.g(isNetworkAvailable) ? 4 : 2) | ($composer.g(isSuccess) ? 32 : 16)
                | ($composer.h(onLaunchForeground) ? 256 : 128) | ($composer.h(onTermOfServiceClick) ? 2048 : 1024)
                | ($composer.h(onPrivacyPolicyClick) ? 16384 : 8192) | ($composer.h(onCancelClick) ? 131072 : 65536)
                | ($composer.h(onRetryClick) ? 1048576 : 524288) | ($composer.h(onTermsClick) ? 8388608 : 4194304)
                | ($composer.h(onPrivacyClick) ? 67108864 : 33554432)
                | ($composer.d(modifier == null ? -1 : modifier.ordinal()) ? 536870912 : 268435456);
        // 0x12492492 (306783378) is the "unchanged" bit of all ten groups; with any parameter
        // marked as different, or bit 0 set, the body runs.
        if ($composer.U($dirty & 1, (0x12492493 & $dirty) != 306783378)) {
            // The six label strings are read on every pass and later given to mr8.b together with
            // one text style and colour.
            List elements = un1.c0(new String[]{qy8.f(R.string.auth_welcome_3d_printing_label, $composer),
                    qy8.f(R.string.auth_welcome_3d_art_label, $composer),
                    qy8.f(R.string.auth_welcome_game_development_label, $composer),
                    qy8.f(R.string.auth_welcome_vfx_cgi_label, $composer),
                    qy8.f(R.string.auth_welcome_vr_ar_mr_label, $composer),
                    qy8.f(R.string.auth_welcome_metaverse_label, $composer)});
            a83 fillMaxSize = no8.c;
            tz top = xa5.c;
            qm0 start = bu2.n;
            qo1 columnMeasurement = po1.a(top, start, $composer, 0);
            int hashCode = Long.hashCode($composer.T);
            j27 localMap = $composer.l();
            af6 composed = w75.u($composer, fillMaxSize);
            ps1.b0.getClass();
            // Node setup used for every layout in this file: h0, then k with the constructor
            // ni4.b1 when $composer.S is true or q0 otherwise, then the measure policy, locals,
            // key hash (through ys8.k or pv0.s) and modifier are applied in that order. Each
            // opened node is closed later by q(true).
            $composer.h0();
            boolean inserting = $composer.S;
            rb4 constructor = ni4.b1;
            if (inserting) {
                $composer.k(constructor);
            } else {
                $composer.q0();
            }
            vr1 setMeasurePolicy = bu2.x;
            ys8.k(setMeasurePolicy, $composer, columnMeasurement);
            vr1 setCompositionLocals = bu2.w;
            ys8.k(setCompositionLocals, $composer, localMap);
            Integer compositeKeyHash = hashCode;
            vr1 setCompositeKeyHash = bu2.y;
            ys8.k(setCompositeKeyHash, $composer, compositeKeyHash);
            ys8.h($composer);
            vr1 setModifier = bu2.v;
            ys8.k(setModifier, $composer, composed);
            a83 fillMaxWidth = no8.a;
            // Header column: full width with the 30-unit value passed to oya.I; its children use
            // bu2.o as their horizontal alignment.
            af6 headerModifier = oya.I(ro1.a(gd1.L(fillMaxWidth)), 30.0f, 0.0f, 0.0f, 0.0f, 14);
            qo1 headerMeasurement = po1.a(top, bu2.o, $composer, 48);
            int headerHashCode = Long.hashCode($composer.T);
            j27 headerLocalMap = $composer.l();
            af6 headerComposed = w75.u($composer, headerModifier);
            $composer.h0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.q0();
            }
            ys8.k(setMeasurePolicy, $composer, headerMeasurement);
            ys8.k(setCompositionLocals, $composer, headerLocalMap);
            pv0.s(headerHashCode, $composer, setCompositeKeyHash, $composer);
            ys8.k(setModifier, $composer, headerComposed);
            xe6 modifierCompanion = xe6.b;
            rs8.d($composer, no8.d(modifierCompanion, 20.0f));
            qm0 end = bu2.p;
            // Box aligned to the end of the header, given sizes 53 by 24 through no8.i, with the
            // 30-unit value passed to oya.I; it holds the optional skip button.
            af6 skipBoxModifier = no8.i(oya.I(new dx3(end), 0.0f, 0.0f, 30.0f, 0.0f, 11), 53.0f, 24.0f);
            mb5 boxMeasurement = qp0.c(bu2.f, false);
            int skipBoxHashCode = Long.hashCode($composer.T);
            j27 skipBoxLocalMap = $composer.l();
            af6 skipBoxComposed = w75.u($composer, skipBoxModifier);
            $composer.h0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.q0();
            }
            ys8.k(setMeasurePolicy, $composer, boxMeasurement);
            ys8.k(setCompositionLocals, $composer, skipBoxLocalMap);
            pv0.s(skipBoxHashCode, $composer, setCompositeKeyHash, $composer);
            ys8.k(setModifier, $composer, skipBoxComposed);
            wz empty = ht1.a;
            // Both branches open with d0 under different keys and close with q(false), so the same
            // number of calls is made whichever branch runs.
            if (isNetworkAvailable) {
                $composer.d0(-581709036);
                String skipText = qy8.f(R.string.auth_skip_button, $composer);
                // The skip button stays visible after success but cannot be pressed.
                boolean enabled = !isSuccess;
                hw6 defaultPadding = es0.a;
                ds0 buttonColors = es0.a(ye4.a, ye4.d, ye4.i, ye4.j, $composer, 0);
                long fontSize = su8.e(12);
                long lineHeight = su8.e(12);
                rg3 fontWeight = rg3.g;
                long textColor = r00.f(4292927712L);
                gl9 textStyle = new gl9(textColor, fontSize, fontWeight, 0L, 0L, 3, lineHeight, null, null, 16613368);
                // The onLaunchForeground group is 0x380; a value of 256 means that callback was
                // reported as different, so the SkipFunctionRef wrapper is rebuilt.
                int invalid = ($dirty & 0x380) == 256 ? 1 : 0;
                Object value = $composer.P();
                if (invalid != 0 || value == empty) {
                    value = new SkipFunctionRef(onLaunchForeground, (byte) 23);
                    $composer.n0(value);
                }
                swa.d(skipText, fillMaxSize, enabled, buttonColors, null, textStyle, null, 0.0f, null, null, null,
                        (kl3) value, $composer, 48, 0, 4016);
                $composer.q(false);
            } else {
                $composer.d0(-580719609);
                $composer.q(false);
            }
            // Closes the skip box; the next q(true) calls close the row and then the header
            // column, in reverse order of opening.
            $composer.q(true);
            // The 94-unit spacer separates the skip box from the title.
            rs8.d($composer, no8.d(modifierCompanion, 94.0f));
            dx3 alignStart = new dx3(start);
            String title = qy8.f(R.string.auth_welcome_start_3d_scanning_label, $composer);
            long titleSize = su8.e(50);
            long titleLineHeight = su8.e(50);
            rg3 bold = rg3.k;
            hk9.b(title, alignStart, r00.f(4279111182L), null, titleSize, bold, 0L, null, null, titleLineHeight, 0, false,
                    0, 0, null, $composer, 1597824, 48, 260008);
            dx3 rowAlignStart = new dx3(start);
            // Row holding the use-case label, a 14-unit spacer and the list of labels, which
            // receives a weight of 1 with fill enabled.
            m18 rowMeasurement = k18.a(xa5.a, bu2.k, $composer, 0);
            int rowHashCode = Long.hashCode($composer.T);
            j27 rowLocalMap = $composer.l();
            af6 rowComposed = w75.u($composer, rowAlignStart);
            $composer.h0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.q0();
            }
            ys8.k(setMeasurePolicy, $composer, rowMeasurement);
            ys8.k(setCompositionLocals, $composer, rowLocalMap);
            pv0.s(rowHashCode, $composer, setCompositeKeyHash, $composer);
            ys8.k(setModifier, $composer, rowComposed);
            String useCaseLabel = qy8.f(R.string.auth_welcome_use_case_for_label, $composer);
            long labelSize = su8.e(44);
            long labelLineHeight = su8.e(44);
            hk9.b(useCaseLabel, null, r00.f(4279111182L), null, labelSize, bold, 0L, null, null, labelLineHeight, 0,
                    false, 0, 0, null, $composer, 1597824, 48, 260010);
            rs8.d($composer, no8.l(modifierCompanion, 14.0f));
            cj4 weight = new cj4(1.0f, true);
            long itemSize = su8.e(44);
            long itemLineHeight = su8.e(44);
            // The six labels share one style; its colour slot is 0L, so the colour passed
            // separately, the same value used for the title, is the one given.
            mr8.b(elements, weight, new gl9(0L, itemSize, bold, 0L, 0L, 0, itemLineHeight, null, null, 16646137),
                    r00.f(4279111182L), 0L, 0L, 0L, 0, 0, $composer, 3072);
            $composer.q(true);
            $composer.q(true);
            // Footer column built from yw1.z applied to fill-width, with 30 passed to oya.G.
            af6 footerModifier = oya.G(yw1.z($composer, fillMaxWidth), 30.0f, 0.0f, 2);
            qo1 footerMeasurement = po1.a(top, start, $composer, 0);
            int footerHashCode = Long.hashCode($composer.T);
            j27 footerLocalMap = $composer.l();
            af6 footerComposed = w75.u($composer, footerModifier);
            $composer.h0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.q0();
            }
            ys8.k(setMeasurePolicy, $composer, footerMeasurement);
            ys8.k(setCompositionLocals, $composer, footerLocalMap);
            pv0.s(footerHashCode, $composer, setCompositeKeyHash, $composer);
            ys8.k(setModifier, $composer, footerComposed);
            int unchanged = 0;
            // The modifier's group sits at bits 28-29 (1<<29 = 536870912 when different). Shifting
            // right by 24 and masking with 0x70 moves it to b22.a's second group: 536870912 >> 24
            // = 32. The 0x186 fills the other groups for the fixed arguments.
            b22.a(fillMaxWidth, modifier,
                    d72.J(1641251865, new Content(isSuccess, onTermOfServiceClick, modifier, onPrivacyPolicyClick,
                            onCancelClick, onRetryClick), $composer),
                    $composer, $dirty >> 24 & 0x70 | 0x186);
            rs8.d($composer, no8.d(modifierCompanion, 24.0f));
            // 0x1c00000 is the onTermsClick group; 8388608 (1<<23) means that callback was
            // reported as different, so the wrapper is rebuilt.
            int termsInvalid = (0x1c00000 & $dirty) == 8388608 ? 1 : 0;
            Object termsValue = $composer.P();
            if (termsInvalid != 0 || termsValue == empty) {
                termsValue = new SkipFunctionRef(onTermsClick, (byte) 24);
                $composer.n0(termsValue);
            }
            kl3 termsAction = (kl3) termsValue;
            // 0xe000000 is the onPrivacyClick group; 67108864 (1<<26) marks a different callback.
            int privacyInvalid = ($dirty & 0xe000000) == 67108864 ? 1 : unchanged;
            Object privacyValue = $composer.P();
            if (privacyInvalid != 0 || privacyValue == empty) {
                privacyValue = new SkipFunctionRef(onPrivacyClick, (byte) 25);
                $composer.n0(privacyValue);
            }
            axb.a(6, termsAction, (kl3) privacyValue, $composer, fillMaxWidth);
            // These two q(true) calls close the footer column and then the outer column opened
            // first.
            $composer.q(true);
            $composer.q(true);
        } else {
            $composer.X();
        }
        oq7 scope = $composer.u();
        if (scope != null) {
            scope.d = new WelcomeContentUpdate(isNetworkAvailable, isSuccess, onLaunchForeground, onTermOfServiceClick,
                    onPrivacyPolicyClick, onCancelClick, onRetryClick, onTermsClick, onPrivacyClick, modifier, $changed);
        }
    }

    /**
     * Passes the player and modifier to axb.i with fixed values for the other parameters; nothing
     * here reads player state.
     */
    public static final void MapContainer(q23 player, af6 modifier, jn3 $composer, int $changed) {
        $composer.f0(1145032868);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.h(player) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.f(modifier) ? 32 : 16;
        }
        if ($composer.U($dirty & 1, ($dirty & 0x13) != 18)) {
            // The player (0xe) and modifier (0x70) groups are copied from $dirty, and 0x6d80 fills
            // the groups for the fixed arguments.
            axb.i(player, modifier, 2, ky1.a, true, null, $composer, $dirty & 0xe | 0x6d80 | $dirty & 0x70, 32);
        } else {
            $composer.X();
        }
        oq7 scope = $composer.u();
        if (scope != null) {
            scope.d = new MapContainerUpdate(player, modifier, $changed, (byte) 23);
        }
    }

    /**
     * Parameter names do not match their roles: pages is the player, termOfServiceClick is the
     * GuidePage list, onRetryClick is the requested start page, and onCancelClick and
     * onPrivacyPolicyClick receive the processing and loading flags from WelcomeRoute. Draws a
     * full-size box with the player, an optional cover, the pager and the progress item.
     */
    public static final void GuidePager(q23 pages, boolean isSuccess, List<GuidePage> termOfServiceClick, int onRetryClick,
            boolean onCancelClick, boolean onPrivacyPolicyClick, kl3 onTermOfServiceClick, kl3 onNavigateToTerms,
            kl3 onSkip, kl3 onNavigateToHome, kl3 onStart, kl3 onPageChange, kl3 modifier, AuthMode onLaunchForeground,
            jn3 $composer, int $changed) {
        $composer.f0(2041306472);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.h(pages) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.g(isSuccess) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            // Bit 0x200 in $changed tells which comparison to use for the list: f when it is
            // clear, h when it is set.
            $dirty |= (($changed & 0x200) == 0 ? $composer.f(termOfServiceClick) : $composer.h(termOfServiceClick)) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.d(onRetryClick) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.g(onCancelClick) ? 16384 : 8192;
        }
        if (($changed & 0x30000) == 0) {
            $dirty |= $composer.g(onPrivacyPolicyClick) ? 131072 : 65536;
        }
        if (($changed & 0x180000) == 0) {
            $dirty |= $composer.h(onTermOfServiceClick) ? 1048576 : 524288;
        }
        if (($changed & 0xc00000) == 0) {
            $dirty |= $composer.h(onNavigateToTerms) ? 8388608 : 4194304;
        }
        if (($changed & 0x6000000) == 0) {
            $dirty |= $composer.h(onSkip) ? 67108864 : 33554432;
        }
        if (($changed & 0x30000000) == 0) {
            $dirty |= $composer.h(onNavigateToHome) ? 536870912 : 268435456;
        }
        // The last four parameters go into a second mask, $dirty1, with the same 4-versus-2
        // scheme, because $dirty has no free groups left.
        int $dirty1 = ($composer.h(onStart) ? 4 : 2) | ($composer.h(onPageChange) ? 32 : 16)
                | ($composer.h(modifier) ? 256 : 128)
                | ($composer.d(onLaunchForeground == null ? -1 : onLaunchForeground.ordinal()) ? 2048 : 1024);
        // The body runs if either mask is not fully "unchanged"; 1170 is 0x492, the unchanged bits
        // of the four groups in $dirty1.
        if ($composer.U($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x493) != 1170)) {
            // The start page passes through ixb.l with 0 and un1.W of the list before it reaches
            // the pager state.
            int initialPage = ixb.l(onRetryClick, 0, un1.W(termOfServiceClick));
            int listBits = $dirty & 0x380;
            // The list counts as changed when its group equals 256, or when bit 0x200 is set and h
            // reports it as different. The same test is repeated for the page key and the listener
            // below.
            int invalid = listBits != 256 && (($dirty & 0x200) == 0 || !$composer.h(termOfServiceClick)) ? 0 : 1;
            Object value = $composer.P();
            wz empty = ht1.a;
            if (invalid != 0 || value == empty) {
                value = new ListSizeProvider(termOfServiceClick, (byte) 8);
                $composer.n0(value);
            }
            // ListSizeProvider wraps the list and is handed to ix6.b, so a new list instance
            // rebuilds it.
            ie2 pagerState = ix6.b(initialPage, (kl3) value, $composer, 2);
            Object value1 = $composer.P();
            if (value1 == empty) {
                value1 = d72.x($composer);
                $composer.n0(value1);
            }
            t02 coroutineScope = (t02) value1;
            // Pages that have both a title and a description
            int count;
            if (termOfServiceClick.isEmpty()) {
                count = 0;
            } else {
                Iterator iterator = termOfServiceClick.iterator();
                count = 0;
                while (iterator.hasNext()) {
                    GuidePage page = (GuidePage) iterator.next();
                    // The count grows only for pages where both resources are non-null; an empty
                    // list gives 0. Wrapping past Integer.MAX_VALUE would turn negative and throw
                    // instead of passing a bad count on.
                    if (page.titleRes != null && page.descriptionRes != null && ++count < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            // The completion flag starts as FALSE and is created only once; the PageChangeListener
            // captures it, and the hint test reads it.
            Object value2 = $composer.P();
            if (value2 == empty) {
                value2 = mr8.d(Boolean.FALSE);
                $composer.n0(value2);
            }
            cv8 hasCompletedGuide = (fj6) value2;
            a83 fillMaxSize = no8.c;
            af6 boxModifier = p1b.j(fillMaxSize);
            kl1 rectangleShape = wa2.f;
            long background = WelcomeBackgroundColor;
            // The background and the rectangular shape wa2.f are applied to a modifier built by
            // p1b.j from fill-size.
            af6 backgroundModifier = e08.f(boxModifier, background, rectangleShape);
            mb5 boxMeasurement = qp0.c(bu2.b, false);
            int hashCode = Long.hashCode($composer.T);
            j27 localMap = $composer.l();
            af6 composed = w75.u($composer, backgroundModifier);
            ps1.b0.getClass();
            $composer.h0();
            if ($composer.S) {
                $composer.k(ni4.b1);
            } else {
                $composer.q0();
            }
            ys8.k(bu2.x, $composer, boxMeasurement);
            ys8.k(bu2.w, $composer, localMap);
            Integer compositeKeyHash = hashCode;
            ys8.k(bu2.y, $composer, compositeKeyHash);
            ys8.h($composer);
            ys8.k(bu2.v, $composer, composed);
            // Only the player group is passed on from $dirty; 0x30 fills MapContainer's modifier
            // group for the fixed fill-size modifier.
            MapContainer(pages, fillMaxSize, $composer, $dirty & 0xe | 0x30);
            // While isSuccess is false, a full-size box with the same background is drawn after
            // the player.
            if (!isSuccess) {
                $composer.d0(1525572182);
                qp0.a(e08.f(fillMaxSize, background, rectangleShape), $composer, 6);
                $composer.q(false);
            } else {
                $composer.d0(1525735552);
                $composer.q(false);
            }
            int keyInvalid = listBits != 256 && (($dirty & 0x200) == 0 || !$composer.h(termOfServiceClick)) ? 0 : 1;
            Object value3 = $composer.P();
            if (keyInvalid != 0 || value3 == empty) {
                value3 = new MeshBufferFunction(termOfServiceClick, (byte) 8);
                $composer.n0(value3);
            }
            ml3 pageKey = (ml3) value3;
            ie2 state;
            // GuidePagerContent receives the list, both flags, every callback, the AuthMode and
            // the pager state, and d72.J wraps it under a fixed key.
            lr1 content = d72.J(-1700210623, new GuidePagerContent(termOfServiceClick, onCancelClick, onPrivacyPolicyClick,
                    onTermOfServiceClick, onNavigateToTerms, onSkip, onNavigateToHome, onStart, onPageChange, modifier,
                    onLaunchForeground, state = pagerState), $composer);
            fx6 scrollState = state;
            yw1.i(0.0f, 0, 48, 15356, null, null, content, pageKey, $composer, null, null, fillMaxSize, null, null,
                    scrollState, null, false);
            // true only while the completion flag is still false and scrollState.k.a() returns
            // false; the result becomes the visibility condition of the skip button.
            boolean showSwipeHint = !(Boolean) hasCompletedGuide.getValue() && !scrollState.k.a();
            // The listener is rebuilt when the pager state, the list or the scope changes; it also
            // captures the completion flag so it can update it.
            boolean changed = $composer.f(scrollState)
                    | (listBits == 256 || ($dirty & 0x200) != 0 && $composer.h(termOfServiceClick))
                    | $composer.h(coroutineScope);
            Object value4 = $composer.P();
            if (changed || value4 == empty) {
                PageChangeListener listener = new PageChangeListener(scrollState, termOfServiceClick, coroutineScope,
                        hasCompletedGuide, (byte) 13);
                $composer.n0(listener);
                value4 = listener;
            }
            kl3 onPageChangeCallback = (kl3) value4;
            sm0 bottomCenter = bu2.i;
            // The progress item gets the counted pages, not the full list size, and is placed at
            // bottom centre through dq0.a.a.
            GuideProgressItem(count, scrollState, showSwipeHint, onPageChangeCallback, dq0.a.a(xe6.b, bottomCenter),
                    $composer, 0);
            // Closes the outer box opened above.
            $composer.q(true);
        } else {
            $composer.X();
        }
        oq7 scope = $composer.u();
        if (scope != null) {
            scope.d = new GuidePagerUpdate(pages, isSuccess, termOfServiceClick, onRetryClick, onCancelClick,
                    onPrivacyPolicyClick, onTermOfServiceClick, onNavigateToTerms, onSkip, onNavigateToHome, onStart,
                    onPageChange, modifier, onLaunchForeground, $changed);
        }
    }

    /**
     * Parameter names again differ from their roles: termOfServiceClick is the page count,
     * onRetryClick the pager state, onCancelClick the skip-visibility flag, onPrivacyPolicyClick
     * the skip callback, and onTermOfServiceClick the modifier. Draws the indicator and skip
     * button only while the pager position is before the last counted page.
     */
    public static final void GuideProgressItem(int termOfServiceClick, fx6 onRetryClick, boolean onCancelClick,
            kl3 onPrivacyPolicyClick, af6 onTermOfServiceClick, jn3 $composer, int $changed) {
        $composer.f0(348068727);
        int $dirty = $changed | ($composer.d(termOfServiceClick) ? 4 : 2) | ($composer.f(onRetryClick) ? 32 : 16)
                | ($composer.g(onCancelClick) ? 256 : 128) | ($composer.h(onPrivacyPolicyClick) ? 2048 : 1024)
                | ($composer.f(onTermOfServiceClick) ? 16384 : 8192);
        if ($composer.U($dirty & 1, ($dirty & 0x2493) != 9362)) {
            // The position is k() plus l() on the pager state; with count 3, visiblePosition 2.4
            // draws the item, while 3.0 shows nothing.
            float currentPage = onRetryClick.k();
            float visiblePosition = onRetryClick.l() + currentPage;
            // Last valid index; for count 0 this is -1, and the draw test above is then false for
            // any position of zero or more.
            int itemCount = termOfServiceClick - 1;
            if (visiblePosition < termOfServiceClick) {
                $composer.d0(1264757021);
                af6 fillWidthModifier = onTermOfServiceClick.d(no8.a);
                // ScrollAction captures the last index and the pager state and is rebuilt when the
                // state is flagged or $composer.d reports a new index.
                boolean changed = ($dirty & 0x70) == 32 | $composer.d(itemCount);
                Object value = $composer.P();
                if (changed || value == ht1.a) {
                    value = new ScrollAction((byte) 10, itemCount, onRetryClick);
                    $composer.n0(value);
                }
                // The modifier chain applies kd8.L with ScrollAction, then gd1.z, then 28 through
                // oya.G, then ArtworkSize as the last value given to oya.I.
                af6 columnModifier = oya.I(oya.G(gd1.z(kd8.L(fillWidthModifier, (ml3) value)), 28.0f, 0.0f, 2), 0.0f,
                        0.0f, 0.0f, ArtworkSize, 7);
                qm0 centerHorizontally = bu2.o;
                qo1 columnMeasurement = po1.a(xa5.c, centerHorizontally, $composer, 48);
                int hashCode = Long.hashCode($composer.T);
                j27 localMap = $composer.l();
                af6 composed = w75.u($composer, columnModifier);
                ps1.b0.getClass();
                $composer.h0();
                if ($composer.S) {
                    $composer.k(ni4.b1);
                } else {
                    $composer.q0();
                }
                ys8.k(bu2.x, $composer, columnMeasurement);
                ys8.k(bu2.w, $composer, localMap);
                Integer compositeKeyHash = hashCode;
                ys8.k(bu2.y, $composer, compositeKeyHash);
                ys8.h($composer);
                ys8.k(bu2.v, $composer, composed);
                // The selected dot comes from ixb.l over the pager's k() and the range 0 to
                // itemCount, so a value past the end is not passed on raw. The count group is
                // copied through & 0xe.
                PageIndicator(termOfServiceClick, ixb.l(onRetryClick.k(), 0, itemCount), null, $composer, $dirty & 0xe);
                rs8.d($composer, no8.d(xe6.b, SectionSpacing));
                // The button is shown as enabled-for-click only when the flag is true and k() has
                // not passed the last index. The callback group 0xc00 is shifted down by 6 into
                // SkipButton's 0x70 group: 2048 >> 6 = 32.
                SkipButton(onCancelClick && onRetryClick.k() <= itemCount, onPrivacyPolicyClick, $composer,
                        $dirty >> 6 & 0x70);
                $composer.q(true);
                $composer.q(false);
            } else {
                $composer.d0(1265908299);
                $composer.q(false);
            }
        } else {
            $composer.X();
        }
        oq7 scope = $composer.u();
        if (scope != null) {
            scope.d = new GuideProgressUpdate(termOfServiceClick, onRetryClick, onCancelClick, onPrivacyPolicyClick,
                    onTermOfServiceClick, $changed);
        }
    }

    /**
     * Renders one guide page as a centred column: an optional small label, an optional title, a
     * fixed 18-unit spacer and an optional description. A null resource id only skips that text.
     */
    public static final void GuideItemContent(GuidePage page, af6 modifier, jn3 $composer, int $changed) {
        $composer.f0(-985150483);
        int $dirty = $changed | ($composer.f(page) ? 4 : 2) | ($composer.f(modifier) ? 32 : 16);
        if ($composer.U($dirty & 1, ($dirty & 0x13) != 18)) {
            a83 fillMaxWidth = no8.a;
            af6 columnModifier = modifier.d(fillMaxWidth);
            qm0 centerHorizontally = bu2.o;
            qo1 columnMeasurement = po1.a(xa5.c, centerHorizontally, $composer, 48);
            int hashCode = Long.hashCode($composer.T);
            j27 localMap = $composer.l();
            af6 composed = w75.u($composer, columnModifier);
            ps1.b0.getClass();
            $composer.h0();
            if ($composer.S) {
                $composer.k(ni4.b1);
            } else {
                $composer.q0();
            }
            ys8.k(bu2.x, $composer, columnMeasurement);
            ys8.k(bu2.w, $composer, localMap);
            Integer compositeKeyHash = hashCode;
            ys8.k(bu2.y, $composer, compositeKeyHash);
            ys8.h($composer);
            ys8.k(bu2.v, $composer, composed);
            // The 16-unit spacer below the label is added only when a label exists, so pages
            // without one start directly with the title.
            Number number = page.labelRes;
            xe6 onSkipClick = xe6.b;
            if (number == null) {
                $composer.d0(-777063817);
                $composer.q(false);
            } else {
                $composer.d0(-777063816);
                String string = qy8.f(number.intValue(), $composer);
                long color = ye4.e;
                long fontSize = su8.e(12);
                long lineHeight = su8.e(16);
                hk9.b(string, null, color, null, fontSize, rg3.g, 0L, null, new mh9(3), lineHeight, 0, false, 0, 0, null,
                        $composer, 1597440, 48, 258986);
                rs8.d($composer, no8.d(onSkipClick, 16.0f));
                $composer.q(false);
            }
            // The title uses size 26 and line height 30 with weight rg3.k; the label and
            // description use rg3.g.
            Number number2 = page.titleRes;
            if (number2 == null) {
                $composer.d0(-776647487);
                $composer.q(false);
            } else {
                $composer.d0(-776647486);
                String string2 = qy8.f(number2.intValue(), $composer);
                af6 modifier2 = oya.G(fillMaxWidth, 10.0f, 0.0f, 2);
                long color = ye4.d;
                long fontSize = su8.e(26);
                long lineHeight = su8.e(30);
                hk9.b(string2, modifier2, color, null, fontSize, rg3.k, 0L, null, new mh9(3), lineHeight, 0, false, 0, 0,
                        null, $composer, 1597488, 48, 258984);
                $composer.q(false);
            }
            // This spacer is added even when the title and description are both null.
            rs8.d($composer, no8.d(onSkipClick, 18.0f));
            // The description has the same 10-unit horizontal value as the title, with size 16 and
            // line height 24.
            Number number3 = page.descriptionRes;
            if (number3 == null) {
                $composer.d0(-776122285);
                $composer.q(false);
            } else {
                $composer.d0(-776122284);
                String string3 = qy8.f(number3.intValue(), $composer);
                af6 modifier3 = oya.G(fillMaxWidth, 10.0f, 0.0f, 2);
                long color = ye4.e;
                long fontSize = su8.e(16);
                long lineHeight = su8.e(24);
                hk9.b(string3, modifier3, color, null, fontSize, rg3.g, 0L, null, new mh9(3), lineHeight, 0, false, 0, 0,
                        null, $composer, 1597488, 48, 258984);
                $composer.q(false);
            }
            $composer.q(true);
        } else {
            $composer.X();
        }
        oq7 scope = $composer.u();
        if (scope != null) {
            scope.d = new GuideItemUpdate(page, modifier, $changed, (byte) 2);
        }
    }

    /**
     * A 180 by ExpandedSpacing button with a 25-unit rounded shape and a 4-unit shadow. It is
     * always passed true as enabled; isSuccess is passed only into the click wrapper.
     */
    public static final void SkipButton(boolean isSuccess, kl3 onSkip, jn3 $composer, int $changed) {
        $composer.f0(-1554863754);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.g(isSuccess) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // The callback group is computed only when the caller left it empty, the same rule as the
        // first group.
        int $dirty2 = ($changed & 0x30) == 0 ? $dirty | ($composer.h(onSkip) ? 32 : 16) : $dirty;
        int unchanged = 0;
        if ($composer.U($dirty2 & 1, ($dirty2 & 0x13) != 18)) {
            c18 buttonShape = d18.a(25.0f);
            af6 buttonModifier = un1.L(no8.d(no8.l(xe6.b, 180.0f), ExpandedSpacing), buttonShape,
                    new vh8(4.0f, zn1.b(zn1.b, 0.08f),
                    (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(2.0f) & 0xffffffffL, 0.0f, 52));
            hw6 defaultPadding = es0.a;
            long containerColor = ye4.a;
            ds0 btnAction = es0.a(containerColor, ye4.d, containerColor, ye4.j, $composer, 0);
            hw6 contentPadding = new hw6(0.0f, 0.0f, 0.0f, 0.0f);
            // Rebuilt when either group reports a change: 4 in the flag group (0xe) or 32 in the
            // callback group (0x70).
            int invalid = (($dirty2 & 0xe) == 4 ? 1 : 0) | (($dirty2 & 0x70) == 32 ? 1 : unchanged);
            Object value = $composer.P();
            if (invalid != 0 || value == ht1.a) {
                value = new SkipClickFunction(isSuccess, onSkip, (byte) 6);
                $composer.n0(value);
            }
            // swa.j supplies the button content; the padding is an all-zero hw6, so that content
            // fills the button's shape.
            ea7.c((kl3) value, buttonModifier, true, buttonShape, btnAction, null, null, contentPadding, null, swa.j,
                    $composer, 818086272, 320);
        } else {
            $composer.X();
        }
        oq7 scope = $composer.u();
        if (scope != null) {
            scope.d = new SkipButtonUpdate(isSuccess, onSkip, $changed, (byte) 1);
        }
    }

    /**
     * Draws termOfServiceClick dots in a row, marking the one whose index equals onRetryClick.
     * onCancelClick is used only by the update object in the skipped branch; the drawn row always
     * uses xe6.b.
     */
    public static final void PageIndicator(int termOfServiceClick, int onRetryClick, af6 onCancelClick, jn3 $composer,
            int $changed) {
        $composer.f0(-1011684950);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.d(termOfServiceClick) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // 0x180 marks the third group (the modifier) without comparing it, so only the count and
        // the selected index can force a redraw.
        int $dirty2 = (($changed & 0x30) == 0 ? $dirty | ($composer.d(onRetryClick) ? 32 : 16) : $dirty) | 0x180;
        af6 modifier;
        if ($composer.U($dirty2 & 1, ($dirty2 & 0x93) != 146)) {
            float height = IndicatorDotSize;
            modifier = xe6.b;
            af6 rowModifier = no8.d(modifier, height);
            rm0 centerVertically = bu2.l;
            m18 rowMeasurement = k18.a(xa5.a, centerVertically, $composer, 48);
            int hashCode = Long.hashCode($composer.T);
            j27 localMap = $composer.l();
            af6 composed = w75.u($composer, rowModifier);
            ps1.b0.getClass();
            $composer.h0();
            if ($composer.S) {
                $composer.k(ni4.b1);
            } else {
                $composer.q0();
            }
            ys8.k(bu2.x, $composer, rowMeasurement);
            ys8.k(bu2.w, $composer, localMap);
            Integer compositeKeyHash = hashCode;
            ys8.k(bu2.y, $composer, compositeKeyHash);
            ys8.h($composer);
            ys8.k(bu2.v, $composer, composed);
            $composer.d0(-1427119934);
            // For count 0 or below the loop draws nothing. With count 3 and selected 1, the widths
            // animate towards 4, 10 and 4.
            for (int index = 0; index < termOfServiceClick; index++) {
                int isSelected;
                if (index == onRetryClick) {
                    isSelected = 1;
                } else {
                    isSelected = 0;
                }
                // The selected dot animates towards a width of 10 and the others towards 4, all
                // with a height of 4; the colour switches between ye4.d and ye4.j without
                // animation.
                cv8 animationValue = hq.a(isSelected != 0 ? 10.0f : 4.0f, null, "WelcomePagerIndicatorWidth", $composer,
                        384, 10);
                qp0.a(e08.f(p1b.i(no8.l(no8.d(modifier, 4.0f), ((zn2) animationValue.getValue()).a), d18.a),
                        isSelected != 0 ? ye4.d : ye4.j, wa2.f), $composer, 0);
                // An 8-unit spacer follows every dot except the last, so three dots get two
                // spacers.
                if (index != termOfServiceClick - 1) {
                    $composer.d0(-1049321626);
                    rs8.d($composer, no8.h(modifier, 8.0f));
                    $composer.q(false);
                } else {
                    $composer.d0(-1049254356);
                    $composer.q(false);
                }
            }
            $composer.q(false);
            $composer.q(true);
        } else {
            // When skipped, the update is built with the passed modifier instead of xe6.b.
            $composer.X();
            modifier = onCancelClick;
        }
        oq7 scope = $composer.u();
        if (scope != null) {
            scope.d = new PageIndicatorUpdate(termOfServiceClick, onRetryClick, modifier, $changed, (byte) 1);
        }
    }

    /**
     * Parameter names differ from their roles: viewState is the snackbar host state, onAction the
     * start page, and modifier the dispatch callback. It owns the media player and the
     * guide-completed flag, builds the page list and seven dispatch wrappers, renders GuidePager,
     * and then adds a loading scrim and the host state's UI.
     */
    public static final void WelcomeRoute(WelcomeState state, ur9 viewState, int onAction, ml3 modifier, jn3 $composer,
            int $changed) {
        $composer.f0(458205696);
        // No group is computed for viewState; only what the caller put in $changed (48 from
        // WelcomeScreen) covers it.
        int $dirty = $changed | ($composer.f(state) ? 4 : 2) | ($composer.d(onAction) ? 256 : 128)
                | ($composer.h(modifier) ? 2048 : 1024);
        // 1170 (0x492) is the unchanged bit of groups 1 to 4; bit 0 or any different argument
        // makes the body run.
        if ($composer.U($dirty & 1, ($dirty & 0x493) != 1170)) {
            Object value = $composer.P();
            wz empty = ht1.a;
            // The guide-completed flag starts as FALSE, is created once, and is changed only
            // through the SetFlagAction wrapper.
            if (value == empty) {
                value = mr8.d(Boolean.FALSE);
                $composer.n0(value);
            }
            fj6 bEnterGuideCompleted = (fj6) value;
            Object value1 = $composer.P();
            if (value1 == empty) {
                value1 = new SetFlagAction(bEnterGuideCompleted, (byte) 2);
                $composer.n0(value1);
            }
            kl3 onGuideComplete = (kl3) value1;
            // The application context, not the activity context, is passed to the player builder,
            // and a change in it is the only thing that builds a new player.
            Context applicationContext = ((Context) $composer.j(gk.b)).getApplicationContext();
            zo4 lifecycleOwner = (zo4) $composer.j(zs4.a);
            fj6 updatedCallback = mr8.e(onGuideComplete, $composer);
            boolean changed = $composer.f(applicationContext);
            Object value2 = $composer.P();
            // The player is configured through H(2), J() and G(true) right after building, before
            // it is stored, so a cached player is never set up twice.
            if (changed || value2 == empty) {
                q23 builtPlayer = new b23(applicationContext).a();
                value2 = builtPlayer;
                builtPlayer.H(2);
                builtPlayer.J();
                builtPlayer.G(true);
                $composer.n0(value2);
            }
            q23 exoPlayer = (q23) value2;
            exoPlayer.getClass();
            boolean changed1 = $composer.f(updatedCallback) | $composer.h(exoPlayer);
            Object value3 = $composer.P();
            // The first PlayerDisposer holds the player and the wrapped completion callback; d72.d
            // runs it keyed on the player, and it is rebuilt when either input changes.
            if (changed1 || value3 == empty) {
                value3 = new PlayerDisposer(exoPlayer, updatedCallback, (byte) 24);
                $composer.n0(value3);
            }
            d72.d(exoPlayer, (ml3) value3, $composer);
            boolean changed2 = $composer.h(exoPlayer) | $composer.h(lifecycleOwner);
            Object value4 = $composer.P();
            // The second PlayerDisposer links the player to the lifecycle owner read through
            // zs4.a; d72.e keys it on both.
            if (changed2 || value4 == empty) {
                value4 = new PlayerDisposer(lifecycleOwner, exoPlayer);
                $composer.n0(value4);
            }
            d72.e(lifecycleOwner, exoPlayer, (ml3) value4, $composer);
            a83 fillMaxSize = no8.c;
            mb5 boxMeasurement = qp0.c(bu2.b, false);
            int hashCode = Long.hashCode($composer.T);
            j27 localMap = $composer.l();
            af6 composed = w75.u($composer, fillMaxSize);
            ps1.b0.getClass();
            $composer.h0();
            if ($composer.S) {
                $composer.k(ni4.b1);
            } else {
                $composer.q0();
            }
            ys8.k(bu2.x, $composer, boxMeasurement);
            ys8.k(bu2.w, $composer, localMap);
            Integer compositeKeyHash = hashCode;
            ys8.k(bu2.y, $composer, compositeKeyHash);
            ys8.h($composer);
            ys8.k(bu2.v, $composer, composed);
            boolean guideCompleted = (Boolean) bEnterGuideCompleted.getValue();
            Object value5 = $composer.P();
            // The four pages are built once and never rebuilt. The first and last use a short
            // constructor with a trailing int, and the middle two name a .pag asset plus label,
            // title and description ids.
            if (value5 == empty) {
                value5 = un1.c0(new GuidePage[]{new GuidePage(Integer.valueOf(R.string.auth_welcome_guide_1_title),
                        Integer.valueOf(R.string.auth_welcome_guide_1_description), 2),
                        new GuidePage("welcome_second.pag", Integer.valueOf(R.string.auth_welcome_guide_2_creator_label),
                        Integer.valueOf(R.string.auth_welcome_guide_2_title),
                        Integer.valueOf(R.string.auth_welcome_guide_2_description)),
                        new GuidePage("welcome_third.pag", Integer.valueOf(R.string.auth_welcome_guide_3_creator_label),
                        Integer.valueOf(R.string.auth_welcome_guide_3_title),
                        Integer.valueOf(R.string.auth_welcome_guide_3_description)), new GuidePage(null, null, 15)});
                $composer.n0(value5);
            }
            List pages = (List) value5;
            boolean processing = state.processing;
            boolean loading = state.loading;
            AuthMode mode = state.mode;
            // The dispatch callback group is 0x1c00; 2048 means it was reported as different, and
            // then each of the seven ActionCallback wrappers (tags 13 to 19) is rebuilt.
            int modifierBits = $dirty & 0x1c00;
            int invalid = modifierBits == 2048 ? 1 : 0;
            Object value6 = $composer.P();
            if (invalid != 0 || value6 == empty) {
                value6 = new ActionCallback(modifier, (byte) 13);
                $composer.n0(value6);
            }
            kl3 action1 = (kl3) value6;
            int invalid1 = modifierBits == 2048 ? 1 : 0;
            Object value7 = $composer.P();
            if (invalid1 != 0 || value7 == empty) {
                value7 = new ActionCallback(modifier, (byte) 14);
                $composer.n0(value7);
            }
            kl3 action2 = (kl3) value7;
            int invalid2 = modifierBits == 2048 ? 1 : 0;
            Object value8 = $composer.P();
            if (invalid2 != 0 || value8 == empty) {
                value8 = new ActionCallback(modifier, (byte) 15);
                $composer.n0(value8);
            }
            kl3 action3 = (kl3) value8;
            int invalid3 = modifierBits == 2048 ? 1 : 0;
            Object value9 = $composer.P();
            if (invalid3 != 0 || value9 == empty) {
                value9 = new ActionCallback(modifier, (byte) 16);
                $composer.n0(value9);
            }
            kl3 action4 = (kl3) value9;
            int invalid4 = modifierBits == 2048 ? 1 : 0;
            Object value10 = $composer.P();
            if (invalid4 != 0 || value10 == empty) {
                value10 = new ActionCallback(modifier, (byte) 17);
                $composer.n0(value10);
            }
            kl3 action5 = (kl3) value10;
            int invalid5 = modifierBits == 2048 ? 1 : 0;
            Object value11 = $composer.P();
            if (invalid5 != 0 || value11 == empty) {
                value11 = new ActionCallback(modifier, (byte) 18);
                $composer.n0(value11);
            }
            kl3 action6 = (kl3) value11;
            int invalid6 = modifierBits == 2048 ? 1 : 0;
            Object value12 = $composer.P();
            if (invalid6 != 0 || value12 == empty) {
                value12 = new ActionCallback(modifier, (byte) 19);
                $composer.n0(value12);
            }
            // The start-page group 0x380 is shifted left by 3 into GuidePager's fourth group
            // 0x1c00; for example, 256 << 3 = 2048. All other groups are left for GuidePager to
            // compute.
            GuidePager(exoPlayer, guideCompleted, pages, onAction, processing, loading, action1, action2, action3,
                    action4, action5, action6, (kl3) value12, mode, $composer, $dirty << 3 & 0x1c00);
            // While loading is true, a full-size scrim built from zn1.b with 0.3 is drawn after
            // the pager; xr0.k also receives swa.d.
            if (state.loading) {
                $composer.d0(-898506034);
                xr0.k(e08.f(fillMaxSize, zn1.b(zn1.b, 0.3f), wa2.f), null, swa.d, $composer, 390, 2);
                $composer.q(false);
            } else {
                $composer.d0(-898277316);
                $composer.q(false);
            }
            // The host state's UI is added last inside the box, after the pager and the optional
            // scrim.
            ei8.b(viewState, null, null, $composer, 6, 6);
            $composer.q(true);
        } else {
            $composer.X();
        }
        oq7 scope = $composer.u();
        if (scope != null) {
            scope.d = new WelcomeRouteUpdate(state, viewState, onAction, modifier, $changed);
        }
    }
}
