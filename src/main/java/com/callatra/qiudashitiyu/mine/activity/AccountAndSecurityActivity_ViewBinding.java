/*
 * Binds AccountAndSecurityActivity's four view fields from the inflated layout, and routes clicks
 * on the remove-account row to removeAccount. That row is kept in removeAccountView so unbind can
 * detach its listener. unbind nulls the fields and must run only once.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;

public class AccountAndSecurityActivity_ViewBinding implements Unbinder {
    private AccountAndSecurityActivity target;
    public AccountAndSecurityActivity_ViewBinding(final AccountAndSecurityActivity target, View source) {
        this.target= target;
        target.textView_account_phone= Utils.findRequiredViewAsType(source,R.id.textView_account_phone,"field 'textView_account_phone'",TextView.class);
        target.textView_account_wechat= Utils.findRequiredViewAsType(source,R.id.textView_account_wechat,"field 'textView_account_wechat'",TextView.class);
        // The remove-account row is both a field and the click source, so it is found once, cast
        // for the field and kept for the listener.
        View view =Utils.findRequiredView(source,R.id.relativeLayout_mine_remove_account,"field 'relativeLayout_mine_remove_account' and method 'removeAccount'");
        target.relativeLayout_mine_remove_account= Utils.castView(view,R.id.relativeLayout_mine_remove_account,"field 'relativeLayout_mine_remove_account'",RelativeLayout.class);
        removeAccountView=view;
        // The debouncing listener drops a rapid second tap, so removeAccount does not open the
        // dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.removeAccount();
            }
        });
        target.relativeLayout_mine_account_wechat= Utils.findRequiredViewAsType(source,R.id.relativeLayout_mine_account_wechat,"field 'relativeLayout_mine_account_wechat'",RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AccountAndSecurityActivity target = this.target;
        if(target==null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textView_account_phone=null;
        target.textView_account_wechat=null;
        target.relativeLayout_mine_remove_account=null;
        target.relativeLayout_mine_account_wechat=null;

        // Detaching the listener releases the activity the anonymous listener captured.
        removeAccountView.setOnClickListener(null);
        removeAccountView =null;
    }


    /**
     * Set in the constructor and nulled in unbind; it is only used to remove the click listener.
     */
    private View removeAccountView;
}
