/*
 * Callback a view implements to be handed a list of RecordByMonthBean.DataDTO entries once they
 * have been loaded.
 */
package app.aiview;

import com.callatra.qiudashitiyu.ai.bean.RecordByMonthBean;

import java.util.List;

import app.base.BaseView;

/**
 * @description：月份AI记录统计 的接口
 */
public interface RecordByMonthView extends BaseView {

    void onRecordsByMonthLoaded(List<RecordByMonthBean.DataDTO> records);
}
