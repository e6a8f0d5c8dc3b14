/*
 * Fills a LinearLayout with injury rows built from string lists, or shows an empty-state image
 * when there is nothing to list. populateInjuries first clears every child except the first. For
 * each row it inflates a content layout, maps up to five strings by index onto its text views, and
 * appends a 1-pixel separator followed by the row. populateTeamInjuries does the same for one
 * team's InjuryResult.TeamList with a second layout and also writes the team's short name, but it
 * removes no existing children.
 */
package app.formation;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.match.bean.InjuryResult;

import java.util.List;

import app.chart.ResourceIds;

public class InjuryHelper {

    public static void populateInjuries(
            Context context, LinearLayout llContainer, List<List<String>> injuries
    ) {
        // Child 0 stays in place; everything after it from a previous call is removed, so repeated
        // calls replace rows rather than append them.
        if (llContainer.getChildCount() > 1) {
            llContainer.removeViews(1, llContainer.getChildCount() - 1);
        }

        // Null and empty lists both take this branch; the 50 margins are raw pixels, not
        // density-scaled.
        if (injuries == null || injuries.size() == 0) {
            final ImageView imageView = new ImageView(context);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.topMargin = 50;
            layoutParams.bottomMargin = 50;
            layoutParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.ic_empty);
            llContainer.addView(imageView);

        } else {

            for (int i = 0; i < injuries.size(); i++) {

                // The layout is looked up by name through ResourceIds and inflated with a null
                // parent, so its root's own layout parameters are dropped and the container's
                // defaults apply when it is added.
                LinearLayout linearLayout =
                    (LinearLayout) LayoutInflater.from(context).inflate(ResourceIds.getLayoutResId("layout_football_injury_content", context), null);

                TextView matchTime = linearLayout.findViewById(R.id.layout_injury_match_time);
                TextView playerName = linearLayout.findViewById(R.id.layout_injury_player_name);
                TextView description = linearLayout.findViewById(R.id.layout_injury_description);
                TextView status = linearLayout.findViewById(R.id.layout_injury_status);
                TextView expected = linearLayout.findViewById(R.id.layout_injury_expected);

                // Each inner list is read by position: 0 match time, 1 player name, 2 description,
                // 3 status, 4 expected. Extra entries are ignored, and missing ones leave that
                // view as inflated. Example: a list of three strings fills only time, name and
                // description.
                for (int j = 0; j < injuries.get(i).size(); j++) {
                    switch (j) {
                        case 0:
                            matchTime.setText(injuries.get(i).get(j));
                            break;
                        case 1:
                            playerName.setText(injuries.get(i).get(j));
                            break;
                        case 2:
                            description.setText(injuries.get(i).get(j));
                            break;
                        case 3:
                            status.setText(injuries.get(i).get(j));
                            break;
                        case 4:
                            expected.setText(injuries.get(i).get(j));
                            break;
                        default:
                    }

                }

                // A fresh separator is made per row because a view can have only one parent; it
                // goes in before the row, so the first row also gets a line above it.
                View spaceView = new View(context);
                spaceView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1
                ));
                spaceView.setBackgroundColor(context.getResources().getColor(R.color.text_main_primary));

                llContainer.addView(spaceView);
                llContainer.addView(linearLayout);
            }
        }

    }

    public static void populateTeamInjuries(
            Context context, LinearLayout llContainer, InjuryResult.TeamList injuries
    ) {

        // textView38 is looked up inside the container itself, so the container must hold that
        // view or setText throws a NullPointerException.
        TextView teamName = llContainer.findViewById(R.id.textView38);
        teamName.setText(injuries.getShort_name());

        // getInjury() must return a non-null list; an empty list takes the else branch and shows
        // the empty-state image.
        if (injuries.getInjury().size() > 0) {

            for (int i = 0; i < injuries.getInjury().size(); i++) {

                LinearLayout linearLayout =
                        (LinearLayout) LayoutInflater.from(context).inflate(ResourceIds.getLayoutResId("layout_football_injury_content_type2", context), null);

                TextView matchTime = linearLayout.findViewById(R.id.layout_injury_match_time);
                TextView playerName = linearLayout.findViewById(R.id.layout_injury_player_name);
                TextView description = linearLayout.findViewById(R.id.layout_injury_description);
                TextView status = linearLayout.findViewById(R.id.layout_injury_status);
                TextView expected = linearLayout.findViewById(R.id.layout_injury_expected);

                for (int j = 0; j < injuries.getInjury().get(i).size(); j++) {
                    switch (j) {
                        case 0:
                            matchTime.setText(injuries.getInjury().get(i).get(j));
                            break;
                        case 1:
                            playerName.setText(injuries.getInjury().get(i).get(j));
                            break;
                        case 2:
                            description.setText(injuries.getInjury().get(i).get(j));
                            break;
                        case 3:
                            status.setText(injuries.getInjury().get(i).get(j));
                            break;
                        case 4:
                            expected.setText(injuries.getInjury().get(i).get(j));
                            break;
                        default:
                    }

                }

                View spaceView = new View(context);
                spaceView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1
                ));
                spaceView.setBackgroundColor(context.getResources().getColor(R.color.text_main_primary));

                llContainer.addView(spaceView);
                llContainer.addView(linearLayout);
            }
        } else {

            // Same empty-state image as populateInjuries, with 50-pixel margins above and below.
            final ImageView imageView = new ImageView(context);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.topMargin = 50;
            layoutParams.bottomMargin = 50;
            layoutParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.ic_empty);
            llContainer.addView(imageView);

        }

    }

}
