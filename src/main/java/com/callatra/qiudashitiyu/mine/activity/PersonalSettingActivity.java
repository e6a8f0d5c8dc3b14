/*
 * Shows and edits the signed-in user's nickname, sex and avatar, using the values cached in
 * UserManager. On start it fills the views, asks the presenter for an upload token and builds a
 * Qiniu UploadManager. Tapping the avatar opens either the default-avatar screen or an image
 * picker. Picker results are compressed with Luban, uploaded to Qiniu, and the returned hash is
 * saved as the new avatar URL. Pressing back checks the nickname and saves it with the chosen sex.
 * The presenter answers through the ErrorView callbacks: showErrorMessage delivers the token, and
 * hideErrorPage refreshes the page and closes it when the back button started the save.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import app.base.EventMessage;
import app.build.AppConfig;
import app.chart.ActivityNavigator;
import app.chart.ImageLoader;
import app.chart.Logger2;
import app.chart.PermissionHelper;
import app.chart.ToastUtil;
import app.formation.GlideImageLoader;
import com.luck.picture.lib.engine.CompressFileEngine;

import ai.resource.presenter.UserInfoPresenter;
import ai.resource.view.ErrorView;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.config.SelectMimeType;

import ui.dialog.ListDialog;

import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.Luban;

/**
 * The views are bound by the generated PersonalSettingActivity_ViewBinding, so they can be used
 * only after binding and before unbind.
 */
public class PersonalSettingActivity extends BaseActivity<UserInfoPresenter> implements ErrorView {

    @BindView(R.id.linearLayout_mine_sex)
    public LinearLayout linearLayout_mine_sex;

    @BindView(R.id.textView_sex_man)
    public TextView textView_sex_man;

    @BindView(R.id.textView_sex_woman)
    public TextView textView_sex_woman;

    @BindView(R.id.edit_nickname)
    public EditText edit_nickname;//昵称

    @BindView(R.id.imageView_personal_setting_head)
    public ImageView imageView_personal_setting_head;


    private UploadManager uploadManager;
    /**
     * Stays null until showErrorMessage stores the token requested in initView, and uploadHead
     * sends whatever value it holds at that moment.
     */
    private String uploadToken;//七牛token
    /**
     * Seeded from the cached profile and then set to 1 or 2 by the sex buttons; it is sent with
     * every modifyUserInfo call, including avatar-only updates.
     */
    private int sex;

    /**
     * Set to true by a back-key save and false by an avatar save, so hideErrorPage closes the page
     * only when the user was leaving.
     */
    private boolean finishOnSave;//点击退出时是否需要关闭页面

