/*
 * Receives callbacks from the Xiaomi push SDK and routes them into the app. A successful register
 * command stores the returned registration id in DeviceInfo.pushRegId and posts a SET_DEVICE event
 * on the EventBus. Arriving notification messages and pass-through messages both go to
 * DeviceInfo.onPushMessage, while clicked notifications go to DeviceInfo.onPushMessageClicked with
 * the context. Permission requests from the SDK open PermissionActivity.
 */
package com.teldanex.icy.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.teldanex.icy.PermissionActivity;
import com.teldanex.icy.event.EventID;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import app.event.IndexTextEvent;
import app.media.DeviceInfo;
import app.media.Logger2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MiPushMessageReceiver extends PushMessageReceiver {
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {//客户端向服务器发送命令后的响应结果
        // A non-zero result code is logged as an error; zero means success, and the register
        // branch below acts only on zero.
        if (message.getResultCode() != 0) {
            Logger2.logError("onCommandResult error! " + message.toString(), null);
        } else {
            Logger2.log("onCommandResult is called. " + message.toString());
        }
        String command = message.getCommand();
        List<String> args = message.getCommandArguments();
        // Holds the first command argument, or null when the list is null or empty; a successful
        // register stores it as the registration id.
        String cmdArg1 = ((args != null && args.size() > 0) ? args.get(0) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                DeviceInfo.pushRegId = cmdArg1;
                //发送事件，更新状态
                EventBus.getDefault().post(new IndexTextEvent(EventID.SET_DEVICE, null));
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {//接受服务器向客户端发送的通知消息，这个回调方法是在通知消息到达客户端时触发
        DeviceInfo.onPushMessage(message.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {//接受服务器向客户端发送的通知消息，这个回调方法会在用户手动点击通知后触发。
        DeviceInfo.onPushMessageClicked(context, message.getContent());
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {//接收服务器发送的透传消息
        DeviceInfo.onPushMessage(message.getContent());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {//客户端向服务器发送注册命令后的响应结果
        Logger2.log("onReceiveRegisterResult is called. " + message.toString());
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
        // Runtime permissions apply only when both the device and the app's target SDK are at API
        // 23 or above; otherwise nothing is launched.
        if (Build.VERSION.SDK_INT >= 23 && context.getApplicationInfo().targetSdkVersion >= 23) {
            Intent intent = new Intent();
            intent.putExtra("permissions", permissions);
            intent.setComponent(new ComponentName(context.getPackageName(),
                    PermissionActivity.class.getCanonicalName()));
            // NEW_TASK is needed to start an activity from a receiver context, and
            // EXCLUDE_FROM_RECENTS keeps the permission screen out of the recent-apps list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        }
    }
}
