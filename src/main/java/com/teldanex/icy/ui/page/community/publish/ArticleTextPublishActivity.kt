/*
 * Runs a screen for writing a text article with a title field of up to 30 characters (secondInput)
 * and a content field of up to 800 (searchInput). Launcher.start puts the topic settings into the
 * intent extras, and lazy fields read them to build the TopicPublishViewModel once. A
 * KeyboardHeightProvider reports the keyboard height to this activity only between onResume and
 * onPause. Each report resizes a divider spacer and shows or hides the option bar above the
 * keyboard. A topic picked on another screen returns through onActivityResult and is passed to the
 * view model.
 */
package com.teldanex.icy.ui.page.community.publish

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldanex.icy.R
import app.databinding.NavibarSearchBinding
import com.teldanex.icy.ui.base.MvvmActivity
import app.binding.adapters.BindingAdapters
import app.community.publish.contract.ProgressView
import app.community.publish.goods.TopicPublishViewModel
import app.media.Logger2
import com.teldanex.icy.util.UIUtils
import com.teldanex.icy.util.keyboard.KeyboardHeightListener
import com.teldanex.icy.util.keyboard.KeyboardHeightProvider
import com.transitionseverywhere.ChangeBounds
import com.transitionseverywhere.TransitionSet
import com.transitionseverywhere.TransitionManager

private const val TAG = "ArticleTextPublishActivity"
/**
 * These extra keys are written by Launcher.start and read back by the lazy fields below.
 */
private const val EXTRA_IS_ASSIGNED_TOPIC = "extra_is_assigned_topic"
private const val EXTRA_TOPIC_NAME = "extra_topic_name"
private const val EXTRA_TOPIC_ID = "extra_topic_id"
/**
 * Used both as the title's input limit and as the starting value of the remaining-character
 * counter.
 */
private const val TITLE_MAX_LENGTH = 30
private const val CONTENT_MAX_LENGTH = 800
/**
 * onActivityResult only acts on results that carry this request code.
 */
private const val REQUEST_SELECT_TOPIC = 43

// Views of the page that NavibarSearchBinding has no field for
private val NavibarSearchBinding.keyboardTopOptionLayout: View get() = root.findViewById(R.id.keyboardTopOptionLayout)
/**
 * Looked up with findViewById on every access, not cached.
 */
private val NavibarSearchBinding.contentLimitTextView: TextView get() = root.findViewById(R.id.contentLimitTextView)

class ArticleTextPublishActivity : MvvmActivity<NavibarSearchBinding, TopicPublishViewModel>(), ProgressView, KeyboardHeightListener {

    private val keyboardHeightProvider: KeyboardHeightProvider by lazy {
        KeyboardHeightProvider(this@ArticleTextPublishActivity)
    }

    private val isAssignedTopic: Boolean by lazy {
        // With no extras bundle the fields fall back to false, an empty name and topic id 0.
        intent.extras?.getBoolean(EXTRA_IS_ASSIGNED_TOPIC, false) ?: false
    }

    private val topicName: String by lazy {
        intent.extras?.getString(EXTRA_TOPIC_NAME, "") ?: ""
    }

    private val topicId: Long by lazy {
        intent.extras?.getLong(EXTRA_TOPIC_ID, 0L) ?: 0L
    }

