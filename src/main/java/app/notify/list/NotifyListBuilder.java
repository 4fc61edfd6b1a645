/*
 * Builds the list shown for one notification tab by appending that tab's messages to the data list
 * held in NotifyMessages. A refresh clears the list first, while a load-more call keeps earlier
 * pages and appends the next one. The position selects the source: 0 community, 1 follow, 2 order,
 * 3 activity with birthday and notification-info headers, and 4 choose. Any other position adds
 * nothing and returns the list as it was.
 */
package app.notify.list;

import com.teldanex.icy.ui.page.notify.model.CommunityMessage;
import com.teldanex.icy.ui.page.notify.model.NotifyMessages;

import app.core.base.model.BaseModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class NotifyListBuilder {

    public static final NotifyListBuilder instance = new NotifyListBuilder();

    public final List<BaseModel> fillList(boolean isRefreshKind, int position, NotifyMessages messages) {
        Intrinsics.checkParameterIsNotNull(messages, "messages");
        if (isRefreshKind) {
            messages.getDataList().clear();
        }
        switch (position) {
            case 0: {
                // community entries use their own item type
                Iterator<CommunityMessage> iterator = messages.getCommunityList().iterator();
                while (iterator.hasNext()) {
                    iterator.next().itemType = 8;
                }
                messages.getDataList().addAll(messages.getCommunityList());
                break;
            }
            case 1:
                messages.getDataList().addAll(messages.getFollowList());
                break;
            case 2:
                messages.getDataList().addAll(messages.getOrderList());
                break;
            case 3: {
                // Birthday and notification-info entries are added only on a refresh, so they sit
                // at the top and are not repeated when later pages load.
                if (messages.getNotificationInfo() != null && isRefreshKind) {
                    if (messages.getNotificationInfo().getBirthday() != null) {
                        messages.getDataList().add(messages.getNotificationInfo().getBirthday());
                    }
                    if (!messages.getNotificationInfo().getPrivileges().isEmpty()) {
                        messages.getDataList().add(messages.getNotificationInfo());
                    }
                }

                messages.getDataList().addAll(messages.getActivityList());
                break;
            }
            case 4:
                messages.getDataList().addAll(messages.getChooseList());
                break;
        }
        return messages.getDataList();
    }
}
