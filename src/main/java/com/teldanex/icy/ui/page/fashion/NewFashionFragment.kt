/*
 * Shows the fashion feed as a pull-to-refresh list, with FashionListFragment as the view model and
 * NewFashionAdapter as the adapter. A scroll listener reads the visible range from the
 * LinearLayoutManager and stops inline video once the playing row leaves the screen. setLoading
 * nudges the list so that listener runs. Lifecycle callbacks pass pause and resume on to
 * VideoManager, and the host must be a NewFashionActivity, whose slideContainer gets this recycler
 * view.
 */
package com.teldanex.icy.ui.page.fashion

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldanex.icy.R
import app.databinding.RecyclerPtrBindingBase
import app.util.ScreenUtils
import com.teldanex.icy.ui.base.RecyclerMvvmFragment
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.ui.page.fashion.adapter.NewFashionAdapter
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import app.video.VideoManager
import fashion.presenter.FashionListFragment
import fashion.view.FashionListView
import share.media.autoplay.VideoListAdapter

class NewFashionFragment: RecyclerMvvmFragment<RecyclerPtrBindingBase, FashionListFragment, NewFashionAdapter>(), FashionListView {
    companion object {
        fun newInstance(): NewFashionFragment {
            return NewFashionFragment()
        }
    }

    /**
     * Last visible adapter position, set on every scroll; it stays 0 until the first scroll event.
     */
    private var lastVisiblePosition: Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_new_fashion


    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        return binding.recyclerPtrLayout
    }

    override fun getViewModel(): FashionListFragment {
        return FashionListFragment()
    }

    override fun createAdapter(): NewFashionAdapter {
        return NewFashionAdapter(context)
    }

    /**
     * Only playback tagged with VideoListAdapter.tag is stopped; for example, first=2, last=5,
     * playPosition=7 releases all players and rebinds row 7.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        var firstVisiblePosition: Int = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            firstVisiblePosition = (binding.recyclerPtrLayout.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            lastVisiblePosition = (binding.recyclerPtrLayout.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

            //播放视频的item不在屏幕内
            if (VideoManager.instance().playPosition >= 0) {
                val position: Int = VideoManager.instance().playPosition;
                if (VideoManager.instance().playTag == VideoListAdapter.tag
                        && (position < firstVisiblePosition || position > lastVisiblePosition)
               ) {
                    GSYVideoPlayer.releaseAllVideos()
                    // Rebinds the row so its player view returns to its idle state.
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Casts the host activity, so any other host throws ClassCastException; the loading flag goes
     * straight to setCanCapture.
     */
    override fun setLoading(loading: Boolean) {
        (activity as NewFashionActivity).slideContainer.setCanCapture(loading)
        //轻微滚动一下以触发滚动监听
        recyclerLayout.recyclerView.scrollBy(0,1)
        // Net offset is zero, but onScrolled fires and checks the playing row again.
        recyclerLayout.recyclerView.scrollBy(0,-1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player so none outlives the fragment.
        GSYVideoPlayer.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause();
        VideoManager.onPause();
    }

    override fun onResume() {
        super.onResume()
        VideoManager.onResume();
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerLayout.recyclerView.addOnScrollListener(scrollListener)
        // 15dp top gap; with clipToPadding off, items can scroll through the padding area.
        recyclerLayout.recyclerView.setPadding(0, ScreenUtils.dpToPx(15f), 0,0)
        recyclerLayout.recyclerView.clipToPadding = false
        (activity as NewFashionActivity).slideContainer.setRecyclerView(recyclerLayout.recyclerView)
    }
}
