/*
 * Holds response headers and one body stream, and offers the body as text, as Gson-parsed JSON
 * built from that text, or written to a file. Every reader drains the same stream, so only the
 * first read sees the full body.
 */
package top.quanotra.mkbaselib.utils.subutil.http

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileIOUtils
import com.google.gson.Gson
import java.io.File
import java.io.InputStream
import java.lang.reflect.Type

class Response(
  private val mHeaders: Map<String, List<String>>,
  private val mBody: InputStream
) {
  
  public val headers: Map<String, List<String>>
    get() {
      return mHeaders
    }
  
  @JvmOverloads
  public fun <T> getJson(
    type: Type,
    str: String = "utf-8"
  ): T {
    // Decodes the body with the given charset, then lets Gson map the text onto type.
    return Gson().fromJson<T>(getString(str), type)
  }
  
  public fun downloadFile(file: File): Boolean {
    return FileIOUtils.writeFileFromIS(file, mBody)
  }
  
  public val string: String
    get() {
      return getString("utf-8")
    }
  
  public fun getString(charset: String = "utf-8"): String {
    return ConvertUtils.inputStream2String(mBody, charset)
  }
  
  public val body: InputStream
    get() {
      return mBody
    }
  
}
