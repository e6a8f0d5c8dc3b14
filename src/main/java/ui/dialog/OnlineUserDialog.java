/*
 * Shows a live room's users in a dialog fragment pinned to the bottom of the screen, with tabs for
 * online viewers, muted users and the blacklist. onCreateView creates one page fragment per tab
 * for roomId and links a ViewPager to a TabLayout through TabPagerAdapter. onStart then runs once
 * the dialog window exists. It makes the window transparent, full width, two thirds of the screen
 * height and slides it in from the bottom.
 */
package ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;

import java.util.ArrayList;
import java.util.List;

import app.live.user.BlacklistFragment;
import app.live.user.ForbiddenUserFragment;
import app.live.user.LivingRoomUserFragment;

public class OnlineUserDialog extends DialogFragment {
    /**
     * The room id is kept only in this field, not in the fragment arguments, so it lasts only as
     * long as this instance.
     */
    private String roomId = "";

    /**
     * Used when the fragment manager recreates the dialog; the restored tab pages keep their own
     * room id.
     */
    public OnlineUserDialog() {
    }

    public OnlineUserDialog(String roomId) {
        this.roomId = roomId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested before any content is inflated, because window features
        // must be set before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_online_user, container);
        TabLayout tab = view.findViewById(R.id.tab);
        ViewPager vp = view.findViewById(R.id.vp);
        // Titles and fragments are parallel lists, and the adapter reads both by the same index,
        // so their order and length must match.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("在线观众");
        titles.add("禁言用户");
        titles.add("黑名单");
        fragments.add(LivingRoomUserFragment.newInstance(roomId));
        fragments.add(ForbiddenUserFragment.newInstance(roomId));
        fragments.add(BlacklistFragment.newInstance(roomId));
        // The child fragment manager ties the page fragments to this dialog's lifecycle rather
        // than to the host activity.
        vp.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, titles));
        vp.setCurrentItem(0);
        // A limit equal to the page count (3) keeps every page alive once it is created, so
        // switching tabs does not rebuild them.
        vp.setOffscreenPageLimit(fragments.size());
        tab.setupWithViewPager(vp);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            // The height is read from the resource metrics before getMetrics refills dm, so the
            // window height comes from that first value. For example, 2400 px gives 2 * 2400 / 3 =
            // 1600 px.
            int screenHeight = dm.heightPixels;
            if (getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    display.getMetrics(dm);
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.gravity = Gravity.BOTTOM;
                    // 使用与屏幕同宽的布局
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = 2 * screenHeight / 3;
                    window.setAttributes(params);
                    window.setWindowAnimations(R.style.AnimBottom);
                }
            }
        }
    }

    /**
     * Serves pages and tab labels from two parallel lists. TabLayout reads getPageTitle for each
     * page that getCount reports, so titles needs at least as many entries as fragments.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public TabPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
