/*
 * Flattens a balance detail response into the typed rows a recycler list shows, and inserts a
 * month header row wherever the month changes. The static lastYear and lastMonth persist between
 * calls, so a later page passed with changed false continues the previous page's month grouping
 * instead of repeating its header.
 */
package com.teldanex.icy.ui.page.balance.model;

import app.core.base.model.BaseModel;
import com.app.core.base.recycler.model.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class BalanceModels extends BaseModel {

	public static final Companion Companion = new Companion();

	public static final class Companion {


		/**
		 * Example with changed true, items A and B in the current month, then C in an earlier
		 * month: the result is the detail row (type 4), a current-month summary (type 2) holding
		 * A's sums, A's month header (type 3), A and B (type 1), C's month header, then C.
		 */
		public final List<ListItem> buildModelList(boolean changed, BalanceDetailModel list, int currentYear, int currentMonth) {
			ArrayList<ListItem> listItems = new ArrayList<>();
			if (changed) {
				//本次请求引起更新
				lastYear = Integer.MAX_VALUE;
				lastMonth = 13;
				//更新头部当月余额
				list.itemType = 4;
				listItems.add(list);

				BalanceModel headerModel = new BalanceModel();
				headerModel.setYear(currentYear);
				headerModel.setMonth(currentMonth);
				headerModel.itemType = 2;
				if(!list.getList().isEmpty() && list.getList().get(0).getYear() == currentYear && list.getList().get(0).getMonth() == currentMonth){
					headerModel.setAwardMoney(list.getList().get(0).getAwardMoney());
					headerModel.setConsumeMoney(list.getList().get(0).getConsumeMoney());
					headerModel.setReturnMoney(list.getList().get(0).getReturnMoney());
				}
				listItems.add(headerModel);
			}
			if (list.getList().isEmpty()) {
				return listItems;
			}
			int index = 0;
			for (BalanceModel item : list.getList()) {
				//判断是否需要显示当月的统计头
				boolean needAddHeader = (index == 0) && changed && ((currentYear != item.getYear()) || (currentMonth != item.getMonth()));
				if (needAddHeader) {
					BalanceModel headerModel = new BalanceModel();
					headerModel.itemType = 3;
					headerModel.setYear(currentYear);
					headerModel.setMonth(currentMonth);
					headerModel.setNoData(true);
					listItems.add(headerModel);
				}
				//判断是否需要显示新的月份
				if ((lastYear != item.getYear()) || (lastMonth != item.getMonth())) {
					//加入新月份数据
					BalanceModel headerModel = item.resetData();
					headerModel.itemType = 3;
					headerModel.setNoData(false);
					listItems.add(headerModel);
				}
				lastYear = item.getYear();
				lastMonth = item.getMonth();
				item.itemType = 1;
				listItems.add(item);
				index++;
			}

			return listItems;
		}

		public final int getLastMonth() {
			return lastMonth;
		}

		public final int getLastYear() {
			return lastYear;
		}


		public final void setLastMonth(int i) {
			lastMonth = i;
		}


		public final void setLastYear(int i) {
			lastYear = i;
		}


		public Companion() {
		}
	}

	public static int lastYear;
	public static int lastMonth;

}
