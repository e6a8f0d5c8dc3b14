/*
 * Loads one page of a model's AI history. The model id and page go to getAiHistory, and the parsed
 * list is passed to the view only when the code is 200.
 */
package app.ai.presenter

import app.aiview.AiResourceView
import app.base.BasePresenter
import app.base.BaseObserver
import com.callatra.qiudashitiyu.ai.bean.AiResourceListBean
import com.blankj.utilcode.util.GsonUtils

class AiResourcePresenter(vabeiyesiAiView: AiResourceView) : BasePresenter<AiResourceView>(vabeiyesiAiView) {

    fun loadResources(modelId: Int, page: Int) {
        val params = HashMap<String, Any>()
        params["model_id"] = modelId
        params["page"] = page
        // The page size is fixed at 20, while AiPresenter requests 9999 entries for its resource
        // lists; callers choose only the page.
        params["pagesize"] = 20

        val observable = apiService.getAiHistory(params)

        subscribe(observable, object : BaseObserver<String>(view, false) {
            override fun onSuccess(result: String) {
                val baseBean = GsonUtils.fromJson(result, AiResourceListBean::class.java)
                if (baseBean.code == 200) {
                    view.showResourceList(baseBean.data)
                }
            }
        })
    }
}
