package top.quanotra.mkbaselib.utils.compression

import java.io.File

/**
 * <pre>
 * desc  : 压缩监听器
</pre> *
 */
interface OnCompressListener {

    /**
     * 压缩开始前调用，可以在方法内启动 loading UI
     */
    fun onStart()

    /**
     * 压缩成功后调用，返回压缩后的图片文件
     *
     * @param file 压缩后的图片
     */
    fun onSuccess(file: File)

    /**
     * 当压缩过程出现问题时调用
     */
    fun onError(e: Throwable)
}
