/*
 * A card that follows the finger in ACTION_MOVE, tilting with the horizontal drag. On release it
 * either animates off to the side with a RemoveViewListener, or animates back to rest. The image
 * comes from setImage, and a null model clears it.
 */
package com.teldanex.icy.ui.custom.tinder;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;

/**
 * One image card of a TinderStackLayout. Dragged sideways past a third of its width it flies off
 * and is removed from the stack; a shorter drag springs back.
 */
public class TinderCardView extends FrameLayout {
    private final ICYDraweeView imageView;
    private float downX;
    private float downY;

    public TinderCardView(Context context) {
        super(context);
        imageView = new ICYDraweeView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImage(ImageModel image) {
        imageView.setImageURI(image != null ? image.getImage() : null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the card itself moves, so coordinates
                // relative to the view would shift as it is dragged.
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                setTranslationY(event.getRawY() - downY);
                // The tilt grows with the drag: on a card 300 wide, a drag of 150 tilts it by 7.5
                // degrees.
                setRotation((event.getRawX() - downX) / getWidth() * 15f);
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is settled like a release, so the card is never left halfway.
            case MotionEvent.ACTION_CANCEL:
                float dx = event.getRawX() - downX;
                // On a card 300 wide, a release more than 100 away from the start sideways sends
                // it off.
                if (Math.abs(dx) > getWidth() / 3f) {
                    // Twice the width in the drag's direction takes the card fully off screen.
                    animate().translationX(Math.signum(dx) * getWidth() * 2f).setDuration(200)
                            .setListener(new RemoveViewListener(this, this)).start();
                } else {
                    // animate() returns the view's one shared animator, so the listener is cleared
                    // here to keep an earlier one from running again.
                    animate().translationX(0f).translationY(0f).rotation(0f).setDuration(200)
                            .setListener(null).start();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
