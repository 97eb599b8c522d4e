package top.quanotra.mkbaselib.network.cookie.store

import okhttp3.Cookie
import okhttp3.HttpUrl
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * Cookies are kept only in memory, in lists keyed by url.host, and are lost when the process ends.
 */
class MemoryCookieStore : CookieStore {

    private val cookieMap = ConcurrentHashMap<String, MutableList<Cookie>>()

    override fun saveCookie(url: HttpUrl, cookie: Cookie) {
        val key= url.host
        if (!cookieMap.containsKey(key)) {
            cookieMap[key] = ArrayList()
        }
        cookieMap[key]?.apply {
            synchronized(this) {
                // A cookie with the same name replaces the stored one
                val iterable = this.iterator()
                while (iterable.hasNext()) {
                    val oldCookie = iterable.next()
                    if (oldCookie.name == cookie.name) {
                        iterable.remove()
                    }
                }
                // Each list therefore holds at most one cookie per name, with the newest one
                // last.
                if (cookie.expiresAt > System.currentTimeMillis()) {
                    add(cookie)
                }
            }
        }
    }

    override fun saveCookie(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach { this.saveCookie(url, it) }
    }

    override fun loadCookie(url: HttpUrl): List<Cookie> {
        // Returns a copy of the stored list; an unknown key yields an empty list.
        return cookieMap[url.host]?.let { synchronized(it) { ArrayList(it) } } ?: emptyList()
    }

    override fun getCookie(url: HttpUrl): List<Cookie> {
        return loadCookie(url)
    }

    override fun getAllCookie(): List<Cookie> {
        return cookieMap.values.flatten()
    }

    override fun removeCookie(url: HttpUrl, cookie: Cookie): Boolean {
        return cookieMap[url.host]?.remove(cookie) ?: false
    }

    override fun removeCookie(url: HttpUrl): Boolean {
        return cookieMap.remove(url.host) != null
    }

    override fun removeAllCookie(): Boolean {
        cookieMap.clear()
        return true
    }
}
