/*
 * Lets the user search topics by keyword and pick one, then returns the topic id, topic name and
 * article id to the caller as an activity result. Launch extras set the mode. onCreate wires the
 * input box so each accepted edit asks the presenter to search, and puts a TopicSearchFragment in
 * the container, whose list is filled by showItems. appendItems stores the group models,
 * dismissLoading builds one tab per TopicGroupModel into scrollLayout, and hideEmptyView clicks
 * the tab for the launch group. selectedPosition is shared by tab clicks, dismissLoading and
 * hideEmptyView, and openTopic ends the flow.
 */
package com.teldanex.icy.ui.page.community.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchFormBinding
import com.app.core.base.recycler.model.ListItem
import app.community.list.adapter.PublishListAdapter
import topic.search.adapter.TopicSearchAdapter
import topic.search.view.TopicSearchView
import app.topic.group.item.TopicGroupItemViewModel
import app.topic.group.item.TopicSearchPresenter
import com.teldanex.icy.BR
import com.teldanex.icy.R
import com.teldanex.icy.ui.base.RecyclerMvvmActivity
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.ui.page.community.search.fragment.TopicSearchFragment
import com.teldanex.icy.ui.page.community.search.model.TopicGroupModel
import com.teldanex.icy.ui.page.community.search.model.TopicSearchTipModel
import com.teldanex.icy.util.UIUtils
import com.yourdream.common.utils.StringUtils

// Views of the layout that SearchFormBinding has no field for
private val SearchFormBinding.scrollLayout: LinearLayout get() = root.findViewById(R.id.scrollLayout)
private val SearchFormBinding.clearInputImageView: View get() = root.findViewById(R.id.clearInputImageView)
/**
 * Nullable, because findViewById returns null when the layout has no view with this id; setLoading
 * then does nothing.
 */
private val SearchFormBinding.loadingView: View? get() = root.findViewById(R.id.loadingView)

//话题搜索activity
public class TopicSearchActivity : RecyclerMvvmActivity<SearchFormBinding, TopicSearchPresenter, PublishListAdapter>(), TopicSearchView {
    // Set by appendItems and read by dismissLoading and hideEmptyView; an item's index here is
    // also the index of its tab child in scrollLayout.
    private var topicModels: List<ListItem> = emptyList()//话题列表model
    companion object {
        /**
         * @param activity          启动页面
         * @param requestCode       启动requestCode
         * @param isModifyTopic     是否进入修改话题
         * @param isSelectTopic     是否进入选择话题
         * @param oldTopicId        修改话题对应的老话题id
         * @param topicGroupId      话题组id
         * @param articleId         文章id
         * @param isFromSearch      从搜索进入话题搜索页面
         */
        @JvmName("launch")
        fun start(activity: Activity?, isSelectTopic: Boolean = false, requestCode: Int = 0,
                  articleId: Long = 0, oldTopicId: Long = 0,
                  topicGroupId: Long = 0, isModifyTopic: Boolean = false,
                  isFromSearch: Boolean = false) {
            val intent = Intent(activity, TopicSearchActivity::class.java)
            // Modify mode always implies select mode, so the adapter, presenter and fragment all
            // read the select flag as true.
            intent.putExtra("extra_is_select_topic", isModifyTopic || isSelectTopic)
            intent.putExtra("extra_is_modify_topic", isModifyTopic)
            intent.putExtra("extra_topic_group_id", topicGroupId)
            intent.putExtra("extra_old_topic_id", oldTopicId)
            intent.putExtra("extra_article_id", articleId)
            intent.putExtra("extra_is_from_search", isFromSearch)
            // A requestCode of 0 means no result is wanted; any other value starts for result so
            // the setResult calls in openTopic reach the caller. A null activity starts nothing.
            if (requestCode == 0) {
                activity?.startActivity(intent)
            } else {
                activity?.startActivityForResult(intent, requestCode)
            }
        }
    }

    override fun getLayoutId() = R.layout.topic_search_activity

    // Index of the highlighted tab in scrollLayout; it starts at 0, so dismissLoading highlights
    // the first tab after building them.
    private var selectedPosition = 0 //选中项的位置

    var searchFragment: TopicSearchFragment? = null

    // 0 means no group to preselect; hideEmptyView sets it to -1 after clicking the matching tab
    // so later calls find no match.
    var topicGroupId = 0L //话题组id

    var articleId = 0L //文章id

    var oldTopicId = 0L //传入的话题id

    // Read from the launch extras on first access; false when there are no extras.
    val isModifyTopic by lazy {
        intent?.extras?.getBoolean("extra_is_modify_topic") ?: false //是否修改话题
    }

