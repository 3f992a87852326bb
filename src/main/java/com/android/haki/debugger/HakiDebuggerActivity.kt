/*
 * Hosts a settings-style screen that turns each builder in DefaultItems.defaults into a titled
 * material card. onCreate inflates the layout, pads it for the system bars, installs the top app
 * bar as the action bar with an up arrow, and then calls setupUI to fill binding.content.
 * onOptionsItemSelected closes the screen when that arrow is tapped.
 */
package com.android.haki.debugger

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.card.MaterialCardView

import ui.binding2.SettingsBinding

import app.settings.items.DefaultItems
import com.wp3.R

class HakiDebuggerActivity : AppCompatActivity() {
    companion object {
        const val defaultCode = 0
    }

    /**
     * Assigned in onCreate before setupUI reads it; any access before that throws.
     */
    lateinit var binding: SettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = SettingsBinding.bind(layoutInflater.inflate(R.layout.activity_debugger, null, false))
        setContentView(binding.root)
        // Pad the root view so content stays clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setSupportActionBar(binding.topAppBar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }

        setupUI()
    }

    private fun setupUI() {
        val container = binding.content

        // Clearing first keeps a repeated call from stacking a second set of cards.
        container.removeAllViews()
        // Each builder is called with this activity and returns a card with a title and items,
        // giving one card view per entry in list order.
        DefaultItems.defaults.map { builder -> builder(this) }.forEach { card ->
            val cardView = MaterialCardView(this, null)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // Margins and paddings here are raw pixels, not dp, so they look smaller on denser
            // screens.
            params.setMargins(0, 16, 0, 0)
            cardView.layoutParams = params

            val layout = LinearLayout(this)
            layout.orientation = LinearLayout.VERTICAL
            layout.setPadding(16, 16, 16, 16)

            val titleView = TextView(this)
            titleView.text = card.title
            titleView.textSize = 18f
            titleView.setPadding(0, 0, 0, 16)
            layout.addView(titleView)

            // Each item builds its own view, given the activity and this vertical layout as
            // parent.
            card.items.forEach { item -> layout.addView(item.createView(this, layout)) }

            cardView.addView(layout)
            container.addView(cardView)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in onCreate.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
