/*
 * Receives the report types to offer as a list, then a bare signal once a report succeeds.
 */
package news.view;

import com.callatra.qiudashitiyu.news.bean.ReportTypeResultBean;

import java.util.List;

import app.base.BaseView;

public interface ReportView extends BaseView {
    void showReportTypes(List<ReportTypeResultBean.ReportType> list);
    void showReportSuccess();
}
