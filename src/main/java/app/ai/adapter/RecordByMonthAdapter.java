/*
 * Binds monthly statistics into the same row layout as AiAllRecordAdapter. The month fills the
 * first column, the sign of the race value picks its colour, and an icon in the row can be hidden
 * through setShowIcon.
 */
package app.ai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.ai.bean.RecordByMonthBean;

import java.util.List;

public class RecordByMonthAdapter extends BaseQuickAdapter<RecordByMonthBean.DataDTO, BaseViewHolder> {

    /**
     * Defaults to true, which leaves the icon as the layout defines it until setShowIcon(false) is
     * called.
     */
    boolean showIcon = true;
    public RecordByMonthAdapter(List<RecordByMonthBean.DataDTO> data) {
        super(2131427660, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordByMonthBean.DataDTO item) {
        helper.setText(R.id.tv_type, item.getMonth())
                .setText(R.id.tv_total, item.getTotal()+"")
                .setText(R.id.tv_red, item.getRed()+"")
                .setText(R.id.tv_black, item.getBlack()+"")
                .setText(R.id.tv_race, item.getRace()+"");

        TextView tv_race = helper.getView(R.id.tv_race);
        // As in AiAllRecordAdapter, each of zero, positive and negative sets a colour, so recycled
        // rows are always recoloured.
        if (item.getRace() == 0 ){
            tv_race.setTextColor(mContext.getResources().getColor(2131034152));
        }else if (item.getRace() > 0){
            tv_race.setTextColor(mContext.getResources().getColor(2131034239));
        }else {
            tv_race.setTextColor(mContext.getResources().getColor(2131034167));
        }


        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // A false flag hides the icon for every row bound afterwards. A true flag leaves the
        // icon's visibility untouched.
        if (!showIcon){
            iv_icon.setVisibility(View.GONE);
        }


    }

    /**
     * Only rows bound after the call see the new value; rows already on screen change when they
     * are rebound.
     */
    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }
}
