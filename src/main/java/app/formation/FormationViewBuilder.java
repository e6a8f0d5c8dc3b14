/*
 * Builds lineup rows from a list of LineUp groups and adds them to a LinearLayout supplied by the
 * caller. The size of each group, from 1 to 5, picks a row layout. The row's slots are filled in
 * list order with the entry's name, its getShit_num value in a TipNumberView, and its photo
 * through ImageLoader.loadCircleImageAlt. The two public methods run the same per-row steps but
 * resolve different layout-name prefixes through ResourceIds.getLayoutResId. renderFormation
 * empties the container before building, while appendFormation adds after whatever the container
 * already holds. A comparison of the row index with checkIndex picks one of two fixed colours for
 * every number badge in that row.
 */
package app.formation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.match.bean.LineUp;
import com.callatra.qiudashitiyu.weight.TipNumberView;

import java.util.List;

import app.chart.ImageLoader;
import app.chart.ResourceIds;

/**
 * Holds only static methods and no fields, so each call depends only on its arguments and the
 * inflated resources, and calls do not affect one another except through the container they share.
 */
public class FormationViewBuilder {

    // Adds one row per lineup group (1 to 5 players); rows up to checkIndex get the first background colour.
    public static void appendFormation(Context mContext, LinearLayout linearLayout, List<List<LineUp>> lineupsList,
                                       int checkIndex) {
        // Groups are visited in list order, so row i on screen shows group i. A group of size 0 or
        // more than 5 matches no branch and adds no row, but it still uses up its index i, so the
        // colour test for later rows is unchanged. An empty list adds nothing. Every group must be
        // non-null, because size() is called on it. Nothing is removed first, so calling this
        // twice with the same data leaves two copies of every row in the container.
        for (int i = 0; i < lineupsList.size(); i++) {
            // A one-entry group is the only case whose slot root is layout_bg_1. Every larger
            // group uses ids of the form imageView_newsDetail_formation_<size>_<slot>.
            if (lineupsList.get(i).size() == 1) {
                // Inflating with a null root gives a detached view and drops the layout_*
                // attributes of the row's root element. That is why layout params are set by hand
                // before the row is added. The cast requires the root of each type_N layout to be
                // a LinearLayout, or a ClassCastException is thrown.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutResId("item_newsdetails_basketball_formation_type_1", mContext), null);
                // Each lookup of the badge, icon and name is scoped to this slot's RelativeLayout.
                // In the multi-slot layouts every slot repeats the same child ids, and a search
                // from the row root would always return the first slot's views.
                RelativeLayout relativeLayout = layout.findViewById(R.id.layout_bg_1);
                ImageView imageView = relativeLayout.findViewById(R.id.iv_icon);
                TextView textView = relativeLayout.findViewById(R.id.tv_name);
                // Name and badge text are passed through unchanged from the entry. Any formatting
                // or null handling is left to TextView and TipNumberView.
                textView.setText(lineupsList.get(i).get(0).getName());
                TipNumberView tipNumberView = relativeLayout.findViewById(R.id.tip_num_view);
                tipNumberView.setNotifiText(lineupsList.get(i).get(0).getShit_num());
                // The test is inclusive and depends only on i. For example, with checkIndex 1 and
                // four groups, rows 0 and 1 get the first colour and rows 2 and 3 get the second.
                // checkIndex -1 gives every row the second colour, and any value of at least size
                // minus one gives every row the first.
                if (i <= checkIndex) {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                // The photo goes into the icon of this slot only. How it is fetched, cropped and
                // what happens on a missing photo are decided inside
                // ImageLoader.loadCircleImageAlt.
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(0).getPhoto(), imageView);
                // Width MATCH_PARENT makes the row span the container. Weight 1 on every row lets
                // rows share any spare space along the container's orientation equally. For
                // example, four rows in a container with 400 pixels of leftover space would each
                // get 100 extra.
                layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                // addView with no index appends, so rows appear after any children already in the
                // container, in the same order as the groups.
                linearLayout.addView(layout);

            } else if (lineupsList.get(i).size() == 2) {

                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutResId("item_newsdetails_basketball_formation_type_2", mContext), null);
                // Slot suffix k holds entry k minus one. The index pattern is the same in every
                // branch below: _n_1 takes get(0), up to _n_n taking get(n-1).
                RelativeLayout relativeLayout_1 = layout.findViewById(R.id.imageView_newsDetail_formation_2_1);
                TipNumberView tipNumberView = relativeLayout_1.findViewById(R.id.tip_num_view);
                // The badge is filled before the name and photo here. The order does not matter,
                // because each view in the slot is set independently and none reads another.
                tipNumberView.setNotifiText(lineupsList.get(i).get(0).getShit_num());
                // Both slots of a row always get the same colour, because the test uses the row
                // index i and not the slot.
                if (i <= checkIndex) {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                ImageView imageView = relativeLayout_1.findViewById(R.id.iv_icon);
                TextView textView = relativeLayout_1.findViewById(R.id.tv_name);
                textView.setText(lineupsList.get(i).get(0).getName());
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(0).getPhoto(), imageView);

                // The second slot reads entry 1. A two-entry group always has it, since this
                // branch runs only when size() is 2.
                RelativeLayout relativeLayout_2 = layout.findViewById(R.id.imageView_newsDetail_formation_2_2);
                TipNumberView tipNumberView1 = relativeLayout_2.findViewById(R.id.tip_num_view);
                tipNumberView1.setNotifiText(lineupsList.get(i).get(1).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                ImageView imageView2 = relativeLayout_2.findViewById(R.id.iv_icon);
                TextView textView2 = relativeLayout_2.findViewById(R.id.tv_name);
                textView2.setText(lineupsList.get(i).get(1).getName());
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(1).getPhoto(), imageView2);

                // These params are the same as for single-entry rows, so a two-slot row takes the
                // same share of the container as any other row.
                layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                linearLayout.addView(layout);


            } else if (lineupsList.get(i).size() == 3) {
                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutResId("item_newsdetails_basketball_formation_type_3", mContext), null);

                RelativeLayout relativeLayout_1 = layout.findViewById(R.id.imageView_newsDetail_formation_3_1);
                TipNumberView tipNumberView = relativeLayout_1.findViewById(R.id.tip_num_view);
                tipNumberView.setNotifiText(lineupsList.get(i).get(0).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                ImageView imageView = relativeLayout_1.findViewById(R.id.iv_icon);
                TextView textView = relativeLayout_1.findViewById(R.id.tv_name);
                textView.setText(lineupsList.get(i).get(0).getName());
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(0).getPhoto(), imageView);


                // The middle slot of the three. It is wired exactly like the first, with its own
                // scoped lookups so it does not reuse slot one's views.
                RelativeLayout relativeLayout_2 = layout.findViewById(R.id.imageView_newsDetail_formation_3_2);
                TipNumberView tipNumberView1 = relativeLayout_2.findViewById(R.id.tip_num_view);
                tipNumberView1.setNotifiText(lineupsList.get(i).get(1).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                ImageView iv_icon_2 = relativeLayout_2.findViewById(R.id.iv_icon);
                TextView tv_name_2 = relativeLayout_2.findViewById(R.id.tv_name);
                tv_name_2.setText(lineupsList.get(i).get(1).getName());
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(1).getPhoto(), iv_icon_2);

                // The last slot reads index 2, the highest index that is valid when size() is 3.
                RelativeLayout relativeLayout_3 = layout.findViewById(R.id.imageView_newsDetail_formation_3_3);
                TipNumberView tipNumberView2 = relativeLayout_3.findViewById(R.id.tip_num_view);
                tipNumberView2.setNotifiText(lineupsList.get(i).get(2).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                ImageView iv_icon_3 = relativeLayout_3.findViewById(R.id.iv_icon);
                TextView tv_name_3 = relativeLayout_3.findViewById(R.id.tv_name);
                tv_name_3.setText(lineupsList.get(i).get(2).getName());
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(2).getPhoto(), iv_icon_3);

                layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                // Each branch inflates a new row on every call, so no row view is ever reused
                // across calls or groups.
                linearLayout.addView(layout);

            } else if (lineupsList.get(i).size() == 4) {
                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutResId("item_newsdetails_basketball_formation_type_4", mContext), null);

