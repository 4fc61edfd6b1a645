/*
 * A Runnable that chooses which visible list row should play a video. It leaves playPosition alone
 * while that position is still inside the visible range. Otherwise it scans the visible rows in
 * the direction set by ascending and writes the first VideoModel with a non-empty videoLink into
 * playPosition.
 */
package app.discover.subdiscover.anim

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.core.base.recycler.model.ListItem
import com.teldanex.icy.ui.page.media.model.VideoModel

class VideoAutoPlayScroller(
    private val layoutManager: LinearLayoutManager,
    private val mList: List<ListItem?>,
    private var playPosition: ObservableField<Int?>
) : Runnable {
    var ascending = true
        set(ascending) {
            field = ascending
        }

    override fun run() {
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        // A null position becomes -1; when no row is visible, both layout-manager calls return -1,
        // so the range -1..-1 matches and the method returns.
        val position = playPosition.get() ?: -1
        if (position in start..end) {
            return
        }
        // Forward scanning picks the topmost playable row and backward scanning picks the
        // bottommost; if none is found, playPosition keeps its old value.
        if (ascending) {
            for (i in start..end) {
                if (isPlayableVideoAt(i)) {
                    playPosition.set(i)
                    break
                }
            }
        } else {
            for (i in end downTo start) {
                if (isPlayableVideoAt(i)) {
                    playPosition.set(i)
                    break
                }
            }
        }
    }

    fun isPlayableVideoAt(position: Int): Boolean {
        // Positions outside mList, such as -1, return false instead of indexing the list.
        if (isInRange(position)) {
            val model = mList[position]
            if (model is VideoModel) {
                return !TextUtils.isEmpty(model.videoLink)
            }
        }
        return false
    }

    fun isInRange(position: Int): Boolean {
        return position in mList.indices
    }

}
