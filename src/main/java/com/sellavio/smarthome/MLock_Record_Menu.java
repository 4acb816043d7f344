/*
 * Shows a menu of four lock-record rows and opens the matching record screen when a row is tapped.
 * On creation it either finishes at once, when GetuiApplication.gotowelcomeactivity reports that
 * the welcome screen must be shown, or it sets up the title bar and requests lock record info for
 * the device, user and server held in GetuiApplication's static fields. The back key first closes
 * a showing dialog; otherwise it closes the activity.
 */
package com.sellavio.smarthome;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.GxsUtil;
import com.sellavio.view.TitleBarView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.calvedor.R;

public class MLock_Record_Menu extends BaseActivity {

	private Context mContext;
	@ViewInject(R.id.title_bar)
	private TitleBarView mTitleBarView;
	private Dialog myDialog;

	private boolean issaveflag = false;

	@ViewInject(R.id.RL_lock_record1)
	private RelativeLayout RL_lock_record1;

	@ViewInject(R.id.RL_lock_record2)
	private RelativeLayout RL_lock_record2;
	@ViewInject(R.id.RL_lock_record3)
	private RelativeLayout RL_lock_record3;
	@ViewInject(R.id.RL_lock_record4)
	private RelativeLayout RL_lock_record4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lock_record_menu_activity);
		mContext = this;
		// Injection has to run before anything else touches the annotated fields; it also binds
		// the @OnClick handler to the four rows.
		ViewUtils.inject(this);// 初始化注解

		if (GetuiApplication.gotowelcomeactivity(mContext))// 跳到欢迎界面
		{
			this.finish();
		} else {
			findView();
			init();
			// The record request is sent only on the non-finishing path, after the title bar is
			// configured.
			GxsUtil.getLockrecordinfo(mContext,
					GetuiApplication.lockcorrect_DEVID,
					GetuiApplication.UserName, GetuiApplication.ServerAddress);
		}
	}

	private void findView() {
		mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
	}

	private void init() {
		mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE,
				View.GONE);
		mTitleBarView.setTitleText(R.string.smarthomelockrecordinfo1);
		mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
		mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MLock_Record_Menu.this.finish();
				
			}
		});
	}

	/**
	 * Rows are matched by reference against the injected fields. Rows 1, 3 and 4 open
	 * MLock_Record_Sub with "which" set to "1", "2" and "3" in that order. Row 2 opens
	 * MLock_Record_main with no extra.
	 */
	@OnClick({ R.id.RL_lock_record1, R.id.RL_lock_record2, R.id.RL_lock_record3,R.id.RL_lock_record4 })
	private void onClick(View v) {
		if (v == RL_lock_record1) {
			Intent mIntent = new Intent();
			mIntent.setClass(mContext, MLock_Record_Sub.class);
			mIntent.putExtra("which", "1");
			startActivity(mIntent);	

		} 
		else if (v == RL_lock_record2) {
			Intent mIntent = new Intent();
			mIntent.setClass(mContext, MLock_Record_main.class);
			startActivity(mIntent);

		} 
		else if (v == RL_lock_record3) {
			Intent mIntent = new Intent();
			mIntent.setClass(mContext, MLock_Record_Sub.class);
			mIntent.putExtra("which", "2");
			startActivity(mIntent);
		} 
		else if (v == RL_lock_record4) {
			Intent mIntent = new Intent();
			mIntent.setClass(mContext, MLock_Record_Sub.class);
			mIntent.putExtra("which", "3");
			startActivity(mIntent);
		} 
		

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			// A showing dialog swallows the first back press: it is dismissed and the activity
			// stays open.
			if (myDialog != null && myDialog.isShowing()) {
				myDialog.dismiss();
				return super.onKeyUp(keyCode, event);
			}

			if (!issaveflag) {
				finish();

			} else {
				
				finish();			

			}

		}

			break;
		}
		// Keys other than back, and the back path that finishes, report the event as not handled.
		return false;
	}

	 @Override
	    public void onResume() {   		 
	        super.onResume();
	        
	    }
	 @Override
	    protected void onPause() {             
	        super.onPause();
	        
	    }
	 @Override
	    protected void onDestroy()
	    {
		 
		 super.onDestroy();
	    }
}
