/*
 * A tab item that finds its text, image and flag child views after inflation and, in setChecked,
 * switches its icon and text color between the selected and unselected states.
 */
package com.teldanex.icy.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldanex.icy.R;

public class TabView extends RelativeLayout {

    public TextView textView;
    public ImageView imageView;
    public View flagView;
    public int unselectedImageRes = 0;
    public int selectedImageRes = 0;

    public boolean checked;

    public TabView(Context context) {
        super(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public View getFlagView() {
        return flagView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Expects children with ids tab_text, tab_image and tab_flag; a missing one leaves its field
     * null.
     */
    public final void initViews() {
        textView = findViewById(R.id.tab_text);
        imageView = findViewById(R.id.tab_image);
        flagView = findViewById(R.id.tab_flag);
        checked = false;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setChecked(boolean checked) {
        // Because checked starts false, a first setChecked(false) returns early and applies no
        // color or icon.
        if (this.checked == checked) return;
        this.checked = checked;
        if (checked) {
            // A resource id of 0 means none was set, so the current image is kept.
            if (selectedImageRes != 0) {
                imageView.setImageResource(selectedImageRes);
            }
            textView.setTextColor(getResources().getColor(R.color.main_red));
        } else {
            if (unselectedImageRes != 0) {
                imageView.setImageResource(unselectedImageRes);
            }
            textView.setTextColor(getResources().getColor(R.color.text_gray_main));
        }
    }

    public void setTabResId(int unselectedImageResId, int selectedImageResId) {
        unselectedImageRes = unselectedImageResId;
        selectedImageRes = selectedImageResId;
        // Shows the unselected icon whatever the checked state is; it needs initViews to have run
        // so that imageView exists.
        imageView.setImageResource(this.unselectedImageRes);
    }
}
