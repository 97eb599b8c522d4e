/*
 * A single mutable path shared process-wide; nothing in this object clears it by itself.
 */
package com.altetra.modelmodule.ui.merge.upload

/**
 * 当前上传任务的分片目录（zip 输出目录）；上传取消、失败或完成后清空为 ""
 */
object TaskFileStore {
    var path: String = ""
}
