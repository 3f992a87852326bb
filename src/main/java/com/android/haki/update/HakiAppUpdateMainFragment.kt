/*
 * Shows the update prompt: the app's own icon, a title read from AppPrefs.appUpdateContent and a
 * tappable subtitle that opens this app's store listing. The binding is created in onCreateView
 * and only used after it in onViewCreated.
 */
package com.android.haki.update

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import app.analytics.ScreenTracker
import com.android.haki.R
import config.AppPrefs
import ui.binding2.AnimatedHeaderBinding as FragmentAppUpdateBinding

class HakiAppUpdateMainFragment : Fragment() {
    private lateinit var binding: FragmentAppUpdateBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAppUpdateBinding.bind(inflater.inflate(R.layout.fragment_app_update, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ScreenTracker.logScreen("scAppUpdate")
        // Returns early when the fragment is detached, since the icon lookup and the store links
        // need the host activity.
        val activity = activity ?: return

        val icon = activity.packageManager.getApplicationIcon(activity.packageName)
        binding.iconImage.setImageDrawable(icon)

        binding.titleText.text = AppPrefs.appUpdateContent
        binding.subtitleText.setOnClickListener {
            // The market: link is tried first; if no app handles it, startActivity throws and the
            // catch opens the same listing over https instead.
            try {
                val appPackageName = activity.packageName
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = "market://details?id=$appPackageName".toUri()
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            } catch (_: Exception) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = "https://play.google.com/store/apps/details?id=${activity.packageName}".toUri()
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
        }
    }
}
