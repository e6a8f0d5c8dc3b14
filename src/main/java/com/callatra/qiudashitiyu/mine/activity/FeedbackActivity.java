/*
 * Feedback screen: the user picks a type with the radio group, types up to 200 characters of text,
 * fills the edit_lianxifangshi field and attaches up to four pictures. Pictures come from the
 * gallery or the camera after a permission check. Luban compresses them, and they are uploaded to
 * Qiniu with a token that initView asks the presenter for and that comes back through showMessage.
 * Each returned hash becomes a URL in picturePaths. The submit button passes the type, the trimmed
 * contact text, the picture URLs and the content to the presenter, and onMessageEmpty then shows a
 * toast and closes the screen.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;

import app.formation.GridSpacingItemDecoration;
import app.formation.GlideImageLoader;
import app.chart.Logger2;
import app.chart.PermissionHelper;
import app.chart.ToastUtil;
import app.build.AppConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import app.mine.adapter.ImageGridAdapter;
import ai.resource.presenter.FeedbackPresenter;
import ai.resource.view.MessageView;
import ui.dialog.ListDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements MessageView {

    @BindView(R.id.recyclerView_feedBack)
    public RecyclerView recyclerView_feedBack;
    @BindView(R.id.radioGroup_feedback_type)
    public RadioGroup radioGroup_feedback_type;
    @BindView(R.id.editText_feedback_text)
    public EditText editText_feedback_text;
    @BindView(R.id.textView_feedback_text_num)
    public TextView textView_feedback_text_num;
    @BindView(R.id.textView_feedback_picture_num)
    public TextView textView_feedback_picture_num;
    @BindView(R.id.edit_lianxifangshi)
    public EditText edit_lianxifangshi;
    /**
     * Last text seen by onTextChanged; it stays null until the user types, and feedback() treats
     * that as too short.
     */
    CharSequence inputText;

    private ImageGridAdapter pictureAdapter;
    /**
     * Uploaded picture URLs, shared with pictureAdapter as its data list, so every change here
     * needs notifyDataSetChanged; uploadImages stops adding at four.
     */
    private List<String> picturePaths = new ArrayList<>();
    /**
     * Created in initView, before any picture can be picked and uploaded.
     */
    private UploadManager uploadManager;

    /**
     * Always 1, 2 or 3, set from the radio group; 1 stands until the user changes the selection.
     */
    private int feedbackType = 1;

    /**
     * Set by showMessage once the presenter's token request answers; uploadImages reads it for
     * each file.
     */
    private String uploadToken;

    /**
     * Type 1 opens the gallery (at most two images per pick, four columns) and type 2 opens the
     * camera; both route picks through pickerCallback for compression and then to uploadImages. It
     * is reached only through a granted requestPermission.
     */
    private void openPicker(int pickerType) {
        switch (pickerType) {
            case 1: {
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideImageLoader.getInstance())
                        .setCompressEngine(pickerCallback)
                        .setMaxSelectNum(2)
                        .setImageSpanCount(4)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                uploadImages(result);
                            }

                        });

                break;
            }
            case 2: {
                PictureSelector.create(this)
                        .openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(pickerCallback)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                uploadImages(result);
                            }
                        });
            }
        }

    }

    /**
     * 图片压缩回调
     */
    CompressFileEngine pickerCallback = new CompressFileEngine() {

        // Hands all URIs to Luban and reports each result through callback, as the source paired
        // with the compressed path, or with null when compression failed, so the selector gets one
        // answer per image.
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> images, OnKeyValueResultCallbackListener callback) {

            Luban.with(context)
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
                    }).launch();

        }
    };

    private void initUploadManager() {
        // Both timeouts are 90 seconds; resumable uploads send up to 3 chunks at once, over HTTPS,
        // to the fixed zone1 region.
        Configuration config = new Configuration.Builder()
                .connectTimeout(90)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .useConcurrentResumeUpload(true) // 使用并发上传
                .concurrentTaskCount(3)       // 并发上传数量
                .responseTimeout(90)          // 服务器响应超时
                .zone(FixedZone.zone1)        // 设置区域
                .build();
        uploadManager = new UploadManager(config);
    }

    /**
     * 申请存储权限
     */
    @SuppressLint("CheckResult")
    private void requestPermission(final int pickerType) {
        switch (pickerType) {
            case 1: {
                PermissionHelper.requestPermissions(this,
                        // from Android 13 pictures need READ_MEDIA_IMAGES; the storage permission is no longer granted
                        Build.VERSION.SDK_INT >= 33 ? new String[]{Manifest.permission.READ_MEDIA_IMAGES} : AppConfig.storagePermissions,
                        getResources().getString(R.string.permission_rationale_pick_image), new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onResult(boolean isGranted) {

                                if (isGranted) {
                                    openPicker(pickerType);
                                } else {
                                    ToastUtil.show(FeedbackActivity.this, "请前往系统设置打开权限后使用", Toast.LENGTH_SHORT);
                                }
                            }
                        });
                break;
            }
            case 2: {

                PermissionHelper.requestPermissions(this,
                        Build.VERSION.SDK_INT >= 33 ? AppConfig.cameraPermissions : AppConfig.storageAndCameraPermissions,
                        getResources().getString(R.string.permission_rationale_pick_camera), new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onResult(boolean isGranted) {
                                if (isGranted) {
                                    openPicker(pickerType);
                                } else {
                                    ToastUtil.show(FeedbackActivity.this, "请前往系统设置打开权限后使用", Toast.LENGTH_SHORT);
                                }
                            }
                        });

            }
        }
    }

    /**
     * 上传图片，回调获取图片url，保存到数组中
     */
    private void uploadImages(ArrayList<LocalMedia> imagePaths) {
        // Each file starts its own asynchronous upload, so results arrive in the order the uploads
        // finish, not the order of selection.
        for (int i = 0; i < imagePaths.size(); i++) {
            String file = imagePaths.get(i).getAvailablePath();
            // Read at call time, so it depends on showMessage having run before the user picks a
            // picture.
            String token = uploadToken;
            uploadManager.put(file, null, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            // On success the response's "hash" field is appended to the fixed
                            // image host to form the stored URL.
                            if (info.isOK()) {
                                try {
                                    String urlImg = res.getString("hash");
                                    // Keeps the list at four: with three pictures stored and two
                                    // new uploads, only the first to finish is added and the other
                                    // is dropped.
                                    if (picturePaths.size() < 4) {
                                        picturePaths.add("https://images.example/" + urlImg);
                                        pictureAdapter.notifyDataSetChanged();
                                        updatePictureCount();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {

                                Logger2.logTagged("qiniu", "Upload Fail");
                            }
                            // Logged for every response, whether or not it succeeded.
                            Logger2.logTagged("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        }
                    }, null);
        }
        // Runs right after the uploads are started, before any of them completes.
        Logger2.logInfo("notifyDataSetChanged");

    }

    @Override
    public void onMessageEmpty() {
        ToastUtil.show(this, "提交成功", Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    public void onRequestError() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(R.string.title_advice_feedback));
    }

    @Override
    protected void initView() {
        //初始化七牛上传manager
        initUploadManager();

        // The token arrives later through showMessage; uploads need it.
        presenter.loadQiniuToken();

    }

    @Override
    protected void initData() {

        /**
         * 通过radioGroup选择更改反馈类型
         */
        radioGroup_feedback_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {

                // Maps each radio button to feedbackType 1, 2 or 3; any other id leaves the value
                // unchanged.
                switch (radioButtonId) {
                    case R.id.radioButton_pay_problem:
                        feedbackType = 1;
                        break;
                    case R.id.radioButton_free_feedback:
                        feedbackType = 2;
                        break;
                    case R.id.radioButton_predict_feedback:
                        feedbackType = 3;
                        break;
                }

            }
        });

        /**
         * 反馈内容用户输入字数不得多余200
         */
        editText_feedback_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the text for afterTextChanged and for the length check in feedback().
                inputText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int editStart = editText_feedback_text.getSelectionStart();
                int editEnd = editText_feedback_text.getSelectionEnd();
                // Past 200 characters, remove the characters past 200 before the cursor up to the
                // selection end, then move the cursor to the end of the text.
                if (inputText.length() > 200) {
                    // Example: typing 3 characters at the end of a 198-character text gives length
                    // 201 with the cursor at 201, so delete(200, 201) removes the last one and
                    // leaves 200.
                    s.delete(editStart - (inputText.length() - 200), editEnd);
                    // setText fires this watcher again, but with the length now at 200 the branch
                    // is skipped; the cursor is set explicitly afterwards.
                    editText_feedback_text.setText(s);
                    editText_feedback_text.setSelection(inputText.length());
                }

                // Counter of current length over the limit, e.g. "57/200"; it is updated on every
                // change, trimmed or not.
                textView_feedback_text_num.setText(inputText.length() + "/200");
            }
        });

        /**
         * 初始化adapter
         */
        pictureAdapter = new ImageGridAdapter(R.layout.item_add_image_layout, picturePaths);
        // The adapter works on picturePaths itself, so additions and removals on that list show
        // after notifyDataSetChanged.
        recyclerView_feedBack.setAdapter(pictureAdapter);

        // Four columns, matching the four-picture limit.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        GridSpacingItemDecoration spaceItemDecoration = new GridSpacingItemDecoration(
                (int) getResources().getDimension(R.dimen.picture_image_divider_width));

        recyclerView_feedBack.addItemDecoration(spaceItemDecoration);
        recyclerView_feedBack.setLayoutManager(gridLayoutManager);

        /* 图片删除 */
        pictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the ll_delete child removes the picture at that position; the grid
                // and the counter are then refreshed.
                switch (view.getId()) {
                    case R.id.ll_delete:
                        picturePaths.remove(position);
                        pictureAdapter.notifyDataSetChanged();
                        updatePictureCount();
                        break;
                }
            }
        });

        /* 点击添加按钮（位于最后一个） */
        pictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("view=;" + position + "；" + picturePaths.size());
                // With no pictures any tap opens the source dialog; otherwise only position
                // picturePaths.size(), the slot after the last picture, does.
                if (picturePaths.size() == 0) {
                    showPictureSourceDialog();
                } else {
                    if (position == picturePaths.size()) {
                        //添加图片
                        showPictureSourceDialog();
                    }
                }

            }
        });
    }

    /**
     * 显示图片来源对话框
     */
    private void showPictureSourceDialog() {
        // Item 0 is the gallery and item 1 the camera; they become picker types 1 and 2 through
        // requestPermission.
        ListDialog.getInstance().show(this, null,
                getResources().getString(R.string.dialog_picture_source_title),
                new String[]{"从相册中选择", "拍照"},
                new ListDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {
                        switch (position) {
                            case 0:
                                requestPermission(1);
                                break;
                            case 1:
                                requestPermission(2);
                                break;
                        }
                    }
                }
        );

    }

    @OnClick(R.id.btn_submit)
    public void feedback() {
        // Needs at least 5 characters; a null inputText means nothing has been typed yet.
        if (inputText == null || inputText.length() < 5) {
            ToastUtil.showShort(this, "反馈内容不得少于5个字");
        } else {
            // Passes the type (1–3), the trimmed text of edit_lianxifangshi, the uploaded URLs and
            // the untrimmed content.
            presenter.submitFeedback(feedbackType,
                    edit_lianxifangshi.getText().toString().trim(),
                    picturePaths,
                    inputText.toString());
        }


    }

    @Override
    public void showMessage(String s) {
        uploadToken = s;
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pan mode shifts the window so the focused field stays visible, instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updatePictureCount() {
        // Shows the stored picture count over four, e.g. "2/4"; called after every add or delete.
        textView_feedback_picture_num.setText(picturePaths.size() + "/4");
    }

}
