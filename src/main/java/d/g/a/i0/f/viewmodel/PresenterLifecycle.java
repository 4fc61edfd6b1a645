/*
 * Lifecycle calls a presenter gets for a LoadingView; BasePresenter implements them, keeping the
 * view from attach until detach.
 */
package d.g.a.i0.f.viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d.g.a.i0.f.view.LoadingView;

/**
 * Presenter 生命周期接口
 */
public interface PresenterLifecycle<V extends LoadingView> {
    /**
     * @param state
     */
    void onCreate(@NonNull Bundle state);

    /**
     * 绑定 View
     *
     * @param savedInstanceState
     */
    void attach(V view, @Nullable Bundle savedInstanceState);

    void detach();

    void onDestroy();

}