                RelativeLayout relativeLayout_1 = layout.findViewById(R.id.imageView_newsDetail_formation_4_1);
                TipNumberView tipNumberView = relativeLayout_1.findViewById(R.id.tip_num_view);
                tipNumberView.setNotifiText(lineupsList.get(i).get(0).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                ImageView imageView = relativeLayout_1.findViewById(R.id.iv_icon);
                TextView textView = relativeLayout_1.findViewById(R.id.tv_name);
                textView.setText(lineupsList.get(i).get(0).getName());
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(0).getPhoto(), imageView);


                RelativeLayout relativeLayout_2 = layout.findViewById(R.id.imageView_newsDetail_formation_4_2);
                TipNumberView tipNumberView1 = relativeLayout_2.findViewById(R.id.tip_num_view);
                tipNumberView1.setNotifiText(lineupsList.get(i).get(1).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                ImageView iv_icon_2 = relativeLayout_2.findViewById(R.id.iv_icon);
                TextView tv_name_2 = relativeLayout_2.findViewById(R.id.tv_name);
                tv_name_2.setText(lineupsList.get(i).get(1).getName());
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(1).getPhoto(), iv_icon_2);

                // Third of the four slots. The badge colour is still decided by i, so all four
                // badges in the row match.
                RelativeLayout relativeLayout_3 = layout.findViewById(R.id.imageView_newsDetail_formation_4_3);
                TipNumberView tipNumberView2 = relativeLayout_3.findViewById(R.id.tip_num_view);
                tipNumberView2.setNotifiText(lineupsList.get(i).get(2).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                ImageView iv_icon_3 = relativeLayout_3.findViewById(R.id.iv_icon);
                TextView tv_name_3 = relativeLayout_3.findViewById(R.id.tv_name);
                tv_name_3.setText(lineupsList.get(i).get(2).getName());
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(2).getPhoto(), iv_icon_3);

