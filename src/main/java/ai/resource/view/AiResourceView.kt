/*
 * Receives the parsed resource list from AiResourcePresenter after a reply with code 200.
 */
package ai.resource.view

import app.base.BaseView
import com.callatra.qiudashitiyu.ai.bean.AiResourceListBean

interface AiResourceView:BaseView {
    fun showResources(data: List<AiResourceListBean.DataDTO>)
}
