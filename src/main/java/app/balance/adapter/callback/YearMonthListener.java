package app.balance.adapter.callback;

/**
 * BalanceHeaderView and BalanceFilterViewModel implement this, and each forwards year/month
 * changes to further listeners.
 */
public interface YearMonthListener {

    /**
     * 更新年月
     *
     * @param year 年
     * @param month 月
     */
    void onYearMonthChanged(int year, int month);
}
