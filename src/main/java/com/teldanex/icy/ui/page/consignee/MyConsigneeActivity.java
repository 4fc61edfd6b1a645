/*
 * Shows the user's saved shipping addresses in a list and, when selection is allowed, hands the
 * chosen one back to the caller. onCreate reads an optional "inputAddress" extra, builds the
 * navbar and list, then asks the presenter to load addresses. The presenter answers through
 * setAddresses, which moves the entry equal to inputAddress to the top and marks it selected. A
 * tap or a back press both end in finish(), which turns selectedPosition into the "extra_address"
 * and "extra_no_address" results. Changes made on the edit page return through onActivityResult
 * under request code 23 and trigger a reload.
 */
package com.teldanex.icy.ui.page.consignee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.consignee.model.AddressModel;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

import app.common.ui.recycler.DebouncedClickListener;
import com.app.core.base.recycler.model.ListItem;
import app.consignee.presenter.AddressListPresenter;
import app.consignee.address.adapter.AddressListAdapter;
import app.consignee.address.view.AddressSelectView;

import java.util.List;

/**
 * 我的收货地址Activity
 */
public class MyConsigneeActivity extends BaseActivity implements AddressSelectView {

    /**
     * Set by setAddresses and null until the presenter first answers; finish() and
     * onActivityResult rely on it being filled.
     */
    public List<ListItem> items;
    public AddressListAdapter adapter;
    public AddressModel selectedAddress;
    public View emptyView;

    public AddressListPresenter manager;
    /**
     * Index into items of the current choice, with -1 meaning none; moveSelectedToTop only runs
     * while it is -1.
     */
    public Integer selectedPosition = -1;

    /**
     * The address to preselect; it starts as the caller's extra and follows the user's taps.
     */
    public AddressModel inputAddress = null;

    public boolean itemCanSelect;

    /**
     * The presenter is created here so it already exists when onCreate and initView use it.
     */
    public MyConsigneeActivity() {
        manager = new AddressListPresenter();
        itemCanSelect = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_consignee_activity);
        // Null when the page was opened through launch(), which sends no address.
        inputAddress = (AddressModel) getIntent().getSerializableExtra("inputAddress");
        initView();

