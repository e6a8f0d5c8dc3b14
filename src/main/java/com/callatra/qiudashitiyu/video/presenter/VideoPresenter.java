/*
 * Loads the video screen's category tabs and pages of videos. Both methods subscribe with a
 * BaseObserver, return early if view is null, read code, and on 200 hand parsed data to VideoView.
 * They differ in what they parse and in how they fail: tabs parse the whole body and ignore
 * non-200 codes, while the list parses only the data text and reports a non-200 code as null.
 */
package com.callatra.qiudashitiyu.video.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.news.bean.NewsTabRequestBean;
import com.callatra.qiudashitiyu.video.bean.VideoListRequestBean;
import com.callatra.qiudashitiyu.video.bean.VideoListResultBean;
import com.callatra.qiudashitiyu.video.bean.VideoTabResultBean;
import com.callatra.qiudashitiyu.video.view.VideoView;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

/**
 * 视频分类和视频列表，均读取 code/data/message 返回体。
 */
public class VideoPresenter extends BasePresenter<VideoView> {

    public VideoPresenter(VideoView view) {
        super(view);
    }

    /**
     * 视频分类
     */
    public void getVideoTabs(NewsTabRequestBean requestBean) {
        subscribe(matchApi.getCategoryList(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (view == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // The whole envelope is parsed; its data is the tab list.
                        VideoTabResultBean tabResultBean = GsonUtils.fromJson(result, VideoTabResultBean.class);
                        // getData is null when the body has no data array, and onTabsLoaded then
                        // receives null.
                        view.onTabsLoaded(tabResultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 视频列表，只有第一页显示加载框
     */
    public void getVideoList(VideoListRequestBean requestBean) {
        subscribe(matchApi.getVideoList(requestBean), new BaseObserver<String>(view, requestBean.getPage() == 1) {
            @Override
            public void onSuccess(String result) {
                if (view == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        String data = jsonObject.getString("data");
                        view.onVideoListLoaded(GsonUtils.fromJson(data, VideoListResultBean.class));
                    } else {
                        view.onVideoListLoaded(null);
                    }
                } catch (JSONException e) {
                    // A JSONException, such as a missing code, skips onVideoListLoaded entirely,
                    // so the view does not even get the null that an error code yields.
                    e.printStackTrace();
                }
            }
        });
    }
}
