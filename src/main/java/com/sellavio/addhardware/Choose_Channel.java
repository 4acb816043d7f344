/*
 * Shows a dialog-sized list of wireless and wired channel rows for the device type passed in the
 * "Devtype" extra. For types 4162 and 4165 it hides the network channel label and layout. Tapping
 * a channel row shows a toast with that row's name, and the cancel area closes the screen. The
 * screen also closes when a B_RF_IR_QUIT_ACTIVITY_REQ broadcast arrives with the extra "finish".
 */
package com.sellavio.addhardware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.calvedor.R;

public class Choose_Channel extends BaseActivity {
	// 将控件引用用注解的方式标注，类似于一般的findviewbyid
	@ViewInject(R.id.LL_DChannel)
	private LinearLayout LL_DChannel;
	// 无线
	@ViewInject(R.id.LL_Dchannel_1)
	private LinearLayout LL_Dchannel_1;
	@ViewInject(R.id.LL_Dchannel_2)
	private LinearLayout LL_Dchannel_2;
	@ViewInject(R.id.LL_Dchannel_3)
	private LinearLayout LL_Dchannel_3;
	@ViewInject(R.id.LL_Dchannel_4)
	private LinearLayout LL_Dchannel_4;
	// 有线
	@ViewInject(R.id.LL_Nchannel_1)
	private LinearLayout LL_Nchannel_1;
	@ViewInject(R.id.LL_Nchannel_2)
	private LinearLayout LL_Nchannel_2;
	@ViewInject(R.id.LL_Nchannel_3)
	private LinearLayout LL_Nchannel_3;
	@ViewInject(R.id.LL_Nchannel_4)
	private LinearLayout LL_Nchannel_4;
	
	@ViewInject(R.id.TV_DChannel)
	private TextView TV_DChannel;// 无线通道
	@ViewInject(R.id.TV_NetChannel)
	private TextView TV_NetChannel;// 网络通道
	@ViewInject(R.id.LL_NetChannel)
	private LinearLayout LL_NetChannel;// 网络通道布局--
	@ViewInject(R.id.RL_cancel)
	private RelativeLayout RL_cancel;
	
	private Context mContext;
	// 获取传递过来的数据
	int devtype = 0;
	private boolean receiverRegistered = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_channel);
		ViewUtils.inject(this); // 这行代码必须写在setContentView方法的下面
		mContext = this;
		if (GetuiApplication.gotowelcomeactivity(mContext)) {
			finish();
			// Returning here skips window sizing and init for a screen that is closing.
			return;
		} 
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow()
                .getAttributes(); // 获取对话框当前的参数值
        // For example, a 1920 by 1080 screen gives a window 1152 pixels high and 864 pixels wide.
        p.height = (int) (d.getHeight() * 0.6); // 高度设置为屏幕的0.6
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        p.alpha = 1.0f; // 设置本身透明度
        p.dimAmount = 0.5f; // 设置黑暗度
        getWindow().setAttributes(p); // 设置生效
		init();
	}

	private void init() {
		devtype = getIntent().getIntExtra("Devtype", 0);
		  // 初始化
		initview();
	}


	// 根据设备类型判断 控件的初始显示
	private void initview() {
		// Only types 4162 and 4165 hide the network section; any other value, including the
		// default 0, leaves it visible.
		switch (devtype) {
		case 4162:
		case 4165:
			TV_NetChannel.setVisibility(View.GONE);
			LL_NetChannel.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

	@OnClick({ R.id.LL_Nchannel_1, R.id.LL_Nchannel_2, R.id.LL_Nchannel_3, R.id.LL_Nchannel_4, R.id.LL_Dchannel_1,
			R.id.LL_Dchannel_2, R.id.LL_Dchannel_3, R.id.LL_Dchannel_4, R.id.RL_cancel })
	public void onClick(View v) {

		// Compares by reference against the injected layouts, and each branch returns after
		// handling its row.
		if (v == LL_Nchannel_1) {
			ToastUtil.toast(mContext, "LL_Nchannel_1");
			return;
		} else if (v == LL_Nchannel_2) {
			ToastUtil.toast(mContext, "LL_Nchannel_2");
			return;
		} else if (v == LL_Nchannel_3) {
			ToastUtil.toast(mContext, "LL_Nchannel_3");
			return;
		} else if (v == LL_Nchannel_4) {
			ToastUtil.toast(mContext, "LL_Nchannel_4");
			return;
		} else if (v == LL_Dchannel_1) {
			ToastUtil.toast(mContext, "LL_Dchannel_1");
			return;
		} else if (v == LL_Dchannel_2) {
			ToastUtil.toast(mContext, "LL_Dchannel_2");
			return;
		} else if (v == LL_Dchannel_3) {
			ToastUtil.toast(mContext, "LL_Dchannel_3");
			return;
		} else if (v == LL_Dchannel_4) {
			ToastUtil.toast(mContext, "LL_Dchannel_4");
			return;
		}else if(v==RL_cancel){
			finish();
			return;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BroadcastType.B_RF_IR_QUIT_ACTIVITY_REQ);
		// Registers on each resume and records it in the flag that onDestroy checks.
		registerReceiver(receiver, intentFilter);
		receiverRegistered = true;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The check skips unregistering when onResume never ran, for example when onCreate closed
		// the screen early.
		if (receiver != null && receiverRegistered) {
			unregisterReceiver(receiver);
			receiverRegistered = false;
		}
	}

	/**
	 * 定义广播
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(BroadcastType.B_RF_IR_QUIT_ACTIVITY_REQ)) {
				// Closes only when the extra is exactly "finish"; any other value is ignored.
				if (intent.getStringExtra(BroadcastType.I_RF_IR_QUIT_ACTIVITY).equals("finish")) {
					finish();
				}
			}
		}
	};

}
