/*
 * Shows one tab of a user page as a pull-to-refresh list backed by UserPageListPresenter and
 * UserPageAdapter, in one of two modes chosen by the "type" argument. newInstance puts the type
 * and the viewed user id into the arguments. createAdapter reads them back, registers on the
 * default EventBus and decides whether the page belongs to the signed-in user, and getViewModel
 * passes the same values to the presenter. Deletion requests arrive as RangeTextEvent on the main
 * thread; after the user confirms, a CommunityApi call runs on the io scheduler and the item is
 * dropped from the adapter when the call emits a result.
 */
package com.teldanex.icy.ui.page.community.userpage.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.databinding.ContainedCardBinding
import app.event.RangeTextEvent
import app.api.ApiObserver
import app.community.api.CommunityApi
import app.user.page.adapter.UserPageAdapter
import app.user.page.view.UserPageTabView
import app.community.userpage.list.UserPageListPresenter
import app.user.page.contract.UserPageView
import app.shop.core.ui.page.dialog.ConfirmDialog

import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.ui.base.RecyclerMvvmFragment
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.ui.page.community.userpage.UserPageActivity
import com.teldanex.icy.util.UIUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserPageFragment : RecyclerMvvmFragment<ContainedCardBinding, UserPageListPresenter, UserPageAdapter>(), UserPageTabView {

    /**
     * Handed to the presenter when getViewModel builds it; set only through setPageView, which
     * newInstance calls.
     */
    private var pageView: UserPageView? = null

    /**
     * Running sum of dy from the scroll listener, kept at 0 or above; scrollToTop and the near-top
     * grid refresh read it.
     */
    private var scrollY = 0

    /**
     * Read from the "type" argument in createAdapter, so it stays 1 until then, and getViewModel
     * sees the argument value only if createAdapter has already run.
     */
    private var pageType = 1

    /**
     * True when the signed-in user's id equals the viewed user id; picks the self or other wording
     * of the empty message.
     */
    private var isOwnPage = false

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        return recyclerLayout
    }

    // Own JVM name, so the getter does not clash with getRecyclerLayout()

    @get:JvmName("lazyRecyclerLayout")

    private val recyclerLayout: RecyclerPtrFrameLayout by lazy {
        // Removing first keeps the listener from being attached twice. The lazy block runs on
        // first access, after construction, so scrollListener, declared further down, is already
        // set.
        binding.refreshLayout.recyclerView.removeOnScrollListener(scrollListener)
        binding.refreshLayout.recyclerView.addOnScrollListener(scrollListener)
        binding.refreshLayout
    }

    /**
     * Does nothing while scrollY is 0; otherwise jumps to the first item and resets the counter.
     */
    fun scrollToTop() {
        if (scrollY > 0) {
            this.binding?.refreshLayout?.recyclerView?.layoutManager?.scrollToPosition(0)
            scrollY = 0
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (activity as? UserPageActivity)?.setScrollStopped(dy > 0)
            super.onScrolled(recyclerView, dx, dy)
            scrollY += dy
            // If the summed dy goes negative or the RecyclerView reports a zero offset, the
            // counter is set back to 0.
            if (scrollY < 0 || recyclerView.computeVerticalScrollOffset() == 0) {
                scrollY = 0
            }
            // When scrolling up within 300 of the top, the item animator is dropped and the
            // staggered grid reassigns spans and redoes decorations. Example: scrollY 500 with dy
            // -250 gives 250, so this runs; dy +250 would not.
            if (dy < 0 && scrollY < 300) {
                recyclerView.itemAnimator = null
                layoutManager?.invalidateSpanAssignments()
                recyclerView.invalidateItemDecorations()
            }
        }

        // Resolved once on first use and cached; null when the list does not use a
        // StaggeredGridLayoutManager, which skips invalidateSpanAssignments.
        private val layoutManager: StaggeredGridLayoutManager? by lazy {
            this@UserPageFragment.binding.refreshLayout.recyclerView?.layoutManager.let {
                if (it is StaggeredGridLayoutManager) it as StaggeredGridLayoutManager?
                else null
            }
        }

    }

    /**
     * true shows the list and hides the header; false hides the list and shows the header with an
     * empty-state message.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        if (isRefreshing) {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.header.rootLayout.visibility = View.GONE
        } else {
            binding.refreshLayout.visibility = View.GONE
            binding.header.rootLayout.visibility = View.VISIBLE
            //设置空的提示文案
            when (pageType) {
                // Any type other than 1 falls into the collection wording.
                1
                -> {
                    if (isOwnPage) {
                        binding.header.textView.text = getString(R.string.user_page_self_no_comment)
                    } else {
                        binding.header.textView.text = getString(R.string.user_page_no_comment)
                    }
                }
                else //收藏
                -> {
                    if (isOwnPage) {
                        binding.header.textView.text = getString(R.string.user_page_self_no_like)
                    } else {
                        binding.header.textView.text = getString(R.string.user_page_no_like)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 响应删除事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RangeTextEvent) {
        // Events can arrive while the fragment is detached, and without a context the dialog
        // cannot be built.
        if (context == null) {
            return
        }
        // Every registered fragment receives the event, so userVisibleHint limits handling to the
        // visible tab. Type 1 reacts only to start 1 and type 2 to start 1 or 2; other types
        // ignore events. event.timeMillis goes to the API and event.end is the adapter position
        // removed.
        if (pageType == 1 && event.start == 1 && userVisibleHint) {
            UIUtils.showConfirmDialog(context,
                    getString(R.string.user_page_delete_verify_fail_hint),
                    "",
                    getString(R.string.cancel),
                    getString(R.string.article_option_delete),
                    null,
                    object : ConfirmDialog.DialogClickListener {
                        override fun onClick(dialog: ConfirmDialog) {
                            CommunityApi.deleteArticle(event.timeMillis, SuccessModel::class.java)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : ApiObserver<SuccessModel>() {
                                        override fun onNext(t: SuccessModel) {
                                            super.onNext(t)
                                            dialog.dismiss()
                                            // The item is removed and the dialog closed only
                                            // inside onNext, so the list changes only after the
                                            // call emits a SuccessModel.
                                            adapter?.dataList?.removeAt(event.end)
                                            adapter?.notifyDataSetChanged()
                                            UIUtils.showToast(context?.getString(R.string.edit_consignee_delete_success))
                                        }
                                    })
                        }
                    })
        } else if (pageType == 2) {
            //收藏删除文章
            if ((event.start == 1 || event.start == 2) && userVisibleHint) {
                UIUtils.showConfirmDialog(context,
                        getString(R.string.user_page_delete_hint),
                        "",
                        getString(R.string.cancel),
                        getString(R.string.user_page_action_remove),
                        null,
                        object : ConfirmDialog.DialogClickListener {
                            override fun onClick(dialog: ConfirmDialog) {
                                // Same remove-after-result pattern as the type 1 branch, but
                                // through collectArticle.
                                CommunityApi.collectArticle(event.timeMillis, 1, SuccessModel::class.java)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(object : ApiObserver<SuccessModel>() {
                                            override fun onNext(t: SuccessModel) {
                                                super.onNext(t)
                                                dialog.dismiss()
                                                adapter?.dataList?.removeAt(event.end)
                                                adapter?.notifyDataSetChanged()
                                                UIUtils.showToast(context?.getString(R.string.user_page_action_remove_success))
                                            }
                                        })
                            }
                        })
            }
        }
    }

    override fun onRefresh() {
        // Jumps to the first item before the base refresh reloads data.
        binding?.refreshLayout?.recyclerView?.scrollToPosition(0)
        super.onRefresh()
    }

    override fun getViewModel(): UserPageListPresenter {
        // Falls back to 0 when no arguments were set.
        val viewUId = arguments?.getLong("view_user_id") ?: 0L
        return UserPageListPresenter(pageView, pageType, viewUId)
    }

    override fun createAdapter(): UserPageAdapter {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        pageType = arguments?.getInt("type", 1) ?: 1
        // getLong on null arguments yields null, so the comparison is false and the page counts as
        // someone else's.
        isOwnPage = ICYApplication.getUser().userId == arguments?.getLong("view_user_id")
        val viewUId = arguments?.getLong("view_user_id") ?: 0L
        // activity!! throws if the fragment is not attached when the adapter is built.
        return UserPageAdapter(activity!!, pageType, viewUId)
    }

    fun setPageView(pageView: UserPageView?) {
        this.pageView = pageView
    }

    override fun getLayoutId(): Int = R.layout.userpage_fragment

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Type and user id go into the arguments read later by createAdapter and getViewModel; the
         * page view is set on the field directly, not stored in the Bundle.
         */
        fun newInstance(view: UserPageView, type: Int, userId: Long): UserPageFragment {
            val fragment = UserPageFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putLong("view_user_id", userId)
            fragment.setPageView(view)
            fragment.arguments = bundle
            return fragment
        }
    }
}
