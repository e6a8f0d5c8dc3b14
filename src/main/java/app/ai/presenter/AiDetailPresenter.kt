/*
 * Fetches the data behind an AI detail screen: a resource's info, a match's odds and a model's
 * monthly league record, each through its own apiService call. Every method builds a parameter
 * map, subscribes through the base presenter, parses the JSON string with Gson into a bean, and
 * hands the bean's data to the view only when its code is 200. Any other code ends without a view
 * call. The three calls share no state and may be made in any order.
 */
package app.ai.presenter

import app.aiview.AiOddView
import app.base.BasePresenter
import app.base.BaseObserver
import com.callatra.qiudashitiyu.ai.bean.AiOddBean
import com.callatra.qiudashitiyu.ai.bean.RecordByMonthBean
import com.callatra.qiudashitiyu.ai.bean.ResourceAiBean
import com.blankj.utilcode.util.GsonUtils

class AiDetailPresenter(vabeiyesiAiView:AiOddView) : BasePresenter<AiOddView>(vabeiyesiAiView) {

    fun loadResource(resourceId: Int) {
        val params = HashMap<String, Any>()
        params["resource_id"] = resourceId
        val observable = apiService.getResourceAiInfo(params)
        // The flag passed to BaseObserver is true in all three calls here, while the other
        // presenters in this package pass false.
        subscribe(observable, object : BaseObserver<String>(view, true) {
            override fun onSuccess(result: String) {
                val baseBean = GsonUtils.fromJson(result, ResourceAiBean::class.java)
                if (baseBean.code == 200) {
                    view.showResource(baseBean.data)
                }
            }
        })
    }

    fun loadOdds(matchId: Int) {
        val params = HashMap<String, Any>()
        params["match_id"] = matchId
        val observable = apiService.getOdds(params)
        subscribe(observable, object : BaseObserver<String>(view, true) {
            override fun onSuccess(result: String) {
                val baseBean = GsonUtils.fromJson(result, AiOddBean::class.java)
                if (baseBean.code == 200) {
                    view.showOdd(baseBean.data)
                }
            }
        })
    }

    fun loadRecordsByMonth(modelId: Int, leagueId: Int, limit: Int) {
        val params = HashMap<String, Any>()
        params["model_id"] = modelId
        params["league_id"] = leagueId
        params["limit"] = limit
        val observable = apiService.leagueRecordByMonth(params)
        subscribe(observable, object : BaseObserver<String>(view, true) {
            override fun onSuccess(result: String) {
                val baseBean = GsonUtils.fromJson(result, RecordByMonthBean::class.java)
                if (baseBean.code == 200) {
                    view.showMonthRecords(baseBean.data)
                }
            }
        })
    }


}
