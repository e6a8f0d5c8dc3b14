/*
 * Declares callbacks that deliver loaded data to a view: race info and record lists tagged with a
 * position, a resource list with its pager value, one info item, and a rate list.
 */
package app.aiview

import app.base.BaseView
import com.callatra.qiudashitiyu.ai.bean.AiAllRecordBean
import com.callatra.qiudashitiyu.ai.bean.AiInfoBean
import com.callatra.qiudashitiyu.ai.bean.AiRaceBean
import com.callatra.qiudashitiyu.ai.bean.AiRateBean
import com.callatra.qiudashitiyu.ai.bean.AiResourceListBean

interface AiDataView : BaseView {
    fun showRaceInfo(position: Int, bean: AiRaceBean)
    fun showResourceList(bean: List<AiResourceListBean.DataDTO>, pager: Int)
    fun showInfo(bean: AiInfoBean.DataDTO)
    fun showRecords(position: Int, list: List<AiAllRecordBean.DataDTO>)
    fun showRates(bean: List<AiRateBean.DataDTO>)
}
