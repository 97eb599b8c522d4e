/*
 * Composable web page screen. It rewrites the incoming URL once per distinct URL, keeps the
 * WebView and a loading flag in remembered state, and wires the title, native-message, retry and
 * context callbacks into WebPageKt.d. Each callback object is cached in a composer slot and
 * rebuilt only when an input it captures changes. When the rewritten URL is blank, nothing else is
 * composed and the function registers itself to restart on the next recomposition.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Set;

/**
 * 内嵌网页组件：加载前按 host 给 URL 追加 env 查询参数，并把旧的预览分享路径替换为模型分享路径。
 */
public abstract class EnvUrlWebView {

    public static final StyleConfig defaultStyle = HttpClientHolder.d;

    public static final void ShowWebView(
        Modifier2 modifier,
        ModelWebUiState uiState,
        Action2 onClose,
        SuspendFunction1 onBackPressOrGesture,
        Action2 onRetry,
        SuspendFunction1 onTitleChanged,
        WebViewStyle webViewStyle,
        SuspendFunction1 onNativeMessage,
        boolean isWebContentDarkMode,
        jn3 composer,
        int $changed
    ) {
        uiState.getClass();
        String url = uiState.url;

        onClose.getClass();
        onBackPressOrGesture.getClass();
        onRetry.getClass();
        // Opens the group keyed by this constant. Each exit path ends with composer.u(), which
        // yields the scope the restart lambda is attached to.
        composer.f0(937097563);

        // 按参数变化计算重组标记
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= composer.f(modifier) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            // For uiState only, bit 64 of $changed chooses which of the two composer comparisons,
            // f or h, is used before the result is recorded.
            $dirty |= (($changed & 64) == 0 ? composer.f(uiState) : composer.h(uiState))
                ? 32
                : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.h(onClose) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer.h(onBackPressOrGesture) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= composer.h(onRetry) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= composer.h(onTitleChanged) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty |= composer.f(webViewStyle) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            $dirty |= composer.h(onNativeMessage) ? 8388608 : 4194304;
        }
        if (($changed & 100663296) == 0) {
            $dirty |= composer.g(isWebContentDarkMode) ? 67108864 : 33554432;
        }

