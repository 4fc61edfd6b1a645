/*
 * Runs the profile editing screen: each onResume fetches the user profile and binds it to the text
 * rows, the avatar and the bank row. Row clicks open a nickname, birthday, height, weight or
 * location dialog, a job tag dialog, or an avatar popup that starts the camera or a gallery
 * chooser. Each choice is written into userInfo first, then saveUserField sends userInfo and
 * avatarPath with a field code from 1 to 6. On success refreshField redraws that one view and a
 * refresh event is posted. On failure userInfo is rebuilt from the displayed text. Subscriptions
 * are kept in two per-request fields and a composite, and all are disposed in onDestroy.
 */
package com.teldanex.icy.ui.page.personal;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.model.CYZSLocation;
import com.teldanex.icy.ui.page.community.jobtag.AddJobTagDialog;
import com.teldanex.icy.ui.page.community.jobtag.model.JobTagModel;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.page.personal.bank.BankAccountActivity;
import com.teldanex.icy.ui.page.personal.model.BankInfoModel;
import com.teldanex.icy.ui.page.webview.SingleImageChooser;
import com.teldanex.icy.util.UIUtils;

import app.api.ApiObserver;
import app.common.ui.recycler.DebouncedClickListener;
import d.g.a.location.LocationDao;
import app.event.FlagTextEvent;
import app.event.IntCounterEvent;
import app.media.BitmapUtils;
import app.media.DateUtils;
import app.media.Disposables;
import app.media.LocationChecker;
import app.media.MediaFileUtils;
import app.community.api.CommunityApi;
import app.ui.personal.ProfileApi;
import app.ui.personal.model.ProfileStub;
import app.ui.personal.model.UserProfileResponse;
import app.ui.personal.model.UserProfileResponse.UserInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人资料
 */
public class PersonalActivity extends BaseActivity {

    /**
     * onActivityResult treats a RESULT_OK with this code as a gallery pick whose file path comes
     * in the "image" extra.
     */
    private static final int PICK_PHOTO = 42;
    /**
     * The camera result with this code starts compression of the file at photoPath.
     */
    private static final int REQUEST_CAPTURE_PHOTO = 0X1;
    /**
     * Bundle key that keeps photoPath across activity recreation while the camera app is in front,
     * so the capture can still be found when the result arrives.
     */
    private static final String KEY_PHOTO_PATH = "photoPath";

    public NavibarGradientView navibarView;
    public TextView nicknameView;
    public TextView birthdayView;
    public TextView heightView;
    public TextView weightView;
    public ICYDraweeView avatarView;

    public View popupAnchor;
    public PopupWindow avatarPopup;

    /**
     * Each new request overwrites these fields, so onDestroy disposes only the latest update and
     * profile requests.
     */
    public Disposable updateDisposable;  //个人信息修改接口
    public Disposable userInfoDisposable;//个人信息接口

    /**
     * Holds the values that saveUserField sends. It starts empty in initOptions and is replaced by
     * server data in loadUserInfo. The dialogs write into it before saving.
     */
    public UserInfo userInfo;
    public BankInfoModel bankInfo;
    /**
     * Sent with every saveUserField call, whatever field is being saved.
     */
    public String avatarPath;// 上传服务器的头像地址

    public String photoPath = "";  //拍照中间图片地址


    /**
     * Filled once in initOptions: heights "120" to "200" (81 entries) and weights "36" to "88" (53
     * entries). The dialogs use these arrays both as choices and to find the preselected index.
     */
    public String[] heightOptions;
    public String[] weightOptions;
    public TextView jobTagView;
    public TextView wechatView;
    /**
     * Set by loadLocations just before showLocationDialog reads it.
     */
    public List<CYZSLocation> locations;
    public TextView bankCardView;
    public TextView bankBindView;
    public View bankLayout;

    /**
     * Holds the location query, the job tag request and the photo compression, and is disposed in
     * onDestroy.
     */
    public CompositeDisposable disposables = null;

    public static void goToPage(Context context) {
        context.startActivity(new Intent(context, PersonalActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // photoPath is restored before anything else, so a camera result that arrives after
        // recreation still points at the captured file.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString(KEY_PHOTO_PATH, "");
        }
        setContentView(R.layout.activity_personal);

        // initView creates the disposables composite, so it must run before any click can start a
        // request. EventBus registration here is matched by unregister in onDestroy.
        initView();
        initOptions();
        EventBus.getDefault().register(this);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PHOTO_PATH, photoPath);
    }

