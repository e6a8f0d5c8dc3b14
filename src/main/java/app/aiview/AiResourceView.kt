/*
 * Declares the single callback that delivers a resource list to a view.
 */
package app.aiview

import app.base.BaseView
import com.callatra.qiudashitiyu.ai.bean.AiResourceListBean

interface AiResourceView : BaseView {
    fun showResourceList(bean: List<AiResourceListBean.DataDTO>)
}
