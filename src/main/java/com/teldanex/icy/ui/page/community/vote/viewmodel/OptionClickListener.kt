/*
 * Handles a tap on one option row of a vote, toggling that option's selection while the user has
 * not yet joined. It reads each row's VoteOptionViewModel from the tags VoteInfoVM puts on the
 * option layout's children. It counts the selected rows and refuses a new selection once voteCount
 * is reached. Afterwards it updates VoteInfoVM's result-visible flag and the tapped row's icon and
 * rightRate.
 */
package com.teldanex.icy.ui.page.community.vote.viewmodel

import android.view.View
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.community.vote.model.VoteOptionModel
import com.teldanex.icy.util.UIUtils
import app.vote.viewmodel.VoteOptionViewModel

internal class OptionClickListener(
    private val model: VoteOptionModel,
    private val optionViewModel: VoteOptionViewModel,
    private val vm: VoteInfoVM
):View.OnClickListener {
    override fun onClick(v: View) {
        // Taps do nothing after the vote is joined or before setData has supplied the detail.
        if (0 != vm.joined.get() || null == vm.voteDetail) {
            return
        }
        // The new state is taken from isVoted before the loop, whose single-choice branch resets
        // isVoted values.
        val voted: Int = if (0 == model.isVoted) 1 else 0
        val layout = vm.binding.optionLayout
        var index = 0
        for (i in 0 until layout.childCount) {
            val view: View = layout.getChildAt(i)
            val iViewModel: VoteOptionViewModel? = view.tag as? VoteOptionViewModel
            // A single-choice vote clears every option before the clicked one is toggled.
            if (null!=vm.voteDetail && vm.voteDetail?.voteCount==1) {
                iViewModel?.option?.isVoted =  0
                iViewModel?.rightRate?.set( iViewModel.option?.isVoted)
                iViewModel?.icon?.set (if (0 == iViewModel.option?.isVoted) {
                    R.drawable.btn_checkbox_check_to_mask
                } else {
                    R.drawable.btn_checkbox_checked_holo_light
                })
            }
            if (null == iViewModel?.option || (iViewModel?.option?.isVoted ?: 0) != 0) {
                index += 1
            }
        }
        // For example, with voteCount 2 and two rows already selected, selecting a third shows the
        // limit toast and leaves it unselected, while deselecting one drops index to 1.
        if (index >= vm.voteDetail!!.voteCount && 1 == voted) {
            UIUtils.showToast(
                vm.context.getString(
                    R.string.text_vote_maximum_selections_prompt,
                    vm.voteDetail!!.voteCount
                )
            )
        } else {
            model.isVoted = voted
            index = index + if (1 == voted) 0 else -1
        }
        vm.getResultVisibleField().set(
            if (index > 0 || 0 != model.isVoted) 1
            else 0
        )
        optionViewModel.icon.set(
            if (0 != model.isVoted) R.drawable.btn_checkbox_checked_holo_light
            else R.drawable.btn_checkbox_check_to_mask
        )
        optionViewModel.rightRate.set(model.isVoted)
    }
}
