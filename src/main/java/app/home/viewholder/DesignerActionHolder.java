/*
 * Binds a row with two clickable views for a notification prompt: the first opens the system
 * notification settings, and the second turns the prompt off and then broadcasts a refresh event
 * on the default EventBus. The bound model is never read, so the row looks and acts the same for
 * any data.
 */
package app.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.event.EventID;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.core.base.model.BaseModel;
import app.event.ActionBundleEvent;
import app.media.NotificationUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 通知开关提示
 */
public class DesignerActionHolder extends BaseViewHolder<BaseModel> {
    public View firstView;

    public View secondView;

    public DesignerActionHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.designer_action_holder);
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void findView(View convertView) {
        firstView = convertView.findViewById(R.id.tv_notification);
        secondView = convertView.findViewById(R.id.tv_designer_back);
    }

    @Override
    public void setData(BaseModel designer) {
        // Both listeners are reattached on every bind; each is a DebouncedClickListener, so the
        // action sits in onSingleClick rather than onClick.
        this.firstView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                NotificationUtils.Companion.openNotificationSettings(mContext);
            }
        });
        this.secondView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                NotificationUtils.Companion.disableNotificationPrompt();
                // Posted only after the prompt is disabled, so subscribers reacting to
                // NOTIFICATION_REFRESH already see it turned off.
                EventBus.getDefault().post(new ActionBundleEvent(EventID.NOTIFICATION_REFRESH, null));
            }
        });
    }
}
