/*
 * Holds one row of the bargain goods list. setData moves a single shared callback from the
 * previous model's countDownStr to the new one. Each change of that field then runs a ten-step
 * countdown into countDown, one step every 100 ms.
 */
package app.ui.bargain.order.item

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.teldanex.icy.ui.page.bargain.list.model.BargainGoodsListModel
import app.databinding.BargainGoodsBindingBase
import d.g.a.i0.f.viewmodel.BaseViewModel

class BargainGoodsItemViewModel(
        bargainId: Long = 0
) : BaseViewModel<BargainGoodsBindingBase, BargainGoodsListModel>() {

    var model: BargainGoodsListModel? = null
        private set

    val countDown: ObservableField<String> = ObservableField("9")

    private val countDownCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable, i: Int) {
            startCountDown(10)
        }
    }

    override fun setData(model: BargainGoodsListModel, position: Int) {
        // Rebinding the same model returns early, which keeps the callback from being added twice.
        if(model == this.model){
            return
        }
        this.model?.countDownStr?.removeOnPropertyChangedCallback(countDownCallback)
        this.model = model
        notifyChange()
        this.model?.countDownStr?.addOnPropertyChangedCallback(countDownCallback)
    }

    fun startCountDown(current: Int) {
        if (current <= 0) {
            return
        }
        // With no bound root the chain ends silently. Otherwise "9" to "0" is written over about
        // one second.
        binding?.root?.postDelayed({
            val count = current - 1
            countDown.set(count.toString())
            startCountDown(count)
        }, 100)
    }
}
