/*
 * Declares a store for okhttp cookies keyed by HttpUrl: save one or a list, read those for a URL
 * or all, and remove one, a URL's or all.
 */
package top.quanotra.mkbaselib.network.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    void saveCookie(HttpUrl url, Cookie cookie);

    List<Cookie> loadCookie(HttpUrl url);

    List<Cookie> getCookie(HttpUrl url);

    List<Cookie> getAllCookie();

    boolean removeCookie(HttpUrl url, Cookie cookie);

    boolean removeCookie(HttpUrl url);

    boolean removeAllCookie();
}
