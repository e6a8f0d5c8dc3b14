/*
 * Declares the view callback that receives a list of all-record items.
 */
package app.aiview

import app.base.BaseView
import com.callatra.qiudashitiyu.ai.bean.AiAllRecordBean

interface AiAllRecordView : BaseView {
    fun showAllRecords(bean: List<AiAllRecordBean.DataDTO>)
}
