package d.g.a.i0.f.view;

/**
 * Screen contract for the error page and loading dialog, called by BasePresenter.
 */
public interface LoadingView {
    /**
     * 显示请求坏页面
     * @param canTry
     */
    void showRequestBadView(boolean canTry);

    /**
     * 显示加载框
     *
     * @param show
     */
    void showLoadingDialog(boolean show);

    /**
     * 关闭加载框
     */
    void dismissLoadingDialog();
}
