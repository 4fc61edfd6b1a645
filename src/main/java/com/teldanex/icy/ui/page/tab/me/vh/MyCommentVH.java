/*
 * Binds a "my comments" summary row. setData shows either a text-only layout or an image layout,
 * depending on whether the model's image list is empty, and fills the comment and collect count
 * texts in both. For one to three images, bindImageLayout clears the image_container
 * RelativeLayout and rebuilds stacked Drawee views through createImageView, recording their
 * starting translationX in fields. handleImageAnimator reads the container's child count and
 * slides the stacked views left from those recorded values, so it gives a meaningful result only
 * after a bind. Tapping the row opens a user page.
 */
package com.teldanex.icy.ui.page.tab.me.vh;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.community.userpage.UserPageActivity;
import com.teldanex.icy.ui.page.tab.me.model.MyCommentVHModel;
import com.teldanex.icy.util.UIUtils;

import app.base.adapter.holder.BaseViewHolder;
import app.media.ScaleTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的评论的ViewHolder
 */

public final class MyCommentVH extends BaseViewHolder<MyCommentVHModel> {


    /**
     * Container passed in at construction; stored only so getParent can return it.
     */
    public final ViewGroup parent;

    public MyCommentVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.my_comment_vh);
        this.parent = parent;
    }


    /**
     * Number of images in the last bound model, or 0 for null data or a null list; 0 matches no
     * switch case, so the container stays empty.
     */
    public int imageDataSize;

    public ArrayList<ICYDraweeView> imageList;


    /**
     * Start positions for the two slide animations, read right after the views are created, so
     * they hold a new view's untranslated offset of 0.
     */
    public float secondOriginImgTranslationX;
    public float thirdOriginImgTranslationX;



    /**
     * Registers the row click only when a root view is supplied; a null rootView leaves the row
     * without a listener.
     */
    @Override
    public void findView(View rootView) {
        if (rootView != null) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    //点击跳转到当前用户的个人主页
                    UserPageActivity.Companion userPageLauncher = UserPageActivity.Companion;
                    // The id comes from the user held by ICYApplication, not from the bound model,
                    // so every row opens the same user's page.
                    long userId = ICYApplication.getUser().userId;
                    Context context = MyCommentVH.this.mContext;
                    userPageLauncher.launch(userId, context);
                }
            });
        }

    }

    public final ViewGroup getParent() {
        return parent;
    }

    @Override
    public void setData(MyCommentVHModel data) {
        //当图片为空的时候，使用no_img_layout布局，否则使用有图的布局
        List<ImageModel> images = data == null ? null : data.getImages();
        // Only a non-null empty list picks the text-only layout; null data or a null list falls to
        // the image branch, where only the counts are filled.
        if (images != null && images.isEmpty()) {
            View rootViewLayout = this.itemView;
            ConstraintLayout comment_no_img_layout = (ConstraintLayout) rootViewLayout.findViewById(R.id.comment_no_img_layout);
            comment_no_img_layout.setVisibility(View.VISIBLE);
            ConstraintLayout comment_img_layout = (ConstraintLayout) rootViewLayout.findViewById(R.id.comment_img_layout);
            comment_img_layout.setVisibility(View.GONE);

            //没图
            bindNoImageLayout(data);

        } else {
            // Both layouts share one item view, and each bind sets visibility both ways, so a
            // recycled holder never shows the layout from its previous bind.
            View rootViewLayout = this.itemView;
            ConstraintLayout comment_img_layout = (ConstraintLayout) rootViewLayout.findViewById(R.id.comment_img_layout);
            comment_img_layout.setVisibility(View.VISIBLE);
            ConstraintLayout comment_no_img_layout = (ConstraintLayout) rootViewLayout.findViewById(R.id.comment_no_img_layout);
            comment_no_img_layout.setVisibility(View.GONE);

            //有图
            bindImageLayout(data);
        }
    }

    private void bindImageLayout(MyCommentVHModel data) {
        //清空原来的RelativeLayout中添加的ImageView
        Context context = this.itemView.getContext();
        View rootViewLayout = this.itemView;

        ((RelativeLayout) itemView.findViewById(R.id.image_container)).removeAllViews();

        imageList = new ArrayList<>();

        // For example, a list of 3 images selects case 3, while 4 or more images match no case and
        // leave the container empty.
        imageDataSize = data==null?0:(data.getImages()==null?0:data.getImages().size());
        TextView comment_count_tv2 = (TextView) rootViewLayout.findViewById(R.id.comment_count_tv2);
        String msg = context.getString(R.string.own_get_comment);
        // The count is boxed into a one-element array, and a copy of it is passed as the format
        // arguments for the string resource.
        Object[] formatArgs = {data==null?null:Integer.valueOf(data.getArticleCount())};
        String commentText = String.format(msg, Arrays.copyOf(formatArgs, formatArgs.length));
        comment_count_tv2.setText(commentText);

        TextView get_collect_tv2 = (TextView) rootViewLayout.findViewById(R.id.get_collect_tv2);
        String getCollectMsg = context.getString(R.string.own_get_collect);
        Object[] collectObjArr = {data==null?null:Integer.valueOf(data.getGotCollectCount())};
        String getCollectText = String.format(getCollectMsg, Arrays.copyOf(collectObjArr, collectObjArr.length));
        get_collect_tv2.setText(getCollectText);

        // Every case gives its views align-right and center-vertical rules, so they overlap at the
        // container's right edge and differ only in size and right margin; a later-added child
        // draws over earlier ones.
        switch (imageDataSize) {
            case 1: {
                //one图
                float width = this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_0297);
                float height = this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_0297);
                int marginRight = this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_00db);
                ICYDraweeView imageView = createImageView((int) width, (int) height, marginRight);

                imageView.setId(R.id.image_one);


                RelativeLayout container = (RelativeLayout) rootViewLayout.findViewById(R.id.image_container);
                container.addView(imageView);
                List<ImageModel> images = data==null?null:data.getImages();
                // The list has exactly one element in this case, so index 0 always exists when the
                // list is non-null.
                UIUtils.loadImage(images == null ? null : images.get(0) == null ? null : images.get(0).getImage(), imageView, 400);

                break;
            }

            case 2: {
                //two图
                float width = this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_026a);
                float height = this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_026a);
                int marginRight = this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_00db);
                ICYDraweeView secondImgView = createImageView((int) width, (int) height, marginRight);
                // The view with id image_one is added first and shows image 1. The view with id
                // image_second is added last and shows image 0, so the first image is drawn in
                // front.
                secondImgView.setId(R.id.image_one);

                float width11 = this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_0297);
                float height11 = this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_0297);
                int marginRight11 = this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_0133);
                ICYDraweeView firstImgView = createImageView((int) width11, (int) height11, marginRight11);
                firstImgView.setId(R.id.image_second);

                //Android 5.0以上设置elevation属性，提升图片的层级
                if (Build.VERSION.SDK_INT >= 21) {
                    secondImgView.setElevation(this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_00da));
                    firstImgView.setElevation(this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_00da));
                }

                RelativeLayout container = (RelativeLayout) rootViewLayout.findViewById(R.id.image_container);
                container.addView(secondImgView);
                container.addView(firstImgView);

                UIUtils.loadImage(data!=null && data.getImages()!=null && data.getImages().get(1)!=null?data.getImages().get(1).getImage():null, secondImgView, 400);
                UIUtils.loadImage((data!=null && data.getImages()!=null && data.getImages().get(0) != null)?data.getImages().get(0).getImage():null, firstImgView, 400);

                // Start value for secondImgAnim, which animates the child with id image_second,
                // that is firstImgView in this case.
                secondOriginImgTranslationX = firstImgView.getTranslationX();

                break;
            }
            case 3: {
                //three图
                float width = this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_023e);
                float height = this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_023e);
                int marginRight = this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_00db);
                ICYDraweeView thirdImgView = createImageView((int) width, (int) height, marginRight);
                // Ids in this case run from back to front: image_one shows image 2, image_second
                // shows image 1, and img_three shows image 0.
                thirdImgView.setId(R.id.image_one);
                thirdImgView.setBackgroundColor(Color.GREEN);

                float width12 = this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_026a);
                float height12 = this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_026a);
                int marginRight12 = this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_0133);
                ICYDraweeView secondImgView = createImageView((int) width12, (int) height12, marginRight12);
                secondImgView.setId(R.id.image_second);
                secondImgView.setBackgroundColor(Color.BLUE);

                float width13 = this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_0297);
                float height13 = this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_0297);
                int marginRight13 = this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_01a2);
                ICYDraweeView firstImgView = createImageView((int) width13, (int) height13, marginRight13);
                firstImgView.setId(R.id.img_three);
                firstImgView.setBackgroundColor(Color.BLACK);

                //Android 5.0以上设置elevation属性，提升图片的层级
                if (Build.VERSION.SDK_INT >= 21) {
                    thirdImgView.setElevation(this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_00da));
                    secondImgView.setElevation(this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_00da));
                    firstImgView.setElevation(this.mContext.getResources().getDimensionPixelSize(R.dimen.dimen_00da));
                }


                RelativeLayout container = (RelativeLayout) rootViewLayout.findViewById(R.id.image_container);
                container.addView(thirdImgView);
                container.addView(secondImgView);
                container.addView(firstImgView);


                UIUtils.loadImage(data!=null && data.getImages()!=null && data.getImages().get(2) != null?data.getImages().get(2).getImage():null, thirdImgView, 400);
                UIUtils.loadImage(data!=null && data.getImages()!=null && data.getImages().get(1) != null?data.getImages().get(1).getImage():null, secondImgView, 400);
                UIUtils.loadImage(data!=null && data.getImages()!=null && data.getImages().get(0) != null?data.getImages().get(0).getImage():null, firstImgView, 400);

                // secondImgAnim targets image_second (secondImgView) and thirdImgAnim targets
                // img_three (firstImgView), matching the views these starts are read from.
                secondOriginImgTranslationX = secondImgView.getTranslationX();
                thirdOriginImgTranslationX = firstImgView.getTranslationX();

                break;
            }
        }
    }

    /**
     * 动态的创建ImageView，创建一个无图的图片囊括所需空间，根据相对布局的属性确定位置
     */
    private ICYDraweeView createImageView(int width, int height, int marginRight) {

        // Each call returns a new, unattached view; the caller sets its id and adds it to the
        // container.
        ICYDraweeView icyDraweeView = new ICYDraweeView(this.mContext);

        GenericDraweeHierarchy mImageHierarchy = icyDraweeView.getHierarchy();
        // A placeholder hierarchy is built only when the view has none. The hierarchy is then set
        // and read back, so the crop scale type below applies in either case.
        if (mImageHierarchy == null) {
            GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(ICYApplication.baseContext.getResources());
            Context context = this.mContext;

            mImageHierarchy = builder.setPlaceholderImage(ContextCompat.getDrawable(context, R.drawable.drawable_009d), ScalingUtils.ScaleType.CENTER).build();
        }
        icyDraweeView.setHierarchy(mImageHierarchy);
        mImageHierarchy = icyDraweeView.getHierarchy();
        mImageHierarchy.setActualImageScaleType(ScaleTypes.cropScaleType);


        // The WRAP_CONTENT sizes are placeholders that are overwritten below with the exact pixel
        // width and height passed in.
        RelativeLayout.LayoutParams imagelayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        imagelayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imagelayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        imagelayoutParams.width = width;
        imagelayoutParams.height = height;
        // The right margin is the only thing that shifts each stacked view horizontally away from
        // the container's right edge.
        imagelayoutParams.rightMargin = marginRight;

        icyDraweeView.setLayoutParams(imagelayoutParams);

        return icyDraweeView;
    }


    /**
     * 无图的情况下，设置评论数和收藏数的文字
     */
    private void bindNoImageLayout(MyCommentVHModel data) {
        // Fills the tv1 text views of the text-only layout from the same two string resources that
        // bindImageLayout uses for its tv2 views.
        Context context = this.itemView.getContext();
        View rootViewLayout = this.itemView;

        View rootViewLayoutTV = rootViewLayout;

        TextView comment_count_tv1 = (TextView) rootViewLayoutTV.findViewById(R.id.comment_count_tv1);

        String getCollectMsg = context.getString(R.string.own_get_comment);
        Object[] collectObjArr = {data==null?null:Integer.valueOf(data.getArticleCount())};
        String commentText = String.format(getCollectMsg, Arrays.copyOf(collectObjArr, collectObjArr.length));
        comment_count_tv1.setText(commentText);

        TextView get_collect_tv1 = (TextView) rootViewLayoutTV.findViewById(R.id.get_collect_tv1);
        String collectMsg = context.getString(R.string.own_get_collect);

        Object[] collectObjArr0 = new Object[]{data==null?null:Integer.valueOf(data.getGotCollectCount())};
        String collectText = String.format(collectMsg, Arrays.copyOf(collectObjArr0, collectObjArr0.length));
        get_collect_tv1.setText(collectText);
    }

    private void secondImgAnim() {
        //第二张图左移，距离是第一张图宽的1/2
        float distance = this.mContext.getResources().getDimension(R.dimen.dimen_023e) / 2;

        RelativeLayout container = (RelativeLayout) this.itemView.findViewById(R.id.image_container);
        // Moves image_second from its recorded start to -distance; with a 60px dimension, it ends
        // 30px to the left. The lookup finds nothing when the container has no such child, and
        // handleImageAnimator calls this only with 2 or 3 children.
        ObjectAnimator anim = ObjectAnimator.ofFloat(container.findViewById(R.id.image_second), "translationX", secondOriginImgTranslationX, -distance);
        // AnticipateInterpolator first pulls the view slightly the opposite way and then carries
        // it to the end value, here over 500 ms.
        anim.setInterpolator(new AnticipateInterpolator());
        anim.setDuration(500L);
        anim.start();
    }

    private void thirdImgAnim() {
        //第三张图左移，距离是第二张图宽的1/2加第一张图宽的1/2
        float secondWidth = this.mContext.getResources().getDimension(R.dimen.dimen_026a);
        float half = 2;

        RelativeLayout container = (RelativeLayout) this.itemView.findViewById(R.id.image_container);
        View thirdImgView = container.findViewById(R.id.img_three);
        // For example, widths of 60px and 50px give 30 + 25 = 55, so img_three ends 55px left of
        // its start, further than image_second, which fans the stack out.
        float distance = secondWidth / half + this.mContext.getResources().getDimension(R.dimen.dimen_023e) / half;

        ObjectAnimator anim = ObjectAnimator.ofFloat(thirdImgView, "translationX", thirdOriginImgTranslationX, -distance);
        anim.setInterpolator(new AnticipateInterpolator());
        anim.setDuration(500L);
        anim.start();
    }

    /**
     * 处理图片的属性动画，根据图片数量移动对应的子View
     */
    public final void handleImageAnimator() {
        RelativeLayout container = (RelativeLayout) this.itemView.findViewById(R.id.image_container);
        // The child count stands for the image count because bindImageLayout adds one view per
        // image. With 0 or 1 children nothing moves; with 3, both slides start together.
        if (container.getChildCount() == 2) {
            //两张图：左移第二张图
            secondImgAnim();
        } else {
            RelativeLayout container1 = (RelativeLayout) this.itemView.findViewById(R.id.image_container);
            if (container1.getChildCount() == 3) {
                //三张图：左移第二张和第三张图
                secondImgAnim();
                thirdImgAnim();
            }
        }
    }
}
