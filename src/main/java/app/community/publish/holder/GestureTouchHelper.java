/*
 * Turns raw RecyclerView touches into per-item tap and long-press callbacks for subclasses. Every
 * event is fed to a GestureDetectorCompat, whether it is intercepted or not. The detector's
 * listener finds the child view under the touch point and hands its ViewHolder to onItemTap or
 * onItemLongPress. A long press also vibrates the device for 50 ms when a vibrator service is
 * returned.
 */
package app.community.publish.holder;

import android.content.Context;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GestureTouchHelper implements RecyclerView.OnItemTouchListener {
    public RecyclerView recyclerView;
    public GestureDetectorCompat gestureDetector;

    public GestureTouchHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false never claims the gesture, so the RecyclerView and its children still
        // scroll and click as usual; the detector only observes.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
            if (childView != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);
                onItemTap(vh);
            }
            // A tap is reported as consumed even when it lands on no child, in which case no
            // callback runs.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent event) {
            View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
            if (childView != null) {
                Vibrator vibrator =
                        (Vibrator) recyclerView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                // A missing vibrator service only skips the buzz; the long-press callback still
                // fires.
                if (vibrator != null) {
                    vibrator.vibrate(50L);
                }
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);
                onItemLongPress(vh);
            }
        }
    }

    public abstract void onItemTap(RecyclerView.ViewHolder viewHolder);

    public abstract void onItemLongPress(RecyclerView.ViewHolder viewHolder);
}
