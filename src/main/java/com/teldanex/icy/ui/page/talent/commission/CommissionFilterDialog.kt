/*
 * Shows a wheel picker with three day ranges and, on confirmation, sends the chosen number of days
 * to a CommissionView and closes the dialog. The newInstance factory supplies the view model.
 * initRootView inflates the binding, and initView and confirmSelection both read it, so they
 * depend on initRootView having run first. WheelTextAdapter turns the label list into wheel rows.
 */
package com.teldanex.icy.ui.page.talent.commission

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.yourdream.common.widget.wheel.adapters.AbstractWheelTextAdapter
import app.databinding.CommissionFilterDialogBinding
import app.commission.view.CommissionView
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.dialog.BaseDialogStub

class CommissionFilterDialog : BaseDialogStub() {

    /**
     * Assigned only in initRootView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CommissionFilterDialogBinding
    /**
     * Only newInstance assigns this, so a dialog built with the plain constructor fails in
     * confirmSelection.
     */
    lateinit var viewModel: CommissionView

    companion object Factory {
        fun newInstance(viewModel: CommissionView) = CommissionFilterDialog().apply {
            this.viewModel = viewModel
        }
    }

    override fun initRootView() {
        // Inflated without a parent or attachment; its container view becomes the dialog's root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)
        mRootView = binding.container
        // binds this dialog as a variable of the layout
        binding.setVariable(37, this)
        binding.executePendingBindings()
    }

    override fun initView(view: View?) {
        binding.wheelView.apply {
            visibleItems = 3
            // Label order must match the index-to-days mapping in confirmSelection: row 0 is 30
            // days, row 1 is 60, row 2 is 90.
            viewAdapter = WheelTextAdapter(
                this@CommissionFilterDialog.context!!,
                arrayListOf(
                    this@CommissionFilterDialog.context!!.getString(R.string.commission_detail_days_30),
                    this@CommissionFilterDialog.context!!.getString(R.string.commission_detail_days_60),
                    this@CommissionFilterDialog.context!!.getString(R.string.commission_detail_days_90)
                )
            )
        }
    }

    fun confirmSelection() {
        val index = binding.wheelView.currentItem

        // Example: the wheel resting on the second row gives index 1, which maps to 60; any index
        // outside 0..2 falls back to 30.
        val currentDays = when (index) {
            0 -> {
                30
            }
            1 -> {
                60
            }
            2 -> {
                90
            }
            else -> {
                30
            }
        }

        // The days are reported before dismissing, while the dialog still holds its view model.
        viewModel.onDaysChanged(currentDays)
        dismiss()
    }

    override fun getLayout(): Int {
        return com.teldanex.icy.R.layout.commission_detail_filter_dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class WheelTextAdapter(context: Context, val items: List<String>) :
        AbstractWheelTextAdapter<String>(context, items.toTypedArray()) {

        init {
            textSize = 18
            setItemTextColor(ContextCompat.getColor(context, R.color.color_005c))
            setItemTextColorCurrent(ContextCompat.getColor(context, R.color.color_005c))
            setCurrentItemColor(ContextCompat.getColor(context, R.color.color_00cc))
            setTextSpace(context.resources.getDimension(R.dimen.dimen_039f).toInt())
            setItemEqualSpace(context.resources.getDimension(R.dimen.dimen_039f).toInt())
            itemTextMaxWidth = 1
            setCycled(0)
        }

        override fun getItemsCount(): Int {
            return items.size
        }

        override fun getItemText(index: Int): CharSequence? {
            // An out-of-range index yields empty text instead of throwing, e.g. index 3 with three
            // items gives "".
            return if (index < 0 || index >= items.size) {
                ""
            } else items[index]
        }
    }
}