    override fun getKeyword(): String? {
        return viewModel?.getCurrentKeyword()
    }

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        return binding.refreshLayout
    }

    override public fun createAdapter(): PublishListAdapter {
        return PublishListAdapter(this, this, intent.extras?.getBoolean("extra_is_select_topic", false) ?: false)
    }

    override public fun getViewModel(): TopicSearchPresenter {
        return TopicSearchPresenter(intent.extras?.getBoolean("extra_is_select_topic", false) ?: false)
    }

    //重新搜索当前关键字
    fun refresh() {
            // Repeats the presenter's current keyword search, passing false where the input
            // listeners pass true.
            viewModel?.searchTopic(false, viewModel?.getKeyword())
    }

    //话题item变化加载view
    override fun appendItems(model: List<ListItem>) {
        // Only stores the models and reattaches the adapter; the tab views are built later from
        // this list in dismissLoading.
        topicModels = model
        val recyclerView = getRecyclerLayout().recyclerView
        recyclerView.adapter = adapter
    }

    //隐藏键盘
    fun hideKeyboard() {
        UIUtils.hideSoftKeyboard(this, binding.input)
    }

    //计算文字长度（汉字两个，英文一个）
    private fun countTextWidth(s: String?): Int {
        if (s == null) {
            return 0
        }
        var length = 0
        for (i in 0..s.length - 1) {
            length += if (StringUtils.isChinese(s.get(i))) 2 else 1
        }
        return length
    }

    // 没有数据时，默认需要弹出键盘
    override fun showEmptyView() {
        val text = binding?.input?.getText()?.toString()
        // setText("") triggers afterTextChanged, which hides the clear icon and cancels the search
        // because the text is blank.
        if (text != "") {
            binding?.input?.setText("")
        }
        UIUtils.showSoftKeyboard(this, binding.input);
        // The result container stays hidden until showItems makes it visible.
        binding.container.visibility = View.INVISIBLE
    }

    //返回
    override public fun onBackPressed() {
        hideKeyboard()
        super.onBackPressed()
    }

    override public fun onCreate(savedInstanceState: Bundle?) {
        super<RecyclerMvvmActivity>.onCreate(savedInstanceState)

        //话题组
        topicGroupId = intent.extras?.getLong("extra_topic_group_id", 0) ?: 0
        //文章id
        articleId = intent.extras?.getLong("extra_article_id", 0) ?: 0
        //修改话题时的老话题id
        oldTopicId = intent.extras?.getLong("extra_old_topic_id", 0) ?: 0
        //从搜索进入话题搜索页面
        if (intent.extras?.getBoolean("extra_is_from_search", false) == true) {
            binding.input.setHint(getString(R.string.topic_icy_recycler_test))
        }

        // MARK: 字数控制
        binding.input.addTextChangedListener(object : TextWatcher {

            //最后一次保存的文字
            var lastText: String = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Comparing with lastText skips repeat events for the same text. lastText is
                // updated before the width check, so the delete below re-enters this method with a
                // shorter, different text. Example: 21 Chinese characters give width 42 > 40, so
                // one character is deleted; the re-entry sees 20 characters (width 40) and
                // searches. A long paste is trimmed one character per re-entry.
                if (lastText != binding.input.text.toString()) {
                    lastText = binding.input.text.toString()
                    if (countTextWidth(lastText) > 40) {
                        //超出字符数删除最后一个字符
                        editable?.delete(editable.length - 1, editable.length)
                        return
                    }

                    // For whitespace-only text the search is started here and then cancelled just
                    // below.
                    viewModel.searchTopic(true, binding.input.text.toString())

                    binding.clearInputImageView.visibility = if (TextUtils.isEmpty(lastText)) View.INVISIBLE else View.VISIBLE
                    //关键字为空白时取消搜索
                    if (TextUtils.isEmpty(lastText.trim())) {
                        viewModel.cancelSearch()
                    }
                }
            }
        })

        binding.input.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The keyboard's search action hides the keyboard and searches; returning true
                // consumes it, while other actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard()
                    viewModel.searchTopic(true, binding.input.text.toString())
                    return true
                }
                return false
            }

        })

        binding.refreshLayout.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting to drag the result list hides the keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    UIUtils.hideSoftKeyboard(this@TopicSearchActivity, binding.input)
                }
            }
        })

        searchFragment = TopicSearchFragment.newInstance(intent.extras?.getBoolean("extra_is_select_topic", false) ?: false)
        // searchFragment was assigned just above, so the !! cannot fail here; the fragment
        // receives the same select flag as the adapter.
        supportFragmentManager?.beginTransaction()?.replace(R.id.container, searchFragment!!)?.commitAllowingStateLoss()
    }

    override fun hideEmptyView() {
        // No group was passed at launch, so no tab is preselected.
        if (topicGroupId == 0L) {
            return;
        }

        //每个话题组model
        topicModels.forEachIndexed { index, listItem ->
            if (listItem !is TopicGroupModel) {
                // This return leaves hideEmptyView itself, not just this item, so groups after the
                // first non-group item are never checked.
                return
            }

            if (topicGroupId == listItem.topicGroupId) {
                selectedPosition = index
                val childAt = binding?.scrollLayout?.getChildAt(index)
                childAt?.performClick()
                // Marks the preselection as done so the click runs at most once.
                topicGroupId = -1
            }
        }
    }

    // MARK: - TopicSearchView
    override fun dismissLoading() {
        //每个话题组view
        val container = binding.scrollLayout
        // When the tab count already equals the model count, the tabs are kept as they are, e.g. 5
        // models and 5 children.
        if (topicModels.size == container.childCount) {
            return
        }
        container.removeAllViews()

        topicModels.forEachIndexed { index, listItem ->

            if (listItem !is TopicGroupModel) {
                // This return leaves dismissLoading, which also skips the highlight step at the
                // end.
                return
            }

            val itemViewModel = TopicGroupItemViewModel()
            itemViewModel.context = this
            // Inflated without attaching; it is added to the container on the next line.
            itemViewModel.binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.topic_search_tabs_layout, container, false)

            //话题组
            container.addView(itemViewModel.binding.root)
            itemViewModel.setData(listItem, index)
            itemViewModel.binding.setVariable(BR.viewModel, itemViewModel)
            // The tag lets click handlers and the final highlight step reach a tab's view model
            // through getChildAt.
            itemViewModel.binding.root.tag = itemViewModel

            itemViewModel.binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Tapping the tab that is already selected does nothing.
                    if (selectedPosition == index) {
                        return
                    }

                    val topicGroupItemViewModel = container.getChildAt(selectedPosition)?.tag as? TopicGroupItemViewModel
                    topicGroupItemViewModel?.applySelection(false)
                    itemViewModel.applySelection(true)
                    // Unselects the old tab, selects this one, and binds the presenter to this
                    // group.
                    viewModel.bindTopicGroup(itemViewModel)
                    selectedPosition = index
                }
            })

            itemViewModel.notifyChange()
        }

        // Highlights selectedPosition after a rebuild; if the index is past the last child,
        // getChildAt gives null and nothing is highlighted.
        val topicGroupItemViewModel = binding.scrollLayout.getChildAt(selectedPosition)?.tag as? TopicGroupItemViewModel
        topicGroupItemViewModel?.applySelection(true)

    }

    override fun setLoading(loading: Boolean) {
        // INVISIBLE keeps the loading view's space in the layout.
        binding?.loadingView?.visibility = if (loading) View.VISIBLE else View.INVISIBLE;
    }

    //话题展示
    override fun showItems(isRefresh: Boolean, topics: List<ListItem>) {
        binding.container.visibility = View.VISIBLE

        var loadMoreComplete = false
        // A refresh clears the old data first. An empty result marks load-more as complete and
        // hides the footer; a non-empty one resets the footer to normal.
        if (isRefresh) {
            //更新列表，则直接添加
            searchFragment?.setContentVisible(topics.isEmpty())
            (searchFragment?.adapter as TopicSearchAdapter?)?.clean()
            loadMoreComplete = topics.isEmpty()
            getRecyclerLayout().setLoadMoreComplete(loadMoreComplete)
            (searchFragment?.adapter as TopicSearchAdapter?)?.setState(if (loadMoreComplete) RecyclerLoadMoreAdapter.STATE.HIDDEN else RecyclerLoadMoreAdapter.STATE.NORMAL)
        } else {
            // An empty page during load-more shows the no-more footer.
            if (topics.isEmpty()) {
                //加载更多时没有数据，标记没有更多
                loadMoreComplete = true
                (searchFragment?.adapter as TopicSearchAdapter?)?.setState(RecyclerLoadMoreAdapter.STATE.NO_MORE)
            }
        }
        // The fragment's own list gets the same flag, so a non-empty load-more page passes false
        // and keeps loading enabled.
        searchFragment?.getRecyclerLayout()?.setLoadMoreComplete(loadMoreComplete)
        (searchFragment?.adapter as TopicSearchAdapter?)?.addData(topics)
        (searchFragment?.adapter as TopicSearchAdapter?)?.notifyDataSetChanged()
    }

    //选中话题
    override fun openTopic(topicId: Long, topicName: String?) {
        // Nothing happens once the activity is already finishing.
        if (isFinishing) {
            return
        }

        (adapter as PublishListAdapter?)?.getDataList()?.forEach {
            // Each tip model in the list disables creation and runs another search with the
            // current keyword.
            if (it is TopicSearchTipModel) {
                it.createEnable = false
                viewModel?.searchTopic(true, viewModel?.getKeyword())
            }
        }

        val intent = Intent()
        // Picking the old topic in modify mode returns 0, e.g. with old id 12, picking 12 gives 0
        // and picking 15 gives 15.
        intent.putExtra("topicId", if (topicId == oldTopicId && isModifyTopic) 0L else topicId)
        intent.putExtra("topicName", topicName)
        intent.putExtra("articleId", articleId)
        // A confirm dialog appears only when an existing topic is being changed to a different
        // one; the result is set and the activity finishes only from the dialog's OK button.
        if (isModifyTopic && topicId != oldTopicId) {
            UIUtils.showConfirmDialog(this@TopicSearchActivity, "", getString(R.string.topic_modify_confirm, topicName), getString(R.string.ok), getString(R.string.cancel), null) { dialog ->
                dialog.dismiss()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
