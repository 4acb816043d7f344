/*
 * FragmentActivity counterpart of BaseActivity, with the same ActivityCollector registration in
 * onCreate and removal in onDestroy. It makes the same language call on create and on each resume.
 * It reports only UMeng session resume and pause, with no page start or end, so fragments on these
 * screens get no page timing from this class. Both lifecycle log lines go through AXLog.
 */
package com.sellavio.template;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.sellavio.bean.ActivityCollector;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.AXLog;
import com.umeng.analytics.MobclickAgent;

public class FragmentActivityTemplate extends FragmentActivity{

	private String TAG = "FragmentActivityTemplate";
	public Resources resources;
	public String language ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GetuiApplication.DefaulteChooselanguage();
		ActivityCollector.addActivity(this);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Exceptions from removal are swallowed so onDestroy completes.
			ActivityCollector.removeActivity(this);
		}catch (Exception e){}
	}

	/**
	 * 方法描述：findViewById
	 * @param viewId
	 * @return <T>
	 */
	protected <T extends View> T basefindViewById(@IdRes int viewId) {
		// The view type is chosen by the caller's assignment. A wrong type surfaces there as
		// ClassCastException.
		return super.findViewById(viewId);
	}

	/**
	 * 方法描述：startActivity
	 * @param cls
	 */
	public void baseStartActivity(Class<? extends BaseActivity> cls) {
		// The parameter bound accepts only BaseActivity subclasses, so a FragmentActivityTemplate
		// subclass cannot be started through this method. The intent is explicit, with no extras
		// or flags.
		Intent intent=new Intent(this,cls);
		startActivity(intent);
	}

	private void printStackTrace(){

		AXLog.e(TAG, "printStackTrace()");

		String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		// A new Exception captures the stack at this point without being thrown. Every frame, this
		// method's own included, is then written at warn level under tag mylog, between begin and
		// end lines named after frame 2's method.
		Exception exception = new Exception();
		StackTraceElement[] stackTraceElements = exception.getStackTrace();
		int length = stackTraceElements.length;
		Log.w("mylog", "\n------------------" + methodName + "--------------Stack begin");
		for (int i = 0; i < length; i++) {
			Log.w("mylog", stackTraceElements[i].toString());
		}
		Log.w("mylog", "------------------" + methodName + "--------------Stack end\n");
	}

	@Override
	protected void onResume() {
		super.onResume();
		AXLog.e("MobclickAgent" ,  TAG+":" + this.getClass().getSimpleName() + ":============" + Thread.currentThread().getStackTrace()[2].getMethodName()+":time_s===============");
		MobclickAgent.onResume(this);
		// Runs after MobclickAgent.onResume, so the language call repeats on every return to the
		// foreground, not only on create.
		GetuiApplication.DefaulteChooselanguage();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AXLog.e("MobclickAgent" , TAG+":" + this.getClass().getSimpleName() + ":============" + Thread.currentThread().getStackTrace()[2].getMethodName()+":time_e===============");
		MobclickAgent.onPause(this);
	}


}
