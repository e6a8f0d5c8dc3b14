/*
 * Leaves a gap above every item but the first and paints a narrow centred divider into each gap,
 * both sized by the drawable's intrinsic height.
 */
package app.formation;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.callatra.qiudashitiyu.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private Drawable divider;

	public DividerItemDecoration(Drawable divider) {
		this.divider = divider;
	}

	@Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);

		int position = parent.getChildAdapterPosition(view);

		// no divider above the first child
		if (position == 0) {
			return;
		} else {
			// The offset uses the drawable's intrinsic height, the same value onDraw uses for each
			// divider's height.
			outRect.top = divider.getIntrinsicHeight();
		}

	}

	@Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		// The divider is centred horizontally and twice dimen_1 wide, running from half the width
		// minus dimen_1 to half the width plus dimen_1.
		int left =(int)( parent.getWidth() / 2 - parent.getContext().getResources().getDimension(R.dimen.dimen_1));
		int right = (int)(parent.getWidth() / 2 + parent.getContext().getResources().getDimension(R.dimen.dimen_1));

		int childCount = parent.getChildCount();
		// Stops one short of the child count, so nothing is drawn below the last visible child.
		for (int i = 0; i < childCount -1; i++) {
			View child = parent.getChildAt(i);

			ViewGroup.MarginLayoutParams params =  (RecyclerView.LayoutParams) child.getLayoutParams();

			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + divider.getIntrinsicHeight();

			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}
}