    public void initView() {

        navibarView = ((NavibarGradientView) findViewById(R.id.activity_personal_navibar));
        navibarView.setTitle("个人资料");
        navibarView.setStyle(2);
        navibarView.setNavibarViewListener(new DefaultNavibarViewListener(PersonalActivity.this));

        findViewById(R.id.activity_personal_nickname_layout).setOnClickListener(clickListener);
        findViewById(R.id.activity_personal_birthday).setOnClickListener(clickListener);
        findViewById(R.id.activity_personal_height_layout).setOnClickListener(clickListener);
        findViewById(R.id.activity_personal_weight_layout).setOnClickListener(clickListener);
        findViewById(R.id.activity_personal_avatar).setOnClickListener(clickListener);
        findViewById(R.id.activity_personal_time_layout).setOnClickListener(clickListener);
        findViewById(R.id.activity_personal_jobtag_layout).setOnClickListener(clickListener);


        nicknameView = (TextView) findViewById(R.id.activity_personal_nickname);
        birthdayView = (TextView) findViewById(R.id.activity_personal_birthday_tv);
        heightView = (TextView) findViewById(R.id.activity_personal_height);
        weightView = (TextView) findViewById(R.id.activity_personal_weight);
        bankCardView = (TextView) findViewById(R.id.activity_personal_bank);
        bankBindView = (TextView) findViewById(R.id.activity_personal_bind_bankcard);
        bankLayout = findViewById(R.id.activity_personal_bank_layout);
        bankBindView.setOnClickListener(clickListener);
        bankLayout.setOnClickListener(clickListener);


        avatarView = (ICYDraweeView) findViewById(R.id.activity_personal_avatar);
        popupAnchor = findViewById(R.id.activity_personal_addr_tv);

        // These names are crossed: jobTagView shows the location (bindUserInfo, refreshField 6,
        // showLocationDialog), and wechatView shows the job tag.
        jobTagView = (TextView) findViewById(R.id.activity_personal_wechat);
        wechatView = (TextView) findViewById(R.id.activity_personal_wx);

        // The popup is built once, and showAvatarPopup reuses it on each avatar click.
        initPopup();

        disposables = new CompositeDisposable();
    }


    public void initOptions() {
        // Starts from an empty object, so dialogs opened before loadUserInfo returns still have an
        // object to write into.
        userInfo = new UserProfileResponse.UserInfo();

        if (heightOptions == null || heightOptions.length == 0) {
            int index = 120;
            // The array size is the inclusive range count: 200 + 1 - 120 = 81, so index 0 holds
            // "120" and index 80 holds "200".
            heightOptions = new String[200 + 1 - index];
            for (int i = index; i <= 200; i++) {
                heightOptions[i - index] = String.valueOf(i);

            }
        }
        if (weightOptions == null || weightOptions.length == 0) {
            int index = 36;
            // The size is 88 + 1 - 36 = 53, so index 0 holds "36" and index 52 holds "88".
            weightOptions = new String[88 + 1 - index];
            for (int j = index; j <= 88; j++) {
                weightOptions[j - index] = String.valueOf(j);
            }
        }
    }

    @Override
    public String getPageName() {
        return "个人资料页";
    }

