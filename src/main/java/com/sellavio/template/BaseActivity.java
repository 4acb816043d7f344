/*
 * Base activity for screens. On create it runs GetuiApplication's static language call and
 * registers itself with ActivityCollector, and on destroy it unregisters. Each resume runs the
 * language call again and opens both a UMeng page and a session under the subclass's simple name.
 * Each pause logs, then closes both under that same name, and the two names must match for page
 * time to be paired.
 */
package com.sellavio.template;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;

import com.sellavio.bean.ActivityCollector;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.AXLog;
import com.umeng.analytics.MobclickAgent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base activity that applies the chosen language and reports page time to UMeng.
 */
public abstract class BaseActivity extends Activity{

	private String TAG = "BaseActivity";
	/**
	 * One static slf4j logger shared by every instance and subclass. onPause writes to it at error
	 * level.
	 */
	public static Logger NSLog = LoggerFactory.getLogger("libAnseeUI");
	public Resources resources;
	public String language ;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GetuiApplication.DefaulteChooselanguage();
		printStackTrace();
		ActivityCollector.addActivity(this);
	}

	protected void onDestroy() {
		super.onDestroy();
		try {
			// Any exception from removal is swallowed, so onDestroy still returns normally.
			ActivityCollector.removeActivity(this);
		}catch (Exception e){}
	}

	/**
	 * 方法描述：findViewById
	 * @param viewId
	 * @return <T>
	 */
	protected <T extends View> T basefindViewById(@IdRes int viewId) {
		// T is inferred from the caller's assignment, so a mismatched view type fails with
		// ClassCastException at the call site.
		return super.findViewById(viewId);
	}

	/**
	 * 方法描述：startActivity
	 * @param cls
	 */
	public void baseStartActivity(Class<? extends BaseActivity> cls) {
		Intent intent=new Intent(this,cls);
		startActivity(intent);
	}

	/**
	 * Empty here, so the call in onCreate does nothing unless a subclass overrides this public
	 * method.
	 */
	public void printStackTrace(){
	}

	@Override
	protected void onResume() {
		super.onResume();
		// TAG stays "BaseActivity" in subclasses, while getSimpleName gives the subclass. Stack
		// frame 2 of the current thread supplies the method name in the log line.
		AXLog.e("MobclickAgent", TAG+":" + this.getClass().getSimpleName() + ":============" + Thread.currentThread().getStackTrace()[2].getMethodName()+":page_time_s===============");
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
		GetuiApplication.DefaulteChooselanguage();
	}

	@Override
	protected void onPause() {
		super.onPause();
		NSLog.error("MobclickAgent: {}" , TAG+":" + this.getClass().getSimpleName() + ":============" + Thread.currentThread().getStackTrace()[2].getMethodName()+":page_time_e===============");
		NSLog.error(" =======:"+this.getLocalClassName());
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}


}
