/*
 * Holds a start-live reply: a type string plus room id and live status.
 */
package com.callatra.qiudashitiyu.live.bean

data class StartLiveBean(
    var data: Data = Data(),
    var type: String = ""
) {
    data class Data(
        var room_id: Int = 0,
        var live_status: Int = 0
    )
}
