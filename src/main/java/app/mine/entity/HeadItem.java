/*
 * Row model of the default avatar list. The first constructor builds a header row from its title
 * when isHeader is true, and the second builds an item row holding one avatar.
 */
package app.mine.entity;

import com.callatra.qiudashitiyu.mine.bean.HeadSettingListResultBean;
import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 默认头像列表的一行: 分组标题 (header) 或一个头像 (t)
 */
public class HeadItem extends SectionEntity<HeadSettingListResultBean.HeadListResult.HeadResult> {

    public HeadItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public HeadItem(HeadSettingListResultBean.HeadListResult.HeadResult t) {
        super(t);
    }
}