    public void initPopup() {
        View popupView = getLayoutInflater().inflate(R.layout.icy_pop_choose_from,
                null, false);
        // Full-screen, focusable popup. With the transparent background, outside touches can
        // dismiss it.
        avatarPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        avatarPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        avatarPopup.setTouchable(true);
        avatarPopup.setOutsideTouchable(true);
        avatarPopup.setAnimationStyle(R.style.anim_bottom_popup);

        popupView.findViewById(R.id.icy_pop_personal_camera).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                avatarPopup.dismiss();
                if (MediaFileUtils.isStorageMounted()) {
                    try {
                        // The timestamped name gives each capture its own file. If the folder
                        // cannot be made, a toast is shown and the camera is not launched.
                        photoPath = MediaFileUtils.getUserImageDirPath()
                                + MediaFileUtils.getTimestampFileName() + ".jpg";
                    } catch (FileNotFoundException e) {
                        UIUtils.showToastResource(R.string.icy_pictures_create_failed);
                        return;
                    }
                    Intent getCameraImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    //将存放照片的文件夹设定为拍照后存放图片的文件夹
                    Uri uri = FileProvider.getUriForFile(PersonalActivity.this, "com.teldanex.icy.fileprovider", new File(photoPath));
                    getCameraImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    getCameraImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(getCameraImageIntent,
                            REQUEST_CAPTURE_PHOTO);//requestCode = 1:相机
                } else {
                    UIUtils.showToast("请检查您的sd卡是否正确安装？");
                }
            }
        });
        popupView.findViewById(R.id.icy_pop_personal_photo).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                SingleImageChooser.launch(PersonalActivity.this);
                avatarPopup.dismiss();
            }
        });
        popupView.findViewById(R.id.icy_pop_personal_cancel).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                avatarPopup.dismiss();
            }
        });
        popupView.findViewById(R.id.icy_shutdown_view).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                avatarPopup.dismiss();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing data intent or an empty "image" extra leaves avatarPath unchanged and only
        // shows a toast.
        if (resultCode == RESULT_OK && requestCode == PICK_PHOTO) {
            String imagePath = data == null ? null : data.getStringExtra("image");
            if (TextUtils.isEmpty(imagePath)) {
                UIUtils.showToast("图片错误,请重试");
                return;
            }
            avatarPath = imagePath;
            saveUserField(1);
        }

        if (resultCode == RESULT_OK
                && requestCode == REQUEST_CAPTURE_PHOTO) {
            showLoadingDialog();
            // The compression runs on a background thread while the loading dialog is shown.
            // avatarPath then points at the compressed file, not the raw capture.
            final String capturedPath = photoPath;
            // Adding the job to the composite ties it to the activity, so onDestroy disposes it.
            disposables.add(Observable.fromCallable(() -> BitmapUtils.compressImage(capturedPath))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(newPath -> {
                        dismissLoadingDialog();
                        avatarPath = newPath;
                        saveUserField(1);
                    }, throwable -> {
                        dismissLoadingDialog();
                        UIUtils.showToast("图片错误,请重试");
                    }));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposeQuietly is used because either request field may still be null if that request
        // never started.
        Disposables.disposeQuietly(updateDisposable);
        Disposables.disposeQuietly(userInfoDisposable);

        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public final void loadLocations() {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<List<CYZSLocation>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CYZSLocation>> emitter) {
                // Runs on the io scheduler. Type 2 locations are read from the local store. If
                // none are found, LocationChecker is run and the store is read again. A null
                // result becomes an empty list, so showLocationDialog always gets a list.
                List<CYZSLocation> list = LocationDao.queryByType(2);

                if (list == null || list.size() == 0) {
                    LocationChecker.checkLocations(PersonalActivity.this);
                    list = LocationDao.queryByType(2);
                }
                emitter.onNext(list == null ? new ArrayList<CYZSLocation>() : list);

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<CYZSLocation>>() {
            @Override
            public void accept(List<CYZSLocation> locations) {
                PersonalActivity.this.locations = locations;
                // The list is reloaded on every click of the location row, and the dialog opens
                // only after the load.
                showLocationDialog();
            }
        });
        disposables.add(disposable);

    }

    public void loadUserInfo() {
        Observable<UserProfileResponse> observable = ProfileApi.fetchUserProfile(UserProfileResponse.class);
        ApiObserver<UserProfileResponse> observer = new ApiObserver<UserProfileResponse>() {
            @Override
            public void onNext(UserProfileResponse data) {
                // The views are bound from the response before userInfo is replaced, and the save
                // paths then edit this new object.
                bindUserInfo(data);
                userInfo = data.getUserInfo();
                bankInfo = data.getBankInfo();
                if (bankInfo != null) {
                    // The service WeChat value is copied onto bankInfo, so it travels with
                    // goToBankAccount.
                    bankInfo.serviceWechat = data.getServiceWechat();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        observable.subscribeWith(observer);
        // The observer is kept as the request handle so onDestroy can dispose it.
        userInfoDisposable = observer;

    }

    /**
     * 绑定用户信息  到页面上
     */
    public void bindUserInfo(UserProfileResponse data) {
        UserInfo info = data.getUserInfo();
        nicknameView.setText(info.getUsername());
        // A birthday of 0 means unset and is shown as "-". Height and weight work the same way: 0
        // shows "-", otherwise the number plus the unit string, for example 170 becomes "170"
        // followed by R.string.cm.
        if (info.getBirthday() == 0) {
            birthdayView.setText("-");
        } else {
            birthdayView.setText(DateUtils.formatDate(info.getBirthday()));
        }
        StringBuilder heightSB = new StringBuilder();
        StringBuilder weightSB = new StringBuilder();
        heightSB.append(info.getHeight() == 0 ? "-" : info.getHeight() + getResources().getString(R.string.cm));
        weightSB.append(info.getWeight() == 0 ? "-" : info.getWeight() + getResources().getString(R.string.kg));
        heightView.setText(heightSB);
        weightView.setText(weightSB);

        UIUtils.loadImage(info.getAvatar(), avatarView, 300);

        // An empty value shows the empty-data text in grey. saveUserField's error path compares
        // against that same text when it rebuilds the location.
        if (!TextUtils.isEmpty(info.getJobTag())) {
            wechatView.setText(info.getJobTag());
            wechatView.setTextColor(ContextCompat.getColor(this, R.color.icy_text_black_1));
        } else {
            wechatView.setText(getString(R.string.icy_message_empty_data));
            wechatView.setTextColor(ContextCompat.getColor(this, R.color.icy_text_grey_desc));
        }

        if (!TextUtils.isEmpty(info.getLocation())) {
            jobTagView.setText(info.getLocation());
            jobTagView.setTextColor(ContextCompat.getColor(this, R.color.icy_text_black_1));
        } else {
            jobTagView.setText(getString(R.string.icy_message_empty_data));
            jobTagView.setTextColor(ContextCompat.getColor(this, R.color.icy_text_grey_desc));
        }

        // The bank row is shown only when isTalent is 1. The card line appears only when the card
        // number has at least 4 characters; otherwise the bind button is shown.
        if (data.getIsTalent() != 1) {
            bankLayout.setVisibility(View.GONE);
        } else {
            bankLayout.setVisibility(View.VISIBLE);
            BankInfoModel bankInfo = data.getBankInfo();
            if (bankInfo == null
                    || TextUtils.isEmpty(bankInfo.getCardNumber())
                    || bankInfo.getCardNumber().length() < 4) {
                bankBindView.setVisibility(View.VISIBLE);
                bankCardView.setVisibility(View.INVISIBLE);
            } else {
                bankBindView.setVisibility(View.INVISIBLE);
                bankCardView.setVisibility(View.VISIBLE);

                // Only the last four characters are shown: "6222001234" is shown as "1234" in the
                // R.string.icy_bind_bank format with the bank name.
                bankCardView.setText(getString(R.string.icy_bind_bank, bankInfo.getBank(), bankInfo.getCardNumber().substring(bankInfo.getCardNumber().length() - 4)));
            }
        }
    }

    /**
     * Field codes match saveUserField: 1 avatar, 2 height, 3 weight, 4 nickname, 5 birthday, 6
     * location. Only the view for the given code is redrawn.
     */
    public void refreshField(int field) {

        //头像修改
        if (field == 1) {
            UIUtils.loadImage(avatarPath, avatarView, 300);
        }
        // 身高修改
        if (field == 2) {
            // The literal "cm" suffix is what showHeightDialog and the save error path strip off
            // before parsing.
            heightView.setText(new StringBuilder().append(userInfo.getHeight()).append("cm"));
        }
        // 体重修改
        if (field == 3) {
            weightView.setText(new StringBuilder().append(userInfo.getWeight()).append("kg"));
        }
        //姓名
        if (field == 4) {
            nicknameView.setText(userInfo.getUsername());
        }
        //生日
        if (field == 5) {
            birthdayView.setText(DateUtils.formatDate(userInfo.getBirthday()));
        }
        // 地址
        if (field == 6) {
            jobTagView.setText(userInfo.getLocation());
            jobTagView.setTextColor(ContextCompat.getColor(this, R.color.icy_text_black_1));
        }

    }

    /**
     * 用户信息编辑完成后调用接口
     *
     * @param field 编辑的哪个字段
     */
    public void saveUserField(final int field) {
        // The whole userInfo and the current avatarPath are sent each time, and the field code
        // marks the one that changed.
        Observable<ProfileStub> observable = ProfileApi.modifyUserInfo(userInfo, avatarPath, field, ProfileStub.class);
        ApiObserver<ProfileStub> observer = new ApiObserver<ProfileStub>() {
            @Override
            public void onNext(ProfileStub data) {
                // On success only the changed view is redrawn, then REFRESH_PERSONAL_DATA is
                // posted with null text for any other subscribers.
                refreshField(field);
                UIUtils.showToast("修改成功！");

                FlagTextEvent event = new FlagTextEvent(EventID.REFRESH_PERSONAL_DATA, null);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The dialogs already wrote the new value into userInfo, so on error userInfo is
                // rebuilt from the text still on screen, which holds the last saved values.
                userInfo.setUsername(nicknameView.getText().toString());
                java.util.Date birthday = DateUtils.parseDate(birthdayView.getText().toString());
                // The birthday is stored in seconds. Text that cannot be parsed, such as "-",
                // gives 0.
                userInfo.setBirthday(birthday == null ? 0 : birthday.getTime() / 1000);

                // "-" or an empty number after removing "cm" means unset (0). Otherwise the unit
                // is stripped and parsed, so "170cm" becomes 170.
                if ("-".equals(heightView.getText().toString().trim())
                        || TextUtils.isEmpty(heightView.getText().toString().replace("cm", ""))) {
                    userInfo.setHeight(0);
                } else {
                    userInfo.setHeight(Integer.parseInt(heightView.getText().toString().replace("cm", "")));
                }

                if ("-".equals(weightView.getText().toString().trim())
                        || TextUtils.isEmpty(weightView.getText().toString().replace("kg", ""))) {
                    userInfo.setWeight(0);
                } else {
                    userInfo.setWeight(Integer.parseInt(weightView.getText().toString().replace("kg", "")));
                }

                String locationText = jobTagView.getText().toString();
                // The empty-data placeholder maps back to an empty location.
                userInfo.setLocation(getString(R.string.icy_message_empty_data).equals(locationText) ? "" : locationText);
            }
        };
        observable.subscribeWith(observer);
        updateDisposable = observer;
    }

    public void showAvatarPopup() {
        // The anchor only supplies the window token. The full-screen popup is placed at 0,0.
        avatarPopup.showAtLocation(popupAnchor, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 身高选择控件
     */
    public final void showHeightDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        int checkIndex = 0;
        builder.setTitle("请选择身高(CM)");
        // With a height set, the dialog preselects the option equal to the displayed text without
        // "cm". If nothing matches, index 0 is preselected.
        if (userInfo.getHeight() != 0) {
            for (int i = 0; i < heightOptions.length; i++) {
                if (TextUtils.equals(heightOptions[i], heightView.getText().toString().replace("cm", ""))) {
                    checkIndex = i;
                    break;
                }
            }
        } else {
            // With no height set, 160 is preselected: 160 - 120 = 40, and heightOptions[40] is
            // "160".
            checkIndex = 160 - Integer.parseInt(heightOptions[0]);
        }
        builder.setSingleChoiceItems(heightOptions, checkIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The choice is written into userInfo before saving. The error path restores it
                // from the view.
                userInfo.setHeight(Integer.parseInt(heightOptions[which]));
                saveUserField(2);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public final void showWeightDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        int checkIndex = 0;
        builder.setTitle("请选择体重(KG)");
        // Same lookup as showHeightDialog, stripping "kg".
        if (userInfo.getWeight() != 0) {
            for (int i = 0; i < weightOptions.length; i++) {
                if (TextUtils.equals(weightOptions[i], weightView.getText().toString().replace("kg", ""))) {
                    checkIndex = i;
                    break;
                }
            }

        } else {
            // With no weight set, 50 is preselected: 50 - 36 = 14, and weightOptions[14] is "50".
            checkIndex = 50 - Integer.parseInt(weightOptions[0]);
        }
        builder.setSingleChoiceItems(weightOptions, checkIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                userInfo.setWeight(Integer.parseInt(weightOptions[which]));
                saveUserField(3);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void showNicknameDialog() {
        final EditText input = new EditText(PersonalActivity.this);
        new AlertDialog.Builder(PersonalActivity.this).setTitle("请输入昵称").setView(
                input).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty entry is ignored, so userInfo and the server are left unchanged.
                if (!TextUtils.isEmpty(input.getText().toString())) {
                    userInfo.setUsername(input.getText().toString());
                    saveUserField(4);
                }
            }
        }).setNegativeButton("取消", null).show();
    }

    public void showBirthdayPicker() {
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months start at 0, so 1 is added: 1995, 4, 20 becomes "1995.5.20".
                // That date is then converted to seconds.
                long ts = DateUtils.parseDate(year + "." + (monthOfYear + 1) + "." + dayOfMonth).getTime() / 1000;
                userInfo.setBirthday(ts);
                saveUserField(5);
            }
        };

        // These defaults (January 1, 1990) are used when the birthday text has no dot, such as
        // "-".
        int year = 1990, month = 0, dayOfMonth = 1;

        String date = birthdayView.getText().toString();

        if (!TextUtils.isEmpty(date) && date.contains(".")) {
            // The displayed date is split on dots and read as year, month, day. The month gets 1
            // taken off for the picker.
            String[] dmy = date.split("\\.");
            year = Integer.parseInt(dmy[0]);
            month = Integer.parseInt(dmy[1]) - 1;
            dayOfMonth = Integer.parseInt(dmy[2]);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, 3, listener, year, month, dayOfMonth);
        datePickerDialog.setTitle("请选择出生日期");
        datePickerDialog.show();
    }

    /**
     * 打开工作标签选择弹框
     */
    public final void loadJobTags() {
        // On error the dialog still opens, with an empty tag list.
        Observable<JobTagModel> observable = CommunityApi.getJobTag(JobTagModel.class);
        ApiObserver<JobTagModel> observer = new ApiObserver<JobTagModel>() {
            @Override
            public void onNext(JobTagModel jobTagModel) {
                super.onNext(jobTagModel);
                showJobTagDialog(jobTagModel.getList());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showJobTagDialog(new ArrayList());
            }
        };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }


    /**
     * 开工作始标签弹框
     */
    public final void showJobTagDialog(ArrayList<String> list) {
        // The dialog preselects the current job tag from userInfo.
        AddJobTagDialog addJobTagDialog = AddJobTagDialog.Companion.newInstance(userInfo.getJobTag(), list);
        addJobTagDialog.show(getSupportFragmentManager(), AddJobTagDialog.class.getSimpleName());
        addJobTagDialog.setListener(new AddJobTagDialog.DialogListener() {
            @Override
            public void onTagSelected(String jobTag) {
                wechatView.setText(jobTag);
                wechatView.setTextColor(ContextCompat.getColor(PersonalActivity.this, R.color.icy_text_black_1));
                // The tag is only shown and stored in userInfo. No saveUserField call is made
                // here, so it goes out with the next save of any field.
                userInfo.setJobTag(jobTag);
            }

            @Override
            public void onConfirm() {
            }
        });
    }

    public final void showLocationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        List<String> list = new ArrayList<>(locations.size());
        for (CYZSLocation location : locations) {
            list.add(location.name);
        }
        // The current location's position in the name list is preselected. When it is not found
        // (-1), the first entry is used.
        int checkIndex = list.indexOf(userInfo.getLocation());
        String[] items = list.toArray(new String[0]);
        builder.setSingleChoiceItems(items, checkIndex != -1 ? checkIndex : 0, (dialog, which) -> {
            userInfo.setLocation(list.get(which));
            saveUserField(6);
            dialog.dismiss();
        });
        builder.create().show();
    }

    public final void goToBankAccount() {
        // Passes the bankInfo from the last loadUserInfo, which is null until a profile has
        // loaded.
        BankAccountActivity.Companion.start(PersonalActivity.this, bankInfo);
    }

    /**
     * One debounced listener is shared by every clickable row and routed by view id. The
     * time_layout row opens the location choice.
     */
    public DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.activity_personal_nickname_layout://昵称框
                    showNicknameDialog();
                    break;
                case R.id.activity_personal_avatar://头像
                    showAvatarPopup();
                    break;
                case R.id.activity_personal_birthday: //生日弹框
                    showBirthdayPicker();
                    break;
                case R.id.activity_personal_height_layout://身高
                    showHeightDialog();
                    break;
                case R.id.activity_personal_weight_layout://体重
                    showWeightDialog();
                    break;
                case R.id.activity_personal_time_layout://地址
                    loadLocations();
                    break;
                case R.id.activity_personal_jobtag_layout://工作标签
                    loadJobTags();
                    break;
                case R.id.activity_personal_bank_layout:
                case R.id.activity_personal_bind_bankcard:
                    goToBankAccount();
                    break;
                default:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntCounterEvent event) {
        switch (event.getEventId()) {
            case VIP_SERVER_NOTICE:
                int count = event.getFirst();
                // A count of 0 is ignored. Any other count refreshes the back view of the navibar.
                if (count == 0) {
                    return;
                }
                navibarView.updateBackView();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is reloaded on every resume, so changes made on other pages, such as the
        // bank account page, show up on return.
        loadUserInfo();
    }
}
