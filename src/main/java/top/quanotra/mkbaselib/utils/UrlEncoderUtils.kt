package top.quanotra.mkbaselib.utils

object UrlEncoderUtils {

    /**
     * 根据规则判断输入的字符串是否包含 URL 编码字符
     * @param  str 字符串
     * @return true -> 包含 | false -> 不存在
     */
    @JvmStatic
    fun hasUrlEncoded(str: String): Boolean {
        var isCode = false
        var i = 0
        while (i < str.length) {
            // 获取字符串中的一个字符
            val c = str[i]
            // 如果是 %，则判断是否为URL编码，并跳过其后 2 个字符
            if (c == '%' && i + 2 < str.length) {
                val c1 = str[i + 1]
                val c2 = str[i + 2]
                if (isValidHexChar(c1) && isValidHexChar(c2)) {
                    isCode = true
                }
                // The two characters are skipped even when they are not hex, so "%zz" is passed
                // over whole.
                i += 2
            }
            ++i
        }
        return isCode
    }

    /**
     * 判断是否是十六进制的字符
     * @param  c 字符
     * @return true -> 是 | false -> 不是
     */
    private fun isValidHexChar(c: Char): Boolean = (c in '0'..'9') || (c in 'a'..'f') || (c in 'A'..'F')

}
