/*
 * Shows the account balance list, with a fresh BalanceDetailPresenter as view model and one lazily
 * built BalanceAdapter. goToPage first checks the account status from MePresenter; when it is not
 * 1, a protocol dialog opens instead, and its success callback records status 1 and then opens the
 * page. As the filter callback, the activity passes a chosen year and month to the presenter and
 * adapter and reloads the list.
 */
package com.teldanex.icy.ui.page.balance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.databinding.NavibarListBinding
import app.event.FooterTextEvent
import app.balance.adapter.BalanceAdapter
import app.balance.adapter.callback.BalanceFilterCallback
import app.balance.detail.BalanceDetailPresenter
import app.order.confirm.BalanceSuccessListener
import app.vip.list.StickyHeaderDecoration
import app.media.Analytics
import com.teldanex.icy.R
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.base.RecyclerMvvmActivity
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout
import com.teldanex.icy.ui.page.tab.me.AccountProtocolDialog
import com.teldanex.icy.ui.page.tab.me.MePresenter
import org.greenrobot.eventbus.EventBus

/**
 * 账户余额
 */
class AccountBalanceActivity : RecyclerMvvmActivity<NavibarListBinding, BalanceDetailPresenter, BalanceAdapter>(),
    BalanceFilterCallback {

    lateinit var balanceAdapter: BalanceAdapter

    companion object {

        @JvmStatic
        fun goToPage(context: Context):Boolean{
            // Any status other than 1 shows the dialog and returns false without opening the page;
            // the context must then be a FragmentActivity, or the !! throws.
            if(MePresenter.getAccountStatus() != 1){
                AccountProtocolDialog.newInstance(OpenBalanceCallback(context))
                    .show((context as? FragmentActivity)?.supportFragmentManager!!,"protocol")
                return false
            }

            Intent().also {
                it.setClass(context, AccountBalanceActivity::class.java)
                context.startActivity(it)
            }
            // The enter event is sent only on this direct path, not when the page is opened by
            // launch or by the dialog callback.
            Analytics.newEvent().apply {
                setEventId("enter_account")
                send()
            }
            return true
        }

        /** Opens the page directly, without the account-status check of goToPage. */
        @JvmStatic
        fun launch(context: Context) {
            Intent().also {
                it.setClass(context, AccountBalanceActivity::class.java)
                context.startActivity(it)
            }
        }

        private class OpenBalanceCallback(val context: Context):BalanceSuccessListener{
            override fun openBalanceSuccess() {
                // Stores status 1 so later goToPage calls skip the dialog, and posts the footer
                // event before starting the page.
                MePresenter.setAccountStatus(1)
                EventBus.getDefault().post(FooterTextEvent(EventID.OPEN_BALANCE_STATUS,""))
                Intent().also {
                    it.setClass(context, AccountBalanceActivity::class.java)
                    context.startActivity(it)
                }
            }
        }
    }

    override fun getViewModel(): BalanceDetailPresenter? {
        return BalanceDetailPresenter()
    }

    override fun getRecyclerLayout(): RecyclerPtrFrameLayout {
        return binding.refreshLayout
    }

    override fun getLayoutId(): Int {
        return R.layout.account_balance_activity
    }

    override fun onYearMonthChanged(year: Int, month: Int) {

        // The year goes into the presenter's page field and the month into pageSize, and each is
        // also passed to the adapter. The reload is posted so it runs on a later turn of the UI
        // queue, after the scroll request; item 1 is redrawn after that.
        binding.refreshLayout.recyclerView.scrollToPosition(1)
        viewModel.page = year
        createAdapter().onItemHidden(year)

        viewModel.pageSize = month
        createAdapter().onItemShown(month)

        binding.refreshLayout.recyclerView.post {

            viewModel.loadData(true)

            createAdapter().notifyItemChanged(1)
        }
    }

    override fun setHeaderVisible(visible: Boolean) {
        binding?.content?.apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun createAdapter(): BalanceAdapter {
        // The adapter is built once, and every later call returns that same instance, including
        // the three calls in onYearMonthChanged.
        if (!::balanceAdapter.isInitialized) {
            balanceAdapter = BalanceAdapter(
                this,
                this,
                binding.container
            )
        }
        return balanceAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // balanceAdapter is read directly here, so createAdapter must already have run by this
        // point, or the lateinit access throws.
        binding.refreshLayout.recyclerView.addItemDecoration(
            StickyHeaderDecoration(balanceAdapter, binding.refreshLayout.recyclerView)
        )

    }

}
