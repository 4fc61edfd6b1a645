package com.teldanex.icy.ui.page.webview;

import app.core.base.model.BaseModel;

/**
 * @Desc 图片相册，记录某个文件夹的所有图片
 */
public class ImageAlbum extends BaseModel {
    /**
     * 相册名称
     */
    public String mName;

    /**
     * 封面图片
     */
    public String mCoverImage;
    /**
     * 相册存放路径
     */
    public String mAlbumDir;

    /**
     * 图片数量
     */
    public int mNum;
}