        manager.loadAddresses(this, inputAddress);
        // Runs right after the load request, before any addresses have been returned.
        manager.checkLocation();

    }

    @Override
    public String getPageName() {
        return "我的收货地址页";
    }

    public final void initView() {
        NavibarGradientView title = (NavibarGradientView) findViewById(R.id.navbar);
        title.setStyle(2);
        title.setLeftStyle(1);
        title.hideLineView();
        title.setTitle(getString(R.string.my_consignee_title));
        title.getCartTextView().setVisibility(View.GONE);
        title.setNavibarViewListener(new DefaultNavibarViewListener(this));

        emptyView = findViewById(R.id.ll_empty_view);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra means selection is allowed.
        itemCanSelect = this.getIntent().getBooleanExtra("itemCanSelect", true);
        // The adapter gets the presenter's item list, so notifyDataSetChanged redraws from that
        // list.
        adapter = new AddressListAdapter(this, manager.getAddressItems(), itemCanSelect);
        recyclerView.setAdapter(adapter);

        TextView addBtn = (TextView) findViewById(R.id.btn_add_address);
        addBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                List adds = MyConsigneeActivity.this.manager.getAddressItems();
                // 0x17 is 23, the request code onActivityResult accepts; the empty flag tells the
                // edit page whether this is the first address.
                EditConsigneeActivity.launch(MyConsigneeActivity.this, null, adds.isEmpty(), 0x17, 0x02);
            }
        });
    }

    @Override
    public void onItemClick(final int position) {
        // In view-only mode taps do nothing and the page stays open.
        if (!itemCanSelect) {
            return;
        }
        selectedPosition = position;
        // Positions outside the list or rows that are not addresses clear the choice instead of
        // failing.
        if (position < items.size() && items.get(position) instanceof AddressModel) {
            selectedAddress = (AddressModel) items.get(position);
            inputAddress = selectedAddress;
        } else {
            selectedAddress = null;
            inputAddress = null;
        }
        adapter.notifyDataSetChanged();

        // The page closes 200 ms after the redraw; finish() then rebuilds the same result from
        // selectedPosition.
        new Handler().postDelayed(() -> {
            Intent intent = new Intent();
            intent.putExtra("extra_address", selectedAddress);
            setResult(Activity.RESULT_OK, intent);
            MyConsigneeActivity.this.finish();
        }, 200);
    }


    @Override
    public void setAddresses(List<ListItem> addresses) {
        // The empty placeholder is shown only when the loaded list has no rows.
        emptyView.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
        items = addresses;
        // Runs before the redraw so the list appears already reordered.
        moveSelectedToTop();
        adapter.notifyDataSetChanged();
    }

    public final void moveSelectedToTop() {
        // Once a position is chosen, a reload keeps it instead of pulling inputAddress back to the
        // top.
        if (selectedPosition != -1) {
            return;
        }
        selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            // Uses AddressModel.equals, so an entry with the same positive id or the same fields
            // counts as a match. Example: [A, B, C] with inputAddress equal to C becomes [C, A, B]
            // and selectedPosition becomes 0.
            if (!items.get(i).equals(inputAddress)) {
                continue;
            }

            // 移动至第一位
            AddressModel item = (AddressModel) items.get(i);
            items.remove(i);
            items.add(0, item);

            selectedPosition = 0;
            break;
        }
    }

    @Override
    public void selectPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void goBack(View view) {
        super.goBack(view);
    }

    @Override
    public void finish() {
        // Example: selectedPosition -1, or a row that is not an address, gives a null
        // "extra_address"; position 1 in a list of three addresses returns the second one.
        if (selectedPosition < 0 || selectedPosition >= this.items.size() || !(this.items.get(selectedPosition) instanceof AddressModel)) {
            this.selectedAddress = null;
            this.inputAddress = null;
        }else {
            this.selectedAddress = (AddressModel) this.items.get(this.selectedPosition);
            this.inputAddress = this.selectedAddress;
        }
        Intent intent = new Intent();
        intent.putExtra("extra_address", this.selectedAddress);
        // Lets the caller tell "no choice made" apart from "no addresses exist".
        intent.putExtra("extra_no_address", this.items == null || this.items.isEmpty());
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK are dropped before the base class sees them.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the edit page (request 23) carry address changes.
        if (requestCode != 23) {
            return;
        } else if (data == null) {
            return;
        }

        AddressModel address = (AddressModel) data.getSerializableExtra("extra_address");
        // A missing action reads as 0, which changes nothing.
        int action = data.getIntExtra("extra_action", 0);
        if (address == null || items == null) {
            return;
        }

        switch (action) {
            case 0:
                return;
            // Action 1 clears the choice and reorders the current rows around inputAddress, then
            // falls into the reload below; actions 2 and 3 only reload.
            case 1:
                selectedPosition = -1;
                moveSelectedToTop();
                adapter.notifyDataSetChanged();
                // falls through to reload the list
            case 2:
            case 3:
                // The reload passes inputAddress, not the address the edit page returned.
                manager.loadAddresses(this, inputAddress);
                break;
            default:
                break;
        }
    }

    /**
     * Uses the fixed request code 23 and sends no inputAddress, so no entry is moved to the top.
     */
    public static void launch(Activity activity, boolean itemCanSelect) {
        Intent intent = new Intent(activity, MyConsigneeActivity.class);
        intent.putExtra("itemCanSelect", itemCanSelect);
        activity.startActivityForResult(intent, 23);
    }

    public static void launchForResult(Activity activity, boolean itemCanSelect, int requestCode, AddressModel inputAddress) {
        Intent intent = new Intent(activity, MyConsigneeActivity.class);
        intent.putExtra("itemCanSelect", itemCanSelect);
        intent.putExtra("inputAddress", inputAddress);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Gives outside code the presenter of a given page instance.
     */
    public static AddressListPresenter getManager(MyConsigneeActivity activity) {
        return activity.manager;
    }
}
