/*
 * Submits the trimmed text from inputText through NotifyApi.sendFeedback, observes the result on
 * the main thread and, on success, relabels the button and asks the view to refresh. The button
 * label also acts as state. Once it equals the check-result string, the next submit() call goes
 * back instead of sending again.
 */
package app.notify.view

import android.text.TextUtils
import androidx.databinding.ObservableField
import app.api.ApiObserver
import app.notify.api.NotifyApi
import app.binding.adapters.autoDetach
import d.g.a.i0.f.viewmodel.BasePresenter
import app.navibar.NavibarViewListener
import com.teldanex.icy.R
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.util.UIUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 提交输入内容的ViewModel
 */
class BargainLaunchViewModel : BasePresenter<NotifyView>() {
    /**
     * Resolved on first read, so activity must already be set by then or the !! throws.
     */
    val buttonText: ObservableField<String> by lazy { ObservableField(activity!!.getString(R.string.bargain_launch_button)) }
    val navibarViewListener: NavibarViewListener by lazy { DefaultNavibarViewListener(activity) }
    val price: ObservableField<String> = ObservableField("300")
    val inputText: ObservableField<String> = ObservableField("")

    /**
     * 提交
     */
    fun submit() {
        // 按钮用于看结果
        if (activity?.getString(R.string.bargain_button_check_result).equals(buttonText.get())) {
            // Reached only after a successful send has switched the label, so a second press
            // leaves the page rather than sending again.
            activity?.onBackPressed()
            return
        }
        val goodsId = inputText.get()?.trim()
        // Whitespace-only input trims to empty, so it shows the toast and sends no request.
        if (TextUtils.isEmpty(goodsId)) {
            UIUtils.showToast(activity?.getString(R.string.bargain_input_empty_tips))
            return
        }

        val api = NotifyApi.Companion().sendFeedback(inputText.get()?.trim() ?: "", SuccessModel::class.java)
                .observeOn(AndroidSchedulers.mainThread())
        val observer = object : ApiObserver<SuccessModel>() {
            override fun onNext(t: SuccessModel) {
                super.onNext(t)
                // This label change is what routes the next submit() call into the back-press
                // branch. If activity is null, the label becomes empty instead.
                buttonText.set(activity?.getString(R.string.bargain_button_check_result) ?: "")
                view?.refresh()
            }
        }
        api.subscribeWith(observer)
        observer.autoDetach(this)
    }
}
