/*
 * Base RxJava observer for API calls that ignores emitted values and turns each error into a
 * toast. onError logs the delivering thread, picks one message by testing the exception type in a
 * fixed order, prints the stack trace and disposes, while onComplete only disposes.
 */
package app.api;

import android.accounts.NetworkErrorException;

import com.google.gson.JsonSyntaxException;
import com.teldanex.icy.domain.exception.ICYNetException;
import com.teldanex.icy.domain.exception.NotLoginException;
import com.teldanex.icy.util.UIUtils;

import app.media.Logger2;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

public class ApiObserver<T> extends DisposableObserver<T> {

    public static final String MSG_NOT_LOGIN_ERROR = "您还没有登录！";
    public static final String MSG_NETWORK_ERROR = "你的网络不太给力哦~";
    public static final String MSG_DATA_PARSE_ERROR = "数据解析出错！";
    public static final String MSG_API_FAILURE_ERROR = "请求失败了，请重试~";
    /**
     * 服务器维护
     */
    public static final String CODE_SERVER_MAINTAINED = "网络异常，请稍后再试";
    /**
     * 重试太过频繁
     */
    public static final String CODE_GET_FREQUENTLY = "重试太过频繁，请稍后再试";

    /**
     * Does nothing here, so each value is dropped unless a subclass overrides this method.
     */
    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        Logger2.log("---Exception Thread : " + Thread.currentThread().toString());
        // The first matching instanceof branch wins, so an exception that fits two checks gets the
        // earlier message.
        if (e instanceof NotLoginException) {
            UIUtils.showToast(MSG_NOT_LOGIN_ERROR);
        } else if (e instanceof NetworkErrorException) {
            UIUtils.showToast(MSG_NETWORK_ERROR);
        } else if (e instanceof ICYNetException) {
            ICYNetException icyNetException = (ICYNetException) e;
            // Shows the error text carried in the exception's wrapped response instead of a fixed
            // message.
            UIUtils.showToast(icyNetException.getResponse().getMsg().getError());
        } else if (e instanceof JsonSyntaxException) {
            UIUtils.showToast(MSG_DATA_PARSE_ERROR);
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Only these two status codes get a toast; any other HttpException shows nothing but
            // is still printed and disposed.
            if (httpException.code() == 699) {
                UIUtils.showToast(CODE_GET_FREQUENTLY);
            } else if (httpException.code() == 502) {
                UIUtils.showToast(CODE_SERVER_MAINTAINED);
            }
        } else {
            UIUtils.showToast(MSG_API_FAILURE_ERROR);
        }
        e.printStackTrace();
        dispose();
    }

    @Override
    public void onComplete() {
        dispose();
    }

}
