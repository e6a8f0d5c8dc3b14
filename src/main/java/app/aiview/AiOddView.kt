/*
 * Declares callbacks that deliver one odd item, one resource item and a list of month records to
 * the implementing view.
 */
package app.aiview

import app.base.BaseView
import com.callatra.qiudashitiyu.ai.bean.AiOddBean
import com.callatra.qiudashitiyu.ai.bean.RecordByMonthBean
import com.callatra.qiudashitiyu.ai.bean.ResourceAiBean

interface AiOddView : BaseView {
    fun showOdd(bean: AiOddBean.DataDTO)
    fun showResource(bean: ResourceAiBean.DataDTO)
    fun showMonthRecords(list: List<RecordByMonthBean.DataDTO>)
}
