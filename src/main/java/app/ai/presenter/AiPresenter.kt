/*
 * Loads the data for the main AI screen: model info, rates, per-league record counts, races and
 * resource lists. Most loaders come in pairs. A plural version sends two independent requests for
 * model ids 1 and 2, and a single version takes a model id. Each request parses its JSON string
 * into a bean and calls the view only when the code is 200. The two requests of a pair run
 * separately, so their view calls can arrive in either order, and one can arrive without the
 * other.
 */
package app.ai.presenter

import app.aiview.AiDataView
import app.base.BasePresenter
import app.base.BaseObserver
import com.callatra.qiudashitiyu.ai.bean.AiAllRecordBean
import com.callatra.qiudashitiyu.ai.bean.AiInfoBean
import com.callatra.qiudashitiyu.ai.bean.AiRaceBean
import com.callatra.qiudashitiyu.ai.bean.AiRateBean
import com.callatra.qiudashitiyu.ai.bean.AiResourceListBean
import com.blankj.utilcode.util.GsonUtils

/**AI控制类*/
class AiPresenter(vabeiyesiAiView: AiDataView) : BasePresenter<AiDataView>(vabeiyesiAiView) {

    fun loadInfo(id: Int) {
        val params = HashMap<String, Any>()
        // The key sent differs by endpoint: it is id here, modelId for getLeagueCount, and
        // model_id for modelRace and getResourceAiList. Each key must stay matched to its
        // endpoint.
        params["id"] = id
        val observable = apiService.getModelInfo(params)
        subscribe(observable, object : BaseObserver<String>(view, false) {
            override fun onSuccess(result: String) {
                val baseBean = GsonUtils.fromJson(result, AiInfoBean::class.java)
                if (baseBean.code == 200) {
                    // This call, like every call in this class, passes false to BaseObserver.
                    view.showInfo(baseBean.data)
                }
            }
        })
    }

    /**
     * Takes no parameters.
     */
    fun loadRates() {
        val observable = apiService.getAiRate()
        subscribe(observable, object : BaseObserver<String>(view, false) {
            override fun onSuccess(result: String) {
                val baseBean = GsonUtils.fromJson(result, AiRateBean::class.java)
                if (baseBean.code == 200) {
                    view.showRates(baseBean.data)
                }
            }
        })
    }

    /**
     * 加载两份数据分别放在两个列表
     * */
    fun loadRecordsForModels() {
        val params = HashMap<String, Any>()
        params["modelId"] = 1
        val observable = apiService.getLeagueCount(params)
        subscribe(observable, object : BaseObserver<String>(view, false) {
            override fun onSuccess(result: String) {
                val baseBean = GsonUtils.fromJson(result, AiAllRecordBean::class.java)
                if (baseBean.code == 200) {
                    // The first argument tells the view which of its two lists the data belongs
                    // to: 1 for model 1 and 2 for model 2.
                    view.showRecords(1,baseBean.data)
                }
            }
        })

        // This second request is not chained to the first. Both are in flight together, each with
        // its own map and observer.
        val params2 = HashMap<String, Any>()
        params2["modelId"] = 2
        val observable2 = apiService.getLeagueCount(params2)
        subscribe(observable2, object : BaseObserver<String>(view, false) {
            override fun onSuccess(result: String) {
                val baseBean = GsonUtils.fromJson(result, AiAllRecordBean::class.java)
                if (baseBean.code == 200) {
                    view.showRecords(2,baseBean.data)
                }
            }
        })

    }

    fun loadRecordsByModel(modelId: Int) {
        val params = HashMap<String, Any>()
        params["modelId"] = modelId
        val observable = apiService.getLeagueCount(params)
        subscribe(observable, object : BaseObserver<String>(view, false) {
            override fun onSuccess(result: String) {
                val baseBean = GsonUtils.fromJson(result, AiAllRecordBean::class.java)
                if (baseBean.code == 200) {
                    // The data is handed over with list tag 1 for any modelId, the same tag that
                    // the model-1 request of loadRecordsForModels uses.
                    view.showRecords(1,baseBean.data)
                }
            }
        })
    }

    fun loadRaces() {
        val params = HashMap<String, Any>()
        params["model_id"] = 1
        val observable = apiService.modelRace(params)
        subscribe(observable, object : BaseObserver<String>(view, false) {
            override fun onSuccess(result: String) {
                val baseBean = GsonUtils.fromJson(result, AiRaceBean::class.java)
                if (baseBean.code == 200) {
                    // Unlike the other loaders, this passes the whole parsed bean to the view
                    // rather than its data field.
                    view.showRaceInfo(1,baseBean)
                }
            }
        })

        val params2 = HashMap<String, Any>()
        params2["model_id"] = 2
        val observable2 = apiService.modelRace(params2)
        subscribe(observable2, object : BaseObserver<String>(view, false) {
            override fun onSuccess(result: String) {
                val baseBean = GsonUtils.fromJson(result, AiRaceBean::class.java)
                if (baseBean.code == 200) {
                    view.showRaceInfo(2,baseBean)
                }
            }
        })
    }

    fun loadRace(modelId: Int) {
        val params = HashMap<String, Any>()
        params["model_id"] = modelId
        val observable = apiService.modelRace(params)
        subscribe(observable, object : BaseObserver<String>(view, false) {
            override fun onSuccess(result: String) {
                val baseBean = GsonUtils.fromJson(result, AiRaceBean::class.java)
                if (baseBean.code == 200) {
                    // Tag 1 is sent whatever modelId is, as in loadRecordsByModel.
                    view.showRaceInfo(1,baseBean)
                }
            }
        })
    }

    fun loadResourceLists() {
        val params = HashMap<String, Any>()
        params["model_id"] = 1
        // Page 0 with pagesize 9999 asks for up to 9999 entries in a single page rather than
        // paging through the list.
        params["page"] = 0
        params["pagesize"] = 9999
        val observable = apiService.getResourceAiList(params)
        subscribe(observable, object : BaseObserver<String>(view, false) {
            override fun onSuccess(result: String) {
                val baseBean = GsonUtils.fromJson(result, AiResourceListBean::class.java)
                if (baseBean.code == 200) {
                    // Here the list tag is the second argument, after the data, which is the
                    // reverse order of showRecords and showRaceInfo.
                    view.showResourceList(baseBean.data,1)
                }
            }
        })

        val params2 = HashMap<String, Any>()
        params2["model_id"] = 2
        params2["page"] = 0
        params2["pagesize"] = 9999
        val observable2 = apiService.getResourceAiList(params2)
        subscribe(observable2, object : BaseObserver<String>(view, false) {
            override fun onSuccess(result: String) {
                val baseBean = GsonUtils.fromJson(result, AiResourceListBean::class.java)
                if (baseBean.code == 200) {
                    view.showResourceList(baseBean.data,2)
                }
            }
        })
    }
    fun loadResourceList(modelId: Int) {
        val params = HashMap<String, Any>()
        params["model_id"] = modelId
        params["page"] = 0
        params["pagesize"] = 9999
        val observable = apiService.getResourceAiList(params)
        subscribe(observable, object : BaseObserver<String>(view, false) {
            override fun onSuccess(result: String) {
                val baseBean = GsonUtils.fromJson(result, AiResourceListBean::class.java)
                if (baseBean.code == 200) {
                    // Tag 1 is used for any modelId, as in the other single-model loaders.
                    view.showResourceList(baseBean.data,1)
                }
            }
        })
    }
}
