/*
 * Shows a feedback form after a crash and records the visit in Firebase Analytics. onCreate picks
 * a fallback theme if needed, inflates and pads the form, and runs setup. It then attaches
 * InputWatcher to the text field and CrashActionListener instances to the button and the
 * underlined title, told apart by the second argument 0 or 1.
 */
package com.android.haki.system

import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.firebase.FirebaseApp

import haki.config.CrashActionListener
import haki.config.InputWatcher

import ui.binding2.FormBinding as CrashHandlerBinding

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.wp3.R

class HakiCrashHandlerActivity : AppCompatActivity() {
    @JvmField val tag = "HakiCrashHandlerActivity"

    companion object {
        const val defaultCode = 0
    }

    /**
     * A public field, open to the InputWatcher and CrashActionListener that receive this activity.
     */
    @JvmField var feedbackText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fall back to a material theme when the current one lacks the required attribute
        val attributes = theme.obtainStyledAttributes(intArrayOf(R.attr.colorPrimaryVariant))
        // Index 0 is colorPrimaryVariant, the only attribute requested; recycle must follow so the
        // typed array is released.
        if (!attributes.hasValue(0)) {
            // The switch takes effect because it happens before the layout is inflated.
            setTheme(R.style.Theme_Wallpaper)
        }
        attributes.recycle()
        enableEdgeToEdge()
        val binding = CrashHandlerBinding.bind(layoutInflater.inflate(R.layout.activity_crash_handler, null, false))
        val rootView = binding.root
        setContentView(rootView)
        // Pad the root view so content stays clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        setup()

        binding.inputField.addTextChangedListener(InputWatcher(this, 0))

        binding.button.setOnClickListener(CrashActionListener(this, 0))

        binding.titleView.paintFlags = binding.titleView.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        binding.titleView.setOnClickListener(CrashActionListener(this, 1))
    }

    private fun setup() {
        // initializeApp runs before the analytics calls. Two events follow: a custom one, and a
        // screen_view carrying the same name in both fields.
        FirebaseApp.initializeApp(this)
        Firebase.analytics.logEvent("scCrashHandler", Bundle())
        val name = "scCrashHandler"
        val bundle = Bundle().apply {
            putString("screen_name", name)
            putString("screen_class", name)
        }
        Firebase.analytics.logEvent("screen_view", bundle)
    }
}
