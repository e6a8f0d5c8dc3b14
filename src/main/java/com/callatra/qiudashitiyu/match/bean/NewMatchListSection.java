/*
 * Lets a NewMatch appear in a sectioned list, either as a header row with text or as an item.
 */
package com.callatra.qiudashitiyu.match.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class NewMatchListSection extends SectionEntity<NewMatch> {

    public NewMatchListSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public NewMatchListSection(NewMatch t) {
        super(t);
    }
}
