/*
 * Makes an OkHttp Cookie Java-serializable by writing its fields by hand and building a new Cookie
 * from them on read. writeObject always writes the cookie given to the constructor. readObject
 * keeps the rebuilt copy in clientCookie, which getCookie prefers over the original.
 */
package top.quanotra.mkbaselib.network.cookie.store

import okhttp3.Cookie
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class SerializableHttpCookie(private val cookie: Cookie) : Serializable {
    companion object {
        private const val serialVersionUID = 6374381323722046732L
    }

    /**
     * Stays null until readObject runs, so only deserialized instances carry a rebuilt cookie
     * here.
     */
    private var clientCookie: Cookie? = null

    fun getCookie(): Cookie {
        val clientCookie = this.clientCookie
        return if (clientCookie == null) {
            cookie
        } else {
            clientCookie
        }
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(stream: ObjectInputStream) {
        stream.apply {
            val name = readObject() as String
            val value = readObject() as String
            val expiresAt = readLong()
            val domain = readObject() as String
            val path = readObject() as String
            val secure = readBoolean()
            val httpOnly = readBoolean()
            val hostOnly = readBoolean()
            // The persistent flag is read but not restored
            readBoolean()
            val builder = Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt)
            // hostOnly chooses between hostOnlyDomain and domain, so the rebuilt cookie matches
            // the exact host alone or also its subdomains, the same as the written cookie did.
            val builderStep2 = if (hostOnly) builder.hostOnlyDomain(domain)
            else builder.domain(domain)
            val builderStep3 = builderStep2.path(path)
            // Each flag is applied only when it was written as true; a false flag leaves the
            // builder's default in place.
            clientCookie = (if (secure) builderStep3.secure() else builderStep3).run {
                if (httpOnly) httpOnly() else this
            }.build()
        }
    }

    @Throws(IOException::class)
    private fun writeObject(stream: ObjectOutputStream) {
        stream.apply {
            writeObject(cookie.name)
            writeObject(cookie.value)

            // The order of these writes is the stream format: readObject must read the same types
            // in the same sequence, or every later value shifts.
            writeLong(cookie.expiresAt)
            writeObject(cookie.domain)
            writeObject(cookie.path)

            writeBoolean(cookie.secure)
            writeBoolean(cookie.httpOnly)
            writeBoolean(cookie.hostOnly)
            writeBoolean(cookie.persistent)
        }
    }
}
