package app.balance.adapter.callback;

import d.g.a.i0.f.view.LoadMoreView;

/**
 * BalanceHeaderView forwards year/month changes to its context only when that context implements
 * this interface.
 */
public interface BalanceFilterCallback extends LoadMoreView, YearMonthListener {
    /**
     * 更新年月
     *
     * @param year 年
     * @param month 月
     */
    @Override
    void onYearMonthChanged(int year, int month);

    /**
     * 设置是否显示HEADER
     */
    void setHeaderVisible(boolean visible);
}
