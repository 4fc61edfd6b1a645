package video.autoplay.callback;

/**
 * 视频自动播放回调
 */
public interface AutoPlayCallback {

    /**
     * 允许播放
     */
    boolean isPlaybackAllowed();

    /**
     * 暂停播放
     */
    void pausePlayback();

    /**
     * 继续播放
     */
    void resumePlayback();
}
