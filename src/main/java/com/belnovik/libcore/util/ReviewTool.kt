package com.belnovik.libcore.util

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import com.belnovik.libcore.helper.ReviewSource
import com.belnovik.libcore.helper.SensorsHelper

object ReviewTool {
    private const val TAG = "ReviewTool"
    /**
     * 应用内评分
     * @param context 是activity，不能是application
     */
    fun launchReview(context: Activity, source: ReviewSource) {
        // Runs on the UI thread; an Activity is required because the review flow is shown over it.
        context.runOnUiThread {
            val manager = ReviewManagerFactory.create(context)
            val request = manager.requestReviewFlow()
            // If the request fails, nothing is shown or tracked.
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(context, reviewInfo)
                    // Tracked when the flow is launched, not when the user rates; the flow's
                    // result does not tell whether the dialog appeared.
                    SensorsHelper.eventSystemRatingShow(source)
                    flow.addOnCompleteListener { _ ->
                        // The flow has finished. The API does not indicate whether the user
                        // reviewed or not, or even whether the review dialog was shown. Thus, no
                        // matter the result, we continue our app flow.
                    }
                }
            }
        }

    }
}
