/*
 * Fetches per-league record counts for one model from getLeagueCount, sending the id under the key
 * modelId. It passes the parsed data to the view when the response code is 200; any other code
 * ends without a view call.
 */
package app.ai.presenter

import app.aiview.AiAllRecordView
import app.base.BasePresenter
import app.base.BaseObserver
import com.callatra.qiudashitiyu.ai.bean.AiAllRecordBean
import com.blankj.utilcode.util.GsonUtils

class AiRecordPresenter(vabeiyesiAiView: AiAllRecordView) : BasePresenter<AiAllRecordView>(vabeiyesiAiView) {

    fun loadRecords(modelId: Int) {
        val params = HashMap<String, Any>()
        params["modelId"] = modelId
        val observable = apiService.getLeagueCount(params)
        subscribe(observable, object : BaseObserver<String>(view, false) {
            override fun onSuccess(result: String) {
                val baseBean = GsonUtils.fromJson(result, AiAllRecordBean::class.java)
                if (baseBean.code == 200) {
                    view.showAllRecords(baseBean.data)
                }
            }
        })
    }
}
