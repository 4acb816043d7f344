/*
 * Menu screen with four rows, each opening a lock record screen. On create, if
 * GetuiApplication.gotowelcomeactivity returns true the activity finishes at once. Otherwise it
 * sets up the title bar and requests lock record info for GetuiApplication.lockcorrect_DEVID with
 * the stored user name and server address. Rows 1, 3 and 4 open Lock_Record_Sub with the which
 * extra set to 1, 2 and 3. Row 2 opens Lock_Record_main.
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

public class Lock_Record_Menu extends BaseActivity {
	private Context mContext;
	@ViewInject(R.id.RL_lock_record1)
	private RelativeLayout RL_lock_record1;
	
	@ViewInject(R.id.RL_lock_record2)
	private RelativeLayout RL_lock_record2;
	
	@ViewInject(R.id.RL_lock_record3)
	private RelativeLayout RL_lock_record3;
	
	@ViewInject(R.id.RL_lock_record4)
	private RelativeLayout RL_lock_record4;

	private Dialog myDialog;
	private boolean issaveflag = false;
	@ViewInject(R.id.title_bar)
	private TitleBarView mTitleBarView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lock_record_menu_activity);
		mContext = this;
		// Binds the @ViewInject fields and the @OnClick method; it must follow setContentView so
		// the annotated views exist to be found.
		ViewUtils.inject(this);
		if(GetuiApplication.gotowelcomeactivity(mContext)){
			finish();
		}else{
			findView();
			init();
			GxsUtil.getLockrecordinfo(mContext, GetuiApplication.lockcorrect_DEVID, GetuiApplication.UserName,GetuiApplication.ServerAddress);
		}
	}

	/**
	 * Reassigns the title bar that injection already set; both look up the same view ID.
	 */
	private void findView() {
		mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
	}
	private void init() {
		mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
		mTitleBarView.setTitleText(R.string.smarthomelockrecordinfo1);
		mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
		mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	@OnClick({R.id.RL_lock_record1,R.id.RL_lock_record2,R.id.RL_lock_record3,R.id.RL_lock_record4})
	private void onClick(View v) {
		// Rows are told apart by identity with the injected views, so injection must be done
		// before any click arrives.
		if(v==RL_lock_record1){
			Intent mIntent = new Intent();
			mIntent.setClass(mContext, Lock_Record_Sub.class);
			mIntent.putExtra("which", "1");
			startActivity(mIntent);
		}else if(v==RL_lock_record2){
			Intent mIntent = new Intent();
			mIntent.setClass(mContext, Lock_Record_main.class);
			startActivity(mIntent);
		}else if(v==RL_lock_record3){
			Intent mIntent = new Intent();
			mIntent.setClass(mContext, Lock_Record_Sub.class);
			mIntent.putExtra("which", "2");
			startActivity(mIntent);
		}else if(v==RL_lock_record4){
			Intent mIntent = new Intent();
			mIntent.setClass(mContext, Lock_Record_Sub.class);
			mIntent.putExtra("which", "3");
			startActivity(mIntent);
		}
	}


	/**
	 * The back key first dismisses an open dialog; otherwise it finishes the activity. Other keys
	 * return false, leaving the event to other handlers.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (myDialog != null && myDialog.isShowing()) {
				myDialog.dismiss();
				return super.onKeyUp(keyCode, event);
			} else {
				if (issaveflag) {
					finish();
				} else {
					finish();
				}
			}
			break;

		default:
			break;
		}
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
	protected void onDestroy() {
		super.onDestroy();
	 }
}
