/*
 * Screen that shows privilege images fetched through VipApi. onCreate inflates the layout, binds
 * the navibar and the two image views in initView, and then requests the data. On success,
 * bindVipInfo sizes and loads the banner into topImage and prefetches the details image as a
 * bitmap for bigImage. The request's observer is kept in dataSubscriber so onDestroy can dispose
 * it. onResume and an EventBus handler show or hide the navibar back view based on server state.
 */
package com.teldanex.icy.ui.page.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.widget.BigImageView;

import app.api.ApiObserver;
import app.event.IntCounterEvent;
import app.media.Disposables;
import app.vip.VipApi;
import app.vip.VipHomeImages;
import app.util.ScreenUtils;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class VipDetailActivity extends BaseActivity {
    //顶部标题样式
    public NavibarGradientView navibar;
    //顶部创意图
    public ICYDraweeView topImage;
    //大图
    public BigImageView bigImage;

    /**
     * Null until loadVipInfo runs; after that it holds the privileges request so onDestroy can
     * cancel it.
     */
    public ApiObserver<VipHomeImages> dataSubscriber;


    /**
     * Static accessor the prefetch callback uses to reach bigImage through the enclosing activity.
     */
    public static BigImageView getBigImageView(VipDetailActivity vipDetailActivity) {
        return vipDetailActivity.bigImage;
    }


    public static void goToPage(Context context) {
        Intent intent = new Intent(context, VipDetailActivity.class);
        context.startActivity(intent);
    }


    @Override
    public String getPageName() {
        return "会员权益页";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_detail_activity);
        initView();
        // Must come after initView, because bindVipInfo uses topImage and bigImage, which are
        // assigned only there.
        loadVipInfo();
    }


    public final void loadVipInfo() {
        // The loading dialog is closed on both onNext and onError; a request that finishes with
        // neither leaves it showing.
        showLoadingDialog();
        Observable observable = VipApi.getPrivileges(VipHomeImages.class);
        ApiObserver<VipHomeImages> observer = new ApiObserver<VipHomeImages>() {
            @Override
            public void onNext(VipHomeImages vipDetail) {
                dismissLoadingDialog();
                bindVipInfo(vipDetail);
            }


            @Override
            public void onError(Throwable e) {
                // Runs the base ApiObserver error handling before closing the dialog.
                super.onError(e);
                dismissLoadingDialog();
            }
        };
        observable.subscribeWith(observer);
        // Keeping the observer lets onDestroy dispose the request if the screen closes before the
        // response arrives.
        dataSubscriber = observer;

    }


    public final void initView() {
        navibar = (NavibarGradientView) findViewById(R.id.navibar);
        navibar.setTitle("会员权益");
        navibar.setStyle(2);
        navibar.setNavibarViewListener(new DefaultNavibarViewListener(this));

        topImage = (ICYDraweeView) findViewById(R.id.top_image);
        bigImage = (BigImageView) findViewById(R.id.big_image);
        // Gives the big image the full screen width so it spans the screen edge to edge.
        bigImage.setImageViewWidth(ScreenUtils.getScreenWidth());  //图片直接铺满
    }


    @Override
    public void onDestroy() {
        Disposables.disposeQuietly(dataSubscriber);
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume, so a server state change made while the screen was hidden takes
        // effect when it returns; a nonzero value shows the back view and 0 hides it.
        if (ICYApplication.ServerState != 0) {
            navibar.updateBackView();
        } else {
            navibar.hideBackView();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final IntCounterEvent intCounterEvent) {
        // Only a VIP_SERVER_NOTICE event with a nonzero first value reaches updateBackView, and
        // this handler never hides the back view.
        if (intCounterEvent.getEventId() == EventID.VIP_SERVER_NOTICE && 0 != intCounterEvent.getFirst()) {
            navibar.updateBackView();
        }
    }


    public void bindVipInfo(VipHomeImages images) {
        // A null response is ignored and the views stay empty.
        if (null == images) {
            return;
        }
        // banner
        if (null != images.getBanner()) {
            // Sets the height from the screen width and the banner's own width and height before
            // the image loads.
            topImage.setDefheight(ScreenUtils.getScreenWidth(), images.getBanner().getWidth(), images.getBanner().getHeight());
            UIUtils.loadImageWithBgColorMedium(images.getBanner().getImage(), topImage, 800);
        }
        // 明细
        UIUtils.prefetchImage(this, images.getDetails().getImage(), 600, new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (null != bitmap && !bitmap.isRecycled()) {
                    //复制一份
                    final Bitmap copyBitmap = Bitmap.createBitmap(bitmap);
                    // The bitmap is set inside the view's post, on the UI thread, and the recycled
                    // check is repeated because the bitmap could be recycled before the runnable
                    // runs.
                    getBigImageView(VipDetailActivity.this).post(() -> {
                        if (null != copyBitmap && !copyBitmap.isRecycled()) {
                            getBigImageView(VipDetailActivity.this).setImageBitmap(copyBitmap);
                        }
                    });


                }
            }


            @Override
            public void onFailureImpl(DataSource dataSource) {
                // On failure only a toast is shown, and bigImage stays empty.
                UIUtils.showToast("图片加载失败，请检查网络连接");
            }
        });
    }

}
