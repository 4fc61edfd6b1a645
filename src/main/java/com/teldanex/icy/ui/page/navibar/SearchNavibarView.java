/*
 * A navigation bar with a search box, built on LinearLayout, holding back, search and cancel
 * buttons, a line, a tappable search area and a cart count. Each constructor stores the context
 * and then calls initViews, which inflates and binds the views, refreshes the cart count once,
 * wires the debounced clicks and applies style 2. Cancel and search forward to the
 * NavibarListener, and the search area forwards to the OnFirstClickListener callback. setStyle
 * follows the same early-return pattern as NavibarView.
 */
package com.teldanex.icy.ui.page.navibar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;

import app.common.ui.recycler.DebouncedClickListener;
import app.goods.search.listener.OnFirstClickListener;
import app.navibar.NavibarListener;

/**
 * 需要搜索框的自定义导航栏
 */
public class SearchNavibarView extends LinearLayout {

    public Context context;

    public ImageView backView;
    public View lineView;

    public ImageView searchButton;

    public ImageView cancelButton;

    public NavibarListener navibarViewListener;

    public int style;

    public OnFirstClickListener goSearchCallback;

    public void hideBackView() {
        // Resets the static ICYApplication.ServerState shared with NavibarGradientView. After
        // this, that bar's code-11 button hides its back view on its next icon update.
        ICYApplication.ServerState=0;
        backView.setVisibility(View.GONE);
    }
    public void showBackView(){
        backView.setVisibility(View.VISIBLE);
    }
    public OnFirstClickListener getGoSearchActivity() {
        return goSearchCallback;
    }

    public View getLineView() {
        return lineView;
    }

    public NavibarListener getNavibarViewListener() {
        return navibarViewListener;
    }

    public void initViews() {
        final View view = LayoutInflater.from(context).inflate(R.layout.search_navibar_view, this);

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        backView = (ImageView) view.findViewById(R.id.imageViewLeftBack);

        searchButton = (ImageView) view.findViewById(R.id.search_cart_image_view);
        cancelButton = (ImageView) view.findViewById(R.id.search_mine_image_view);
        lineView = view.findViewById(R.id.search_line_view);
        View searchClickView = view.findViewById(R.id.navibar_search);


        CartTextView cartText = (CartTextView) view.findViewById(R.id.cartView);
        cartText.updateCount();

        cancelButton.setOnClickListener(new DebouncedClickListener() {
            // With no listener set, the tap does nothing at all, and the back view and ServerState
            // stay as they were.
            @Override
            public void onSingleClick(View v) {
                if (navibarViewListener != null) {
                    hideBackView();
                    navibarViewListener.onCancelClick();
                }
            }
        });

        searchButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (navibarViewListener != null)
                    navibarViewListener.onSearchClick();
            }
        });

        // The style field starts at 0, so this first call always applies the white style.
        setStyle(2);

        searchClickView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The callback is read through the getter at tap time, so setGoSearchActivity can
                // be called after construction. The tapped view is passed on.
                if (getGoSearchActivity() != null) {
                    getGoSearchActivity().onClick(view);
                }
            }
        });
    }

    public void setGoSearchActivity(OnFirstClickListener listener) {
        this.goSearchCallback = listener;
    }

    public void setNavibarViewListener(NavibarListener listener) {
        this.navibarViewListener = listener;
    }

    public void setStyle(int style) {
        // Same rules as NavibarView.setStyle: a repeated value returns early, and only 1 and 2
        // change the views.
        if (this.style == style)
            return;
        this.style = style;

        if (style == 1) {
            setBackgroundColor(Color.TRANSPARENT);

            searchButton.setImageResource(R.drawable.drawable_00dd);
            cancelButton.setImageResource(R.drawable.drawable_00e8);

            lineView.setVisibility(INVISIBLE);
        } else if (style == 2) {
            setBackgroundColor(Color.WHITE);

            searchButton.setImageResource(R.drawable.drawable_00dc);
            cancelButton.setImageResource(R.drawable.drawable_00e7);

            lineView.setVisibility(VISIBLE);
        }
    }

    public SearchNavibarView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SearchNavibarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public SearchNavibarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }


}
