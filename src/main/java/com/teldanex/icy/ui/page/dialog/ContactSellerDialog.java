/*
 * Bottom panel that lists the goods chosen for a seller chat and slides up instead of fading in.
 * onActivityCreated moves the panel below the screen, undoes the base alpha of 0, sets up the
 * list, binds clicks and fills the views from chatInfo. Confirm only notifies the ActionListener.
 * The cancel button and taps on the panel slide it out, dismiss it at the end and clear the
 * selected goods on the hosting ContactSellerChatActivity. setChatInfo must be called before the
 * dialog is shown.
 */
package com.teldanex.icy.ui.page.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.chat.ContactSellerChatActivity;
import com.teldanex.icy.ui.page.chat.adapter.ContactSellerDialogAdapter;
import com.teldanex.icy.ui.page.chat.model.ContactSellerChatInfoGoodsModel;
import com.teldanex.icy.ui.page.chat.model.ContactSellerChatInfoModel;
import com.teldanex.icy.widget.SKUCancleTextView;

import app.util.ScreenUtils;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class ContactSellerDialog extends BaseDialogStub implements View.OnClickListener {
    public RecyclerView goodsRecyclerView;
    public TextView titleView;
    public TextView confirmButton;
    public SKUCancleTextView cancelButton;
    public LinearLayout bottomLayout;

    public ContactSellerDialogAdapter adapter;
    /**
     * Must be set through setChatInfo before onActivityCreated; populateViews dismisses at once
     * when it is null.
     */
    public ContactSellerChatInfoModel chatInfo;
    public String sellerName;

    public ActionListener actionListener;

    @Override
    public void initView(View view) {
        confirmButton = view.findViewById(R.id.confirm_button);
        goodsRecyclerView = view.findViewById(R.id.goods_list);
        confirmButton = view.findViewById(R.id.confirm_button);
        titleView = view.findViewById(R.id.tv_title);
        cancelButton = view.findViewById(R.id.iv_cancle);
        bottomLayout = view.findViewById(R.id.rl_bottom);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //首次显示将其设置隐藏
        com.nineoldandroids.view.ViewHelper.setTranslationY(mMainPanel, ScreenUtils.getScreenHeight());
        // The base class set alpha 0 in onCreateDialog. Here the panel is hidden by its position
        // instead, so it is made opaque again.
        com.nineoldandroids.view.ViewHelper.setAlpha(mMainPanel, 1.0F);
        initRecyclerView();
        bindClickListeners();
        populateViews();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_seller_contact;
    }

    /**
     * 绑定事件
     */
    public void bindClickListeners() {
        // Attaching a listener to bottomLayout makes it consume taps. Those taps reach the default
        // branch of onClick and do not close the dialog the way a tap on the main panel does.
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        mMainPanel.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
    }

    /**
     * 初始化RV
     */
    public void initRecyclerView() {
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ContactSellerDialogAdapter(getContext());
        goodsRecyclerView.setAdapter(adapter);
        goodsRecyclerView.setClipToPadding(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancle:
            case R.id.dialog_main_lay:
                startAnimOut();
                break;
            case R.id.confirm_button:
                if(actionListener != null) {
                    actionListener.onAction();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置ChatInfo ChatInfo里面的数据是客服数据也可以是卖家数据
     */
    public void setChatInfo(ContactSellerChatInfoModel chatInfo, String sellerName) {
        this.chatInfo = chatInfo;
        this.sellerName = sellerName;
    }

    public ContactSellerChatInfoModel getChatInfo() {
        return chatInfo;
    }

    /**
     * With no chatInfo the dialog closes without animation. Otherwise the title is formatted with
     * sellerName, and the goods are appended to the adapter and redrawn.
     */
    public void populateViews() {
        if (chatInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        titleView.setText(getString(R.string.i_hava_chose_n_g, sellerName));
        // Hides the separator line on the last goods row. This assumes getGoodsList() has at least
        // one item.
        chatInfo.getGoodsList().get(chatInfo.getGoodsList().size() - 1).setShowLine(false);
        adapter.addData(chatInfo.getGoodsList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void startAnimIn() {
        ValueAnimator darkAnim = getAlphaBackgroundAnimator(mBackground, 0, 0x99);
        ValueAnimator showAnim = ObjectAnimator.ofInt(mMainPanel, "translationY", mMainPanel.getHeight(), 0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(darkAnim, showAnim);
        set.setDuration(150);
        set.start();
    }

    @Override
    public void startAnimOut() {
        ValueAnimator darkAnim = getAlphaBackgroundAnimator(mBackground, 0x99, 0);

        ValueAnimator hideAnim = ObjectAnimator.ofInt(mMainPanel, "translationY", 0, mMainPanel.getHeight());
        AnimatorSet set = new AnimatorSet();
        set.playTogether(hideAnim, darkAnim);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissAllowingStateLoss();
            }
        });
        set.setDuration(EXCHANGE_DURATION);
        set.start();
        ((ContactSellerChatActivity)getActivity()).clearSelectedGoods();
    }


    public void setActionListener(ActionListener l) {
        this.actionListener = l;
    }


    /**
     * Single callback fired by the confirm button.
     */
    public interface ActionListener {
        void onAction();
    }
}
