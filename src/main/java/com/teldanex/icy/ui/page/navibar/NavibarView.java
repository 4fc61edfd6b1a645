/*
 * A fixed LinearLayout navigation bar with search, more, switcher and back buttons, a line and a
 * cart count, in two colour styles. Each constructor stores the context and then calls initViews,
 * which inflates the layout, binds the views, wires the debounced click handlers and applies style
 * 2. Search and more forward to the NavibarListener set through setNavibarViewListener, and they
 * do nothing while no listener is set. setStyle swaps every icon and the background together.
 */
package com.teldanex.icy.ui.page.navibar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teldanex.icy.R;
import com.teldanex.icy.SwitcherServiceActivity;

import app.common.ui.recycler.DebouncedClickListener;
import app.media.ConfigManager;
import app.navibar.NavibarListener;

/**
 * 顶部导航按钮
 */
public class NavibarView extends LinearLayout {

    public Context context;

    public ImageView searchButton; // 搜索按钮

    public ImageView moreButton; // 更多按钮

    public ImageView leftIconView;

    public ImageView switcherButton;

    public ImageView backButton;

    public NavibarListener navibarViewListener;

    public View lineView;

    public int style;

    public void hideBackView() {
        leftIconView.setVisibility(View.GONE);
    }

    public View getLineView() {
        return lineView;
    }

    public NavibarListener getNavibarViewListener() {
        return navibarViewListener;
    }

    public final void initViews() {
        final View view = LayoutInflater.from(context).inflate(R.layout.navibar_view, this);

        leftIconView = (ImageView) view.findViewById(R.id.imageViewLeftBack);
        searchButton = (ImageView) view.findViewById(R.id.cart_image_view);
        moreButton = (ImageView) view.findViewById(R.id.navibar_search);
        switcherButton = (ImageView) view.findViewById(R.id.imageViewICY);
        backButton = (ImageView) view.findViewById(R.id.backImageView);
        lineView = view.findViewById(R.id.line_view);

        final CartTextView cartText = (CartTextView) view.findViewById(R.id.textViewCartCount);
        // The badge is not kept in a field, so this single refresh at build time is the only one
        // this class performs.
        cartText.updateCount();

        switcherButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The switcher opens SwitcherServiceActivity only when the environment is
                // "apitest". In any other environment the tap does nothing.
                if (ConfigManager.getEnv().equals("apitest")) {
                    SwitcherServiceActivity.goToPage(context);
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

        moreButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (navibarViewListener != null)
                    navibarViewListener.onMoreClick();
            }
        });

        // The style field starts at 0, so this first setStyle(2) is never skipped by the equality
        // check.
        setStyle(2);

        // An empty listener makes the bar clickable, so taps on its blank areas are taken by the
        // bar.
        this.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
            }
        });
    }

    public void setNavibarViewListener(NavibarListener listener) {
        this.navibarViewListener = listener;
    }

    public void setShowBackButton(boolean isShow) {
        // INVISIBLE keeps both buttons' space, so swapping them does not shift the layout.
        if (isShow) {
            switcherButton.setVisibility(INVISIBLE);
            backButton.setVisibility(VISIBLE);
        } else {
            switcherButton.setVisibility(VISIBLE);
            backButton.setVisibility(INVISIBLE);
        }
    }

    public void setStyle(int style) {

        // A repeated value returns early. Values other than 1 and 2 are stored but change nothing,
        // and a later call with the same value is then skipped.
        if (this.style == style)
            return;

        this.style = style;

        if (style == 1) {
            setBackgroundColor(Color.TRANSPARENT);

            moreButton.setImageResource(R.drawable.drawable_00f4);
            searchButton.setImageResource(R.drawable.drawable_00dd);
            switcherButton.setImageResource(R.drawable.drawable_011c);
            backButton.setImageResource(R.drawable.drawable_00d7);

            // INVISIBLE rather than GONE keeps the line's height, so content below does not move
            // between styles.
            lineView.setVisibility(INVISIBLE);
        } else if (style == 2) {
            setBackgroundColor(Color.WHITE);
            moreButton.setImageResource(R.drawable.drawable_00f3);
            searchButton.setImageResource(R.drawable.drawable_00dc);
            switcherButton.setImageResource(R.drawable.drawable_011b);
            backButton.setImageResource(R.drawable.drawable_00d6);

            lineView.setVisibility(VISIBLE);
        }
    }

    public NavibarView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NavibarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public NavibarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }
}
