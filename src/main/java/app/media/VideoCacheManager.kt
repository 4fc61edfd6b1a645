/*
 * Keeps a stack of URL-to-player maps, so each pushed layer holds its own set of cached video
 * players. Only the top layer is read or changed, which makes pushCache a precondition for caching
 * anything. popCache discards the top layer and exposes the one below it.
 */
package app.media

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import java.util.HashMap
import java.util.Stack

/**
 * 视频列表播放的缓存
 */
class VideoCacheManager {

    /**
     * Empty until the first pushCache.
     */
    private val videoCacheStack = Stack<HashMap<String, GSYBaseVideoPlayer>>()

    /**
     * 清楚最后一层
     */
    fun popCache() {
        if (videoCacheStack.empty()) {
            return
        }

        videoCacheStack.pop()
    }

    /**
     * 添加一层
     */
    fun pushCache() {
        videoCacheStack.push(HashMap<String, GSYBaseVideoPlayer>())
    }

    fun putPlayer(url: String, player: GSYBaseVideoPlayer) {
        // With no layer pushed, the player is silently not cached.
        if (videoCacheStack.empty()) {
            return
        }

        val curMap = videoCacheStack[videoCacheStack.size - 1]
        // A second put for the same URL replaces the first player.
        curMap[url] = player
    }

    fun removePlayer(url: String) {
        if (videoCacheStack.empty()) {
            return
        }

        val curMap = videoCacheStack[videoCacheStack.size - 1]
        curMap.remove(url)
    }

    fun getPlayer(url: String): GSYBaseVideoPlayer? {
        if (videoCacheStack.empty()) {
            return null
        }
        val videoMap = videoCacheStack[videoCacheStack.size - 1]
        return videoMap[url]
    }

    fun clearAll() {
        //清空所有层
        videoCacheStack.clear()
        // Also releases every video through the player library, including players that were never
        // cached here.
        GSYVideoPlayer.releaseAllVideos()
    }

    companion object {

        private var instance: VideoCacheManager? = null

        /**
         * Replaces the shared instance, and the old instance's layers go with it.
         */
        fun setInstance(manager: VideoCacheManager) {
            instance = manager
        }

        @JvmStatic
        val orCreate: VideoCacheManager
            get() = getInstance()

        fun getInstance(): VideoCacheManager {
            if (instance == null) {
                setInstance(VideoCacheManager())
            }
            return instance as VideoCacheManager
        }
    }

}
