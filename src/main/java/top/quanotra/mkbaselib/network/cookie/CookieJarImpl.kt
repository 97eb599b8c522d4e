/*
 * Bridges OkHttp's CookieJar to a CookieStore: response cookies are saved under the response URL,
 * and each request gets what the store loads for its URL.
 */
package top.quanotra.mkbaselib.network.cookie

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import top.quanotra.mkbaselib.network.cookie.store.CookieStore

class CookieJarImpl(
    val cookieStore: CookieStore
) : CookieJar {

    init {
        if (cookieStore == null) throw IllegalArgumentException("cookieStore can not be null!")
    }

    /**
     * 保存[cookie]信息
     *
     */
    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookieStore.saveCookie(url, cookies)
    }

    /**
     * Shares the jar's lock with saveFromResponse, so loads and saves made through this jar never
     * overlap.
     */
    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return cookieStore.loadCookie(url)
    }
}