    @SuppressLint("CheckResult")
    private void checkPermission(int picType) {
        switch (picType) {
            case 1: {
                String[] permissions;
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 33 (Android 13) image access uses READ_MEDIA_IMAGES instead of
                // READ_EXTERNAL_STORAGE, and the hint text shown to the user follows the same
                // split.
                if (sdkInt >= 33) {
                    permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
                } else {
                    permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                }
                String hint;
                if (sdkInt >= 33) {
                    hint = getResources().getString(R.string.permission_hint_local_file);
                } else {
                    hint = getResources().getString(R.string.permission_hint_storage);
                }
                // The picker opens only when the permission is granted; a denial shows a toast
                // that sends the user to system settings.
                PermissionHelper.requestPermissions(this, permissions, hint,
                        new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onResult(boolean granted) {
                                if (granted) {
                                    openPicker(picType);
                                } else {
                                    ToastUtil.show(PersonalSettingActivity.this, "请前往系统设置打开权限后使用", 0);
                                }
                            }
                        });
                break;
            }
            case 2:
                PermissionHelper.requestPermissions(this, AppConfig.storageAndCameraPermissions,
                        getResources().getString(R.string.permission_hint_camera),
                        new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onResult(boolean granted) {
                                if (granted) {
                                    openPicker(picType);
                                } else {
                                    ToastUtil.show(PersonalSettingActivity.this, "请前往系统设置打开权限后使用", 0);
                                }
                            }
                        });
                break;
        }
    }

    private void openPicker(int picType) {
        switch (picType) {
            case 1:
                // Allows a single selection, so the result list holds at most one item and index 0
                // is the chosen image.
                PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideImageLoader.getInstance())
                        .setCompressEngine(imagePicker)
                        .setMaxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onResult(ArrayList<LocalMedia> list) {
                                uploadHead(list.get(0).getAvailablePath());
                            }
                        });
                break;
            case 2:
                // The camera path sets no image engine or selection limit; it also uploads the
                // first returned item.
                PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(imagePicker)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onResult(ArrayList<LocalMedia> list) {
                                uploadHead(list.get(0).getAvailablePath());
                            }
                        });
                break;
        }
    }

    /**
     * Compression engine handed to the picker: Luban compresses each image, and ignoreBy(100)
     * leaves files of 100 KB or less unchanged. On success the callback receives the source and
     * the compressed absolute path; on error it receives null as the compressed path for that
     * source.
     */
    CompressFileEngine imagePicker = new CompressFileEngine() {
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> images, final OnKeyValueResultCallbackListener callback) {
            Luban
                    .with(context)
                    .load(images)
                    .ignoreBy(100)
                    .setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String source, File compressFile) {
                            if (callback != null) {
                                callback.onCallback(source, compressFile.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(String source, Throwable e) {
                            if (callback != null) {
                                callback.onCallback(source, null);
                            }
                        }
                    })
                    .launch();
        }

    };


    private void initUploadManager() {
        // The client must exist before uploadHead runs, so initView builds it once at start.
        FixedZone zone = FixedZone.zone1;
        Configuration config = new Configuration.Builder()
                .connectTimeout(90)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .useConcurrentResumeUpload(true) // 使用并发上传
                .concurrentTaskCount(3)       // 并发上传线程数量为3
                .responseTimeout(90)          // 服务器响应超时
                .zone(zone)                   // 设置上传区域
                .build();
        uploadManager = new UploadManager(config);
    }

    @SuppressLint("CheckResult")
    private void requestImage(int type) {
        // Only API 24 and above go through the runtime permission check; older versions open the
        // picker directly.
        if (Build.VERSION.SDK_INT >= 24) {//Android 7.0之后
            checkPermission(type);
        } else {
            openPicker(type);
        }
    }

    @Override
    public void onLoadError() {
        //更新个人信息成功
        Logger2.logInfo("updateUserINfoSuccess");
        presenter.getUserInfo();
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected void initView() {
        // The views are filled from the cached UserInfo rather than a network call, so they show
        // whatever UserManager holds at creation time.
        edit_nickname.setText(UserManager.getInstence().getUserInfo().getNick_name());

        //用户头像
        ImageLoader.loadCircleImage(this, UserManager.getInstence().getUserInfo().getHeadimgurl(), imageView_personal_setting_head);

        sex = UserManager.getInstence().getUserInfo().getSex();
        // Only 2 selects the female styling; 0, 1 or any other value falls to the male styling.
        if (sex == 2) {
            textView_sex_man.setTextColor(getResources().getColor(R.color.text_gray));
            textView_sex_woman.setTextColor(getResources().getColor(R.color.text_blue));
            linearLayout_mine_sex.setBackgroundResource(R.drawable.icon_girl_unselected_red);
        } else {
            textView_sex_man.setTextColor(getResources().getColor(R.color.text_blue));
            textView_sex_woman.setTextColor(getResources().getColor(R.color.text_gray));
            linearLayout_mine_sex.setBackgroundResource(R.drawable.icon_boy_unselected_red);
        }
        // The token comes back through showErrorMessage, which is why uploadToken can be null if
        // an image is picked first.
        presenter.getQiniuToken();
        initUploadManager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_setting;
    }

    @Override
    protected void initData() {
        titleView.setText(getResources().getString(R.string.mine_title));
    }

    @Override
    protected void initEvent() {
        //确定选择用户头像来源
        imageView_personal_setting_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog offers two entries, so position 0 opens the default-avatar screen and
                // position 1 starts the gallery flow.
                ListDialog.getInstance().show(PersonalSettingActivity.this, null,
                        getResources().getString(R.string.picture_range_select_list_title),
                        new String[]{"从默认头像选择", "从相册中选择"}, new ListDialog.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int position) {
                                switch (position) {
                                    case 0:
                                        ActivityNavigator.startActivityByClass(PersonalSettingActivity.this, HeadSettingActivity.class, false);
                                        break;
                                    case 1:
                                        requestImage(1);
                                        break;
                                    case 2:
                                        requestImage(2);
                                        break;
                                }
                            }
                        });
            }
        });

        textView_sex_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the local field and the styling change here; the value is sent to the
                // server on the next save.
                sex = 1;

                textView_sex_man.setTextColor(getResources().getColor(R.color.text_blue));
                textView_sex_woman.setTextColor(getResources().getColor(R.color.text_gray));
                linearLayout_mine_sex.setBackgroundResource(R.drawable.icon_boy_unselected_red);
            }
        });

        textView_sex_woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sex = 2;

                textView_sex_man.setTextColor(getResources().getColor(R.color.text_gray));
                textView_sex_woman.setTextColor(getResources().getColor(R.color.text_blue));
                linearLayout_mine_sex.setBackgroundResource(R.drawable.icon_girl_unselected_red);
            }
        });
    }

    @Override
    protected void handleEvent(EventMessage msg) {
        super.handleEvent(msg);
        // Code 10001 is the same code hideErrorPage posts, so this page also reloads its avatar
        // from the cache when it receives its own refresh broadcast.
        switch (msg.getCode()) {
            case 10001:
                //刷新头像
                ImageLoader.loadCircleImage(this, UserManager.getInstence().getUserInfo().getHeadimgurl(), imageView_personal_setting_head);
                break;
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // Used as the token channel: the string passed in is stored and later used to authorise
        // the Qiniu upload.
        uploadToken = message;
    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void hideErrorPage() {
        //刷新个人信息
        edit_nickname.setText(UserManager.getInstence().getUserInfo().getNick_name());
        ImageLoader.loadCircleImage(this, UserManager.getInstence().getUserInfo().getHeadimgurl(), imageView_personal_setting_head);
        if (UserManager.getInstence().getUserInfo().getSex() == 2) {
            textView_sex_man.setTextColor(getResources().getColor(R.color.text_gray));
            textView_sex_woman.setTextColor(getResources().getColor(R.color.text_blue));
            linearLayout_mine_sex.setBackgroundResource(R.drawable.icon_girl_unselected_red);
        }

        //通知其他页面刷新
        EventBus.getDefault().post(new EventMessage<>(10001, null));
        if (finishOnSave) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // A blank or whitespace-only nickname blocks leaving entirely; the page stays open with a
        // toast.
        if (TextUtils.isEmpty(edit_nickname.getText().toString().trim())) {
            ToastUtil.showToast(this, "昵称不能为空");
            return;
        }
        // An empty avatar argument is sent so that this call saves only the nickname and sex. The
        // activity is not closed here: finishOnSave makes hideErrorPage close it once the save
        // succeeds.
        presenter.modifyUserInfo(edit_nickname.getText().toString().trim(), sex, "");
        finishOnSave = true;
        Logger2.logInfo("onBackPressed");
    }

    @Override
    protected void onDestroy() {
        //关闭选择对话框
        ListDialog.getInstance().dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key with the same validation and save as onBackPressed, returning true
        // so the system does not close the page before the save completes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.isEmpty(edit_nickname.getText().toString().trim())) {
                ToastUtil.showToast(this, "昵称不能为空");
                return true;
            }
            presenter.modifyUserInfo(edit_nickname.getText().toString().trim(), sex, "");
            finishOnSave = true;
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 上传头像
     *
     * @param fileUri 文件路径
     */
    private void uploadHead(String fileUri) {

        // Uploads with a null key, no extra parameters and the current token. The completion
        // handler runs when Qiniu responds.
        uploadManager.put(fileUri, null, uploadToken, new UpCompletionHandler() {

            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {

                // Responses that are not OK are ignored, so the avatar stays unchanged and no
                // error is shown.
                if (responseInfo.isOK()) {
                    try {
                        String key = jsonObject.getString("hash");

                        // The nickname is passed as null so only the avatar and sex are updated;
                        // for example a hash value of abc produces the fixed base URL followed by
                        // abc.
                        presenter.modifyUserInfo(null, sex, "https://static.example/" + key);
                        // Keeps the page open after the avatar save, so hideErrorPage refreshes
                        // the views without finishing.
                        finishOnSave = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, null);

    }

}
