package com.belnovik.libcore.base.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import top.quanotra.dynamicdomainsupport.manage.DomainManage

class WebViewUtils {

    companion object {

        /**
         * Whether the link's scheme and host are those of the domain the app's API talks to. Only
         * such links may carry the saved login (token and email).
         */
        fun isAppOrigin(url: String): Boolean {
            val uri = Uri.parse(url)
            val domain = DomainManage.getInstance().getSelectedDomain() ?: return false
            return uri.scheme.equals(domain.domainProtocol, true) && uri.host.equals(domain.domain, true)
        }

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