                // The fourth slot reads index 3. The list must hold four entries, which this
                // branch's size check ensures.
                RelativeLayout relativeLayout_4 = layout.findViewById(R.id.imageView_newsDetail_formation_4_4);
                TipNumberView tipNumberView3 = relativeLayout_4.findViewById(R.id.tip_num_view);
                tipNumberView3.setNotifiText(lineupsList.get(i).get(3).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView3.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView3.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                ImageView iv_icon_4 = relativeLayout_4.findViewById(R.id.iv_icon);
                TextView tv_name_4 = relativeLayout_4.findViewById(R.id.tv_name);
                tv_name_4.setText(lineupsList.get(i).get(3).getName());
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(3).getPhoto(), iv_icon_4);

                layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                linearLayout.addView(layout);


            } else if (lineupsList.get(i).size() == 5) {
                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutResId("item_newsdetails_basketball_formation_type_5", mContext), null);


                // In the five-slot rows the name is set before the icon lookup. Each slot's views
                // are independent, so this order has no effect on the result.
                RelativeLayout relativeLayout_1 = layout.findViewById(R.id.imageView_newsDetail_formation_5_1);
                TipNumberView tipNumberView = relativeLayout_1.findViewById(R.id.tip_num_view);
                tipNumberView.setNotifiText(lineupsList.get(i).get(0).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                TextView tv_name_1 = relativeLayout_1.findViewById(R.id.tv_name);
                tv_name_1.setText(lineupsList.get(i).get(0).getName());
                ImageView iv_icon_1 = relativeLayout_1.findViewById(R.id.iv_icon);
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(0).getPhoto(), iv_icon_1);

                RelativeLayout relativeLayout_2 = layout.findViewById(R.id.imageView_newsDetail_formation_5_2);
                TipNumberView tipNumberView1 = relativeLayout_2.findViewById(R.id.tip_num_view);
                tipNumberView1.setNotifiText(lineupsList.get(i).get(1).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                TextView tv_name_2 = relativeLayout_2.findViewById(R.id.tv_name);
                tv_name_2.setText(lineupsList.get(i).get(1).getName());
                ImageView iv_icon_2 = relativeLayout_2.findViewById(R.id.iv_icon);
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(1).getPhoto(), iv_icon_2);

                RelativeLayout relativeLayout_3 = layout.findViewById(R.id.imageView_newsDetail_formation_5_3);
                TipNumberView tipNumberView2 = relativeLayout_3.findViewById(R.id.tip_num_view);
                tipNumberView2.setNotifiText(lineupsList.get(i).get(2).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                TextView tv_name_3 = relativeLayout_3.findViewById(R.id.tv_name);
                tv_name_3.setText(lineupsList.get(i).get(2).getName());
                ImageView iv_icon_3 = relativeLayout_3.findViewById(R.id.iv_icon);
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(2).getPhoto(), iv_icon_3);

                RelativeLayout relativeLayout_4 = layout.findViewById(R.id.imageView_newsDetail_formation_5_4);
                TipNumberView tipNumberView3 = relativeLayout_4.findViewById(R.id.tip_num_view);
                tipNumberView3.setNotifiText(lineupsList.get(i).get(3).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView3.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView3.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                TextView tv_name_4 = relativeLayout_4.findViewById(R.id.tv_name);
                tv_name_4.setText(lineupsList.get(i).get(3).getName());
                ImageView iv_icon_4 = relativeLayout_4.findViewById(R.id.iv_icon);
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(3).getPhoto(), iv_icon_4);

                // The fifth slot reads index 4, the last index of a five-entry group.
                RelativeLayout relativeLayout_5 = layout.findViewById(R.id.imageView_newsDetail_formation_5_5);
                TipNumberView tipNumberView4 = relativeLayout_5.findViewById(R.id.tip_num_view);
                tipNumberView4.setNotifiText(lineupsList.get(i).get(4).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView4.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView4.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                TextView tv_name_5 = relativeLayout_5.findViewById(R.id.tv_name);
                tv_name_5.setText(lineupsList.get(i).get(4).getName());
                ImageView iv_icon_5 = relativeLayout_5.findViewById(R.id.iv_icon);
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(4).getPhoto(), iv_icon_5);

                // The five-slot row gets the same weight as the others. A row with more players is
                // not given more of the container's spare space.
                layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                linearLayout.addView(layout);
            }
        }


    }

    // Clears the container, then builds the rows like appendFormation but with the non-basketball row layouts.
    public static void renderFormation(Context mContext, LinearLayout linearLayout, List<List<LineUp>> lineupsList, int checkIndex) {
        // Removing every child first makes the result depend only on the arguments. Calling it
        // twice with the same data shows one set of rows, and anything added earlier, including
        // rows from appendFormation, is discarded.
        linearLayout.removeAllViews();
        // The loop has the same rules as in appendFormation. Groups of size 0 or above 5 are left
        // out but keep their index for the checkIndex test, and null groups fail on size().
        for (int i = 0; i < lineupsList.size(); i++) {
            // Single-entry rows here also look for layout_bg_1. The
            // item_newsdetails_formation_type_N layouts must therefore expose the same ids as the
            // basketball set, or findViewById returns null and the next call on that view fails.
            if (lineupsList.get(i).size() == 1) {
                // Only the layout name prefix differs from appendFormation. The resource is still
                // looked up by name at run time through ResourceIds.getLayoutResId, with a null
                // root and a LinearLayout cast.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutResId("item_newsdetails_formation_type_1", mContext), null);
                RelativeLayout relativeLayout = layout.findViewById(R.id.layout_bg_1);
                ImageView imageView = relativeLayout.findViewById(R.id.iv_icon);
                TextView textView = relativeLayout.findViewById(R.id.tv_name);
                textView.setText(lineupsList.get(i).get(0).getName());
                TipNumberView tipNumberView = relativeLayout.findViewById(R.id.tip_num_view);
                tipNumberView.setNotifiText(lineupsList.get(i).get(0).getShit_num());
                // A row at or before checkIndex gets the first colour, and a later row the second.
                // For example, with checkIndex 0 only the top row's badge gets the first colour.
                if (i <= checkIndex) {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(0).getPhoto(), imageView);
                // Layout params are set explicitly for the same reason as in appendFormation: the
                // null-root inflate dropped the layout attributes of the row's root element.
                layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                linearLayout.addView(layout);


            } else if (lineupsList.get(i).size() == 2) {

                // A two-entry group uses type_2 from this layout set. Its slots must carry ids
                // _2_1 and _2_2, each with tip_num_view, iv_icon and tv_name inside.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutResId("item_newsdetails_formation_type_2", mContext), null);
                RelativeLayout relativeLayout_1 = layout.findViewById(R.id.imageView_newsDetail_formation_2_1);
                TipNumberView tipNumberView = relativeLayout_1.findViewById(R.id.tip_num_view);
                tipNumberView.setNotifiText(lineupsList.get(i).get(0).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                ImageView imageView = relativeLayout_1.findViewById(R.id.iv_icon);
                TextView textView = relativeLayout_1.findViewById(R.id.tv_name);
                textView.setText(lineupsList.get(i).get(0).getName());
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(0).getPhoto(), imageView);

                // The second slot is wired with its own scoped lookups. A search from the row
                // would find slot one's badge again, since the ids repeat.
                RelativeLayout relativeLayout_2 = layout.findViewById(R.id.imageView_newsDetail_formation_2_2);
                TipNumberView tipNumberView1 = relativeLayout_2.findViewById(R.id.tip_num_view);
                tipNumberView1.setNotifiText(lineupsList.get(i).get(1).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                ImageView imageView2 = relativeLayout_2.findViewById(R.id.iv_icon);
                TextView textView2 = relativeLayout_2.findViewById(R.id.tv_name);
                textView2.setText(lineupsList.get(i).get(1).getName());
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(1).getPhoto(), imageView2);

                layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                // Rows are appended after the clear done at the start, so the final child order is
                // exactly the order of the groups that have one to five entries.
                linearLayout.addView(layout);


            } else if (lineupsList.get(i).size() == 3) {
                // A three-entry group uses type_3. Entries 0 to 2 go to slots _3_1 to _3_3.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutResId("item_newsdetails_formation_type_3", mContext), null);

                RelativeLayout relativeLayout_1 = layout.findViewById(R.id.imageView_newsDetail_formation_3_1);
                TipNumberView tipNumberView = relativeLayout_1.findViewById(R.id.tip_num_view);
                tipNumberView.setNotifiText(lineupsList.get(i).get(0).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                ImageView imageView = relativeLayout_1.findViewById(R.id.iv_icon);
                TextView textView = relativeLayout_1.findViewById(R.id.tv_name);
                textView.setText(lineupsList.get(i).get(0).getName());
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(0).getPhoto(), imageView);


                RelativeLayout relativeLayout_2 = layout.findViewById(R.id.imageView_newsDetail_formation_3_2);
                TipNumberView tipNumberView1 = relativeLayout_2.findViewById(R.id.tip_num_view);
                tipNumberView1.setNotifiText(lineupsList.get(i).get(1).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                ImageView iv_icon_2 = relativeLayout_2.findViewById(R.id.iv_icon);
                TextView tv_name_2 = relativeLayout_2.findViewById(R.id.tv_name);
                tv_name_2.setText(lineupsList.get(i).get(1).getName());
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(1).getPhoto(), iv_icon_2);

                // The last of three slots reads index 2. All three badges share the colour picked
                // for row i.
                RelativeLayout relativeLayout_3 = layout.findViewById(R.id.imageView_newsDetail_formation_3_3);
                TipNumberView tipNumberView2 = relativeLayout_3.findViewById(R.id.tip_num_view);
                tipNumberView2.setNotifiText(lineupsList.get(i).get(2).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                ImageView iv_icon_3 = relativeLayout_3.findViewById(R.id.iv_icon);
                TextView tv_name_3 = relativeLayout_3.findViewById(R.id.tv_name);
                tv_name_3.setText(lineupsList.get(i).get(2).getName());
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(2).getPhoto(), iv_icon_3);

                layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                linearLayout.addView(layout);

            } else if (lineupsList.get(i).size() == 4) {
                // A four-entry group uses type_4. Entries 0 to 3 go to slots _4_1 to _4_4.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutResId("item_newsdetails_formation_type_4", mContext), null);

                RelativeLayout relativeLayout_1 = layout.findViewById(R.id.imageView_newsDetail_formation_4_1);
                TipNumberView tipNumberView = relativeLayout_1.findViewById(R.id.tip_num_view);
                tipNumberView.setNotifiText(lineupsList.get(i).get(0).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                ImageView imageView = relativeLayout_1.findViewById(R.id.iv_icon);
                TextView textView = relativeLayout_1.findViewById(R.id.tv_name);
                textView.setText(lineupsList.get(i).get(0).getName());
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(0).getPhoto(), imageView);


                RelativeLayout relativeLayout_2 = layout.findViewById(R.id.imageView_newsDetail_formation_4_2);
                TipNumberView tipNumberView1 = relativeLayout_2.findViewById(R.id.tip_num_view);
                tipNumberView1.setNotifiText(lineupsList.get(i).get(1).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                ImageView iv_icon_2 = relativeLayout_2.findViewById(R.id.iv_icon);
                TextView tv_name_2 = relativeLayout_2.findViewById(R.id.tv_name);
                tv_name_2.setText(lineupsList.get(i).get(1).getName());
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(1).getPhoto(), iv_icon_2);

                RelativeLayout relativeLayout_3 = layout.findViewById(R.id.imageView_newsDetail_formation_4_3);
                TipNumberView tipNumberView2 = relativeLayout_3.findViewById(R.id.tip_num_view);
                tipNumberView2.setNotifiText(lineupsList.get(i).get(2).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                ImageView iv_icon_3 = relativeLayout_3.findViewById(R.id.iv_icon);
                TextView tv_name_3 = relativeLayout_3.findViewById(R.id.tv_name);
                tv_name_3.setText(lineupsList.get(i).get(2).getName());
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(2).getPhoto(), iv_icon_3);

                // The fourth slot reads index 3 and uses the same colour rule as its row.
                RelativeLayout relativeLayout_4 = layout.findViewById(R.id.imageView_newsDetail_formation_4_4);
                TipNumberView tipNumberView3 = relativeLayout_4.findViewById(R.id.tip_num_view);
                tipNumberView3.setNotifiText(lineupsList.get(i).get(3).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView3.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView3.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                ImageView iv_icon_4 = relativeLayout_4.findViewById(R.id.iv_icon);
                TextView tv_name_4 = relativeLayout_4.findViewById(R.id.tv_name);
                tv_name_4.setText(lineupsList.get(i).get(3).getName());
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(3).getPhoto(), iv_icon_4);

                layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                linearLayout.addView(layout);


            } else if (lineupsList.get(i).size() == 5) {
                // A five-entry group uses type_5, the largest layout in this set. Entries 0 to 4
                // go to slots _5_1 to _5_5.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutResId("item_newsdetails_formation_type_5", mContext), null);


                RelativeLayout relativeLayout_1 = layout.findViewById(R.id.imageView_newsDetail_formation_5_1);
                TipNumberView tipNumberView = relativeLayout_1.findViewById(R.id.tip_num_view);
                tipNumberView.setNotifiText(lineupsList.get(i).get(0).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                TextView tv_name_1 = relativeLayout_1.findViewById(R.id.tv_name);
                tv_name_1.setText(lineupsList.get(i).get(0).getName());
                ImageView iv_icon_1 = relativeLayout_1.findViewById(R.id.iv_icon);
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(0).getPhoto(), iv_icon_1);

                RelativeLayout relativeLayout_2 = layout.findViewById(R.id.imageView_newsDetail_formation_5_2);
                TipNumberView tipNumberView1 = relativeLayout_2.findViewById(R.id.tip_num_view);
                tipNumberView1.setNotifiText(lineupsList.get(i).get(1).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                TextView tv_name_2 = relativeLayout_2.findViewById(R.id.tv_name);
                tv_name_2.setText(lineupsList.get(i).get(1).getName());
                ImageView iv_icon_2 = relativeLayout_2.findViewById(R.id.iv_icon);
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(1).getPhoto(), iv_icon_2);

                RelativeLayout relativeLayout_3 = layout.findViewById(R.id.imageView_newsDetail_formation_5_3);
                TipNumberView tipNumberView2 = relativeLayout_3.findViewById(R.id.tip_num_view);
                tipNumberView2.setNotifiText(lineupsList.get(i).get(2).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                TextView tv_name_3 = relativeLayout_3.findViewById(R.id.tv_name);
                tv_name_3.setText(lineupsList.get(i).get(2).getName());
                ImageView iv_icon_3 = relativeLayout_3.findViewById(R.id.iv_icon);
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(2).getPhoto(), iv_icon_3);

                RelativeLayout relativeLayout_4 = layout.findViewById(R.id.imageView_newsDetail_formation_5_4);
                TipNumberView tipNumberView3 = relativeLayout_4.findViewById(R.id.tip_num_view);
                tipNumberView3.setNotifiText(lineupsList.get(i).get(3).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView3.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView3.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                TextView tv_name_4 = relativeLayout_4.findViewById(R.id.tv_name);
                tv_name_4.setText(lineupsList.get(i).get(3).getName());
                ImageView iv_icon_4 = relativeLayout_4.findViewById(R.id.iv_icon);
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(3).getPhoto(), iv_icon_4);

                // The final slot reads index 4. After it, the row gets the shared MATCH_PARENT,
                // WRAP_CONTENT, weight 1 params and is appended.
                RelativeLayout relativeLayout_5 = layout.findViewById(R.id.imageView_newsDetail_formation_5_5);
                TipNumberView tipNumberView4 = relativeLayout_5.findViewById(R.id.tip_num_view);
                tipNumberView4.setNotifiText(lineupsList.get(i).get(4).getShit_num());
                if (i <= checkIndex) {
                    tipNumberView4.setBackgroundColor(mContext.getResources().getColor(2131034276));
                } else {
                    tipNumberView4.setBackgroundColor(mContext.getResources().getColor(2131034189));
                }
                TextView tv_name_5 = relativeLayout_5.findViewById(R.id.tv_name);
                tv_name_5.setText(lineupsList.get(i).get(4).getName());
                ImageView iv_icon_5 = relativeLayout_5.findViewById(R.id.iv_icon);
                ImageLoader.loadCircleImageAlt(mContext, lineupsList.get(i).get(4).getPhoto(), iv_icon_5);

                layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                // Once every group is processed, the container holds only rows from this call, one
                // for each group of valid size.
                linearLayout.addView(layout);
            }
        }


    }

}
