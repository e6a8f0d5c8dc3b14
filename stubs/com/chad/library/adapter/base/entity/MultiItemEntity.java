// Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served): the item contract of
// BaseMultiItemQuickAdapter. Written from the app's callers.
package com.chad.library.adapter.base.entity;

/** An item that tells the multi-type adapter which layout (item type) it uses. */
public interface MultiItemEntity {
    int getItemType();
}
