/*
 * Lets the user write a report about a resource, attach up to four pictures and submit them
 * through ResourceSalePresenter. Pictures come from PictureSelector, either the gallery or the
 * camera, after a runtime permission check. Luban compresses them, they are uploaded to Qiniu
 * storage, and their URLs are kept in pictures, the same list the grid adapter shows. initView
 * must run before any upload: it builds the UploadManager and asks the presenter for an upload
 * token, which reaches this class through showFailure. A TextWatcher caps the text at 200
 * characters and mirrors it into inputText, which feedback checks before it publishes the text,
 * the amount, the URLs and the resource id.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mine.adapter.ImageGridAdapter;
import app.build.AppConfig;
import app.recommend.view.SimpleMessageView;
import app.presenter2.ResourceSalePresenter;
import app.chart.Logger2;
import app.chart.PermissionHelper;
import app.chart.ToastUtil;
import app.formation.GridSpacingItemDecoration;
import app.formation.GlideImageLoader;
import com.luck.picture.lib.engine.CompressFileEngine;

import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.base.BaseApplication;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.config.SelectMimeType;

import ui.dialog.ListDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceFeedbackActivity extends BaseActivity<ResourceSalePresenter> implements SimpleMessageView {
    @BindView(R.id.recyclerView_feedBack)
    public RecyclerView recyclerView_feedBack;
    @BindView(R.id.textView_report_resource_title)
    public TextView textView_report_resource_title;
    @BindView(R.id.edit_feedback_text)
    public EditText editText_feedback_text;
    @BindView(R.id.textView_feedback_text_num)
    public TextView textView_feedback_text_num;
    @BindView(R.id.textView_feedback_picture_num)
    public TextView textView_feedback_picture_num;
    @BindView(R.id.edit_resource_feedback_amount)
    public EditText edit_resource_feedback_amount;

    /**
     * Read from the launching intent in initEvent; the id is sent with the report and the title is
     * only displayed.
     */
    private int resourceId;
    private String resourceTitle;

    /**
     * Holds URLs of uploaded pictures, not local paths. The adapter is built on this same list, so
     * each change must be followed by notifyDataSetChanged and updatePictureCount. The upload
     * callback keeps it at four entries or fewer.
     */
    private List<String> pictures = new ArrayList<>();
    private ImageGridAdapter pictureAdapter;
    private UploadManager uploadManager;
    /**
     * Set by showFailure from the message the presenter delivers after initView's token request;
     * until then it is null and is passed to put as is.
     */
    private String uploadToken;


    /**
     * Mode 1 opens a gallery limited to four images and mode 2 takes one camera shot; any other
     * value does nothing. Both modes compress through pickerCallback and hand the results to
     * uploadImages, and cancelling does nothing.
     */
    private void openPicker( int mode) {
        switch (mode) {
            case 1: // 相册
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideImageLoader.getInstance())
                        .setCompressEngine(pickerCallback)
                        .setSelectionMode(2)
                        .setMaxSelectNum(4)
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
            case 2: // 拍照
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
                break;
            default:
                break;
        }
    }

    /**
     * 七牛上传管理器
     */
    private void initUploadManager() {
        Configuration configuration = new Configuration.Builder()
                .connectTimeout(90)// 链接超时
                .useHttps(true)// 是否使用https上传域名
                .useConcurrentResumeUpload(true)
                .concurrentTaskCount(3)// 并发上传线程数量为3
                .responseTimeout(90)// 服务器响应超时
                .zone(FixedZone.zone1)
                .build();
        // uploadImages dereferences this manager, so initUploadManager has to run first, which
        // initView does.
        uploadManager = new UploadManager(configuration);
    }

    /**
     * 请求相册或相机权限
     */
    @SuppressLint("CheckResult")
    private void requestPickPermission( int mode) {
        // Mode 1 asks for the storage permissions and mode 2 for the camera. The same mode goes on
        // to openPicker only when permission is granted, so a denied request ends with a toast and
        // no picker.
        switch (mode) {
            case 1:
                String[] storagePermissions = AppConfig.storagePermissions;
                String deniedMessage = getResources().getString(2131690149);
                PermissionHelper.requestPermissions(this, storagePermissions, deniedMessage, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            openPicker( mode);
                        } else {
                            ToastUtil.showToast(ResourceFeedbackActivity.this, "请前往系统设置打开权限后使用", 0);
                        }
                    }
                });
                break;
            case 2:
                String[] cameraPermissions = AppConfig.cameraPermissions;
                deniedMessage = getResources().getString(2131689652);
                PermissionHelper.requestPermissions(this, cameraPermissions, deniedMessage, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            openPicker( mode);
                        } else {
                            ToastUtil.showToast(ResourceFeedbackActivity.this, "请前往系统设置打开权限后使用", 0);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片到七牛服务器
     */
    private void uploadImages( ArrayList<LocalMedia> images) {
        // Starts one asynchronous upload per picked image. Uploads can finish in any order, and
        // this loop returns before any of them completes.
        for (int i = 0; i < images.size(); i++) {
            String realFilePath = images.get(i).getRealPath();

            // The completion handler runs once for each file, on success or failure, and the
            // stored token authorizes the request.
            uploadManager.put(realFilePath, null, uploadToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置。
                    String imageUrl = "";
                    // On success the picture URL is the returned hash appended to a fixed image
                    // host. A failed upload, or a response with no "hash", adds nothing to the
                    // list.
                    if (info.isOK()) {
                        try {
                            String hash = response.getString("hash");
                            imageUrl = "https://img.app.example/" + hash;
                            // Only the first four successful uploads are kept. For example, with
                            // three pictures stored and two uploads finishing, the first brings
                            // the list to four and the second is dropped.
                            if (pictures.size() < 4) {
                                pictures.add(imageUrl);
                                pictureAdapter.notifyDataSetChanged();
                                updatePictureCount();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Logger2.logTagged("qiniu", "Upload Fail");
                    }
                    Logger2.logTagged("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                }
            }, null);

        }
        // Logged as soon as every upload is queued, before any completion handler has run.
        Logger2.logInfo("notifyDataSetChanged");
    }

    @Override
    public void showSuccess() {
        // The toast uses the application context, so it is not tied to this activity, which finish
        // closes right after.
        ToastUtil.show(BaseApplication.getInstance(), "举报成功");
        finish();
    }

    @Override
    public void onRequestError() {

    }

    @Override
    protected void initView() {
        // Builds the upload client and requests the token up front, so both exist before the user
        // can pick pictures.
        initUploadManager();
        presenter.loadUploadToken();

    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(2131689688));
        // The launching intent must carry extras with resource_id and resource_title; with no
        // extras, bundle is null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        resourceId = bundle.getInt("resource_id");
        resourceTitle = bundle.getString("resource_title");
        textView_report_resource_title.setText(resourceTitle);
    }

    /**
     * Latest text of the feedback box as seen by onTextChanged. It stays null until the first
     * edit, and feedback checks for that.
     */
    CharSequence inputText;

    @Override
    protected void initData() {
        editText_feedback_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Stores the whole current text, so afterTextChanged and feedback read the same
                // value.
                inputText = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int editStart = editText_feedback_text.getSelectionStart();
                int editEnd = editText_feedback_text.getSelectionEnd();
                // Beyond 200 characters, the excess is cut from just before the cursor, which
                // removes what was just typed or pasted. With 203 characters and the cursor at
                // 203, delete(200, 203) removes the last three. delete and setText re-enter this
                // watcher, which refreshes inputText to the trimmed text before setSelection moves
                // the cursor to its end.
                if (inputText.length() > 200) {
                    editable.delete(editStart - (inputText.length() - 200), editEnd);
                    editText_feedback_text.setText(editable);
                    editText_feedback_text.setSelection(inputText.length());
                }
                // Shows the current length against the cap, e.g. "57/200".
                textView_feedback_text_num.setText(inputText.length() + "/200");
            }
        });
        // The adapter works on the pictures list instance itself, so list changes show after
        // notifyDataSetChanged.
        pictureAdapter = new ImageGridAdapter(2131427604, pictures);
        recyclerView_feedBack.setAdapter(pictureAdapter);
        // Four columns, one row for the four-picture cap.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration((int) getResources().getDimension(2131100137));
        recyclerView_feedBack.addItemDecoration(itemDecoration);
        recyclerView_feedBack.setLayoutManager(layoutManager);
        pictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick( BaseQuickAdapter baseQuickAdapter,  View view, int i) {
                Logger2.logInfo("view=" + (view.getId() == R.id.ll_delete) + ";" + i);
                // Only the delete control removes the picture at that position; clicks on other
                // child views are only logged.
                if (view.getId() == R.id.ll_delete) {
                    pictures.remove(i);
                    pictureAdapter.notifyDataSetChanged();
                    updatePictureCount();
                }
            }
        });
        pictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter baseQuickAdapter,  View view, int i) {
                Logger2.logInfo("view=" + ";" + i + "；" + pictures.size());
                //图片选择
                if (pictures.size() == 0) {
                    showPictureChooser();
                    return;
                }
                if (i == pictures.size()) {
                    showPictureChooser();
                }
            }
        });


    }


    /**
     * 举报
     */
    @OnClick
    public void feedback() {
        // Requires at least five characters. If the box was never edited, inputText is null, which
        // also blocks submission. The binding class wires this method to the release button.
        if (inputText == null || inputText.length() < 5) {
            ToastUtil.show(this, "反馈内容不得少于5个字");
            return;
        }
        // Sends the trimmed amount text, the uploaded picture URLs (possibly none) and the
        // feedback text.
        presenter.publishResource(resourceId, edit_resource_feedback_amount.getText().toString().trim(), pictures, inputText.toString());
    }

    private void showPictureChooser() {
        ListDialog listDialog = ListDialog.getInstance();
        //0,选择图片
        //1,拍照
        listDialog.show(this, null, getResources().getString(2131689653),
                new String[]{"从相册中选择", "拍照"}, new ListDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Dialog index 0 (album) maps to mode 1 and index 1 (camera) to mode 2, so
                        // the modes are offset by one from the indexes.
                        switch (index) {
                            case 0:
                                requestPickPermission(1);
                                break;
                            case 1:
                                requestPickPermission(2);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    private void updatePictureCount() {
        // Shows the stored count against the cap, e.g. "2/4".
        textView_feedback_picture_num.setText(pictures.size() + "/4");
    }

    @Override
    protected int getLayoutId() {
        return 2131427413;
    }

    @Override
    protected ResourceSalePresenter createPresenter() {
        return new ResourceSalePresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void showFailure(String message) {
        // The presenter's message is stored as the upload token requested in initView, and
        // uploadImages passes it to every put.
        uploadToken = message;
    }

    /**
     * Compresses picker output (files under 100 KB are kept as they are) and reports one result per
 * file back to the picker.
     */
    CompressFileEngine pickerCallback = new CompressFileEngine() {

        // Luban compresses each picked URI and reports each one to listener as its mime type plus
        // a path.
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> arrayList, final OnKeyValueResultCallbackListener listener) {

            Luban.with(context).load(arrayList)
                    .ignoreBy(100)
                    .setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String mimeType, File compressFile) {
                            if (listener != null) {
                                listener.onCallback(mimeType, compressFile.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(String mimeType, Throwable e) {
                            if (listener != null) {
                                listener.onCallback(mimeType, null);
                            }
                        }
                    })
                    .launch();

        }
    };
}
