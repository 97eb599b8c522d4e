/*
 * Runs one of fifteen numbered bodies or a default body, chosen by the byte selector fixed at
 * construction, using the two stored objects and the three arguments passed to b. Many bodies
 * first check the changed flags with U; when U reports false they call X, emit nothing and return
 * i0a.a. Otherwise they emit UI, keeping helper objects in the composer's slots between passes.
 * Other bodies handle a WebView file chooser request, writing a mutex owner, choosing a pager snap
 * target and applying resolved typefaces to a Spannable. What first, second and each argument hold
 * depends on the selector.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalsalix.app.R;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// Holds the bodies of several small lambdas; the selector picks which one runs.
public final class ComposeContentLambda2 implements cm3 {
    /**
     * Picks the branch in b. Any value outside 0 to 14 runs the default branch.
     */
    public final byte selector;
    /**
     * The cast applied to first and second depends on selector. A pair that does not match the
     * selector fails with ClassCastException inside b.
     */
    public final Object first;
    public final Object second;

    /**
     * Takes the two payload objects first and the selector last.
     */
    public ComposeContentLambda2(Object arg1, Object arg2, byte arg3) {
        this.selector = arg3;
        this.first = arg1;
        this.second = arg2;
    }

    @Override
    public final Object b(Object arg9, Object arg10, Object arg11) {
        switch (this.selector) {
            case 0: {
                zo4 owner = (zo4) this.first;
                FullScreenOverlay overlayBinder = (FullScreenOverlay) this.second;
                pr scope = (pr) arg9;
                jn3 composer = (jn3) arg10;
                int changed = (Integer) arg11;
                scope.getClass();
                // U receives bit 0 of changed and a test of bits 0 and 4 against the pattern 16.
                // For example, changed 16 gives false as the second argument, while 17 or 0 gives
                // true.
                if (composer.U(changed & 1, (changed & 17) != 16)) {
                    a83 fillModifier = no8.c;
                    mb5 measurePolicy = qp0.c(bu2.b, false);
                    // The hash of composer.T, the local map from l and the modifier from w75.u are
                    // captured before h0 runs. They are written into the node only after it is
                    // opened.
                    int compositeKeyHash = Long.hashCode(composer.T);
                    j27 localMap = composer.l();
                    af6 modifier = w75.u(composer, fillModifier);
                    ps1.b0.getClass();
                    composer.h0();
                    // S chooses between k with ni4.b1 and q0. Both paths then receive the same ys8
                    // writes.
                    if (composer.S) {
                        composer.k(ni4.b1);
                    }
                    else {
                        composer.q0();
                    }

                    // Each ys8.k stores one value under its own bu2 key, and ys8.h falls between
                    // the hash and the modifier. Case 6 repeats this exact order.
                    ys8.k(bu2.x, composer, measurePolicy);
                    ys8.k(bu2.w, composer, localMap);
                    ys8.k(bu2.y, composer, Integer.valueOf(compositeKeyHash));
                    ys8.h(composer);
                    ys8.k(bu2.v, composer, modifier);
                    // The content lambda wraps overlayBinder with tag 1 and is keyed by a fixed
                    // number in d72.J.
                    xa5.F(zs4.a.a(owner), d72.J(434876254, new ContentLambdaGroup(overlayBinder, (byte) 1), composer), composer, 48);
                    // Pairs with the earlier h0 and must come after the content call.
                    composer.q(true);
                }
                else {
                    composer.X();
                }
                return i0a.a;
            }
            case 1: {
                jm4 pagerState = (jm4) this.first;
                RowContentSource items = (RowContentSource) this.second;
                cq0 context = (cq0) arg9;
                jn3 composer1 = (jn3) arg10;
                int changed = (Integer) arg11;
                context.getClass();
                if (!composer1.U(changed & 1, (changed & 17) != 16)) {
                    composer1.X();
                    return i0a.a;
                }

                a83 layoutScope_8 = no8.c;
                hw6 paddingModifier = oya.f(0.0F, 7, 24.0F);
                lr2 arrangement = new lr2((byte) 8);
                xz weightProvider = new xz(12.0F, true, arrangement);
                // The TaggedInvoker2 with tag 13 is rebuilt and stored with n0 only when h reports
                // that items changed or when P returns the ht1.a marker. Otherwise the stored
                // instance is reused.
                boolean changed2 = composer1.h(items);
                Object object = composer1.P();
                if (changed2 || object == ht1.a) {
                    object = new TaggedInvoker2(items, (byte) 13);
                    composer1.n0(object);
                }

                // Passes the remembered invoker plus fixed flag values 24966 and 488.
                zj2.l(layoutScope_8, pagerState, paddingModifier, weightProvider, null, null, false, null, (ml3) object, composer1, 24966, 488);
                return i0a.a;
            }
            case 2: {
                ml3 onUndelivered = (ml3) this.first;
                Throwable cause = (Throwable) arg9;
                // Forwards the stored handler, the stored second object and the k02 argument to
                // d2c.n. The cause is not read.
                d2c.n(onUndelivered, this.second, (k02) arg11);
                return i0a.a;
            }
            case 3: {
                f85 fileChooser = (f85) this.first;
                fj6 callback = (fj6) this.second;
                WebView webView = (WebView) arg9;
                ValueCallback filePathCallback = (ValueCallback) arg10;
                WebChromeClient.FileChooserParams fileChooserParams = (WebChromeClient.FileChooserParams) arg11;
                webView.getClass();
                filePathCallback.getClass();
                fileChooserParams.getClass();
                // The callback is stored before the chooser launches, so a later result can find
                // it. If createIntent or the launch throws, the catch hands null to whatever
                // callback is stored, clears it and returns false.
                callback.setValue(filePathCallback);
                try {
                    Intent intent = fileChooserParams.createIntent();
                    intent.getClass();
                    fileChooser.a(intent, null);
                    // true tells WebView that a result will be delivered through the stored
                    // callback.
                    return true;
                }
                catch (Exception exception) {
                    ValueCallback pendingCallback = (ValueCallback) callback.getValue();
                    if (pendingCallback != null) {
                        pendingCallback.onReceiveValue(null);
                    }

                    callback.setValue(null);
                    return false;
                }
            }
            case 4: {
                ml3 contentSpec = (ml3) this.first;
                ry1 key = (ry1) this.second;
                ro1 scope = (ro1) arg9;
                jn3 composer = (jn3) arg10;
                int changed = (Integer) arg11;
                if (!composer.U(changed & 1, (changed & 17) != 16)) {
                    composer.X();
                    return i0a.a;
                }

                // The sy1 builder is created once and kept in the slot, so later passes reuse the
                // same instance.
                Object object = composer.P();
                if (object == ht1.a) {
                    object = new sy1();
                    composer.n0(object);
                }

                sy1 builder = (sy1) object;
                // Clearing before invoke drops entries from earlier passes, because the builder is
                // reused.
                builder.a.clear();
                contentSpec.invoke(builder);
                builder.a(key, composer, 0);
                return i0a.a;
            }
            case 5: {
                cl6 options = (cl6) this.first;
                bl6 option = (bl6) this.second;

                jn3 composer = (jn3) arg10;
                int changed = (Integer) arg11;
                if (!composer.U(changed & 1, (changed & 17) != 16)) {
                    composer.X();
                    return i0a.a;
                }

                // Renders through options.b with the stored option and zero flags.
                options.b.b(option, composer, 0);
                return i0a.a;
            }
            case 6: {
                WebLoadError error = (WebLoadError) this.first;
                kl3 onConfirm = (kl3) this.second;
                cq0 layoutScope = (cq0) arg9;
                jn3 composer = (jn3) arg10;
                int changed = (Integer) arg11;
                layoutScope.getClass();
                if (!composer.U(changed & 1, (changed & 17) != 16)) {
                    composer.X();
                    return i0a.a;
                }

                qm0 horizontalAlignment = bu2.o;
                xe6 fillModifier = xe6.b;
                // Pads the column 32 horizontally.
                af6 paddingModifier = oya.G(fillModifier, 32.0F, 0.0F, 2);
                qo1 measurePolicy = po1.a(xa5.c, horizontalAlignment, composer, 48);
                int compositeKeyHash = Long.hashCode(composer.T);
                j27 currentCompositionLocalMap = composer.l();
                af6 scope2 = w75.u(composer, paddingModifier);
                ps1.b0.getClass();
                composer.h0();

                if (composer.S) {
                    composer.k(ni4.b1);
                } else {
                    composer.q0();
                }

                ys8.k(bu2.x, composer, measurePolicy);
                ys8.k(bu2.w, composer, currentCompositionLocalMap);
                ys8.k(bu2.y, composer, Integer.valueOf(compositeKeyHash));
                ys8.h(composer);
                ys8.k(bu2.v, composer, scope2);
                // Draws the error image first; the title, message and button follow in the column.
                un1.h(ci1.I(R.drawable.img_network_error, 0, composer), "web error", null, null, null, 0.0F, composer, 56, 124);
                String s = qy8.f(R.string.common_network_error_title, composer);
                long textColor = ColorPalette.textColor;
                long titleSize = su8.e(16);
                long titleLineHeight = su8.e(16);
                hk9.b(s, oya.I(fillModifier, 0.0F, 16.0F, 0.0F, 0.0F, 13), textColor, null, titleSize, rg3.i, 0L, null, null, titleLineHeight, 0, false, 0, 0, null, composer, 1597488, 48, 260008);
                // The fixed-key d0 group and the q(false) after it enclose the choice of message
                // text.
                composer.d0(272891031);
                String message = error.message;
                // When uy8.K reports true for error.message, the localized unknown-error string is
                // shown instead.
                String merged = uy8.K(message) ? qy8.f(R.string.common_network_unknown_error_message, composer) : message;
                composer.q(false);
                long messageSize = su8.e(14);
                long messageLineHeight = su8.e(14);
                hk9.b(merged, oya.I(fillModifier, 0.0F, 12.0F, 0.0F, 0.0F, 13), textColor, null, messageSize, null, 0L, null, new mh9(3), messageLineHeight, 0, false, 0, 0, null, composer, 24624, 48, 259048);

                af6 buttonModifier = oya.I(fillModifier, 0.0F, 20.0F, 0.0F, 0.0F, 13);
                c18 buttonShape = d18.a(39.0F);
                hw6 contentPadding = es0.a;
                // The button's click runs onConfirm. Its 39-unit shape and button color come from
                // the palette.
                ea7.f(onConfirm, buttonModifier, false, buttonShape, es0.b(zn1.f, ColorPalette.buttonColor, 0L, 0L, composer, 12), null, null, ea7.g, composer, 805306416, 484);
                composer.q(true);
                return i0a.a;
            }
            case 7: {
                BooleanState state = (BooleanState) this.first;
                ml3 onSelected = (ml3) this.second;
                lk4 listItems = (lk4) arg9;
                jn3 composer = (jn3) arg10;
                int changed = (Integer) arg11;
                listItems.getClass();
                if (!composer.U(changed & 1, (changed & 17) != 16)) {
                    composer.X();
                    return i0a.a;
                }

                List list = state.items;
                // The ActionDispatcher with tag 3 wraps onSelected. It is rebuilt only when f
                // reports onSelected changed or the slot is empty.
                boolean changed2 = composer.f(onSelected);
                Object object = composer.P();
                if (changed2 || object == ht1.a) {
                    object = new ActionDispatcher(onSelected, (byte) 3);
                    composer.n0(object);
                }

                InternalUtils.itemList(list, (ml3) object, composer, 0);
                return i0a.a;
            }
            case 8: {
                ExploreOfficialPageUiState pageUiState = (ExploreOfficialPageUiState) this.first;
                ml3 onService = (ml3) this.second;
                lk4 itemScope = (lk4) arg9;
                jn3 composer = (jn3) arg10;
                int changed = (Integer) arg11;
                itemScope.getClass();
                if (!composer.U(changed & 1, (changed & 17) != 16)) {
                    composer.X();
                    return i0a.a;
                }

                // Shows the official page with a 40-unit top padding.
                InternalUtils.officialPage(pageUiState, onService, oya.I(xe6.b, 0.0F, 40.0F, 0.0F, 0.0F, 13), composer, 392);
                return i0a.a;
            }
            case 9: {
                List sections = (List) this.first;
                ml3 onClick = (ml3) this.second;
                yd3 weightModifier = (yd3) arg9;
                jn3 composer = (jn3) arg10;
                int changed = (Integer) arg11;
                weightModifier.getClass();
                if (composer.U(changed & 1, (changed & 17) != 16)) {
                    // Each section string gets its own TaggedInvoker3 with tag 4. Because |= still
                    // evaluates f for the section, the invoker is rebuilt when either onClick or
                    // that section changes.
                    Iterator iterator = sections.iterator();
                    while (iterator.hasNext()) {
                        String section = (String) iterator.next();
                        boolean changed2 = composer.f(onClick);
                        changed2 |= composer.f(section);
                        Object object = composer.P();
                        if (changed2 || object == ht1.a) {
                            object = new TaggedInvoker3(onClick, section, (byte) 4);
                            composer.n0(object);
                        }
                        ci1.d(section, (kl3) object, composer, 0);
                    }
                } else {
                    composer.X();
                }

                return i0a.a;
            }
            case 10: {
                yj6 mutex = (yj6) this.first;
                xj6 owner = (xj6) this.second;
                Throwable cause = (Throwable) arg9;
                i0a unit = (i0a) arg10;
                k02 context = (k02) arg11;
                // Writes owner.b into the mutex through the static updater yj6.i, then passes the
                // same value to mutex.b. The three arguments are not read.
                AtomicReferenceFieldUpdater ownerUpdater = yj6.i;
                Object ownerValue = owner.b;
                ownerUpdater.set(mutex, ownerValue);
                mutex.b(ownerValue);
                return i0a.a;
            }
            case 11: {
                fx6 tab_row = (fx6) this.first;
                vh4 direction = (vh4) this.second;
                float velocity = (Float) arg9;
                float left = (Float) arg10;
                float right = (Float) arg11;
                // forward starts from zj2.P on the velocity. It is inverted when the orientation
                // from m() is not Vertical and the direction is anything other than Ltr.
                boolean forward = zj2.P(tab_row, velocity);
                if (tab_row.m().e != nu6.Vertical && direction != vh4.Ltr) {
                    if (!forward) {
                        forward = true;
                    }
                    else {
                        forward = false;
                    }
                }

                int count = tab_row.m().b;
                // Divides zj2.J by the count from m().b, treating a count of 0 as page 0. The
                // offset is the fractional part: 2.7 gives 0.7, and -1.3 gives -0.3 because the
                // int cast truncates toward zero.
                float currentPage = count == 0 ? 0.0F : zj2.J(tab_row) / count;
                float offset = currentPage - (int) currentPage;
                hj2 density = tab_row.n;
                // 0: slow fling, 1: fast positive fling, 2: fast negative fling
                int flingDirection = 0;
                // A velocity whose magnitude is below h0(400) stays direction 0; otherwise its
                // sign picks 1 or 2. A NaN velocity fails the < test and is not > 0, so it lands
                // in 2.
                if (!(Math.abs(velocity) < density.h0(400.0F))) {
                    if (velocity > 0.0F) {
                        flingDirection = 1;
                    }
                    else {
                        flingDirection = 2;
                    }
                }

                float target = 0.0F;
                if (flingDirection == 0) {
                    // For a slow fling with |offset| above 0.5, forward picks right and backward
                    // picks left; for example, offset 0.7 moving forward returns right.
                    if (Math.abs(offset) > 0.5F) {
                        target = !forward ? left : right;
                    }
                    else {
                        float abs = Math.abs(currentPage);
                        hj2 density2 = tab_row.n;
                        hx6 pagerDefaults = ix6.a;
                        // When |currentPage| reaches min(h0(56), o()/2)/o(), forward decides and
                        // true picks left. Below that, the bound with the smaller magnitude wins;
                        // for example, left -10 and right 30 gives left.
                        if (abs >= Math.abs(Math.min(density2.h0(56.0F), tab_row.o() / 2.0F) / tab_row.o()) ? forward
                                : Math.abs(left) < Math.abs(right)) {
                            target = left;
                        }
                        else {
                            target = right;
                        }
                    }
                }
                else if (flingDirection != 1) {
                    // A fast positive fling returns right and a fast negative one returns left.
                    // Every direction value assigns target, so its initial 0 is never returned.
                    if (flingDirection == 2) {
                        target = left;
                    }
                }
                else {
                    target = right;
                }

                return target;
            }
            case 12: {
                String method = (String) this.first;
                String path = (String) this.second;
                n18 buttonHolder = (n18) arg9;
                jn3 cursor = (jn3) arg10;
                int i = (Integer) arg11;
                buttonHolder.getClass();
                // When mask 6 is empty, the flags are filled from f on buttonHolder: 4 if it
                // reports true, 2 if false. For example, i 0 with f true becomes 4, and 4 & 19 is
                // 0, not 18, so U gets true.
                if ((i & 6) == 0) {
                    i |= (!cursor.f(buttonHolder) ? 2 : 4);
                }

                if (!cursor.U(i & 1, (i & 19) != 18)) {
                    cursor.X();
                    return i0a.a;
                }

                // The method label uses a fixed packed color and weight rg3.g. The path text below
                // uses another color and rg3.f.
                long method_color = r00.f(4280690214L);
                long method_size = su8.e(14);
                long method_line_height = su8.e(14);
                hk9.b(method, null, method_color, null, method_size, rg3.g, 0L, null, null, method_line_height, 0, false, 1, 0, null, cursor, 1597824, 24624, 243626);
                // The path modifier comes from buttonHolder.a with an 18-unit start padding.
                af6 modifier1 = buttonHolder.a(oya.I(xe6.b, 18.0F, 0.0F, 0.0F, 0.0F, 14), 1.0F, true);
                long method_color2 = r00.f(4284045657L);
                long path_size = su8.e(14);
                long path_line_height = su8.e(20);
                hk9.b(path, modifier1, method_color2, null, path_size, rg3.f, 0L, null, new mh9(6), path_line_height, 2, false, 1, 0, null, cursor, 1597824, 25008, 238504);
                return i0a.a;
            }
            case 13: {
                kl3 color = (kl3) this.first;
                ml3 key = (ml3) this.second;
                af6 modifier = (af6) arg9;
                jn3 composer = (jn3) arg10;
                ((Integer) arg11).getClass();
                // The fixed-key d0 opens a group that q(false) closes just before returning. Every
                // slot read in this case stays inside that group.
                composer.d0(759876635);
                // ir8.b is called with color only on the first pass; afterwards the slot holds the
                // resulting state.
                Object object = composer.P();
                if (object == ht1.a) {
                    object = ir8.b(color);
                    composer.n0(object);
                }

                cv8 stateDelegate = (cv8) object;
                Object animatedObject = composer.P();
                if (animatedObject == ht1.a) {
                    // The xp is seeded once from the state's current br6 value, with converter
                    // gc8.b and a visibility threshold built from gc8.c.
                    br6 initialValue = (br6) stateDelegate.getValue();
                    long packedValue = initialValue.a;
                    vx9 converter = gc8.b;
                    long threshold = gc8.c;
                    br6 visibilityThreshold = new br6(threshold);
                    animatedObject = new xp(initialValue, converter, visibilityThreshold, 8);
                    composer.n0(animatedObject);
                }

                xp animatedState = (xp) animatedObject;
                boolean changedInput2 = composer.h(animatedState);
                Object effect = composer.P();
                if (changedInput2 || effect == ht1.a) {
                    // The aa4 with tag 27 links stateDelegate to animatedState. d72.h receives it
                    // with the constant i0a.a as key, and the effect object is rebuilt only when h
                    // reports animatedState changed.
                    effect = new aa4(stateDelegate, animatedState, null, (byte) 27);
                    composer.n0(effect);
                }

                d72.h((am3) effect, composer, i0a.a);
                zr spec = animatedState.c;

                boolean changed2 = composer.f(spec);
                Object provider = composer.P();
                if (changed2 || provider == ht1.a) {
                    // The eu7 wraps animatedState.c. key receives it, and the af6 that key returns
                    // becomes this case's result instead of i0a.a.
                    provider = new eu7(spec, (byte) 1);
                    composer.n0(provider);
                }

                af6 result = (af6) key.invoke((kl3) provider);
                composer.q(false);
                return result;
            }
            case 14: {
                Spannable spannable = (Spannable) this.first;
                w61 function = (w61) this.second;
                ss8 span = (ss8) arg9;
                int start = (Integer) arg10;
                int end = (Integer) arg11;
                // Missing style parts take defaults: weight rg3.f, style 0 and synthesis 65535.
                qf3 fontFamily = span.f;
                rg3 weight2 = span.c;
                if (weight2 == null) {
                    rg3 defaultFontWeight = rg3.f;
                    weight2 = defaultFontWeight;
                }

                ng3 generic_family = span.d;
                int fontStyle = generic_family == null ? 0 : generic_family.a;

                og3 fontSynthesis = span.e;
                int fontSynthesis_val = fontSynthesis == null ? 65535 : fontSynthesis.a;
                xm font_wrapper_attr_font = (xm) function.b;
                // Resolution goes through the rf3 stored in field e of the xm held by function.b.
                oy9 selectable_typeface = ((rf3) font_wrapper_attr_font.e).b(fontFamily, weight2, fontStyle, fontSynthesis_val);
                Typeface result_typeface;
                // An ny9 result supplies its typeface directly. Any other result is pushed as a
                // new qe9 in front of the previous xm.j, and that entry's d field supplies the
                // typeface.
                if (selectable_typeface instanceof ny9) {
                    Object immutableTypeface = ((ny9) selectable_typeface).a;
                    immutableTypeface.getClass();
                    result_typeface = (Typeface) immutableTypeface;
                } else {
                    qe9 font_cache = font_wrapper_attr_font.j;
                    font_wrapper_attr_font.j = new qe9(selectable_typeface, font_cache);
                    Object cachedTypeface = font_wrapper_attr_font.j.d;
                    cachedTypeface.getClass();
                    result_typeface = (Typeface) cachedTypeface;
                }

                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // the range does not take the typeface.
                spannable.setSpan(new tf3(result_typeface, (byte) 1), start, end, 33);
                return i0a.a;
            }
            default: {
                NavigationDispatcher dispatcher = (NavigationDispatcher) this.first;
                ContextHolder contextting = (ContextHolder) this.second;
                ModifierScope2 scope = (ModifierScope2) arg9;
                jn3 cursor = (jn3) arg10;
                int included = (Integer) arg11;
                scope.getClass();

                // The non-short-circuit | makes every h call run on each pass, whatever the
                // earlier ones return.
                boolean clickClause = cursor.h(dispatcher) | cursor.h(scope) | cursor.h(contextting);
                Object clickItem = cursor.P();
                if (clickClause || clickItem == ht1.a) {
                    // The click and long-click handlers differ only in tag 0 or 1 and depend on
                    // all three inputs. The update handler, DispatcherLambdas with tag 17, depends
                    // on dispatcher alone.
                    clickItem = new ItemGestureLambdas(dispatcher, scope, contextting, (byte) 0);
                    cursor.n0(clickItem);
                }

                kl3 clickHandler = (kl3) clickItem;

                boolean longClickClause = cursor.h(dispatcher) | cursor.h(scope) | cursor.h(contextting);
                Object longClickItem = cursor.P();
                if (longClickClause || longClickItem == ht1.a) {
                    longClickItem = new ItemGestureLambdas(dispatcher, scope, contextting, (byte) 1);
                    cursor.n0(longClickItem);
                }

                kl3 longClickHandler = (kl3) longClickItem;

                boolean updateWrapper = cursor.h(dispatcher);
                Object updateItem = cursor.P();
                if (updateWrapper || updateItem == ht1.a) {
                    updateItem = new DispatcherLambdas(dispatcher, (byte) 17);
                    cursor.n0(updateItem);
                }

                // The mask included & 14 forwards only bits 1 through 3 of the incoming flags.
                zj2.v(scope, clickHandler, longClickHandler, (ml3) updateItem, cursor, included & 14);
                return i0a.a;
            }
        }
    }
}
