/*
 * Dialog for entering a job tag: it can be prefilled from its arguments and shows up to three
 * suggestions that copy into the input when tapped. initRootView inflates the binding, hands the
 * presenter to the layout and makes the container the root view. initView then sizes a spacer view
 * so the dialog sits vertically centred. While the dialog is resumed, keyboard height changes grow
 * that spacer to push the dialog above the keyboard. The presenter reads the input through
 * getTagText and reports back through onSaved or onSkip, which notify the listener and dismiss.
 */
package com.teldanex.icy.ui.page.community.jobtag

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.util.ScreenUtils
import com.teldanex.icy.BR
import com.teldanex.icy.R
import app.databinding.ItemFormBinding
import app.binding.adapters.BindingAdapters
import app.jobtag.view.AddJobTagView
import app.jobtag.presenter.AddJobTagPresenter
import com.teldanex.icy.ui.page.dialog.BaseDialogStub
import com.teldanex.icy.util.keyboard.KeyboardHeightListener
import com.teldanex.icy.util.keyboard.KeyboardHeightProvider

// Tag suggestions of the form, which ItemFormBinding has no field for
private val ItemFormBinding.jobTagView1: TextView get() = root.findViewById(R.id.jobTagView1)
private val ItemFormBinding.jobTagView2: TextView get() = root.findViewById(R.id.jobTagView2)
private val ItemFormBinding.jobTagView3: TextView get() = root.findViewById(R.id.jobTagView3)

class AddJobTagDialog : BaseDialogStub(), AddJobTagView, KeyboardHeightListener, View.OnClickListener {

    companion object {
        /**
         * initView reads both argument keys back; an empty jobTag means no prefill, and only the
         * first three list entries get a suggestion view.
         */
        fun newInstance(jobTag: String, tagList: ArrayList<String>): AddJobTagDialog {
            val args = Bundle()
            val fragment = AddJobTagDialog()
            args.putString("extra_job_tag", jobTag)
            args.putStringArrayList("extra_job_tag_list", tagList)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Height of the top spacer that keeps the dialog vertically centred
     */
    private var dialogOffset: Int = 0

    // The view is not attached to mRootView here; that parent only supplies layout params, and
    // initRootView then replaces mRootView with the container.
    private val binding: ItemFormBinding by lazy {
        DataBindingUtil.inflate<ItemFormBinding>(LayoutInflater.from(context), getLayout(), mRootView, false)
    }
    private val model: AddJobTagPresenter by lazy { AddJobTagPresenter(this) }

    private val keyboardHeightProvider: KeyboardHeightProvider by lazy { KeyboardHeightProvider(activity) }
    private var listener: DialogListener? = null
    private var jobTags: List<String> = listOf<String>()
    // Uses context!!, so it must first be read only while attached; the dimension is truncated to
    // whole pixels.
    private val dp10: Int by lazy { context!!.resources.getDimension(R.dimen.dp10).toInt() }

    override fun getLayout(): Int = R.layout.add_job_tag_dialog

    override fun initRootView() {
        isCancelable = true
        binding.setVariable(BR.model, model)
        mRootView = binding.container
    }

    override fun initView(view: View) {

        // Posted so rootLayout has been measured, since before layout its height reads 0; with a
        // 1920 px screen and a 600 px dialog the spacer becomes (1920 - 600) / 2 = 660.
        binding.container.post({
            keyboardHeightProvider.start()

            val screenHeight = ScreenUtils.getScreenHeight()
            dialogOffset = (screenHeight - binding.rootLayout.height) / 2
            BindingAdapters.setLayoutHeight(binding.divider, dialogOffset)
        })

        val jobTag = arguments?.getString("extra_job_tag") ?: ""
        if (jobTag.isNotEmpty()) {
            binding.inputEdit.setText(jobTag)
            binding.inputEdit.setSelection(jobTag.length)
            // A prefilled tag can be submitted straight away without typing.
            model.setCanSubmit(true)
        }

        jobTags = arguments?.getStringArrayList("extra_job_tag_list") ?: listOf()
        // Indices past 2 match no branch, so extra tags are ignored.
        jobTags.forEachIndexed({ index, jobTag ->
            when (index) {
                0 -> {
                    binding.jobTagView1.text = String.format(getString(R.string.job_tag_list), jobTag)
                    binding.jobTagView1.visibility = View.VISIBLE
                }
                1 -> {
                    binding.jobTagView2.text = String.format(getString(R.string.job_tag_list), jobTag)
                    binding.jobTagView2.visibility = View.VISIBLE
                }
                2 -> {
                    binding.jobTagView3.text = String.format(getString(R.string.job_tag_list), jobTag)
                    binding.jobTagView3.visibility = View.VISIBLE
                }
            }

        })

        binding.jobTagView1.setOnClickListener(this)
        binding.jobTagView2.setOnClickListener(this)
        binding.jobTagView3.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A tapped suggestion replaces the input and moves the cursor to its end; an unknown view
        // id yields "" and leaves the input unchanged.
        if (jobTags.isNotEmpty()) {
            val jobTag = when (v?.id) {
                binding.jobTagView1.id -> jobTags[0]
                binding.jobTagView2.id -> jobTags[1]
                binding.jobTagView3.id -> jobTags[2]
                else -> ""
            }
            if (!TextUtils.isEmpty(jobTag)) {
                binding.inputEdit.setText(jobTag)
                binding.inputEdit.setSelection(jobTag.length)
            }
        }
    }


    override fun showLoadingDialog(isShow: Boolean) {

    }

    override fun showRequestBadView(isShow: Boolean) {

    }

    override fun dismissLoadingDialog() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The presenter reads the tag from here rather than keeping its own copy.
    override fun getTagText(): String {
        return binding.inputEdit.text.toString()
    }

    interface DialogListener {
        fun onConfirm()
        fun onTagSelected(jobTag: String)
    }

    fun setListener(listener: DialogListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // With no resize or pan from the window, the spacer height alone moves the dialog clear of
        // the keyboard.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with start() in initView.
        keyboardHeightProvider.close()
    }

    // With no listener set, the tag is dropped but the dialog still closes.
    override fun onSaved(jobTag: String) {
        listener?.onTagSelected(jobTag)
        dismiss()
    }

    override fun onSkip() {
        listener?.onConfirm()
        dismiss()
    }

    override fun onPause() {
        // The observer is detached while paused and the spacer goes back to the centred height, so
        // the dialog is not left raised for a keyboard that is no longer shown.
        keyboardHeightProvider.setKeyboardHeightObserver(null)
        BindingAdapters.setLayoutHeight(binding.divider, dialogOffset)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Re-attached on every resume to pair with the removal in onPause.
        keyboardHeightProvider.setKeyboardHeightObserver(this)
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int, keyboardState: Int) {
        // A height below 1 means no keyboard, which restores centring; otherwise the spacer is the
        // keyboard height plus a dp10 gap, e.g. 800 + 30 = 830 px if dp10 resolves to 30 px.
        BindingAdapters.setLayoutHeight(binding.divider, if (height < 1) dialogOffset else height + dp10)
    }
}
