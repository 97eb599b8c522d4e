/*
 * Runs a WebView coroutine step selected by type: 0 switches to the Main dispatcher and runs type
 * 2, 1 switches to Main and runs type 0, and any other value collects viewModel.commands into a
 * WebViewCommandHandler for webView.
 */
package unnamed

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WebViewContinuation(
    private val viewModel: WebPageViewModel,
    private val webView: WebView,
    private val type: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (type.toInt()) {
            0 -> withContext(Dispatchers.Main, WebViewContinuation(viewModel, webView, 2))
            1 -> withContext(Dispatchers.Main, WebViewContinuation(viewModel, webView, 0))
            else -> viewModel.commands.collect(WebViewCommandHandler(webView, null, 26))
        }
    }
}
