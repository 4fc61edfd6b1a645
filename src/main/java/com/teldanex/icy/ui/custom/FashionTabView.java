/*
 * Shows one tab image that switches between the selected and unselected pictures of the FashionTab
 * held in the application's user-init data.
 */
package com.teldanex.icy.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.model.FashionTab;
import com.teldanex.icy.util.UIUtils;

import app.util.ScreenUtils;

public class FashionTabView extends RelativeLayout {
    public FashionTab fashionTab;
    public ICYDraweeView tabImage;
    /**
     * Starts true so the resetState call in onFinishInflate counts as a change and loads the
     * unselected image.
     */
    public boolean checked = true;

    public FashionTabView(Context context) {
        super(context);
    }
    public FashionTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FashionTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void resetState(){
        setChecked(false);
    }

    public final void initViews(){
        tabImage = (ICYDraweeView) findViewById(R.id.iv_Tab);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        resetState();
    }

    public void setChecked(boolean checked){
        boolean updated = false;
        // Picks up a different tab object by reference comparison; such a change forces a reload
        // even if the checked state is unchanged.
        if(ICYApplication.getUserInit() != null && fashionTab != ICYApplication.getUserInit().getFashionTab()){ //有更新
            fashionTab = ICYApplication.getUserInit().getFashionTab();
            updated = true;
        }
        if(this.checked != checked || updated){
            // With no tab data the call returns before recording the new state, so the next call
            // tries again.
            if(fashionTab == null) return;
            this.checked = checked;
            ImageModel imageModel = checked
                    ? fashionTab.getSelectImage()
                    : fashionTab.getUnSelectImage();
            if(imageModel != null){
                tabImage.setDefheight(ScreenUtils.dpToPx(52.0F), imageModel.getWidth(), imageModel.getHeight());
                UIUtils.loadImage(imageModel.getImage(), tabImage, 100);
            }
        }
    }
}