        // The mask 0x2492493 keeps bit 0 plus the low bit of each group. It equals 38347922 only
        // when all nine parameters reported unchanged and bit 0 is clear, and that result is
        // passed to composer.U with $dirty & 1. Where the body is not run, composer.X() is called
        // instead.
        if (composer.U($dirty & 1, ($dirty & 0x2492493) != 38347922)) {
            Context context = (Context) composer.j(AndroidLocals.b);
            // The rewritten URL is recomputed only when uiState.url changed or the slot is still
            // empty. A blank URL is cached as it is.
            boolean urlChanged = composer.f(url);
            Object cachedUrl = composer.P();
            EmptyMarker empty = ComposeEmpty.a;
            if (urlChanged || cachedUrl == empty) {
                url.getClass();
                if (!StringUtils.K(url)) {
                    Uri originalUri = Uri.parse(url);
                    String host = originalUri.getHost();
                    // getHost() returns null for relative or opaque URLs. In that case the env tag
                    // falls back to "prod".
                    String envTag = (host != null && IntParser.z(host, "test", true)) ? "test" : "prod";
                    String path = originalUri.getPath();
                    path = (path == null) ? "" : path;
                    // 旧的 scanpreview 分享路径改为 sharemodel
                    int index;
                    String migratedPath;
                    if (IntParser.z(path, "/share/scanpreview/", false)
                            && (index = StringUtils.I(path, "/share/scanpreview/", 0, false, 2)) >= 0) {
                        // Example: /share/scanpreview/42 becomes /share/sharemodel/42, and the
                        // rest of the path after the replaced segment is kept.
                        migratedPath = StringUtils.S(path, index, "/share/scanpreview/".length() + index, "/share/sharemodel/").toString();
                    } else {
                        migratedPath = path;
                    }
                    // The Uri is rebuilt only when the path actually changed. Otherwise the parsed
                    // Uri is reused as it is.
                    Uri migratedUri = migratedPath.equals(path)
                        ? originalUri
                        : originalUri.buildUpon().path(migratedPath).build();
                    // 去掉原有的 env 参数，其余参数原样保留
                    Uri.Builder builder = migratedUri.buildUpon().clearQuery();
                    // Names are read from migratedUri, not from the builder, so clearQuery on the
                    // builder has not yet removed them.
                    Set<String> queryNames = migratedUri.getQueryParameterNames();
                    queryNames.getClass();
                    ArrayList<String> keptNames = new ArrayList<>();
                    // Names are collected first and then each name's values are appended in order,
                    // so repeated keys keep all their values. Example: env=prod&a=1&a=2 is rebuilt
                    // as a=1&a=2&env=<tag>.
                    for (String name : queryNames) {
                        if (!Objects2.q(name, "env")) {
                            keptNames.add(name);
                        }
                    }
                    for (String paramName : keptNames) {
                        Iterable<String> values = migratedUri.getQueryParameters(paramName);
                        values.getClass();
                        for (String value : values) {
                            builder.appendQueryParameter(paramName, value);
                        }
                    }
                    // env is appended exactly once and last, however many env parameters the input
                    // carried.
                    Uri updatedUri = builder.appendQueryParameter("env", envTag).build();
                    updatedUri.getClass();
                    url = updatedUri.toString();
                    url.getClass();
                }
                // composer.n0 writes the new value into the slot that composer.P just read, so
                // later recompositions with the same URL skip the rewrite.
                composer.n0(url);
                cachedUrl = url;
            }
            String resolvedUrl = (String) cachedUrl;

            // The WebView holder is created once with null and survives recomposition. Only the
            // callbacks created below receive it, and they fill it in.
            Object webViewSlot = composer.P();
            if (webViewSlot == empty) {
                webViewSlot = StateFactory.d(null);
                composer.n0(webViewSlot);
            }
            MutableHolder webViewState = (MutableHolder) webViewSlot;

            boolean resolvedUrlChanged = composer.f(resolvedUrl);
            Object loadingSlot = composer.P();
            // A fresh loading flag set to false is created whenever the resolved URL changes, so
            // each new page starts out not loading.
            if (resolvedUrlChanged || loadingSlot == empty) {
                loadingSlot = StateFactory.d(Boolean.FALSE);
                composer.n0(loadingSlot);
            }
            MutableHolder loadingState = (MutableHolder) loadingSlot;

            // titleDirty isolates the three bits of onTitleChanged. The value 131072 means
            // "changed", and it forces every slot that captures onTitleChanged to be rebuilt.
            int titleDirty = $dirty & 0x70000;
            Object titleEffect = composer.P();
            if (titleDirty == 131072 || titleEffect == empty) {
                titleEffect = new CallbackEffectLambda(onTitleChanged, null, (byte) 16);
                composer.n0(titleEffect);
            }
            ModelDialogKt.h((am3) titleEffect, composer, resolvedUrl);
            resolvedUrl.getClass();
            // For a blank URL, composition ends here and the restart lambda is registered with
            // kind 0 instead of kind 1.
            if (StringUtils.K(resolvedUrl)) {
                ScopeUpdate scopeUpdate = composer.u();
                if (scopeUpdate != null) {
                    scopeUpdate.d = new BottomNavContentLambda(modifier, uiState, onClose, onBackPressOrGesture, onRetry, onTitleChanged, webViewStyle, onNativeMessage, isWebContentDarkMode, $changed, (byte) 0);
                    return;
                }
                return;
            }

            WebView webView = (WebView) webViewState.getValue();
            Boolean isLoading = (Boolean) loadingState.getValue();
            isLoading.getClass();
            // The native-message effect is rebuilt when webViewStyle's group reads 1048576
            // (changed), when the loading state object differs, or when onNativeMessage's group
            // reads 8388608 (changed).
            boolean messageEffectDirty = ($dirty & 0x380000) == 1048576 | composer.f(loadingState) | ($dirty & 0x1c00000) == 8388608;
            Object messageEffect = composer.P();
            if (messageEffectDirty || messageEffect == empty) {
                messageEffect = new PhotoDraftCoroutine(webViewStyle, onNativeMessage, webViewState, loadingState, null, (byte) 4);
                composer.n0(messageEffect);
            }
            ModelDialogKt.j(webViewStyle, webView, isLoading, (am3) messageEffect, composer);

            boolean interactive;
            // The same value, the inverse of uiState.n, is passed for both trailing boolean flags
            // of WebPageConfig.
            WebPageConfig config = new WebPageConfig(resolvedUrl, uiState.e, false, false, isWebContentDarkMode, interactive = !uiState.n, interactive, 3604);

            // The callbacks of kind 2 and kind 3 capture the same onTitleChanged and loading
            // state, so they share the same invalidation keys.
            boolean firstCallbackDirty = composer.f(loadingState) | titleDirty == 131072;
            Object firstCallbackSlot = composer.P();
            if (firstCallbackDirty || firstCallbackSlot == empty) {
                firstCallbackSlot = new CallbackStateLambda(onTitleChanged, loadingState, (byte) 2);
                composer.n0(firstCallbackSlot);
            }
            SuspendFunction1 firstCallback = (SuspendFunction1) firstCallbackSlot;

            boolean secondCallbackDirty = composer.f(loadingState) | titleDirty == 131072;
            Object secondCallbackSlot = composer.P();
            if (secondCallbackDirty || secondCallbackSlot == empty) {
                secondCallbackSlot = new CallbackStateLambda(onTitleChanged, loadingState, (byte) 3);
                composer.n0(secondCallbackSlot);
            }
            SuspendFunction1 secondCallback = (SuspendFunction1) secondCallbackSlot;

            // The context callback is rebuilt only when a different Context instance is provided.
            boolean contextChanged = composer.h(context);
            Object contextCallbackSlot = composer.P();
            if (contextChanged || contextCallbackSlot == empty) {
                contextCallbackSlot = new ContextLambda(context, (byte) 3);
                composer.n0(contextCallbackSlot);
            }
            SuspendFunction1 contextCallback = (SuspendFunction1) contextCallbackSlot;

            WebPageCallbacks callbacks = new WebPageCallbacks(onClose, firstCallback, secondCallback, contextCallback, onBackPressOrGesture, 178);

            // The retry callback captures onRetry and the WebView holder, and it is rebuilt only
            // when onRetry's group reads 16384 (changed).
            boolean retryDirty = ($dirty & 0xe000) == 16384;
            Object retrySlot = composer.P();
            if (retryDirty || retrySlot == empty) {
                retrySlot = new ActionStateLambda(onRetry, webViewState, (byte) 2);
                composer.n0(retrySlot);
            }
            SuspendFunction1 retryCallback = (SuspendFunction1) retrySlot;

            boolean webViewCallbackDirty = composer.f(loadingState) | titleDirty == 131072;
            Object webViewCallbackSlot = composer.P();
            if (webViewCallbackDirty || webViewCallbackSlot == empty) {
                webViewCallbackSlot = new CallbackPairLambda(onTitleChanged, webViewState, loadingState, (byte) 1);
                composer.n0(webViewCallbackSlot);
            }
            // `$dirty << 3 & 0x70` moves modifier's group from bits 1–3 into bits 4–6, because
            // modifier is the second argument of WebPageKt.d. For example, a changed modifier (4)
            // becomes 32, and the mask passed is 8 | 32 = 40.
            WebPageKt.d(config, modifier, null, callbacks, retryCallback, (SuspendFunction1) webViewCallbackSlot, null, null, composer, 8 | $dirty << 3 & 0x70, 196);
        } else {
            composer.X();
        }
        ScopeUpdate scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            // The restart lambda re-invokes this function with the same arguments and the original
            // $changed value.
            scopeUpdate.d = new BottomNavContentLambda(modifier, uiState, onClose, onBackPressOrGesture, onRetry, onTitleChanged, webViewStyle, onNativeMessage, isWebContentDarkMode, $changed, (byte) 1);
        }
    }

}