    // Built once from the intent extras, and getViewModel hands out this same instance.
    private val articlePublishViewModel: TopicPublishViewModel by lazy {
        TopicPublishViewModel(isAssignedTopic, topicName, topicId)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posted so the provider starts after onCreate finishes and the view is attached, not
        // during onCreate itself.
        binding.divider.post(object : Runnable {
            override fun run() {
                keyboardHeightProvider.start()
            }
        })
        bindListeners()

        // LengthFilter also truncates pasted text that runs past the limit.
        binding.secondInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(TITLE_MAX_LENGTH))
        binding.searchInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(CONTENT_MAX_LENGTH))

        // Waits 400 ms before focusing the title and raising the keyboard.
        binding.secondInput.postDelayed({
            UIUtils.showSoftKeyboard(this@ArticleTextPublishActivity, binding.secondInput)
        }, 400)

        binding.searchInput.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // From Android P on, touching the content field switches the window to pan mode
                // and relayouts; returning false still lets the EditText handle the touch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    v?.requestLayout()
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                }
                return false
            }
        })
    }

    override fun refresh() {
        UIUtils.hideSoftKeyboard(this, binding?.secondInput)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored; a missing topicId becomes 0 and topicName may
        // be null.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_SELECT_TOPIC -> {
                    data?.let {
                        val topicId = it.getLongExtra("topicId", 0);
                        val topicName = it.getStringExtra("topicName");
                        viewModel?.setTopic(topicId, topicName);
                    }
                }
            }
        }
    }

    override fun getViewModel(): TopicPublishViewModel? {
        return articlePublishViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.article_text_publish_activity
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardHeightProvider.release()
    }

    override fun onPause() {
        super.onPause()
        // Detaching the listener stops height callbacks while paused, and the bar and divider are
        // reset to their keyboard-closed state.
        keyboardHeightProvider.setListener(null)
        binding.keyboardTopOptionLayout.visibility = View.INVISIBLE
        BindingAdapters.setLayoutHeight(binding.divider, 1)
    }

    override fun onResume() {
        // The listener is attached before super.onResume, so heights reported from now on reach
        // this activity.
        keyboardHeightProvider.setListener(this)
        super.onResume()
    }

    override fun onKeyboardHeightChanged(height: Int, keyboardWidth: Int, orientation: Int) {
        // A height of 1 or less counts as a closed keyboard. For example, 0 hides the bar and sets
        // the divider to 1, while 700 shows the bar and sets the divider to 700.
        binding.keyboardTopOptionLayout.visibility = if (height > 1) View.VISIBLE else View.INVISIBLE

        val transition = TransitionSet().apply {
            setDuration(200)
            addTransition(ChangeBounds())
        }

        // The ChangeBounds animation only runs below Android P; on P and later the divider resizes
        // at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            TransitionManager.beginDelayedTransition(binding.contentLayout, transition)
        }

        // The divider is a spacer that follows the keyboard height and never drops below 1.
        BindingAdapters.setLayoutHeight(binding.divider, if (height <= 1) 1 else height)
    }

    /**
     * 事件监听
     */
    private fun bindListeners() {
        binding.secondInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows how many characters are left, e.g. a 12-character title shows "18"; the
                // length filter keeps typed input from going past 30.
                binding.contentLimitTextView.text = (TITLE_MAX_LENGTH - binding.secondInput.text.toString().length).toString()
            }
        })
        // Enter key events on the title field are consumed, so Enter does not add a line break.
        binding.secondInput.setOnKeyListener(EnterKeyListener)

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel?.let {
                    // The colour is only recomputed when the content text changes, using the view
                    // model's current topic id.
                    val topicId: Long = it.topicId
                    // The publish color becomes active (black, the colour publish() accepts) only
                    // when a topic id above 0 is set and the content is not empty.
                    val color: Int = if (topicId > 0) {
                        if (!TextUtils.isEmpty(binding.searchInput.text))
                            R.color.black
                        else
                            R.color.dce0de
                    } else {
                        R.color.dce0de
                    }
                    it.publishColor.set(ContextCompat.getColor(this@ArticleTextPublishActivity, color))
                }

            }
        })
    }

    companion object Launcher {
        /**
         * With a null context nothing is launched and an error is logged; topicName may be null
         * and is stored as given.
         */
        fun start(context: Context?
                  , isAssignedTopic: Boolean = false
                  , topicName: String? = ""
                  , topicId: Long = 0) {
            context?.let {
                val intent = Intent(context, ArticleTextPublishActivity::class.java)
                val bundle = Bundle()
                bundle.putBoolean(EXTRA_IS_ASSIGNED_TOPIC, isAssignedTopic)
                bundle.putString(EXTRA_TOPIC_NAME, topicName)
                bundle.putLong(EXTRA_TOPIC_ID, topicId)
                intent.putExtras(bundle)
                context.startActivity(intent)
            } ?: Logger2.error(TAG, Throwable("context can not be null"))
        }
    }

    object EnterKeyListener : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returns true for any Enter key action, both down and up, and false for every other
            // key.
            return keyCode == KeyEvent.KEYCODE_ENTER
        }
    }
}
