package com.sellavio.template;

import android.support.v4.app.Fragment;

import com.sellavio.util.AXLog;
import com.umeng.analytics.MobclickAgent;

/**
 * Base of the app's fragments: reports each fragment as an analytics page while it is shown.
 */
public class FragmentTemplete extends Fragment {

	private String TAG = "FragmentTemplete";
	public String language;

	@Override
	public void onResume() {
		super.onResume();
		AXLog.e("MobclickAgent", TAG + ":" + getClass().getSimpleName() + ":page start");
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		AXLog.e("MobclickAgent", TAG + ":" + getClass().getSimpleName() + ":page end");
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}
}
