/*
 * Transforms values on their way into and out of shared-preference storage. A write wraps the
 * value in SPWrapData, serializes it to JSON, AES-CBC encrypts it and Base64-encodes the result,
 * and a read undoes each step in reverse. Stored keys are replaced by their MD5 hex string.
 */
package top.quanotra.mkbaselib.base.defaultimpl

import com.blankj.utilcode.util.EncodeUtils
import com.google.gson.Gson
import java.nio.charset.StandardCharsets
import top.quanotra.mkbaselib.base.intf.ISPSafeDataInjection
import top.quanotra.mkbaselib.log.MKLog
import com.blankj.utilcode.util.EncryptUtils

/**
 * AES 的加密保存类
 *
 * 保存前将数据包装为 SPWrapData 转成 JSON，再 AES 加密并编码为字符串；读取时反向处理
 */
class MKDefaultSPSafeDataInjection : ISPSafeDataInjection {

    private val key by lazy {
        "aaaabbbbccccdddd"
    }

    private val ivParameter by lazy {
        "aaaabbbbccccdddd"
    }

    /**
     * Key, IV and transformation must match those in beforeSavedForValue, or decryption fails.
     */
    override fun afterReadForValue(data: String): Any = EncryptUtils.decryptAES(
            EncodeUtils.base64Decode(data),
            key.toByteArray(Charsets.UTF_8),
            "AES/CBC/PKCS7Padding",
            ivParameter.toByteArray(Charsets.UTF_8)
    ).run {
        val i = String(this, StandardCharsets.UTF_8)
        // Gson is given no type for data here, so a read value comes back in Gson's generic form;
        // for example, an Int saved as 3 is read as the Double 3.0.
        Gson().fromJson(i, SPWrapData::class.java).data
    }

    override fun beforeSavedForValue(data: Any): String = Gson().toJson(SPWrapData(data)).run {
        val bytes = this.toByteArray(
                StandardCharsets.UTF_8
        )
        val byteArray = EncryptUtils.encryptAES(
                bytes,
                key.toByteArray(Charsets.UTF_8),
                "AES/CBC/PKCS7Padding",
                ivParameter.toByteArray(Charsets.UTF_8)
        )
        EncodeUtils.base64Encode(byteArray).run {
            String(this, StandardCharsets.UTF_8)
        }.also {
            MKLog.d("加密后 -> $it")
        }
    }

    /**
     * Equal inputs give equal hashes, so saving and reading the same key reach the same entry.
     */
    override fun saveKey(key: String): String = EncryptUtils.encryptMD5ToString(key)

}
