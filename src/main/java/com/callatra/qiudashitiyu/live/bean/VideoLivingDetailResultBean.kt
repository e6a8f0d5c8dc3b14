/*
 * Pairs a code and message with VideoLivingListResultBean's Data record.
 */
package com.callatra.qiudashitiyu.live.bean

data class VideoLivingDetailResultBean(
    var code: Int = 0,
    var `data`: VideoLivingListResultBean.Data = VideoLivingListResultBean.Data(),
    var message: String = ""
)
