/*
 * Callback a view implements to receive a list of AiRecordDetailBean.Record entries to show.
 */
package app.aiview;

import com.callatra.qiudashitiyu.ai.bean.AiRecordDetailBean;

import java.util.List;

import app.base.BaseView;

/**
 * @description：AI记录
 */
public interface AiRecordDetailView extends BaseView {

    void showRecordDetails(List<AiRecordDetailBean.Record> records);
}
