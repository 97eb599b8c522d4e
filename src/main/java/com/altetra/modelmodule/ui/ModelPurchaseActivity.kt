/*
 * Shows the model purchase screen by inflating its layout on creation, with no state or logic of
 * its own.
 */
package com.altetra.modelmodule.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.altetra.modelmodule.R

class ModelPurchaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The superclass setup must run before the layout is set.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_model_purchase)
    }
}
