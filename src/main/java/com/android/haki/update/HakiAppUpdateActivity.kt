/*
 * Hosts the update screen in one full-screen activity: it inflates fragment_host, lets content
 * draw edge to edge and pads the root by the system bar insets so no view sits under the status or
 * navigation bar.
 */
package com.android.haki.update

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.android.haki.R
import ui.binding2.FragmentHostBinding

class HakiAppUpdateActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val backHandler by lazy { onBackPressedDispatcher }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        enableEdgeToEdge()
        
        val binding = FragmentHostBinding.bind(layoutInflater.inflate(R.layout.fragment_host, null, false))
        setContentView(binding.root)

        // The padding is reapplied on every inset dispatch, so rotation or bar changes stay
        // covered; the insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
}
