/*
 * Lets the user pick a year and a month on two wheels, reports the pick to a YearMonthListener,
 * and then closes. The year wheel covers the current year and the four before it. The month wheel
 * shows 1 to 12, or only the months up to the current one while the current year is selected,
 * because a year-change listener refills one shared list. Create the dialog through newInstance so
 * the listener is set before confirmSelection runs.
 */
package com.teldanex.icy.ui.page.balance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.yourdream.common.widget.wheel.OnWheelChangedListener
import com.yourdream.common.widget.wheel.adapters.ArrayWheelAdapter
import app.databinding.BalanceFilterBinding
import app.balance.adapter.callback.YearMonthListener
import app.media.DateUtils
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.dialog.BaseDialogStub
import com.yourdream.common.widget.wheel.WheelView

/**
 * 过滤日历
 */
class BalanceFilterDialog : BaseDialogStub() {

    lateinit var viewModel : YearMonthListener
    /**
     * These values are read once, when the dialog object is made, so the wheel ranges stay fixed
     * to them for its lifetime.
     */
    private val currentYear = DateUtils.getCurrentYear()
    private val currentMonth = DateUtils.getCurrentMonth()
    lateinit var binding : BalanceFilterBinding

    companion object {
        fun newInstance(viewModel: YearMonthListener): BalanceFilterDialog {
            val dialog = BalanceFilterDialog()
            dialog.viewModel = viewModel
            return dialog
        }
    }

    fun confirmSelection() {
        // Maps the wheel indices back to values: year index 0 is currentYear - 4 and index 4 is
        // currentYear, while month index 2 is month 3.
        val year = currentYear - 4 + binding.yearWheelView.currentItem
        val month = 1 + binding.monthWheelView.currentItem
        viewModel.onYearMonthChanged(year ,month)
        dismiss()
    }

    fun close() {
        dismiss()
    }

    override fun getLayout(): Int {
        return R.layout.account_balance_filter_dialog
    }

    override fun initRootView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayout(), null, false)
        mRootView = binding.container
        // data binding variable id under which this dialog is bound
        binding.setVariable(37, this)
        binding.executePendingBindings()
    }

    override fun initView(rootView: View?) {

        val yearList = (currentYear - 4..currentYear).map{ it.toString()}
        val monthListNow = (1 .. currentMonth).map { it.toString() }
        val monthList = (1 .. 12).map { it.toString() }

        // The month ViewAdapter keeps this same list as dataList, and its count and text overrides
        // read it. Refilling the list in the listener therefore changes the months shown without a
        // new adapter.
        val monthListTmp = ArrayList<String>()

        binding.yearWheelView.visibleItems = 7
        binding.yearWheelView.viewAdapter = ViewAdapter(context!! , yearList)
        // The year wheel starts on its last entry, the current year, which is why the month list
        // starts with only the months up to now.
        binding.yearWheelView.currentItem = yearList.size -1

        binding.monthWheelView.visibleItems = 7
        monthListTmp.addAll(monthListNow)
        binding.monthWheelView.viewAdapter = ViewAdapter(context!!, monthListTmp)

        // the current year only offers the months up to now
        binding.yearWheelView.addScrollingListener(object : OnWheelChangedListener{
            override fun onChanged(wheel: WheelView?, oldValue: Int, newValue: Int) {

                monthListTmp.clear()
                monthListTmp.addAll(if (yearList.size -1 == newValue) monthListNow else monthList)

                binding.monthWheelView.viewAdapter = binding.monthWheelView.viewAdapter as ViewAdapter
                // Keeps the month index inside the refilled list: index 10 with a three-month list
                // becomes 2.
                binding.monthWheelView.currentItem = if(binding.monthWheelView.currentItem >= monthListTmp.size) monthListTmp.size - 1  else binding.monthWheelView.currentItem
            }

        })
    }

    class ViewAdapter(context: Context, val dataList: List<String>) : ArrayWheelAdapter<String>(context, dataList.toTypedArray()){

        init {
            textSize = 18
            super.setItemTextColor(ContextCompat.getColor(context,R.color.gray_999999))
            setItemTextColorCurrent(ContextCompat.getColor(context,R.color.gray_999999))
            currentItemColor = ContextCompat.getColor(context,R.color.text_color_333333)
            setTextSpace(context.resources.getDimension(R.dimen.dp_5).toInt())
            setItemEqualSpace(context.resources.getDimension(R.dimen.dp_5).toInt())
            itemTextMaxWidth = 1
            setCycled(0)
        }

        override fun getItemsCount(): Int {
            return dataList.size
        }

        override fun getItemText(index: Int): CharSequence {
            // An index outside the list yields empty text instead of throwing.
            return if (index in 0 until dataList.size) dataList[index] else ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
