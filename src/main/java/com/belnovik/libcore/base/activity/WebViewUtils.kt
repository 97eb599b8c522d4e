package com.belnovik.libcore.base.activity

import android.content.Context
import android.content.Intent

class WebViewUtils {

    companion object {

        fun jump(context: Context, url: String, title: String) {
            // An empty url starts nothing.
            if (url.isEmpty()) return

            // The "http" check alone also matches "https", so every other scheme lands on the
            // default page.
            if (!url.startsWith("http") && !url.startsWith("https")) {
                val intent = Intent(context, SchemaDefaultPageActivity::class.java)
                context.startActivity(intent)
                return
            }

            val intent = Intent(context, CommonWebUniversalActivity::class.java).apply {
                putExtra("KEY_H5LOADING_URL", url)
                putExtra("KEY_H5LOADING_TITLE", title)
            }
            context.startActivity(intent)
        }
    }
}
