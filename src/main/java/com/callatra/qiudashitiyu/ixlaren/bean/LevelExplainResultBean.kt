/*
 * Response holder: code, message and a payload of typed content entries, dates and season; every
 * field defaults to empty or zero.
 */
package com.callatra.qiudashitiyu.ixlaren.bean

data class LevelExplainResultBean(

    var code: Int = 0,
    var `data`: Data = Data(),
    var message: String = ""
) {
    data class Data(
        var content: List<Content> = listOf(),
        var dates: String = "",
        var the_season: Int = 0
    ) {
        data class Content(
            var content: String = "",
            var type: String = ""
        )
    }
}
