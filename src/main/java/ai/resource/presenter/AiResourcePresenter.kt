/*
 * Requests one page of AI resources through matchApi.aiBuyList, parses the JSON reply into
 * AiResourceListBean and hands its data list to the attached AiResourceView.
 */
package ai.resource.presenter

import ai.resource.view.AiResourceView
import app.base.BaseObserver
import app.base.BasePresenter
import com.blankj.utilcode.util.GsonUtils
import com.callatra.qiudashitiyu.ai.bean.AiResourceListBean
import java.util.HashMap

class AiResourcePresenter(view: AiResourceView) : BasePresenter<AiResourceView>(view) {

    /***
     * 查询资源
     */
    fun loadResourcePage(categoryId: Int, page: Int) {
        val map = HashMap<String, Any?>()
        map["page"] = page
        // Page size is fixed at 20 for every request.
        map["pagesize"] = 20
        subscribe(matchApi.aiBuyList(map), object : BaseObserver<String>(view, true) {
            override fun onSuccess(data: String) {
                val bean = GsonUtils.fromJson(data, AiResourceListBean::class.java)
                // Any other code is dropped silently, so the view is never told to show anything.
                if (bean.code == 200) {
                    this@AiResourcePresenter.view.showResources(bean.data)
                }
            }
        })
    }
}
