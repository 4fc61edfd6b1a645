/*
 * Shows a form for adding or editing a consignee address and hands the edited AddressModel back to
 * the caller through setResult. onCreate builds the views, reads the Intent extras, binds
 * listeners and then asks the AddressDetailPresenter for the province list. showLocations uses
 * that list to fill three cascading province, city and county spinners, each list built by
 * populateList with a placeholder entry at index 0. Picking a province or city reloads the child
 * list from LocationDao, and the chosen ids live in provinceId, cityId and countyId, which
 * collectAndValidate copies into the model before saving. An optional location lookup sends
 * coordinates to the presenter for reverse geocoding, and showSelected maps the returned city and
 * district names back to stored ids and selects them.
 */
package com.teldanex.icy.ui.page.consignee;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.PermissionChecker;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.model.CYZSLocation;
import com.teldanex.icy.ui.page.consignee.model.AddressModel;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.util.UIUtils;
import com.yourdream.common.utils.BestLocationProvider;
import com.yxp.permission.util.lib.PermissionUtil;
import com.yxp.permission.util.lib.callback.PermissionResultAdapter;

import app.consignee.presenter.AddressDetailPresenter;
import app.consignee.address.view.LocationView;
import app.shop.core.ui.page.dialog.ConfirmDialog;
import app.media.NotificationUtils;
import app.media.ConfigManager;
import app.media.Logger2;
import app.common.ui.recycler.DebouncedClickListener;
import app.util.LocationObserver;
import d.g.a.location.LocationDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 添加/编辑收货地址
 */
public class EditConsigneeActivity extends BaseActivity implements LocationView {

    /**
     * Sentinel for missing id extras; indexOfLocationId treats it, like id 0, as no selection.
     */
    public static int invalidId = -1;

    public AddressDetailPresenter presenter;
    public NavibarGradientView navibar;

    /**
     * Read from "extra_action"; the value 3 means edit mode, which sets the edit title and hides
     * the checkbox for an address already marked default. The value is echoed back in the result
     * when showEmpty finishes the screen.
     */
    public int actionType = 0;

    /**
     * From "extra_first_add"; when true the phone is prefilled from the current user, a location
     * lookup runs if permission is already held, and the default checkbox is forced on and
     * disabled.
     */
    public boolean firstAdd;

    /**
     * Ids of the current selection in each spinner, seeded from Intent extras in initView, then
     * updated by the spinner listeners and by showSelected, and copied into address by
     * collectAndValidate.
     */
    public int provinceId;
    public int cityId;
    public int countyId;

    /**
     * Never null once readIntentExtras has run; it is either the passed-in model or a new one, and
     * this same instance is put into every result Intent.
     */
    public AddressModel address;


    public EditText nameEdit;
    public EditText phoneEdit;
    public EditText zipCodeEdit;
    public View addressPickerArea;
    public EditText addressEdit;
    public TextView saveButton;
    public TextView defaultLabel;
    public CheckBox defaultCheckBox;
    public View deleteButton;
    public ImageView locateButton;

    public Spinner provinceSpinner;
    public Spinner citySpinner;
    public Spinner countySpinner;

    public TextView provinceTextView;
    public TextView cityTextView;
    public TextView countyTextView;

    /**
     * Each adapter wraps the matching list field directly, so populateList's in-place changes show
     * up once selectSpinnerItem calls notifyDataSetChanged.
     */
    public ArrayAdapter<CYZSLocation> provinceAdapter;
    public ArrayAdapter<CYZSLocation> cityAdapter;
    public ArrayAdapter<CYZSLocation> countyAdapter;

    /**
     * 当前显示的省级
     */
    public List<CYZSLocation> provinceList = new ArrayList<CYZSLocation>();

    /**
     * 当前显示的市级
     */
    public List<CYZSLocation> cityList = new ArrayList<CYZSLocation>();

