/*
 * Runs a search screen where a text field drives the presenter, and results appear through a
 * VideoListAdapter inside the refresh layout. Each edit to the field calls search(1, text), or
 * refreshResults when the text is blank. The keyboard search action hides the keyboard and calls
 * search(0, text). Follow events arriving on the EventBus repeat the search(0, text) call. The
 * page registers with EventBus in onCreate and unregisters in onDestroy, so the subscriber only
 * runs while the activity exists.
 */
package com.teldanex.icy.ui.page.icon.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.teldanex.icy.R
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.base.RecyclerMvvmActivity
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.util.UIUtils

import app.databinding.SearchPageBinding
import app.event.UrlTextEvent
import app.ui.icon.adapter.VideoListAdapter
import icon.search.presenter.IconSearchPresenter
import app.icy.core.ui.page.icon.search.view.SearchPage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IconSearchActivity : RecyclerMvvmActivity<SearchPageBinding, IconSearchPresenter, VideoListAdapter>(), SearchPage {

    /**
     * INVISIBLE rather than GONE keeps the container's layout space while loading is hidden, and
     * nothing happens if binding or container is null.
     */
    override fun setLoading(isShow: Boolean) {
        if (binding != null && binding.container != null) {
            binding.container.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        }
    }

    // Clears the search input and brings up the soft keyboard.
    override fun hideKeyboard() {
        val text = binding?.searchInput?.text?.toString()
        // The clear is skipped when the field is already empty. A real clear fires the
        // TextWatcher, which hides the icon and calls refreshResults.
        if (text != "") {
            binding?.searchInput?.setText("")
        }
        UIUtils.showSoftKeyboard(this, binding.searchInput)
    }

    override fun getLayoutId(): Int {
        return R.layout.icon_search_activity
    }

    /**
     * Builds a fresh presenter on each call.
     */
    override fun getViewModel(): IconSearchPresenter {
        return IconSearchPresenter()
    }

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        return binding.refreshLayout
    }

    /**
     * Here refresh only hides the soft keyboard; the search action and back press call it for that
     * effect.
     */
    override fun refresh() {
        UIUtils.hideSoftKeyboard(this, binding.searchInput)
    }

    override fun createAdapter(): VideoListAdapter {
        return VideoListAdapter(this, viewModel)
    }

    /**
     * Setting the text fires the TextWatcher, which searches when the keyword is not blank. The
     * selection then moves to the end, so "cat" puts the cursor at 3.
     */
    fun setKeyword(keyword: String) {
        if (binding != null && binding.searchInput != null) {
            binding.searchInput.setText(keyword)
        }
        if (binding != null && binding.searchInput != null) {
            binding.searchInput.setSelection(keyword.length)
        }
    }

    override fun onBackPressed() {
        // Hides the keyboard before the activity finishes.
        refresh()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay paired with unregister in onDestroy, or the bus keeps a reference to the
        // finished activity.
        EventBus.getDefault().register(this)
        binding.searchInput.addTextChangedListener(object : TextWatcher {

            // Remembers the last handled text, so the watcher returns early when notified again
            // with unchanged content and no duplicate search starts.
            private var lastText = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (lastText == binding.searchInput.text.toString()) {
                    return
                }
                lastText = binding.searchInput.text.toString()
                // The icon shows for any non-empty text, but the check below trims first. So "  "
                // shows the icon yet calls refreshResults instead of search.
                if (TextUtils.isEmpty(lastText)) {
                    binding.icon.visibility = View.INVISIBLE
                } else {
                    binding.icon.visibility = View.VISIBLE
                }
                if (lastText.trim().isEmpty()) {
                    viewModel.refreshResults()
                } else {
                    // Typing passes 1 as the first argument, while the search action and follow
                    // events pass 0.
                    viewModel.search(1, lastText)
                }
            }
        })
        binding.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed by returning true; other actions return false
                // so default editor handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refresh()
                    viewModel.search(0, binding.searchInput.text.toString())
                    return true
                }
                return false
            }

        })
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * MAIN delivery lets the handler touch binding views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UrlTextEvent) {
        // Follow events posted by this page itself are ignored.
        if (event.eventId == EventID.ICON_FOLLOW && "IconSearch" != event.text) {
            // The search only re-runs when getSearchPage() is not 1.
            if (viewModel.getSearchPage() != 1) {
                viewModel.search(0, binding.searchInput.text.toString())
            }
        }
    }

    companion object {

        /**
         * JvmStatic exposes goToPage as a static method to Java callers. A null context makes the
         * safe call skip startActivity.
         */
        @JvmStatic
        fun goToPage(activity: Context?) {
            val intent = Intent(activity, IconSearchActivity::class.java)
            activity?.startActivity(intent)
        }
    }
}
