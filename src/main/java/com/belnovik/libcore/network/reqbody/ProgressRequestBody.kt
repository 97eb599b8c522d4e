/*
 * Streams a file as an OkHttp request body and reports upload progress to the listener as an
 * integer percentage, once for each chunk of up to 1024 bytes written. Nothing is written or
 * reported when the sink is an in-memory Buffer.
 */
package com.belnovik.libcore.network.reqbody

import java.io.File
import java.io.FileInputStream

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink

class ProgressRequestBody constructor(private val file:File,private val mediaType:String,private val listener:(Int)->Unit):RequestBody(){

    //每次读取文件的缓冲区大小
    private val eachBufferSize = 1024

    override fun contentType(): MediaType? {
        return mediaType.toMediaTypeOrNull()
    }

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        //sink 为内存 Buffer 时不写入文件内容
        if(sink is Buffer){
            return
        }

        //文件的大小
        val fileLength = file.length()
        val buffer = ByteArray(eachBufferSize)
        //每次回调时所写入的字节数
        var eachWriteBytes = 0
        val fis = FileInputStream(file)
        var thisWriteBytes = 0f
        try {
            while (true) {
                var read = fis.read(buffer)
                if(read==-1) break
                eachWriteBytes = read
                //向 sink 中写入 buffer 中的数据
                sink.write(buffer, 0, eachWriteBytes)
                thisWriteBytes += eachWriteBytes
                //通过 thisWriteBytes / fileLength 可以算出当前的上传进度
                val fraction = (thisWriteBytes / fileLength)* 100
                val currentProcess = fraction.toInt()
                listener(currentProcess)
            }
        } finally {
            fis.close()
        }
    }
}