    /**
     * 当前显示的区县级
     */
    public List<CYZSLocation> countyList = new ArrayList<CYZSLocation>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_consignee);
        // Order matters: readIntentExtras writes into views found by initView, and bindListeners
        // reads address and firstAdd, which readIntentExtras sets.
        initView();
        readIntentExtras();
        bindListeners();

        presenter = new AddressDetailPresenter();
        presenter.attach(this, this);

        // Dismissed in showLocations, whether or not any provinces came back.
        showLoadingDialog();
        presenter.loadLocations();

    }

    @Override
    public void onDestroy() {
        // Closes the keyboard that initView opened for nameEdit before the base class tears the
        // activity down.
        UIUtils.hideSoftKeyboard(this, nameEdit);
        super.onDestroy();

    }

    /**
     * 初始化视图布局样式
     */
    public final void initView() {
        navibar = (NavibarGradientView) findViewById(R.id.navibar_id);
        navibar.setStyle(2);
        navibar.hideLineView();

        navibar.setLeftStyle(1);
        navibar.getCartTextView().setVisibility(View.GONE);
        navibar.setNavibarViewListener(new DefaultNavibarViewListener(this));


        provinceTextView = ((TextView) findViewById(R.id.province_select_tv));
        cityTextView = ((TextView) findViewById(R.id.city_select_tv));
        countyTextView = ((TextView) findViewById(R.id.county_select_tv));

        provinceSpinner = (Spinner) findViewById(R.id.province_spinner);
        citySpinner = (Spinner) findViewById(R.id.city_spinner);
        countySpinner = (Spinner) findViewById(R.id.county_spinner);

        // Each spinner carries its label TextView as its tag. selectSpinnerItem uses that tag to
        // update the label text and stores the chosen CYZSLocation on the label's own tag, which
        // the item listeners compare by identity.
        provinceSpinner.setTag(provinceTextView);
        citySpinner.setTag(cityTextView);
        countySpinner.setTag(countyTextView);

        Intent intent = this.getIntent();
        // launch does not put these three extras, so for that caller they stay at invalidId.
        provinceId = intent.getIntExtra("extra_province_id", invalidId);
        cityId = intent.getIntExtra("extra_city_id", invalidId);
        countyId = intent.getIntExtra("extra_town_id", invalidId);

        nameEdit = (EditText) findViewById(R.id.name_edit);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        zipCodeEdit = (EditText) findViewById(R.id.zipcode_edit);
        addressPickerArea = findViewById(R.id.address_picker_area);
        locateButton = (ImageView) findViewById(R.id.locate_icon_iv);
        addressEdit = (EditText) findViewById(R.id.address_edit);
        saveButton = (TextView) findViewById(R.id.consignee_save);
        defaultLabel = (TextView) findViewById(R.id.consignee_default_tip);
        defaultCheckBox = (CheckBox) findViewById(R.id.consignee_default_checker);
        deleteButton = findViewById(R.id.consignee_delete);

        // The keyboard for the name field is requested 350 ms later through the view's message
        // queue rather than directly during onCreate.
        nameEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                UIUtils.showSoftKeyboard(EditConsigneeActivity.this, nameEdit);
            }
        }, 350);

    }

    /**
     * 读取跳转到此界面携带的数据
     */
    public final void readIntentExtras() {
        // Read as a Serializable; null means a new address, and the delete button is then hidden.
        AddressModel model = (AddressModel) getIntent().getSerializableExtra("extra_address");
        firstAdd = getIntent().getBooleanExtra("extra_first_add", false);
        actionType = getIntent().getIntExtra("extra_action", 0);

        if (model != null) {
            address = model;
            nameEdit.setText(model.getName());
            phoneEdit.setText(model.getPhone());
            zipCodeEdit.setText(model.getZipCode());
            addressEdit.setText(model.getAddress());

            deleteButton.setVisibility(View.VISIBLE);

            // In edit mode an address that is already default loses its checkbox, so it cannot be
            // unchecked here.
            if (actionType == 3 && model.isDefault()) {
                defaultCheckBox.setVisibility(View.GONE);
            }

        } else {
            address = new AddressModel();
            deleteButton.setVisibility(View.GONE);
        }


        if (actionType == 3) {
            //编辑收货地址
            navibar.setTitle(getString(R.string.cyzs_address_edit_title));
        } else {
            //添加收货地址
            navibar.setTitle(getString(R.string.cyzs_address_add_title));
        }


        //自动填充信息
        if (firstAdd) {

            // The user's phone is used only when it is non-empty and is neither "0" nor "0.0".
            if (ICYApplication.getUser() != null && !TextUtils.isEmpty(ICYApplication.getUser().phoneNumber) &&
                    !"0".equals(ICYApplication.getUser().phoneNumber) && !"0.0".equals(ICYApplication.getUser().phoneNumber)) {
                phoneEdit.setText(ICYApplication.getUser().phoneNumber);
            }

            // Passing false means the lookup runs only if location permission is already granted;
            // the first add never triggers a permission prompt by itself.
            locateButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkLocationPermission(false);
                }
            }, 200);
        }

    }

    /**
     * 初始化下拉选择的控件
     */
    public final void setupSpinners() {
        // setupSpinners is called only from showLocations, after provinceList has been filled.
        provinceAdapter = new ArrayAdapter<CYZSLocation>(this,
                android.R.layout.simple_spinner_item, provinceList);

        cityAdapter = new ArrayAdapter<CYZSLocation>(this,
                android.R.layout.simple_spinner_item, cityList);

        countyAdapter = new ArrayAdapter<CYZSLocation>(this,
                android.R.layout.simple_spinner_item, countyList);

        provinceAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        countyAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);


        provinceSpinner.setAdapter(provinceAdapter);
        citySpinner.setAdapter(cityAdapter);
        countySpinner.setAdapter(countyAdapter);

        // Preselects the province from the Intent extra. Index 0, meaning the id was not found, is
        // bumped to 1, so for example an unknown provinceId 99 selects the first real province
        // instead of the placeholder.
        if (provinceId != invalidId) {
            int defaultIndex = indexOfLocationId(provinceList, provinceId);
            if (defaultIndex == 0) {
                defaultIndex = 1;
            }
            selectSpinnerItem(provinceSpinner, provinceList, defaultIndex);
        }

        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position < 0 || position >= provinceList.size()) {
                    return;
                }

                // The label's tag holds the last item set by selectSpinnerItem or by this
                // listener. If it is the same object, the child lists are not reloaded, which
                // keeps the city and county lists that selectRegion has just filled.
                boolean isChanged = provinceTextView.getTag() != provinceList.get(position);

                provinceId = provinceList.get(position).id;
                provinceTextView.setTag(provinceList.get(position));
                provinceTextView.setText(provinceList.get(position).name);

                if (isChanged) {
                    // Loads the cities whose parent is this province and puts a placeholder in
                    // front; the county list is reduced to its placeholder until a city is picked.
                    List<CYZSLocation> cityTempList = LocationDao.queryByPid(provinceId);
                    populateList(cityList, EditConsigneeActivity.this.getString(R.string.cyzs_address_select_city), cityTempList);
                    populateList(countyList, EditConsigneeActivity.this.getString(R.string.cyzs_address_select_county), null);

                    selectSpinnerItem(citySpinner, cityList, 0);
                    selectSpinnerItem(countySpinner, countyList, 0);
                }

                // For an entry whose id is 0, both child lists are reset to the placeholder alone,
                // replacing whatever the query above returned.
                if (provinceId == 0) {
                    populateList(cityList, EditConsigneeActivity.this.getString(R.string.cyzs_address_select_city), null);
                    populateList(countyList, EditConsigneeActivity.this.getString(R.string.cyzs_address_select_county), null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position < 0 || position >= cityList.size()) {
                    return;
                }

                // Same identity check as for the province: only a different city object reloads
                // the county list.
                boolean isChanged = cityTextView.getTag() != cityList.get(position);

                cityId = cityList.get(position).id;
                cityTextView.setTag(cityList.get(position));
                cityTextView.setText(cityList.get(position).name);

                if (isChanged) {
                    // Loads the counties whose parent is this city and resets the county spinner
                    // to its placeholder.
                    List<CYZSLocation> tempList = LocationDao.queryByPid(cityId);
                    populateList(countyList, EditConsigneeActivity.this.getString(R.string.cyzs_address_select_county), tempList);
                    selectSpinnerItem(countySpinner, countyList, 0);
                }

                // An entry with id 0 leaves the county list holding only its placeholder.
                if (cityId == 0) {
                    populateList(countyList, EditConsigneeActivity.this.getString(R.string.cyzs_address_select_county), null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        countySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position < 0 || position >= countyList.size()) {
                    return;
                }

                // The county is the last level, so nothing below it is reloaded.
                countyId = countyList.get(position).id;
                countyTextView.setTag((countyList.get(position)));
                countyTextView.setText(countyList.get(position).name);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    public final void bindListeners() {

        // Keeps the label and address.isDefault in step with the checkbox.
        defaultCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    defaultLabel.setText(R.string.cyzs_address_default_selected);
                    address.setDefault(true);
                } else {
                    defaultLabel.setText(R.string.cyzs_address_default_not_selected);
                    address.setDefault(false);
                }
            }
        });

        // Set after the listener is registered so the listener fills in the label and the model.
        // CompoundButton calls it only when the state actually changes, so an unchecked start
        // leaves the layout's label text as it is.
        defaultCheckBox.setChecked(address.isDefault() || firstAdd);

        // On a first add the box stays checked and cannot be changed.
        defaultCheckBox.setEnabled(!firstAdd);

        saveButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The presenter gets the model only after every field has been copied in and
                // validated.
                if (collectAndValidate()) {
                    presenter.checkDefaultAddress(address);
                }
            }
        });

        addressPickerArea.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {

            }
        });

        locateButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                checkLocationPermission(true);
            }
        });

        deleteButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // An id of 0 marks an address that has never been saved, so there is nothing to
                // delete.
                if (address.getId() == 0) return;

                UIUtils.showConfirmDialog(EditConsigneeActivity.this, EditConsigneeActivity.this.getString(R.string.cyzs_address_delete_title), "",
                        EditConsigneeActivity.this.getString(R.string.cyzs_cancel), EditConsigneeActivity.this.getString(R.string.cyzs_destory),
                        null, new ConfirmDialog.DialogClickListener() {
                            @Override
                            public void onClick(ConfirmDialog dialog) {
                                dialog.dismiss();
                                // The loading dialog shown here is dismissed in showLoading.
                                showLoadingDialog();
                                presenter.checkAddress(address);
                            }
                        });

            }
        });
    }

    /**
     * 校验并收集表格中的数据
     */
    public final boolean collectAndValidate() {
        // All fields are copied before validation, so address reflects the form even when
        // validation fails.
        address.setName(nameEdit.getText().toString());
        address.setPhone(phoneEdit.getText().toString());
        address.setAddress(addressEdit.getText().toString());
        address.setZipCode(zipCodeEdit.getText().toString());


        address.setProvinceId(provinceId);
        address.setCityId(cityId);
        address.setCountyId(countyId);

        // Checks run in order (name, phone, region, street address); the first failure shows its
        // hint and returns false.
        if (TextUtils.isEmpty(address.getName())) {
            UIUtils.showToast(getString(R.string.cyzs_address_edit_username_hint));
            return false;
        }

        if (TextUtils.isEmpty(address.getPhone())) {
            UIUtils.showToast(getString(R.string.cyzs_address_edit_phone_hint));
            return false;
        }

        //校验地址的合法性
        if (provinceSpinner.getSelectedItemPosition() == 0 ||
                citySpinner.getSelectedItemPosition() == 0 ||
                countySpinner.getSelectedItemPosition() == 0) {
            UIUtils.showToast(getString(R.string.cyzs_address_choose_region_hint));
            return false;
        }

        if (TextUtils.isEmpty(address.getAddress())) {
            UIUtils.showToast(getString(R.string.cyzs_address_add_address_hint));
            return false;
        }
        return true;

    }

    /**
     * Holds at most one active provider; it is stopped in onPause and stopped and cleared after a
     * successful reverse-geocode result.
     */
    public BestLocationProvider locationProvider;

    /**
     * 发起定位
     */
    public final void requestLocation() {
        // Only onLocationUpdate acts on a fix; the other callbacks just log.
        LocationObserver locationObserver = new LocationObserver() {
            @Override
            public void onStatusChanged(final String provider, int status,
                                        Bundle extras) {

                Logger2.info("onStatusChanged PROVIDER:" +
                        provider + " STATUS:" + String.valueOf(status));

            }

            @Override
            public void onProviderEnabled(String provider) {

                Logger2.info("onProviderEnabled PROVIDER:" +
                        provider);

            }

            @Override
            public void onProviderDisabled(String provider) {

                Logger2.info("onProviderDisabled PROVIDER:" +
                        provider);

            }

            @Override
            public void onLocationTypeChanged(BestLocationProvider.LocationType locationType) {

                Logger2.warn("onLocationUpdateTimeoutExceeded PROVIDER:" +
                        locationType);

            }

            @Override
            public void onLocationUpdate(Location location,
                                         BestLocationProvider.LocationType locationType, boolean isGPSProviderEnabled) {
                reverseGeocode(location);
            }
        };

        // Stops any earlier provider first, so repeated taps on the locate button do not leave
        // several update streams running.
        if (locationProvider != null) {
            locationProvider.stopLocationUpdates();
        }
        locationProvider = new BestLocationProvider(this, true, true, 30 * 1000,
                30 * 1000, 2, 0f);
        locationProvider.startLocationUpdates(locationObserver);
    }

    @Override
    public void onPause() {
        // Exceptions while stopping are printed and swallowed so that super.onPause still runs.
        try {
            if (locationProvider != null) {
                locationProvider.stopLocationUpdates();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void showLocations(List<CYZSLocation> locationList) {

        // With a null or empty list the spinners are never set up and only the loading dialog is
        // closed.
        if (locationList != null && locationList.size() > 0) {
            populateList(provinceList, getString(R.string.cyzs_address_select_province), locationList);

            setupSpinners();

            // For a new model, selectRegion gets ids that indexOfLocationId maps to 0, so it
            // returns before changing anything.
            if (address != null) {
                selectRegion(address.getProvinceId(), address.getCityId(), address.getCountyId());
            }

        }

        dismissLoadingDialog();
    }

    @Override
    public void showLoading(boolean isSuccess) {
        // Always closes the loading dialog. On success it finishes with extra_action 1 and the
        // model; on failure the screen stays open.
        dismissLoadingDialog();
        if (isSuccess) {
            UIUtils.hideSoftKeyboard(EditConsigneeActivity.this, EditConsigneeActivity.this.nameEdit);
            UIUtils.showToast(EditConsigneeActivity.this.getString(R.string.cyzs_address_delete_tip));

            Intent data = new Intent();
            data.putExtra("extra_action", 1);
            data.putExtra("extra_address", address);
            setResult(RESULT_OK, data);
            EditConsigneeActivity.this.finish();
        }
    }

    @Override
    public void showEmpty(boolean isSuccess) {
        // On success it returns actionType and the model and shows a toast only in edit mode; on
        // false nothing happens.
        if (isSuccess) {
            UIUtils.hideSoftKeyboard(EditConsigneeActivity.this, EditConsigneeActivity.this.nameEdit);

            if (actionType == 3) {
                UIUtils.showToast(EditConsigneeActivity.this.getString(R.string.cyzs_success));
            }

            Intent data = new Intent();
            data.putExtra("extra_action", actionType);
            data.putExtra("extra_address", address);
            setResult(RESULT_OK, data);

            EditConsigneeActivity.this.finish();

        }
    }

    /**
     * 检测权限,如果拥有定位权限,就获取城市名,否则申请定位权限
     *
     * @param requestPermissionFlag 是否在请求定位权限
     */
    public final void checkLocationPermission(boolean requestPermissionFlag) {
        // When the permission is held, the lookup starts whatever the flag says; without it, a
        // false flag returns silently and a true flag starts the request.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) {
            requestLocation();
        } else {
            if (!requestPermissionFlag) {
                return;
            }
            PermissionUtil.getInstance().request(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    new PermissionResultAdapter() {

                        @Override
                        public void onRationalShow(String... permission) {
                            super.onRationalShow(permission);
                            UIUtils.showToast(getString(R.string.location_permission_rational_hint));
                        }

                        @Override
                        public void onPermissionGranted() {
                            requestLocation();
                        }

                        // On denial the user gets a dialog whose confirm button opens the app's
                        // system settings page.
                        @Override
                        public void onPermissionDenied(String... permission) {
                            super.onPermissionDenied(permission);
                            UIUtils.showConfirmDialog(EditConsigneeActivity.this, "", getString(R.string
                                            .location_permission_not_enable_hint),
                                    getString(R.string.cyzs_cancel),
                                    getString(R.string.cyzs_go_setting),
                                    null, new ConfirmDialog.DialogClickListener() {
                                        @Override
                                        public void onClick(ConfirmDialog dialog) {
                                            dialog.dismiss();
                                            NotificationUtils.Companion.openAppSettings(EditConsigneeActivity.this);
                                        }
                                    });
                        }
                    });
        }
    }

    /**
     * 设置默认的地址
     */
    public boolean selectRegion(int province_id, int city_id, int county_id) {
        // Works down the levels: it selects the province, reloads the cities for it, selects the
        // city, reloads the counties and selects the county. At the first level whose id is not
        // found (index 0) it returns false and leaves the levels below untouched. For example, if
        // the province is found at index 5 but the city is missing, the province is selected and
        // cityList is reloaded, but the city spinner does not move.
        int defaultIndex = indexOfLocationId(provinceList, province_id);
        if (defaultIndex == 0) {
            return false;
        }
        selectSpinnerItem(provinceSpinner, provinceList, defaultIndex);
        List<CYZSLocation> cityTempList = LocationDao.queryByPid(province_id);
        populateList(cityList, getString(R.string.cyzs_address_select_city), cityTempList);

        defaultIndex = indexOfLocationId(cityList, city_id);

        if (defaultIndex == 0) {
            return false;
        }

        selectSpinnerItem(citySpinner, cityList, defaultIndex);

        cityTempList = LocationDao.queryByPid(city_id);
        populateList(countyList, getString(R.string.cyzs_address_select_county), cityTempList);

        defaultIndex = indexOfLocationId(countyList, county_id);

        if (defaultIndex == 0) {
            return false;
        }

        selectSpinnerItem(countySpinner, countyList, defaultIndex);


        return true;
    }

    /**
     * 反向地理编码
     */
    public final void reverseGeocode(Location location) {
        // A null fix only shows a hint; the provider is left running.
        if (location == null) {
            UIUtils.showToast(getString(R.string.cyzs_location_hint));
            return;
        }

        double longitude = location.getLongitude();//经度

        double latitude = location.getLatitude();//纬度

        Map<String, String> params = new LinkedHashMap<>();
        params.put("ak", "YOUR_BAIDU_MAP_AK");
        params.put("output", "json");
        params.put("coordtype", "wgs84ll");
        // Sent as "latitude,longitude", with coordtype marking them as WGS84 latitude and
        // longitude.
        params.put("location", latitude + "," + longitude);
        params.put("mcode", "YOUR_BAIDU_MAP_MCODE");
        // The URL comes from ConfigManager; the response is handled in showSelected.
        presenter.fetchData(ConfigManager.getGeocodingUrl(), params);
    }

    /**
     * 反向地理编码返回
     */
    @Override
    public void showSelected(String response, boolean isNetWorkActive) {

        Log.e("setLocationName:", response + "");
        // If the response does not parse, jsonResponse stays null and the method returns without
        // telling the user.
        JSONObject jsonResponse = null;
        try {
            jsonResponse = new JSONObject(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonResponse == null) {
            return;
        }

        String cityName;
        String county;
        String zipcode = "";

        // Reads result.addressComponent for city, district and adcode. A missing result shows a
        // toast, while a missing addressComponent returns silently.
        JSONObject resultObj = jsonResponse.optJSONObject("result");

        if (resultObj != null) {
            JSONObject addrObj = resultObj.optJSONObject("addressComponent");
            if (addrObj != null) {
                cityName = addrObj.optString("city");
                county = addrObj.optString("district");
                // The adcode is what gets stored as the zip code.
                zipcode = addrObj.optString("adcode", "");
            } else {
                return;
            }
        } else {
            UIUtils.showToast(getString(R.string.cyzs_address_not_found));
            return;
        }

        // The city is matched by name alone, the county by name within that city's id, and the
        // province comes from the city's pid.
        CYZSLocation cityLocation = LocationDao.queryByName(cityName);
        if (cityLocation == null) {
            UIUtils.showToast(getString(R.string.cyzs_reverse_geocode_error));
            return;
        }

        CYZSLocation countyLocation = LocationDao.queryByNameAndPid(county, cityLocation.id);

        if (countyLocation == null) {
            UIUtils.showToast(getString(R.string.cyzs_reverse_geocode_error));
            return;
        }

        address.setProvince(LocationDao.getNameById(cityLocation.pid));
        address.setCity(cityLocation.name);
        address.setCounty(countyLocation.name);

        address.setProvinceId(cityLocation.pid);
        address.setCityId(cityLocation.id);
        address.setCountyId(countyLocation.id);

        address.setZipCode(zipcode);

        // Updated so that a later collectAndValidate saves these ids even if the spinners are
        // never touched.
        provinceId = cityLocation.pid;
        countyId = countyLocation.id;
        cityId = cityLocation.id;

        // The zip field is filled only on a first add. Because collectAndValidate copies the field
        // back into the model, an edit keeps the field's old zip on save.
        if (firstAdd && !TextUtils.isEmpty(zipcode)) {
            zipCodeEdit.setText(zipcode);
        }

        selectRegion(address.getProvinceId(), address.getCityId(), address.getCountyId());

        dismissLoadingDialog();

        // The provider is stopped and cleared only after a successful match, so each lookup
        // resolves one fix; earlier returns leave it running until onPause.
        if (locationProvider != null) {
            locationProvider.stopLocationUpdates();
            locationProvider = null;
        }

    }

    /**
     * Puts the same extra keys that readIntentExtras reads; the result comes back to the caller's
     * onActivityResult under requestCode.
     */
    public static void launch(Activity activity, AddressModel address, boolean isFirstAdd, int requestCode, int actionType) {

        Intent intent = new Intent(activity, EditConsigneeActivity.class);
        intent.putExtra("extra_address", address);
        intent.putExtra("extra_first_add", isFirstAdd);
        intent.putExtra("extra_action", actionType);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 选中下拉框中的某一项,并同步显示对应的文字
     */
    public void selectSpinnerItem(Spinner spinner, List<CYZSLocation> data, int index) {
        // A null list or an out-of-range index is ignored without a message.
        if (data == null || index < 0 || index >= data.size()) return;
        spinner.setSelection(index);
        ((TextView) spinner.getTag()).setText(data.get(index).name);
        ((TextView) spinner.getTag()).setTag(data.get(index));
        ((ArrayAdapter) spinner.getAdapter()).notifyDataSetChanged();
    }

    /**
     * 将data填充到list
     */
    public final void populateList(List<CYZSLocation> list, String defaultTitle, List<CYZSLocation> data) {
        // Clears and refills the list in place because the adapter holds the same instance. The
        // placeholder takes index 0 and null data leaves it alone; for example, 3 cities give a
        // size of 4, with city i at index i + 1.
        list.clear();

        CYZSLocation defaultLocation = new CYZSLocation();
        defaultLocation.name = defaultTitle;
        list.add(defaultLocation);

        if (data != null) {
            list.addAll(data);
        }
    }

    @Override
    public String getPageName() {
        return "编辑收货地址页";
    }

    /**
     * Returns 0 both for no match and for a null or empty list, invalidId or id 0. Because index 0
     * is always the placeholder, callers read 0 as nothing found. The scan is linear and returns
     * the first match.
     */
    public final int indexOfLocationId(List<CYZSLocation> list, int id) {
        if (list == null || list.size() == 0 || id == invalidId || id == 0) {
            return 0;
        }
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i).id == id) {
                return i;
            }
        }
        return 0;
    }

}
