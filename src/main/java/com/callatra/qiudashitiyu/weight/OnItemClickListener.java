/*
 * Declares the single callback through which an AlertView reports which button was chosen.
 */
package com.callatra.qiudashitiyu.weight;

/**
 * Choice made in an AlertView: position is the index of the button among the destructive and
 * other buttons (in that order), or -1 for the cancel button.
 */
public interface OnItemClickListener {
    void onItemClick(Object object, int position);
}
