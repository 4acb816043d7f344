/*
 * Hosts a two-page ViewPager of HomeFragment_1 and HomeFragment_2 under tab labels, with an
 * underline image that slides to the selected tab. The title bar has a right button that drops
 * down a popup menu. onAttach requires the host activity to implement OnEventListener.
 * onCreateView computes the underline geometry, binds the tabs, builds the pager and title bar,
 * then posts message 0 so the first page refreshes. All page refreshes and the popup dismissal go
 * through mainHandler, which is reached from the initial post, from onReflashBack after hardware
 * is added, and from the menu adapter.
 */
package com.sellavio.smarthome;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellavio.adapter.MenuAdapter;
import com.sellavio.addhardware.Add_HardWare_Setname;
import com.sellavio.addhardware.FragmentEvent;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.AXLog;
import com.sellavio.util.StaticData;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;

import java.util.ArrayList;

public class SmartHomeFragment extends FragmentEvent implements
		Add_HardWare_Setname.AddHardwareReflashListener {

	private Context mContext;
	Resources resources;

	/**
	 * Per-position flags read in instantiateItem: a true flag makes that page's fragment be
	 * re-attached by a replace transaction and then clears the flag. Positions are taken modulo 4.
	 */
	boolean fragmentsUpdateFlag[] = { false, false, false, false };
	private ViewPager mPager;// 页卡内容
	private HomeFragment_1 home5;// 页卡1
	private HomeFragment_2 home6;// 页卡2

	private HomeFragment_3 home3;
	private HomeFragment_4 home4;

	private ArrayList<Fragment> fragmentsList;// Tab页面列表
	private ImageView ivBottomLine;// 动画图片
	private TextView tvTab1, tvTab2, tvTab3, tvTab4;

	/**
	 * Index of the last selected page; it is the start point of the next underline animation.
	 */
	private int currIndex = 0;// 当前页面的编号
	private int bottomLineWidth;// 动画图片的宽度
	private int offset = 0;// 动画图片偏移量
	private int position_one;// 页卡1 -> 页卡2 偏移量
	private int position_two;// 页卡1 -> 页卡3 偏移量

	private int position_throw;// 页卡1 -> 页卡4 偏移量

	/**
	 * Overwritten with 2 in InitWidth, so the tab width is computed for two tabs.
	 */
	public int num = 4;

	private MyFragmentPagerAdapter adapter;
	// 顶部状态导航栏
	private TitleBarView mTitleBarView;
	private LinearLayout parent;
	// 弹出窗体
	private PopupWindow selectPopupWindow = null;
	private ListView listView;
	private MenuAdapter menuAdapter = null;

	/**
	 * The popup menu drops down below this view.
	 */
	private RelativeLayout RL_nothing;// 弹出窗口与它为参考
	private int pwidth;

	@Override
	public void onAttach(Activity activity) {

		AXLog.e();
		super.onAttach(activity);
		try {
			// A host that does not implement OnEventListener fails here, with the activity named
			// in the exception message.
			onEventListener = (OnEventListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ "must implement " + OnEventListener.class);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		AXLog.e();

		View view = inflater.inflate(R.layout.fragment_home, null);

		mContext = getActivity();
		resources = getResources();
		// Order matters: InitWidth sets offset for the animation below. InitTextView assigns
		// mTitleBarView before initTitleView uses it. InitViewPager creates home5 and adapter
		// before the handler message that uses them.
		InitWidth(view);
		InitTextView(view);
		InitViewPager(view);
		initTitleView();
		// A zero-length move at offset with fillAfter parks the underline under the first tab.
		TranslateAnimation animation = new TranslateAnimation(offset, offset,
				0, 0);
		tvTab1.setTextColor(resources.getColor(R.color.hl_gray5));
		animation.setFillAfter(true);
		animation.setDuration(300);
		ivBottomLine.startAnimation(animation);
		// With zero delay the refresh still runs only when the handler's looper reaches it, after
		// this view has been returned.
		mainHandler.sendEmptyMessageDelayed(0, 0);
		return view;
	}

	private void InitTextView(View parentView) {
		tvTab1 = (TextView) parentView.findViewById(R.id.tv_tab_1);
		tvTab2 = (TextView) parentView.findViewById(R.id.tv_tab_2);
		tvTab3 = (TextView) parentView.findViewById(R.id.tv_tab_3);
		tvTab4 = (TextView) parentView.findViewById(R.id.tv_tab_4);
		mTitleBarView = (TitleBarView) parentView.findViewById(R.id.title_bar);
		RL_nothing = (RelativeLayout) parentView.findViewById(R.id.RL_nothing);
		tvTab1.setOnClickListener(new MyOnClickListener(0));
		// Only the first two tabs get click listeners, matching the two pages; tabs 3 and 4 are
		// hidden.
		tvTab2.setOnClickListener(new MyOnClickListener(1));

		// 隐藏第3、4个选项卡
		tvTab3.setVisibility(View.GONE);
		tvTab4.setVisibility(View.GONE);

	}

	private void initTitleView() {
		mTitleBarView
				.setCommonTitle(View.GONE, View.VISIBLE, View.GONE, View.GONE);
		mTitleBarView.setTitleText(R.string.tv_smart_home);
		mTitleBarView.showbtnright2(View.VISIBLE);

		mTitleBarView.setBtnLefticon3(R.drawable.btn_mall, 20);

		mTitleBarView.showbtnleft3(View.VISIBLE);
		mTitleBarView.setbtnleft3size(mContext, 30, 30);

		initPopupWindow();// 初始化popmenu

		mTitleBarView.showbtnright2(View.VISIBLE);
		mTitleBarView.setBtnRight2OnclickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PopupWindowShowing();
			}
		});
	}

	private void initPopupWindow() {
		// 设置宽度
		pwidth = StaticData.dip2px(mContext, 180);
		// 设置弹出菜单的主体
		View loginwindow = ((Activity) mContext).getLayoutInflater().inflate(
				R.layout.options, null);
		listView = (ListView) loginwindow.findViewById(R.id.list);
		// 设置listviewadapter
		String menuINFO[] = {
				mContext.getResources().getString(R.string.pop_adddev),
				mContext.getResources().getString(R.string.smarthomepopinfo2) };

		// The adapter is given mainHandler; message 4 on that handler dismisses this popup.
		menuAdapter = new MenuAdapter(mContext, mainHandler, menuINFO);
		listView.setAdapter(menuAdapter);
		// The popup is focusable. The background drawable together with outside-touchable lets a
		// touch outside the popup dismiss it.
		selectPopupWindow = new PopupWindow(loginwindow, pwidth,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// 设置点击空白处消失
		selectPopupWindow.setOutsideTouchable(true);
		selectPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 设置关闭事件
		selectPopupWindow
				.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {

					}
				});

	}

	protected void PopupWindowShowing() {

		menuAdapter.notifyDataSetChanged();
		// Anchored under RL_nothing, shifted 3 px up; notifyDataSetChanged rebinds the two menu
		// rows before showing.
		selectPopupWindow.showAsDropDown(RL_nothing, 0, -3);
	}

	private void InitViewPager(View parentView) {

		mPager = (ViewPager) parentView.findViewById(R.id.vPager);
		fragmentsList = new ArrayList<Fragment>();

		home5 = new HomeFragment_1();
		home6 = new HomeFragment_2();

		/* 加入fragmentlist */
		if (!home5.isAdded())
			fragmentsList.add(home5);
		if (!home6.isAdded())
			fragmentsList.add(home6);

		// 给ViewPager设置适配器

		adapter = new MyFragmentPagerAdapter(getFragmentManager());

		mPager.setAdapter(adapter);
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());// 页面变化时的监听器
		mPager.setCurrentItem(0);// 设置当前显示标签页为第一页

	}

	/**
	 * 
	 * @Description(计算动画图片的宽度)
	 * 
	 * @param parentView
	 */
	private void InitWidth(View parentView) {
		ivBottomLine = (ImageView) parentView.findViewById(R.id.iv_bottom_line);
		bottomLineWidth = ivBottomLine.getLayoutParams().width;
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		num = 2;
		// Example: screenW 1080 and bottomLineWidth 200 give offset (540-200)/2 = 170, which
		// centres the line within the first half-width tab.
		offset = (screenW / num - bottomLineWidth) / 2;

		// With avg 540, position_one is 710, position_two is 1250 and position_throw is 1790; the
		// last two lie past a 1080-pixel screen but are kept for the four-way switch.
		int avg = (screenW / num);
		position_one = offset + avg;
		position_two = avg + avg + offset;

		position_throw = avg + avg + avg + offset;
	}

	class MyFragmentPagerAdapter extends FragmentPagerAdapter {

		FragmentManager fm;

		MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
			this.fm = fm;
		}

		@Override
		public int getCount() {
			return fragmentsList.size();
		}

		@Override
		public Fragment getItem(int position) {
			// The modulo keeps any position inside the list; with two fragments, position 3 maps
			// to index 1.
			return fragmentsList.get(position % fragmentsList.size());
		}

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes every notifyDataSetChanged call re-instantiate all
			// pages, so each refresh in mainHandler rebinds the pages.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The superclass may return a fragment the manager restored rather than the one in
			// fragmentsList, which is why the page fields are reassigned below.
			Fragment fragment = (Fragment) super.instantiateItem(container,
					position);

			String fragmentTag = fragment.getTag();
			if (fragmentsUpdateFlag[position % fragmentsUpdateFlag.length]) {
				FragmentTransaction ft = fm.beginTransaction();
				fragment = fragmentsList.get(position % fragmentsList.size());
				// The replace is skipped for a fragment that is already added, but the flag is
				// still cleared.
				if (!fragment.isAdded()) {
					ft.replace(container.getId(), fragment, fragmentTag);
					ft.attach(fragment);
					ft.commit();
				}
				fragmentsUpdateFlag[position % fragmentsUpdateFlag.length] = false;
			}
			// Keep the page fields pointing at the fragments the pager actually shows.
			if (fragment instanceof HomeFragment_1) {
				home5 = (HomeFragment_1) fragment;
			} else if (fragment instanceof HomeFragment_2) {
				home6 = (HomeFragment_2) fragment;
			}
			return fragment;
		}

	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// The underline animates from the x of the previous tab (currIndex) to the x of the
			// newly selected one. Example: from page 0 to page 1 with the numbers above, it slides
			// from 170 to 710 over 300 ms.
			Animation animation = null;
			switch (arg0) {
			case 0:
				switch (currIndex) {
				case 0:
					animation = new TranslateAnimation(offset, offset, 0, 0);
					break;
				case 1:
					animation = new TranslateAnimation(position_one, offset, 0,
							0);
					break;
				case 2:
					animation = new TranslateAnimation(position_two, offset, 0,
							0);
					break;

				case 3:
					animation = new TranslateAnimation(position_throw, offset,
							0, 0);
					break;

				}
				tvTab1.setTextColor(resources.getColor(R.color.hl_gray5));
				tvTab2.setTextColor(resources.getColor(R.color.hl_gray5));

				break;
			case 1:
				switch (currIndex) {
				case 0:
					animation = new TranslateAnimation(offset, position_one, 0,
							0);
					break;
				case 1:
					animation = new TranslateAnimation(position_one,
							position_one, 0, 0);
					break;
				case 2:
					animation = new TranslateAnimation(position_two,
							position_one, 0, 0);
					break;
				case 3:
					animation = new TranslateAnimation(position_throw,
							position_one, 0, 0);
					break;
				}
				tvTab2.setTextColor(resources.getColor(R.color.hl_gray5));
				tvTab1.setTextColor(resources.getColor(R.color.hl_gray5));

				break;
			case 2:
				switch (currIndex) {
				case 0:
					animation = new TranslateAnimation(offset, position_two, 0,
							0);
					break;
				case 1:
					animation = new TranslateAnimation(position_one,
							position_two, 0, 0);
					break;
				case 2:
					animation = new TranslateAnimation(position_two,
							position_two, 0, 0);
					break;
				case 3:
					animation = new TranslateAnimation(position_throw,
							position_two, 0, 0);
					break;
				}
				tvTab1.setTextColor(resources.getColor(R.color.hl_gray5));
				tvTab2.setTextColor(resources.getColor(R.color.hl_gray5));

				break;

			case 3:
				switch (currIndex) {
				case 0:
					animation = new TranslateAnimation(offset, position_throw,
							0, 0);
					break;
				case 1:
					animation = new TranslateAnimation(position_one,
							position_throw, 0, 0);
					break;
				case 2:
					animation = new TranslateAnimation(position_two,
							position_throw, 0, 0);
					break;
				case 3:
					animation = new TranslateAnimation(position_throw,
							position_throw, 0, 0);
					break;
				}
				tvTab1.setTextColor(resources.getColor(R.color.hl_gray5));
				tvTab2.setTextColor(resources.getColor(R.color.hl_gray5));

				break;
			}
			// currIndex is updated before the animation starts, so the next selection starts from
			// this tab.
			currIndex = arg0;
			// Publishes the visible page index in a static field.
			GetuiApplication.whichsmarthomePage = currIndex;
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(300);
			ivBottomLine.startAnimation(animation);
		}
	}

	/**
	 * 选项卡点击事件
	 */
	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {

			// Changing the current item fires onPageSelected, which moves the underline.
			mPager.setCurrentItem(index);
		}
	};

	// 切换到对应页卡并刷新
	@Override
	public void onReflashBack(String info, int position) {

		mPager.setCurrentItem(position);
		mainHandler.sendEmptyMessage(position);
	}

	/**
	 * Created during field initialisation, so it binds to the looper of the thread that builds the
	 * fragment. Messages 0 and 1 refresh a page and then rebind the pager; message 4 closes the
	 * popup.
	 */
	Handler mainHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 0:
				ToastUtil.gxsLog("addhw", "=--刷新=");
				// home5 may by now be the instance the pager re-instantiated, because
				// instantiateItem reassigns it.
				home5.refresh();

				adapter.notifyDataSetChanged();// 数据源有变化时会调用此方法，一般同时更新这个方法下面更加保险
				break;
			case 1:
				home6.refresh();

				adapter.notifyDataSetChanged();// 数据源有变化时会调用此方法，一般同时更新这个方法下面更加保险
				break;

			case 4:
				if (selectPopupWindow != null
						&& selectPopupWindow.isShowing()) {
					selectPopupWindow.dismiss();
				}

				break;

			default:
				break;
			}

		}
	};
}
