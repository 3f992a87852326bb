/*
 * Shows a rating dialog where a five-star tap is reported through onRate and opens the store page
 * at once, while a lower tap is only stored in selectedCount until the submit button is pressed.
 * On submit the dialog reports the rating and text through onRate, logs analytics, saves non-blank
 * feedback under "feedbacks" in Firebase, then either takes the five-star path or opens an email
 * chooser whose body holds device details followed by the feedback. selectedCount and feedback are
 * public flows shared with RatingSubmitCoroutine, which observe starts with this fragment and its
 * binding. bind finishes by starting the star animation.
 */
package com.wp3.dialog

import app.ads.HakiAdManager
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import app.ui.base.BindingDialogFragment
import com.google.firebase.database.FirebaseDatabase
import com.wp3.MainActivity
import com.wp3.R
import com.wp3.databinding.DialogRatingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.core.WallpaperPreferences
import rating.StarAdapter
import rating.animateStars
import app.dialog.RatingSubmitCoroutine
import timber.log.Timber
import app.util.dpToPx

/**
 * onRate receives the chosen rating and the feedback text, and by default does nothing.
 */
class RatingDialogFragment(
    var onRate: (Int, String) -> Unit = { _, _ -> }
) : BindingDialogFragment<DialogRatingBinding>() {
    override fun getScreenView(): String = "scDialogRating"
    override fun getLayoutWidth(): Int? = dpToPx(300f).toInt()
    override fun getLayoutHeight(): Int? = ViewGroup.LayoutParams.WRAP_CONTENT

    private var adapter: StarAdapter? = null
    // A value of -1 means no star has been chosen, so a submit with no selection passes -1 to
    // onRate and logs the event "scDialogRating_-1".
    val selectedCount = MutableStateFlow(-1)
    val feedback = MutableStateFlow("")
    // Holds the job started by startAnimation.
    var _animator: Job? = null

    override fun provideViewBinding(inflater: LayoutInflater): DialogRatingBinding {
        return DialogRatingBinding.inflate(inflater)
    }

    override fun bind(binding: DialogRatingBinding) = with(binding) {
        super.bind(binding)
        // The adapter and its click handler are created only once and are reused if bind runs
        // again.
        if (adapter == null) {
            adapter = StarAdapter { rating ->
                // Five stars go straight to the store; lower ratings wait for the submit button
                if (rating == 5) {
                    onRate(rating, feedback.value)
                    onFiveStar()
                    dismissAllowingStateLoss()
                } else {
                    selectedCount.value = rating
                }
            }
        }
        rvStars.adapter = adapter
        // A zero change duration removes the RecyclerView crossfade when star items are updated,
        // so a changed star switches at once.
        rvStars.itemAnimator?.changeDuration = 0
        etFeedback.addTextChangedListener { text ->
            feedback.value = text.toString()
        }
        tvSubmit.setOnClickListener {
            // The rating and the text are read when the button is pressed, so later edits do not
            // affect this call.
            onRate(selectedCount.value, etFeedback.text.toString())
            HakiAdManager.logEvent(
                "scDialogRating_Submit",
                null,
                Bundle().apply {
                    putLong("custom_value_01", selectedCount.value.toLong())
                    // The analytics copy of the feedback is cut to 100 characters; the onRate call
                    // and the Firebase save get the full text.
                    putString("custom_value_02", etFeedback.text.toString().take(100))
                }
            )
            // This save runs before the rating check, so feedback is stored for every submitted
            // rating, including 5.
            insertFeedbackToDb()
            HakiAdManager.logEvent("scDialogRating_${selectedCount.value}", null, Bundle())
            // A rating of 5 here returns before the email, preference and dismiss steps below.
            if (selectedCount.value == 5) {
                onFiveStar()
                return@setOnClickListener
            }
            context?.let {
                val message = feedback.value
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:") // only email apps should handle this
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@feedback.example"))
                    putExtra(Intent.EXTRA_SUBJECT, "Feedback to ${it.getString(R.string.app_name)}")
                    putExtra(Intent.EXTRA_TEXT, StringBuffer().apply {
                        append("Extra Info:\n")
                        append("Model: ${Build.MODEL}\n")
                        append("Screen size: ${Resources.getSystem().displayMetrics.widthPixels}x${Resources.getSystem().displayMetrics.heightPixels}\n")
                        append("Screen density: ${Resources.getSystem().displayMetrics.density}\n")
                        val actManager = it.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        val memInfo = ActivityManager.MemoryInfo()
                        actManager.getMemoryInfo(memInfo)
                        // Bytes are divided by 1024³, so a totalMem of 4294967296 bytes is shown
                        // as "4.00GB".
                        val totalMemory = memInfo.totalMem.div((1024.0 * 1024 * 1024))
                        append("Total MEM: ${String.format("%.2f", totalMemory)}GB\n")
                        val availableMemory =
                            memInfo.availMem.div((1024L * 1024 * 1024).toDouble())
                        append("Free MEM: ${String.format("%.2f", availableMemory)}GB\n")
                        append("====================================\n")
                    }.toString() + message)
                }
                // The chooser lets the user pick from the apps that can handle the mailto intent.
                it.startActivity(Intent.createChooser(intent, "Send feedback"))
            }
            // This is the same preference flag that onFiveStar sets.
            WallpaperPreferences.showLogicRatingPref = true
            dismissAllowingStateLoss()
        }
        startAnimation()
    }

    override fun observe(binding: DialogRatingBinding) {
        lifecycleScope.launch { RatingSubmitCoroutine(this@RatingDialogFragment, binding)() }
    }

    fun onFiveStar() {
        // Both five-star paths log this event, and the submit path has already logged it once
        // before calling here.
        HakiAdManager.logEvent("scDialogRating_5", null, Bundle())
        WallpaperPreferences.showLogicRatingPref = true
        context?.let {
            it.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=${it.packageName}".toUri()
                )
            )
        }
        (activity as? MainActivity)?.restartActivity(R.string.new_feature_rtl_desc)
    }

    fun startAnimation() {
        // Because the animation runs in lifecycleScope on the IO dispatcher, it is cancelled when
        // the fragment's lifecycle is destroyed.
        _animator = lifecycleScope.launch(Dispatchers.IO) {
            animateStars()
        }
    }

    // Returns without writing when the feedback is empty or only whitespace; otherwise push() adds
    // a new child with a unique key, holding the untrimmed message and the time of sending in
    // milliseconds.
    private fun insertFeedbackToDb() {
        val binding = getBinding()
        val database =
            FirebaseDatabase.getInstance().getReference("feedbacks")

        // 2. Kiểm tra xem có nội dung để gửi không
        if (binding.etFeedback.text.toString().trim().isEmpty()) {
            return // Không gửi nếu trống
        }

        // 4. Tạo một đối tượng Map để chứa dữ liệu
        val feedbackData: Map<String, Any> = mapOf<String, Any>(
            "message" to binding.etFeedback.text.toString(),
            "timestamp" to System.currentTimeMillis() // Thời điểm gửi
        )

        // 5. Ghi dữ liệu lên Firebase
        database
            .push()
            .setValue(feedbackData)
            .addOnSuccessListener { voidResult: Void? ->
                // Thành công!
                Timber.d("Feedback added successfully!")
            }
            .addOnFailureListener { e ->
                Timber.d("Error adding feedback: ${e.message}")
            }
            .addOnCompleteListener {
                Timber.d("Feedback added successfully!")
            }
    }
}
