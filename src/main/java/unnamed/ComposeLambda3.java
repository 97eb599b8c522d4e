/*
 * Holds eleven composable bodies in one cm3 implementation and picks one by the kind byte each
 * time b is called. Each constructor fixes kind and stores four captured values in first to
 * fourth. b and its three private helpers cast those slots back to the types that kind expects, so
 * a slot's meaning depends on kind. Every kind except 0 and the default first passes a flags check
 * to composer.U; if that fails, only composer.X() runs. Most callbacks and state holders are
 * rebuilt only when composer.P() yields ht1.a or a dependency check is true, then handed to
 * composer.n0. Kinds 0 to 9 return i0a.a; the default kind returns a modifier.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.google.android.filament.MaterialInstance;
import com.jalsalix.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An instance keeps its kind and captured values for life, since all five fields are final. So
 * each lambda object always runs the same branch of b with the same captured arguments; only the
 * three call arguments change between calls.
 */
public final class ComposeLambda3 implements cm3 {
    /**
     * Selects the branch in b. The four typed constructors set 9, 2, 7 and 1; the general
     * constructor takes any byte. Values 0 to 9 have their own case, and any other byte, including
     * negative ones, falls to the default branch.
     */
    public final byte kind;
    /**
     * The four slots are untyped and are cast in b according to kind, so a wrong object in a slot
     * fails with a ClassCastException when b runs, not at construction. The slot order is not
     * always the parameter order; see the typed constructors.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the values in parameter order, obj in first through obj4 in fourth, with kind passed
     * last. It is used for every kind that has no typed constructor, so callers must put each
     * value in the slot that the matching case in b reads.
     */
    public ComposeLambda3(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Puts colors in first and modifier in second, the reverse of the parameter order. This is the
     * layout invokeSliderContent reads; swapping them would make its casts to bp8 and af6 fail.
     */
    public ComposeLambda3(af6 modifier, bp8 colors, fi6 interactionSource, my6 widthState) {
        this.kind = 9;
        this.second = modifier;
        this.first = colors;
        this.third = interactionSource;
        this.fourth = widthState;
    }

    /**
     * Puts expandedState in fourth and onDismiss in third, matching the slots that case 2 of b
     * reads.
     */
    public ComposeLambda3(ml3 onAction, ModelMainUiState mainUiState, fj6 expandedState, kl3 onDismiss) {
        this.kind = 2;
        this.first = onAction;
        this.second = mainUiState;
        this.fourth = expandedState;
        this.third = onDismiss;
    }

    /**
     * Stores the values in parameter order, as case 7 of b reads them.
     */
    public ComposeLambda3(am3 labelProvider, sy1 colors, cm3 trailingContent, kl3 onClick) {
        this.kind = 7;
        this.first = labelProvider;
        this.second = colors;
        this.third = trailingContent;
        this.fourth = onClick;
    }

    /**
     * Puts dialogVisibleState in fourth, permissionRequestedState in second and onAllow in third,
     * matching the slots that case 1 of b reads.
     */
    public ComposeLambda3(kl3 onDeny, fj6 dialogVisibleState, fj6 permissionRequestedState, kl3 onAllow) {
        this.kind = 1;
        this.first = onDeny;
        this.fourth = dialogVisibleState;
        this.second = permissionRequestedState;
        this.third = onAllow;
    }

    /**
     * Body for kind 8. It renders b55.a with the captured title, the list k75.a and the selection
     * flag listState.d, through one callback that wraps both change handlers.
     */
    private final Object invokeListContent(Object obj, Object obj2, Object obj3) {
        z75 listState = (z75) this.first;
        String title = (String) this.second;
        ml3 onFirstChange = (ml3) this.third;
        ml3 onSecondChange = (ml3) this.fourth;
        pr scope = (pr) obj;
        jn3 composer = (jn3) obj2;
        int changedFlags = (Integer) obj3;
        // getClass() forces a NullPointerException here when the scope argument is null, before
        // any composition work starts.
        scope.getClass();
        // The second argument is false only when bit 4 is set and bit 0 is clear. For example,
        // flags 16 give 16 & 0x11 = 16, so it is false; flags 17 give 17 and flags 0 give 0, so it
        // is true.
        if (composer.U(changedFlags & 1, (changedFlags & 0x11) != 16)) {
            List items = k75.a;
            boolean selected = listState.d;
            // The f75 wrapper is rebuilt when either handler check is true, so the callback passed
            // to b55.a never keeps an outdated handler.
            boolean changed = composer.f(onFirstChange) | composer.f(onSecondChange);
            Object callback = composer.P();
            if (changed || callback == ht1.a) {
                callback = new f75(onFirstChange, onSecondChange, (byte) 0);
                composer.n0(callback);
            }
            b55.a(title, items, (ml3) callback, null, selected, composer, 0);
        } else {
            composer.X();
        }
        return i0a.a;
    }

    /**
     * Body for kind 9. It wraps op8.a so that the shown value comes from a local drag value while
     * dragging and from sliderState otherwise. A size callback also feeds widthState through the
     * modifier.
     */
    private final Object invokeSliderContent(Object obj, Object obj2, Object obj3) {
        af6 modifier = (af6) this.second;
        bp8 colors = (bp8) this.first;
        fi6 interactionSource = (fi6) this.third;
        my6 widthState = (my6) this.fourth;
        mi7 sliderState = (mi7) obj;
        jn3 composer = (jn3) obj2;
        int changedFlags = (Integer) obj3;
        sliderState.getClass();
        // When bits 1 to 3 are all clear, the state is checked here. Bit 8 chooses composer.h over
        // composer.f. Bit 2 (value 4) is set on a change and bit 1 (value 2) otherwise. For
        // example, flags 0 with a changed state become 4.
        if ((changedFlags & 6) == 0) {
            changedFlags |= ((changedFlags & 8) == 0 ? composer.f(sliderState) : composer.h(sliderState)) ? 4 : 2;
        }
        // 0x13 keeps bits 0, 1 and 4, and 18 is bits 1 and 4. So the body is skipped only when the
        // step above set 2 and bit 4 is set. For example, 16 | 2 = 18 skips, while 16 | 4 = 20
        // masks to 16 and composes.
        if (composer.U(changedFlags & 1, (changedFlags & 0x13) != 18)) {
            // The dragging flag starts as Boolean.FALSE and is created once, because only the
            // ht1.a check guards it.
            Object rememberedDragging = composer.P();
            wz empty = ht1.a;
            if (rememberedDragging == empty) {
                rememberedDragging = mr8.d(Boolean.FALSE);
                composer.n0(rememberedDragging);
            }
            cv8 draggingState = (fj6) rememberedDragging;
            // The drag value starts at 0.0 and is created once. While the dragging flag is false
            // it is ignored, because the value read below comes from sliderState.c.
            Object rememberedDragValue = composer.P();
            if (rememberedDragValue == empty) {
                rememberedDragValue = new ly6(0.0F);
                composer.n0(rememberedDragValue);
            }
            ly6 dragValue = (ly6) rememberedDragValue;
            // While dragging the local value is shown instead of the state's value
            float value = ((Boolean) draggingState.getValue()).booleanValue() ? dragValue.h() : sliderState.c.h();
            // The h33 size callback is built once around widthState and passed to qqa.M with the
            // captured modifier.
            Object sizeCallback = composer.P();
            if (sizeCallback == empty) {
                sizeCallback = new h33(widthState, (byte) 2);
                composer.n0(sizeCallback);
            }
            af6 measuredModifier = qqa.M(modifier, (ml3) sizeCallback);
            // The enabled flag is read from sliderState.f on every composition, so it follows the
            // state without any remembered copy.
            boolean enabled = (Boolean) sliderState.f.getValue();
            boolean nullChanged = composer.f(null);
            Object rememberedOnChange = composer.P();
            if (nullChanged || rememberedOnChange == empty) {
                // pw6 receives draggingState and dragValue. The value-change path therefore writes
                // into these two locals rather than into sliderState.
                rememberedOnChange = new pw6(draggingState, dragValue, (byte) 5);
                composer.n0(rememberedOnChange);
            }
            ml3 onValueChange = (ml3) rememberedOnChange;
            // True when bits 1 to 3 equal 4, meaning the first step found a change. It is also
            // true when bit 8 is set and composer.h(sliderState) reports true. For example, flags
            // 4 give 4 & 0xe = 4, so it is true.
            boolean stateChanged = (changedFlags & 0xe) == 4 || ((changedFlags & 8) != 0 && composer.h(sliderState));
            boolean finishedChanged = composer.f(null) | stateChanged;
            Object rememberedOnFinished = composer.P();
            if (finishedChanged || rememberedOnFinished == empty) {
                // The finish callback gets sliderState together with both locals, so it is the
                // step that links the local drag value back to sliderState. It is rebuilt when
                // stateChanged is true.
                rememberedOnFinished = new u1(sliderState, dragValue, draggingState, (byte) 19);
                composer.n0(rememberedOnFinished);
            }
            op8.a(value, onValueChange, measuredModifier, enabled, null, (kl3) rememberedOnFinished, colors,
                    interactionSource, composer, 0);
        } else {
            composer.X();
        }
        return i0a.a;
    }

    /**
     * Body for kind 5. It builds a box with a column inside holding a title, a description and
     * three fk.d sections, then an overlaid close box whose click runs onClose. The help text and
     * contact value reach their sections through la1 and s4a.
     */
    private final Object invokeVerificationHelpContent(Object obj, Object obj2, Object obj3) {
        kl3 onClose = (kl3) this.first;
        String helpText = (String) this.second;
        String contactValue = (String) this.third;
        Context context = (Context) this.fourth;
        ro1 scope = (ro1) obj;
        jn3 composer = (jn3) obj2;
        int changedFlags = (Integer) obj3;
        scope.getClass();
        if (composer.U(changedFlags & 1, (changedFlags & 0x11) != 16)) {
            a83 fillMaxWidth = no8.a;
            // The outer box gets padding arguments 20, 0, 20 and 60 on top of a full-width
            // modifier from gd1.z.
            af6 outerModifier = oya.I(gd1.z(fillMaxWidth), 20.0F, 0.0F, 20.0F, 60.0F, 2);
            mb5 boxPolicy = qp0.c(bu2.b, false);
            int boxKeyHash = Long.hashCode(composer.T);
            j27 boxLocals = composer.l();
            af6 boxModifier = w75.u(composer, outerModifier);
            ps1.b0.getClass();
            // Each node here follows the same order: key hash and locals are read, the modifier is
            // built with w75.u, composer.h0() is called, then k(nodeFactory) runs when composer.S
            // is true and q0() otherwise. After that come the setters for measure policy, locals,
            // key hash and modifier. The column and the close box repeat this order.
            composer.h0();
            boolean inserting = composer.S;
            rb4 nodeFactory = ni4.b1;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }
            vr1 setMeasurePolicy = bu2.x;
            ys8.k(setMeasurePolicy, composer, boxPolicy);
            vr1 setLocalMap = bu2.w;
            ys8.k(setLocalMap, composer, boxLocals);
            Integer boxHash = boxKeyHash;
            vr1 setKeyHash = bu2.y;
            ys8.k(setKeyHash, composer, boxHash);
            ys8.h(composer);
            vr1 setModifier = bu2.v;
            ys8.k(setModifier, composer, boxModifier);
            // The column starts from the plain fillMaxWidth modifier with a top padding argument
            // of 20. The outer padding is applied by the box rather than repeated here.
            af6 columnPadding = oya.I(fillMaxWidth, 0.0F, 20.0F, 0.0F, 0.0F, 13);
            qo1 columnPolicy = po1.a(xa5.c, bu2.n, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            j27 columnLocals = composer.l();
            af6 columnModifier = w75.u(composer, columnPadding);
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }
            ys8.k(setMeasurePolicy, composer, columnPolicy);
            ys8.k(setLocalMap, composer, columnLocals);
            pv0.s(columnKeyHash, composer, setKeyHash, composer);
            ys8.k(setModifier, composer, columnModifier);
            // Title and description both use equal values for size and line height, 24 for the
            // title and 14 for the description, with different rg3 weights.
            String title = qy8.f(R.string.auth_verification_code_help_title, composer);
            long titleColor = r00.f(4280690214L);
            long titleSize = su8.e(24);
            long titleLineHeight = su8.e(24);
            hk9.b(title, null, titleColor, null, titleSize, rg3.k, 0L, null, null, titleLineHeight, 0, false, 0, 0,
                    null, composer, 1597824, 48, 260010);
            xe6 companion = xe6.b;
            String description = bt7.n(companion, 24.0F, composer, R.string.auth_verification_code_help_description,
                    composer);
            long descriptionColor = r00.f(4287401100L);
            long descriptionSize = su8.e(14);
            long descriptionLineHeight = su8.e(14);
            hk9.b(description, null, descriptionColor, null, descriptionSize, rg3.f, 0L, null, null,
                    descriptionLineHeight, 0, false, 0, 0, null, composer, 1597824, 48, 260010);
            // The three fk.d sections are separated by spacers of height 24. The first and third
            // sections are wrapped by d72.J with fixed integer keys around la1 and s4a, and the
            // middle one uses the constant qqa.g.
            rs8.d(composer, no8.d(companion, 24.0F));
            fk.d(d72.J(-438093846, new la1(helpText, (byte) 8), composer), composer, 6);
            rs8.d(composer, no8.d(companion, 24.0F));
            fk.d(qqa.g, composer, 6);
            rs8.d(composer, no8.d(companion, 24.0F));
            // s4a receives both the Context and the contact value, so this last section is the
            // only one that gets the Context.
            fk.d(d72.J(2062314402, new s4a(context, contactValue), composer), composer, 6);
            // This first q(true) follows the column's children. With the two at the end there are
            // three q(true) calls for the three h0 calls in this method; adding or removing a node
            // means keeping that count equal.
            composer.q(true);
            sm0 topEnd = bu2.d;
            // The close box is aligned to bu2.d through dq0.a, sized 26 by no8.h, and made
            // clickable through w75.k with c71 wrapping onClose.
            af6 closeBoxModifier = w75.k(no8.h(dq0.a.a(companion, topEnd), 26.0F), new c71(onClose, (byte) 24));
            mb5 closePolicy = qp0.c(bu2.f, false);
            int closeKeyHash = Long.hashCode(composer.T);
            j27 closeLocals = composer.l();
            af6 closeModifier = w75.u(composer, closeBoxModifier);
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }
            ys8.k(setMeasurePolicy, composer, closePolicy);
            ys8.k(setLocalMap, composer, closeLocals);
            pv0.s(closeKeyHash, composer, setKeyHash, composer);
            ys8.k(setModifier, composer, closeModifier);
            af6 iconModifier = no8.h(companion, 26.0F);
            // The icon uses the same size 26 as its box and carries "close" as its description
            // string.
            un1.h(ci1.I(R.drawable.ic_common_close_2, 0, composer), "close", iconModifier, null, null, 0.0F, composer,
                    440, 120);
            composer.q(true);
            composer.q(true);
        } else {
            composer.X();
        }
        return i0a.a;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        // These locals are shared by several cases. In the default case, modifier is also the
        // return value when no cursor is drawn.
        rb4 nodeFactory = ni4.b1;
        xe6 companion = xe6.b;
        af6 modifier = companion;
        wz empty = ht1.a;
        i0a unit = i0a.a;
        switch (this.kind) {
            // Kind 0 composes a lazy layout. It keeps an item factory and a subcompose state
            // across compositions, optionally sets up prefetching, and ends with hd1.o. No flags
            // check guards this case, so its body runs on every call.
            case 0: {
                ll4 prefetchState = (ll4) this.first;
                af6 layoutModifier = (af6) this.second;
                yk4 measurePolicy = (yk4) this.third;
                fj6 itemProviderState = (fj6) this.fourth;
                g38 saveableStateHolder = (g38) obj;
                jn3 currentComposer = (jn3) obj2;
                ((Integer) obj3).getClass();
                Object rememberedFactory = currentComposer.P();
                if (rememberedFactory == empty) {
                    // The factory wraps the saveable state holder and a g1 reading
                    // itemProviderState. It is created only once, so later compositions reuse it
                    // even if the holder argument changes.
                    rememberedFactory = new vk4(saveableStateHolder, new g1(itemProviderState, (byte) 10));
                    currentComposer.n0(rememberedFactory);
                }
                vk4 itemContentFactory = (vk4) rememberedFactory;
                Object rememberedSlots = currentComposer.P();
                if (rememberedSlots == empty) {
                    // The subcompose state is built from the factory created just above, and is
                    // also created only once.
                    rememberedSlots = new a09(new sv2(itemContentFactory));
                    currentComposer.n0(rememberedSlots);
                }
                a09 subcomposeState = (a09) rememberedSlots;
                // Every d0 call in this block is matched by a q(false) on the same path, and the
                // integer passed to each d0 differs per branch. New branches must keep that
                // pairing.
                if (prefetchState != null) {
                    currentComposer.d0(1743490539);
                    currentComposer.d0(887527095);
                    String fingerprint = Build.FINGERPRINT;
                    pa7 scheduler;
                    // When Build.FINGERPRINT equals "robolectric", a plain qa7 is created once,
                    // and no View or view tag is used.
                    if (fingerprint != null && fingerprint.equals("robolectric")) {
                        currentComposer.d0(1345548711);
                        Object rememberedScheduler = currentComposer.P();
                        if (rememberedScheduler == empty) {
                            rememberedScheduler = new qa7();
                            currentComposer.n0(rememberedScheduler);
                        }
                        scheduler = (qa7) rememberedScheduler;
                        currentComposer.q(false);
                    } else {
                        currentComposer.d0(1345729441);
                        // On other builds the View comes from the composition local gk.f. The
                        // scheduler lookup repeats whenever that View differs.
                        View view = (View) currentComposer.j(gk.f);
                        boolean viewChanged = currentComposer.f(view);
                        Object rememberedScheduler = currentComposer.P();
                        if (viewChanged || rememberedScheduler == empty) {
                            // One scheduler is shared per view through its tag
                            Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            if (tag instanceof pa7) {
                                rememberedScheduler = (pa7) tag;
                            } else {
                                rememberedScheduler = null;
                            }
                            // The pn scheduler is stored on the tag right after creation, so later
                            // lookups on the same View find it as a pa7 and reuse it instead of
                            // making another.
                            if (rememberedScheduler == null) {
                                rememberedScheduler = new pn(view);
                                view.setTag(R.id.compose_prefetch_scheduler, rememberedScheduler);
                            }
                            currentComposer.n0(rememberedScheduler);
                        }
                        scheduler = (pa7) rememberedScheduler;
                        currentComposer.q(false);
                    }
                    currentComposer.q(false);
                    // The effect is keyed on all four objects, and its b1 body is rebuilt when any
                    // of the four checks is true.
                    Object[] keys = {prefetchState, itemContentFactory, subcomposeState, scheduler};
                    boolean changedInstance = currentComposer.f(prefetchState) | currentComposer.h(itemContentFactory)
                            | currentComposer.h(subcomposeState) | currentComposer.h(scheduler);
                    Object rememberedEffect = currentComposer.P();
                    if (changedInstance || rememberedEffect == empty) {
                        b1 prefetchEffect = new b1(prefetchState, itemContentFactory, subcomposeState, scheduler,
                                (byte) 7);
                        currentComposer.n0(prefetchEffect);
                        rememberedEffect = prefetchEffect;
                    }
                    d72.g(keys, (ml3) rememberedEffect, currentComposer);
                    currentComposer.q(false);
                } else {
                    currentComposer.d0(1744076749);
                    currentComposer.q(false);
                }
                int lazyLayoutFlag = ml4.a;
                // The nw9 modifier is appended only when a prefetch state exists. If d returns
                // null, the original layoutModifier is kept.
                if (prefetchState != null) {
                    af6 withPrefetch = layoutModifier.d(new nw9(prefetchState));
                    if (withPrefetch != null) {
                        layoutModifier = withPrefetch;
                    }
                }
                // The jt4 measure lambda depends on the factory and the captured measure policy,
                // so it is rebuilt when either of them changes.
                boolean changed = currentComposer.f(itemContentFactory) | currentComposer.f(measurePolicy);
                Object rememberedMeasure = currentComposer.P();
                if (changed || rememberedMeasure == empty) {
                    rememberedMeasure = new jt4(itemContentFactory, measurePolicy, (byte) 26);
                    currentComposer.n0(rememberedMeasure);
                }
                hd1.o(subcomposeState, layoutModifier, (am3) rememberedMeasure, currentComposer, 8);
                return unit;
            }
            // Kind 1 lays out a permission prompt: an image, a title, a description, a 20 spacer,
            // and a row with a deny button and an allow button.
            case 1: {
                kl3 onDeny = (kl3) this.first;
                fj6 dialogVisibleState = (fj6) this.fourth;
                fj6 permissionRequestedState = (fj6) this.second;
                kl3 onAllow = (kl3) this.third;
                cq0 columnScope = (cq0) obj;
                jn3 currentComposer = (jn3) obj2;
                int intValue = (Integer) obj3;
                columnScope.getClass();
                // This uses the same skip rule as the other bodies: flags with bit 4 set and bit 0
                // clear lead to composer.X() only.
                if (currentComposer.U(intValue & 1, (intValue & 0x11) != 16)) {
                    a83 fillMaxWidth = no8.a;
                    // The column gets a padding argument of 20 on a full-width modifier.
                    af6 paddedModifier = oya.E(fillMaxWidth, 20.0F);
                    qo1 columnPolicy = po1.a(xa5.e, bu2.o, currentComposer, 54);
                    int columnKeyHash = Long.hashCode(currentComposer.T);
                    j27 columnLocals = currentComposer.l();
                    af6 columnModifier = w75.u(currentComposer, paddedModifier);
                    ps1.b0.getClass();
                    currentComposer.h0();
                    if (currentComposer.S) {
                        currentComposer.k(nodeFactory);
                    } else {
                        currentComposer.q0();
                    }
                    vr1 setMeasurePolicy = bu2.x;
                    ys8.k(setMeasurePolicy, currentComposer, columnPolicy);
                    vr1 setLocalMap = bu2.w;
                    ys8.k(setLocalMap, currentComposer, columnLocals);
                    Integer columnHash = columnKeyHash;
                    vr1 setKeyHash = bu2.y;
                    ys8.k(setKeyHash, currentComposer, columnHash);
                    ys8.h(currentComposer);
                    vr1 setModifier = bu2.v;
                    ys8.k(setModifier, currentComposer, columnModifier);
                    un1.h(ci1.I(R.drawable.img_notifications, 0, currentComposer), "notification image", null, null,
                            null, 0.0F, currentComposer, 56, 124);
                    // bt7.n receives the xe6.b modifier with 20.0 along with the string resource;
                    // the description below is built the same way.
                    String title = bt7.n(modifier, 20.0F, currentComposer, R.string.main_notification_permission_title,
                            currentComposer);
                    long titleSize = su8.e(16);
                    long titleLineHeight = su8.e(16);
                    rg3 semiBold = rg3.g;
                    hk9.b(title, fillMaxWidth, r00.f(4280690214L), null, titleSize, semiBold, 0L, null, null,
                            titleLineHeight, 0, false, 0, 0, null, currentComposer, 1597872, 48, 260008);
                    String description = bt7.n(modifier, 20.0F, currentComposer,
                            R.string.main_notification_permission_description, currentComposer);
                    long descriptionSize = su8.e(12);
                    long descriptionLineHeight = su8.e(16);
                    rg3 regular = rg3.f;
                    hk9.b(description, fillMaxWidth, r00.f(4287401100L), null, descriptionSize, regular, 0L, null,
                            null, descriptionLineHeight, 0, false, 0, 0, null, currentComposer, 1597872, 48, 260008);
                    rs8.d(currentComposer, no8.d(modifier, 20.0F));
                    // The row's arrangement is built with a spacing argument of 10.0.
                    m18 rowPolicy = k18.a(new xz(10.0F, true, new lr2((byte) 8)), bu2.k, currentComposer, 6);
                    int rowKeyHash = Long.hashCode(currentComposer.T);
                    j27 rowLocals = currentComposer.l();
                    af6 rowModifier = w75.u(currentComposer, modifier);
                    currentComposer.h0();
                    if (currentComposer.S) {
                        currentComposer.k(nodeFactory);
                    } else {
                        currentComposer.q0();
                    }
                    ys8.k(setMeasurePolicy, currentComposer, rowPolicy);
                    ys8.k(setLocalMap, currentComposer, rowLocals);
                    pv0.s(rowKeyHash, currentComposer, setKeyHash, currentComposer);
                    ys8.k(setModifier, currentComposer, rowModifier);
                    String denyText = qy8.f(R.string.main_permission_deny_button, currentComposer);
                    af6 denyHeight = no8.d(modifier, 38.0F);
                    // Both buttons are built with the same weight 1.0, height 38, d18.a(8.0) shape
                    // and 14 text size. The weight checks compare the constant 1.0 against zero,
                    // and the value passed to cj4 is clamped to Float.MAX_VALUE.
                    float weight = 1.0F;
                    if (!(1.0F > 0.0)) {
                        q44.a("invalid weight; must be greater than zero");
                    }
                    af6 denyModifier = denyHeight.d(new cj4(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                    c18 denyShape = d18.a(8.0F);
                    long denyTextSize = su8.e(14);
                    long denyLineHeight = su8.e(14);
                    rg3 buttonWeight = semiBold;
                    gl9 denyStyle = new gl9(0L, denyTextSize, buttonWeight, 0L, 0L, 3, denyLineHeight, null, null,
                            16613369);
                    hw6 buttonDefaults = es0.a;
                    // Only the deny button gets explicit colors from es0.a; the allow button
                    // passes null for that argument.
                    ds0 denyColors = es0.a(r00.f(4294440699L), r00.f(4280690214L), ye4.i, ye4.j, currentComposer, 0);
                    boolean denyChanged = currentComposer.f(onDeny);
                    Object rememberedDeny = currentComposer.P();
                    if (denyChanged || rememberedDeny == empty) {
                        rememberedDeny = new ri2(onDeny, (byte) 4);
                        currentComposer.n0(rememberedDeny);
                    }
                    swa.d(denyText, denyModifier, false, denyColors, denyShape, denyStyle, null, 0.0F, null, null, null,
                            (kl3) rememberedDeny, currentComposer, 0, 0, 4004);
                    String allowText = qy8.f(R.string.main_permission_allow_button, currentComposer);
                    af6 allowHeight = no8.d(modifier, 38.0F);
                    if (!(1.0F > 0.0)) {
                        q44.a("invalid weight; must be greater than zero");
                    }
                    af6 allowModifier = allowHeight.d(new cj4(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
                    c18 allowShape = d18.a(8.0F);
                    long allowTextSize = su8.e(14);
                    long allowLineHeight = su8.e(14);
                    gl9 allowStyle = new gl9(0L, allowTextSize, buttonWeight, 0L, 0L, 3, allowLineHeight, null, null,
                            16613369);
                    // The dl4 allow callback captures both flag states and onAllow, and it is
                    // rebuilt when any of the three checks is true. The deny callback depends on
                    // onDeny alone.
                    boolean allowChanged = currentComposer.f(dialogVisibleState)
                            | currentComposer.f(permissionRequestedState) | currentComposer.f(onAllow);
                    Object rememberedAllow = currentComposer.P();
                    if (allowChanged || rememberedAllow == empty) {
                        rememberedAllow = new dl4(permissionRequestedState, onAllow, dialogVisibleState);
                        currentComposer.n0(rememberedAllow);
                    }
                    swa.d(allowText, allowModifier, false, null, allowShape, allowStyle, null, 0.0F, null, null, null,
                            (kl3) rememberedAllow, currentComposer, 0, 0, 4012);
                    // The two q(true) calls match the column's and the row's h0 calls, in that
                    // order.
                    currentComposer.q(true);
                    currentComposer.q(true);
                } else {
                    currentComposer.X();
                }
                return unit;
            }
            // Kind 2 builds a draggable sheet over a preview. The sheet offset runs from 0, fully
            // open, to collapsedOffset, closed. ratio derived from it drives the preview, the
            // header position and the sheet content, and several callbacks share the dragging,
            // animating and pending states.
            case 2: {
                ml3 onAction = (ml3) this.first;
                ModelMainUiState mainUiState = (ModelMainUiState) this.second;
                fj6 expandedState = (fj6) this.fourth;
                kl3 onDismiss = (kl3) this.third;
                eq0 boxWithConstraints = (eq0) obj;
                jn3 currentComposer = (jn3) obj2;
                int intValue = (Integer) obj3;
                boxWithConstraints.getClass();
                // The boxWithConstraints scope is checked with composer.f and sets bit 2 or bit 1.
                // The 0x13 test then works as described for kind 9.
                if ((intValue & 6) == 0) {
                    intValue |= currentComposer.f(boxWithConstraints) ? 4 : 2;
                }
                if (currentComposer.U(intValue & 1, (intValue & 0x13) != 18)) {
                    // The content takes two thirds of the value from boxWithConstraints.c(). For
                    // example, 900 gives 600, and collapsedOffset is then density.h0 applied to
                    // 0.95 × 600 = 570.
                    float contentHeight = boxWithConstraints.c() * 0.6666667F;
                    hj2 density = (hj2) currentComposer.j(gu1.h);
                    float collapsedOffset = density.h0(0.95F * contentHeight);
                    // currentOffset and expandedOffset come from the fixed values 64 and 160.
                    // headerOffset comes from l06.e, and all of them pass through density.h0.
                    float currentOffset = density.h0(64.0F);
                    float expandedOffset = density.h0(160.0F);
                    float headerOffset = density.h0(l06.e);
                    Object rememberedHeight = currentComposer.P();
                    if (rememberedHeight == empty) {
                        rememberedHeight = new my6(0);
                        currentComposer.n0(rememberedHeight);
                    }
                    my6 headerHeight = (my6) rememberedHeight;
                    // The offset, dragging and animating holders all use the collapsedOffset
                    // check, so a change in the available height rebuilds all three together. The
                    // new offset starts at 0 when expandedState is true and at collapsedOffset
                    // otherwise.
                    boolean offsetKeyChanged = currentComposer.c(collapsedOffset);
                    Object rememberedOffset = currentComposer.P();
                    if (offsetKeyChanged || rememberedOffset == empty) {
                        float initialOffset = ((Boolean) expandedState.getValue()).booleanValue() ? 0.0F
                                : collapsedOffset;
                        ly6 offsetState = new ly6(initialOffset);
                        currentComposer.n0(offsetState);
                        rememberedOffset = offsetState;
                    }
                    ly6 sheetOffset = (ly6) rememberedOffset;
                    // pendingState starts as null and is created once. It is shared by the drag,
                    // page change and collapse callbacks below.
                    Object rememberedPending = currentComposer.P();
                    if (rememberedPending == empty) {
                        rememberedPending = mr8.d(null);
                        currentComposer.n0(rememberedPending);
                    }
                    fj6 pendingState = (fj6) rememberedPending;
                    boolean draggingKeyChanged = currentComposer.c(collapsedOffset);
                    Object rememberedDragging = currentComposer.P();
                    if (draggingKeyChanged || rememberedDragging == empty) {
                        rememberedDragging = mr8.d(Boolean.FALSE);
                        currentComposer.n0(rememberedDragging);
                    }
                    fj6 draggingState = (fj6) rememberedDragging;
                    boolean animatingKeyChanged = currentComposer.c(collapsedOffset);
                    Object rememberedAnimating = currentComposer.P();
                    if (animatingKeyChanged || rememberedAnimating == empty) {
                        rememberedAnimating = mr8.d(Boolean.FALSE);
                        currentComposer.n0(rememberedAnimating);
                    }
                    fj6 isAnimating = (fj6) rememberedAnimating;
                    // The coroutine scope comes from d72.x once and is reused by the page change
                    // and collapse callbacks.
                    Object rememberedScope = currentComposer.P();
                    if (rememberedScope == empty) {
                        rememberedScope = d72.x(currentComposer);
                        currentComposer.n0(rememberedScope);
                    }
                    t02 coroutineScope = (t02) rememberedScope;
                    float ratio;
                    // The zero check avoids dividing by zero when no height is available.
                    // Otherwise ratio is 1 minus offset over collapsedOffset, passed to ixb.k with
                    // bounds 0 and 1. For example, offset 285 with collapsed 570 gives 0.5; offset
                    // 0 gives 1, and offset 570 gives 0.
                    if (collapsedOffset == 0.0F) {
                        ratio = 1.0F;
                    } else {
                        ratio = ixb.k(1.0F - sheetOffset.h() / collapsedOffset, 0.0F, 1.0F);
                    }
                    Object rememberedConnection = currentComposer.P();
                    if (rememberedConnection == empty) {
                        rememberedConnection = new tv3();
                        currentComposer.n0(rememberedConnection);
                    }
                    tv3 scrollConnection = (tv3) rememberedConnection;
                    a83 fillMaxWidth = no8.a;
                    // The box is 160 taller than the content height, and scrollConnection is
                    // attached through x48.K, so nested scrolling inside reaches the same tv3
                    // given to the header.
                    af6 boxModifier = x48.K(no8.d(fillMaxWidth, contentHeight + 160.0F), scrollConnection);
                    mb5 boxPolicy = qp0.c(bu2.b, false);
                    int boxKeyHash = Long.hashCode(currentComposer.T);
                    j27 boxLocals = currentComposer.l();
                    af6 materializedBox = w75.u(currentComposer, boxModifier);
                    ps1.b0.getClass();
                    currentComposer.h0();
                    if (currentComposer.S) {
                        currentComposer.k(nodeFactory);
                    } else {
                        currentComposer.q0();
                    }
                    ys8.k(bu2.x, currentComposer, boxPolicy);
                    ys8.k(bu2.w, currentComposer, boxLocals);
                    Integer boxHash = boxKeyHash;
                    ys8.k(bu2.y, currentComposer, boxHash);
                    ys8.h(currentComposer);
                    ys8.k(bu2.v, currentComposer, materializedBox);
                    u06 previewContent = mainUiState.c;
                    // The preview gets partiallyCollapsed = true whenever ratio is below 1, which
                    // means whenever the offset is above 0.
                    boolean partiallyCollapsed = ratio < 1.0F;
                    af6 previewModifier = no8.d(fillMaxWidth, contentHeight);
                    boolean previewChanged = currentComposer.f(sheetOffset) | currentComposer.c(collapsedOffset);
                    Object rememberedLayer = currentComposer.P();
                    if (previewChanged || rememberedLayer == empty) {
                        // k51 captures collapsedOffset and sheetOffset for the preview's layer
                        // modifier, and is rebuilt when either changes.
                        rememberedLayer = new k51(collapsedOffset, sheetOffset, (byte) 2);
                        currentComposer.n0(rememberedLayer);
                    }
                    hd1.h(previewContent, partiallyCollapsed, onAction, jab.u(previewModifier, (ml3) rememberedLayer),
                            currentComposer, 8);
                    currentComposer.q(true);
                    float offsetValue = sheetOffset.h();
                    // The larger of the offset and collapsedOffset is used, so the header stays at
                    // the collapsed position while the sheet opens and moves only when dragged
                    // past it. For example, collapsed 570, header height 40 and headerOffset 10
                    // give 520; offset 600 gives 550.
                    float headerY = density.X((offsetValue < collapsedOffset ? collapsedOffset : offsetValue)
                            - headerHeight.h() - headerOffset);
                    af6 alignedHeader = boxWithConstraints.a(modifier, bu2.c);
                    Object rememberedSizeCallback = currentComposer.P();
                    if (rememberedSizeCallback == empty) {
                        rememberedSizeCallback = new h33(headerHeight, (byte) 1);
                        currentComposer.n0(rememberedSizeCallback);
                    }
                    // The h33 callback records the header height into headerHeight, which the next
                    // composition subtracts in headerY. It is created once.
                    af6 headerModifier = kd8.N(qqa.M(alignedHeader, (ml3) rememberedSizeCallback), 0.0F, headerY, 1);
                    boolean actionChanged = currentComposer.f(onAction);
                    Object rememberedHeaderClick = currentComposer.P();
                    if (actionChanged || rememberedHeaderClick == empty) {
                        rememberedHeaderClick = new zj5(onAction, (byte) 23);
                        currentComposer.n0(rememberedHeaderClick);
                    }
                    l06.a(headerModifier, scrollConnection, (kl3) rememberedHeaderClick, currentComposer, 0);
                    List actions = mainUiState.f;
                    List pages = mainUiState.d;
                    int selectedPage = mainUiState.e;
                    float currentSheetOffset = sheetOffset.h();
                    // xz5 captures collapsedOffset, the offset and the animating and dragging
                    // flags. Its rebuild condition checks exactly these four.
                    boolean settleChanged = currentComposer.f(isAnimating) | currentComposer.f(sheetOffset)
                            | currentComposer.c(collapsedOffset) | currentComposer.f(draggingState);
                    Object rememberedSettle = currentComposer.P();
                    if (settleChanged || rememberedSettle == empty) {
                        rememberedSettle = new xz5(collapsedOffset, sheetOffset, isAnimating, draggingState);
                        currentComposer.n0(rememberedSettle);
                    }
                    kl3 onSettle = (kl3) rememberedSettle;
                    boolean dragChanged = currentComposer.f(sheetOffset) | currentComposer.c(collapsedOffset)
                            | currentComposer.f(isAnimating) | currentComposer.c(expandedOffset)
                            | currentComposer.f(draggingState) | currentComposer.c(currentOffset)
                            | currentComposer.f(expandedState);
                    Object rememberedDrag = currentComposer.P();
                    if (dragChanged || rememberedDrag == empty) {
                        // zz5 is the only callback that receives expandedOffset and currentOffset,
                        // and it is rebuilt when any of its seven inputs other than pendingState
                        // changes.
                        rememberedDrag = new zz5(collapsedOffset, expandedOffset, currentOffset, pendingState,
                                sheetOffset, isAnimating, draggingState, expandedState);
                        currentComposer.n0(rememberedDrag);
                    }
                    ml3 onDrag = (ml3) rememberedDrag;
                    boolean pageChanged = currentComposer.f(draggingState) | currentComposer.f(isAnimating)
                            | currentComposer.f(sheetOffset) | currentComposer.c(collapsedOffset)
                            | currentComposer.f(expandedState) | currentComposer.h(coroutineScope)
                            | currentComposer.f(onAction);
                    Object rememberedPageChange = currentComposer.P();
                    if (pageChanged || rememberedPageChange == empty) {
                        // b06 receives onAction and the coroutine scope along with the shared
                        // states. Its condition leaves out pendingState, which is created once
                        // anyway.
                        rememberedPageChange = new b06(collapsedOffset, onAction, draggingState, isAnimating,
                                sheetOffset, expandedState, coroutineScope, pendingState);
                        currentComposer.n0(rememberedPageChange);
                    }
                    am3 onPageChange = (am3) rememberedPageChange;
                    boolean collapseChanged = currentComposer.f(draggingState) | currentComposer.f(isAnimating)
                            | currentComposer.f(sheetOffset) | currentComposer.f(expandedState)
                            | currentComposer.h(coroutineScope);
                    Object rememberedCollapse = currentComposer.P();
                    if (collapseChanged || rememberedCollapse == empty) {
                        rememberedCollapse = new c06(draggingState, isAnimating, sheetOffset, coroutineScope,
                                pendingState, expandedState);
                        currentComposer.n0(rememberedCollapse);
                    }
                    kl3 onCollapse = (kl3) rememberedCollapse;
                    boolean offsetChanged = currentComposer.f(sheetOffset);
                    Object rememberedOffsetModifier = currentComposer.P();
                    if (offsetChanged || rememberedOffsetModifier == empty) {
                        rememberedOffsetModifier = new rs5(sheetOffset, (byte) 2);
                        currentComposer.n0(rememberedOffsetModifier);
                    }
                    // Besides the actions, pages and selected page from mainUiState, l06.c
                    // receives ratio, the current offset and all four callbacks. Its modifier
                    // combines kd8.L around the rs5 offset lambda with no8.c.
                    l06.c(actions, pages, selectedPage, ratio, currentSheetOffset, onSettle, onDrag, onPageChange,
                            onCollapse, onAction, onDismiss,
                            kd8.L(modifier, (ml3) rememberedOffsetModifier).d(no8.c), currentComposer, 0);
                } else {
                    currentComposer.X();
                }
                return unit;
            }
            // Kind 3 stacks a toggle panel and a settings panel in a column. Almost every handler
            // is a small wrapper over onEvent that differs only by its byte argument, and each is
            // rebuilt when onEvent changes.
            case 3: {
                ModelWebUiState webUiState = (ModelWebUiState) this.first;
                ml3 onEvent = (ml3) this.second;
                kl3 onClose = (kl3) this.third;
                kl3 onNavigate = (kl3) this.fourth;
                pr scope = (pr) obj;
                jn3 currentComposer = (jn3) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                if (currentComposer.U(intValue & 1, (intValue & 0x11) != 16)) {
                    a83 fillMaxWidth = no8.a;
                    qm0 horizontalAlignment = bu2.o;
                    qo1 columnPolicy = po1.a(xa5.c, horizontalAlignment, currentComposer, 48);
                    int columnKeyHash = Long.hashCode(currentComposer.T);
                    j27 columnLocals = currentComposer.l();
                    af6 columnModifier = w75.u(currentComposer, fillMaxWidth);
                    ps1.b0.getClass();
                    currentComposer.h0();
                    if (currentComposer.S) {
                        currentComposer.k(nodeFactory);
                    } else {
                        currentComposer.q0();
                    }
                    ys8.k(bu2.x, currentComposer, columnPolicy);
                    ys8.k(bu2.w, currentComposer, columnLocals);
                    Integer columnHash = columnKeyHash;
                    ys8.k(bu2.y, currentComposer, columnHash);
                    ys8.h(currentComposer);
                    ys8.k(bu2.v, currentComposer, columnModifier);
                    // The three flags i, j and k of webUiState.q are passed as they stand, in that
                    // order, to gu3.j.
                    sh5 toggleState = webUiState.q;
                    boolean display = toggleState.i;
                    boolean availableIssuingBINs = toggleState.j;
                    boolean selectedTBA = toggleState.k;
                    boolean firstChanged = currentComposer.f(onEvent);
                    Object rememberedFirst = currentComposer.P();
                    if (firstChanged || rememberedFirst == empty) {
                        rememberedFirst = new w86(onEvent, (byte) 19);
                        currentComposer.n0(rememberedFirst);
                    }
                    kl3 onFirstToggle = (kl3) rememberedFirst;
                    boolean secondChanged = currentComposer.f(onEvent);
                    Object rememberedSecond = currentComposer.P();
                    if (secondChanged || rememberedSecond == empty) {
                        rememberedSecond = new w86(onEvent, (byte) 24);
                        currentComposer.n0(rememberedSecond);
                    }
                    kl3 onSecondToggle = (kl3) rememberedSecond;
                    boolean thirdChanged = currentComposer.f(onEvent);
                    Object rememberedThird = currentComposer.P();
                    if (thirdChanged || rememberedThird == empty) {
                        rememberedThird = new w86(onEvent, (byte) 26);
                        currentComposer.n0(rememberedThird);
                    }
                    kl3 onThirdToggle = (kl3) rememberedThird;
                    boolean fourthChanged = currentComposer.f(onEvent);
                    Object rememberedFourth = currentComposer.P();
                    if (fourthChanged || rememberedFourth == empty) {
                        rememberedFourth = new w86(onEvent, (byte) 27);
                        currentComposer.n0(rememberedFourth);
                    }
                    // gu3.j gets four toggle handlers built with byte arguments 19, 24, 26 and 27,
                    // plus a horizontal padding argument of 16. A spacer of 16 follows.
                    gu3.j(display, availableIssuingBINs, selectedTBA, onFirstToggle, onSecondToggle, onThirdToggle,
                            (kl3) rememberedFourth, oya.G(modifier, 16.0F, 0.0F, 2), currentComposer, 12582912);
                    rs8.d(currentComposer, no8.d(modifier, 16.0F));
                    // The settings panel reads the same webUiState.q object as the toggle panel
                    // above.
                    sh5 settingsState = webUiState.q;
                    boolean changed1 = currentComposer.f(onEvent);
                    Object remembered1 = currentComposer.P();
                    if (changed1 || remembered1 == empty) {
                        remembered1 = new w86(onEvent, (byte) 28);
                        currentComposer.n0(remembered1);
                    }
                    kl3 firstHandler = (kl3) remembered1;
                    // The two ku2 handlers, with byte arguments 2 and 1, are the only ones that
                    // capture onNavigate, and they are rebuilt when it or onEvent changes.
                    boolean changed2 = currentComposer.f(onNavigate) | currentComposer.f(onEvent);
                    Object remembered2 = currentComposer.P();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new ku2(onNavigate, onEvent, (byte) 2);
                        currentComposer.n0(remembered2);
                    }
                    kl3 secondHandler = (kl3) remembered2;
                    boolean changed3 = currentComposer.f(onEvent);
                    Object remembered3 = currentComposer.P();
                    if (changed3 || remembered3 == empty) {
                        remembered3 = new ne6(onEvent, (byte) 2);
                        currentComposer.n0(remembered3);
                    }
                    ml3 thirdHandler = (ml3) remembered3;
                    boolean changed4 = currentComposer.f(onEvent);
                    Object remembered4 = currentComposer.P();
                    if (changed4 || remembered4 == empty) {
                        remembered4 = new ne6(onEvent, (byte) 3);
                        currentComposer.n0(remembered4);
                    }
                    ml3 fourthHandler = (ml3) remembered4;
                    boolean changed5 = currentComposer.f(onEvent);
                    Object remembered5 = currentComposer.P();
                    if (changed5 || remembered5 == empty) {
                        remembered5 = new ne6(onEvent, (byte) 4);
                        currentComposer.n0(remembered5);
                    }
                    ml3 fifthHandler = (ml3) remembered5;
                    boolean changed6 = currentComposer.f(onEvent);
                    Object remembered6 = currentComposer.P();
                    if (changed6 || remembered6 == empty) {
                        remembered6 = new oe6(onEvent, (byte) 0);
                        currentComposer.n0(remembered6);
                    }
                    kl3 sixthHandler = (kl3) remembered6;
                    boolean changed7 = currentComposer.f(onEvent);
                    Object remembered7 = currentComposer.P();
                    if (changed7 || remembered7 == empty) {
                        remembered7 = new f55(onEvent, (byte) 27);
                        currentComposer.n0(remembered7);
                    }
                    ml3 seventhHandler = (ml3) remembered7;
                    boolean changed8 = currentComposer.f(onEvent);
                    Object remembered8 = currentComposer.P();
                    if (changed8 || remembered8 == empty) {
                        remembered8 = new f55(onEvent, (byte) 28);
                        currentComposer.n0(remembered8);
                    }
                    ml3 eighthHandler = (ml3) remembered8;
                    boolean changed9 = currentComposer.f(onEvent);
                    Object remembered9 = currentComposer.P();
                    if (changed9 || remembered9 == empty) {
                        remembered9 = new w86(onEvent, (byte) 20);
                        currentComposer.n0(remembered9);
                    }
                    kl3 ninthHandler = (kl3) remembered9;
                    boolean changed10 = currentComposer.f(onEvent);
                    Object remembered10 = currentComposer.P();
                    if (changed10 || remembered10 == empty) {
                        remembered10 = new w86(onEvent, (byte) 21);
                        currentComposer.n0(remembered10);
                    }
                    kl3 tenthHandler = (kl3) remembered10;
                    boolean changed11 = currentComposer.f(onEvent);
                    Object remembered11 = currentComposer.P();
                    if (changed11 || remembered11 == empty) {
                        remembered11 = new kf7(onEvent, (byte) 3);
                        currentComposer.n0(remembered11);
                    }
                    am3 eleventhHandler = (am3) remembered11;
                    boolean changed12 = currentComposer.f(onEvent);
                    Object remembered12 = currentComposer.P();
                    if (changed12 || remembered12 == empty) {
                        remembered12 = new w86(onEvent, (byte) 22);
                        currentComposer.n0(remembered12);
                    }
                    kl3 twelfthHandler = (kl3) remembered12;
                    boolean changed13 = currentComposer.f(onEvent);
                    Object remembered13 = currentComposer.P();
                    if (changed13 || remembered13 == empty) {
                        remembered13 = new kf7(onEvent, (byte) 4);
                        currentComposer.n0(remembered13);
                    }
                    am3 thirteenthHandler = (am3) remembered13;
                    boolean changed14 = currentComposer.f(onEvent);
                    Object remembered14 = currentComposer.P();
                    if (changed14 || remembered14 == empty) {
                        remembered14 = new f55(onEvent, (byte) 29);
                        currentComposer.n0(remembered14);
                    }
                    ml3 fourteenthHandler = (ml3) remembered14;
                    boolean changed15 = currentComposer.f(onEvent);
                    Object remembered15 = currentComposer.P();
                    if (changed15 || remembered15 == empty) {
                        remembered15 = new ne6(onEvent, (byte) 0);
                        currentComposer.n0(remembered15);
                    }
                    ml3 fifteenthHandler = (ml3) remembered15;
                    boolean changed16 = currentComposer.f(onEvent);
                    Object remembered16 = currentComposer.P();
                    if (changed16 || remembered16 == empty) {
                        remembered16 = new ne6(onEvent, (byte) 1);
                        currentComposer.n0(remembered16);
                    }
                    ml3 sixteenthHandler = (ml3) remembered16;
                    boolean changed17 = currentComposer.f(onNavigate) | currentComposer.f(onEvent);
                    Object remembered17 = currentComposer.P();
                    if (changed17 || remembered17 == empty) {
                        remembered17 = new ku2(onNavigate, onEvent, (byte) 1);
                        currentComposer.n0(remembered17);
                    }
                    kl3 seventeenthHandler = (kl3) remembered17;
                    boolean changed18 = currentComposer.f(onEvent);
                    Object remembered18 = currentComposer.P();
                    if (changed18 || remembered18 == empty) {
                        remembered18 = new w86(onEvent, (byte) 25);
                        currentComposer.n0(remembered18);
                    }
                    // axb.n takes onClose and eighteen handlers in a fixed order, followed by
                    // null. Reordering the built handlers changes which event each argument sends.
                    axb.n(settingsState, onClose, firstHandler, secondHandler, thirdHandler, fourthHandler,
                            fifthHandler, sixthHandler, seventhHandler, eighthHandler, ninthHandler, tenthHandler,
                            eleventhHandler, twelfthHandler, thirteenthHandler, fourteenthHandler, fifteenthHandler,
                            sixteenthHandler, seventeenthHandler, (kl3) remembered18, null, currentComposer, 0);
                    currentComposer.q(true);
                } else {
                    currentComposer.X();
                }
                return unit;
            }
            // Kind 4 wraps content in a scrollable box bound to scrollState. It draws the
            // placeholder under the content, using the captured text style.
            case 4: {
                h98 scrollState = (h98) this.first;
                String text = (String) this.second;
                String placeholder = (String) this.third;
                gl9 textStyle = (gl9) this.fourth;
                am3 content = (am3) obj;
                jn3 currentComposer = (jn3) obj2;
                int intValue = (Integer) obj3;
                content.getClass();
                // content is checked with composer.h and sets bit 2 or bit 1 before the 0x13 test.
                // That test is the same one used by kind 9.
                if ((intValue & 6) == 0) {
                    intValue |= currentComposer.h(content) ? 4 : 2;
                }
                if (currentComposer.U(intValue & 1, (intValue & 0x13) != 18)) {
                    // bk6.u0 receives no8.c, scrollState and true, so the whole box, placeholder
                    // included, scrolls with the captured state.
                    af6 scrollModifier = bk6.u0(no8.c, scrollState, true);
                    mb5 boxPolicy = qp0.c(bu2.b, false);
                    int boxKeyHash = Long.hashCode(currentComposer.T);
                    j27 boxLocals = currentComposer.l();
                    af6 boxModifier = w75.u(currentComposer, scrollModifier);
                    ps1.b0.getClass();
                    currentComposer.h0();
                    if (currentComposer.S) {
                        currentComposer.k(nodeFactory);
                    } else {
                        currentComposer.q0();
                    }
                    ys8.k(bu2.x, currentComposer, boxPolicy);
                    ys8.k(bu2.w, currentComposer, boxLocals);
                    Integer boxHash = boxKeyHash;
                    ys8.k(bu2.y, currentComposer, boxHash);
                    ys8.h(currentComposer);
                    ys8.k(bu2.v, currentComposer, boxModifier);
                    // The placeholder is only drawn while the text is blank
                    if (uy8.K(text) && placeholder != null && placeholder.length() != 0) {
                        currentComposer.d0(-596277541);
                        // The placeholder is drawn with the full-width modifier and the captured
                        // gl9 style. All other text arguments stay at their zero or null defaults.
                        hk9.b(placeholder, no8.a, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle,
                                currentComposer, 48, 0, 131068);
                        currentComposer.q(false);
                    } else {
                        currentComposer.d0(-596051706);
                        currentComposer.q(false);
                    }
                    // Only bits 1 to 3 of the flags are forwarded. For example, 22 & 0xe = 6. The
                    // placeholder comes first, so the content is drawn after it.
                    content.invoke(currentComposer, intValue & 0xe);
                    currentComposer.q(true);
                } else {
                    currentComposer.X();
                }
                return unit;
            }
            case 5:
                return invokeVerificationHelpContent(obj, obj2, obj3);
            // Kind 6 forwards the two item lists and the two Filament MaterialInstance objects to
            // s41.a together with the scope argument.
            case 6: {
                ArrayList primaryItems = (ArrayList) this.first;
                ArrayList secondaryItems = (ArrayList) this.second;
                MaterialInstance primaryMaterial = (MaterialInstance) this.third;
                MaterialInstance secondaryMaterial = (MaterialInstance) this.fourth;
                x78 viewerScope = (x78) obj;
                jn3 currentComposer = (jn3) obj2;
                int intValue = (Integer) obj3;
                viewerScope.getClass();
                // The same scope check as kind 9: bit 8 chooses composer.h over composer.f, and
                // the result sets 4 on a change or 2 otherwise.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? currentComposer.f(viewerScope) : currentComposer.h(viewerScope))
                            ? 4 : 2;
                }
                if (currentComposer.U(intValue & 1, (intValue & 0x13) != 18)) {
                    // & binds tighter than |, so the flags are 0x38 | (intValue & 0xe). For
                    // example, intValue 4 gives 0x38 | 4 = 60.
                    s41.a(viewerScope, null, primaryItems, secondaryItems, primaryMaterial, secondaryMaterial,
                            currentComposer, 0x38 | intValue & 0xe);
                } else {
                    currentComposer.X();
                }
                return unit;
            }
            // Kind 7 resolves the label through labelProvider, checks it with uy8.K, and passes it
            // with the scope, trailingContent and onClick to ci1.c.i.
            case 7: {
                am3 labelProvider = (am3) this.first;
                sy1 colors = (sy1) this.second;
                cm3 trailingContent = (cm3) this.third;
                kl3 onClick = (kl3) this.fourth;
                ry1 scope = (ry1) obj;
                jn3 currentComposer = (jn3) obj2;
                int intValue = (Integer) obj3;
                if ((intValue & 6) == 0) {
                    intValue |= currentComposer.f(scope) ? 4 : 2;
                }
                if (currentComposer.U(intValue & 1, (intValue & 0x13) != 18)) {
                    // The label is produced again on every composition that is not skipped. v44.c
                    // with the blank-label message runs when uy8.K reports true.
                    String label = (String) labelProvider.invoke(currentComposer, 0);
                    if (uy8.K(label)) {
                        v44.c("Label must not be blank");
                    }
                    // getClass() on colors throws a NullPointerException if colors is null,
                    // although colors is not passed on.
                    colors.getClass();
                    // Shift binds tighter than &, so bits 1 to 3 move to bits 10 to 12. For
                    // example, intValue 4 gives 2048 & 0x1c00 = 2048.
                    ci1.c.i(label, Boolean.TRUE, scope, trailingContent, onClick, currentComposer,
                            intValue << 9 & 0x1c00);
                } else {
                    currentComposer.X();
                }
                return unit;
            }
            case 8:
                return invokeListContent(obj, obj2, obj3);
            case 9:
                return invokeSliderContent(obj, obj2, obj3);
            // The default kind returns a modifier instead of i0a.a. It adds a cursor drawing step
            // to the given modifier only when four conditions hold, and otherwise returns xe6.b,
            // the initial value of modifier.
            default: {
                yq0 cursorBrush = (yq0) this.first;
                zn4 inputState = (zn4) this.second;
                vj9 textValue = (vj9) this.third;
                er6 offsetMapping = (er6) this.fourth;
                af6 composedModifier = (af6) obj;
                jn3 currentComposer = (jn3) obj2;
                ((Integer) obj3).getClass();
                currentComposer.d0(-84507373);
                // The window focus value from gu1.y keys the n52 animation, which is rebuilt when
                // that value changes.
                boolean windowFocused = (Boolean) currentComposer.j(gu1.y);
                boolean focusChanged = currentComposer.g(windowFocused);
                Object rememberedAnimation = currentComposer.P();
                if (focusChanged || rememberedAnimation == empty) {
                    rememberedAnimation = new n52(windowFocused);
                    currentComposer.n0(rememberedAnimation);
                }
                n52 cursorAnimation = (n52) rememberedAnimation;
                // A solid brush with value 16 hides the cursor
                boolean brushVisible = !(cursorBrush instanceof as8 && ((as8) cursorBrush).a == 16L);
                // A cursor is drawn only when the local gu1.u reports true through vm4.a(),
                // inputState.b() is true, wk9.c accepts the selection and the brush check passes.
                // Any one false value skips the draw step.
                if (((vm4) (fma) currentComposer.j(gu1.u)).a() && inputState.b() && wk9.c(textValue.b)
                        && brushVisible) {
                    currentComposer.d0(-707487962);
                    ls text = textValue.a;
                    long selection = textValue.b;
                    wk9 selectionRange = new wk9(selection);
                    boolean animationChanged = currentComposer.h(cursorAnimation);
                    Object rememberedBlink = currentComposer.P();
                    if (animationChanged || rememberedBlink == empty) {
                        rememberedBlink = new e67(cursorAnimation, null, (byte) 13);
                        currentComposer.n0(rememberedBlink);
                    }
                    // The blink effect e67 is keyed on the text and the selection range, so moving
                    // the cursor or editing the text restarts it.
                    d72.i(text, selectionRange, (am3) rememberedBlink, currentComposer);
                    // The s1 draw lambda reads the animation, offset mapping, text value, input
                    // state and brush, and is rebuilt when any of those five checks is true.
                    boolean drawChanged = currentComposer.h(cursorAnimation) | currentComposer.h(offsetMapping)
                            | currentComposer.f(textValue) | currentComposer.h(inputState)
                            | currentComposer.f(cursorBrush);
                    Object rememberedDraw = currentComposer.P();
                    if (drawChanged || rememberedDraw == empty) {
                        rememberedDraw = new s1(cursorAnimation, offsetMapping, textValue, inputState, cursorBrush,
                                (byte) 9);
                        currentComposer.n0(rememberedDraw);
                    }
                    modifier = gd1.m(composedModifier, (ml3) rememberedDraw);
                    currentComposer.q(false);
                } else {
                    currentComposer.d0(-705473241);
                    currentComposer.q(false);
                }
                // This q(false) matches the d0 call at the start of this branch. The inner branch
                // has its own matching pair.
                currentComposer.q(false);
                return modifier;
            }
        }
    }
}
