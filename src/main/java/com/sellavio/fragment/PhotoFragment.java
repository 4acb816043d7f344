/*
 * Shows the user's stored photos and videos, read from an SD-card database, and lets the user
 * filter them by all, pictures or videos and delete a chosen set. onCreateView binds the views and
 * calls setAdapterForThis, which loads every record into photomessages, hands it to CustomAdapter
 * and wires the edit, select-all and delete buttons. The filter buttons, refreshmsg and the delete
 * handler reload photomessages for the current showstate and push it to the adapter. Edit mode is
 * the static GetuiApplication.is_Edit_photoinfo_flag; while it is set, row taps, PhotoListener
 * callbacks and one broadcast toggle a row's choose flag and keep editcount in step. Deletion runs
 * on a pooled thread and reports back through handler.
 */
package com.sellavio.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sellavio.adapter.MyProgressDialog;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.data.DatabaseContext;
import com.sellavio.data.SdCardDBHelper;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.myinterface.PhotoListener;
import com.sellavio.photo.CustomAdapter;
import com.sellavio.photo.ExtendedListView;
import com.sellavio.photo.PhotoMessage;
import com.sellavio.template.FragmentTemplete;
import com.sellavio.util.AXLog;
import com.sellavio.util.RippleView;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;
import com.calvedor.ShowHideBottomLiistner;
import com.tencent.stat.StatService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class PhotoFragment extends FragmentTemplete implements
		ExtendedListView.OnPositionChangedListener, PhotoListener {
	/**
	 * Host activity; it is also cast to Activity and to ShowHideBottomLiistner, so the host must
	 * be both.
	 */
	private Context mContext;
	private String Tag = "PhotoActivity";
	private static final int SHOW_PIC = 1;
	private static final int SHOW_VIDEO = 2;
	private static final int SHOW_ALL = 3;
	/**
	 * Only ever passed to customAdapter.dataChanged; showstate itself is only assigned SHOW_PIC,
	 * SHOW_VIDEO or SHOW_ALL.
	 */
	private static final int SHOW_EDIT = 4;
	private RelativeLayout RL_editfile;
	private RelativeLayout RL_select_all;
	private RelativeLayout RL_tv_nothing;
	private TextView choose_count;
	private ToggleButton btn_selectall;
	private boolean isfirstedit = false;
	/**
	 * Number of rows currently marked chosen; it drives the choose_count text and whether
	 * BTN_delete is enabled.
	 */
	private int editcount = 0;
	/**
	 * Starts at 3, which is SHOW_ALL, matching the initial load of every record in
	 * setAdapterForThis.
	 */
	private int showstate = 3;
	private Button btn_edit_delete;
	private Button btn_chooseall;
	private Button btn_choosevideo;
	private Button btn_choosepic;
	private ExtendedListView dataListView;
	private CustomAdapter customAdapter;
	/**
	 * Replaced by each initMessages* call rather than cleared, so every reload needs a
	 * customAdapter.dataChanged call for the adapter to see the new list.
	 */
	private List<PhotoMessage> photomessages = new ArrayList<PhotoMessage>();
	private View subLayout1;
	private View mBaseView;
	private boolean areButtonsShowing;
	private RippleView BTN_delete;
	private Dialog basicdialog;
	private ShowHideBottomLiistner showHideBottomLiistner;
	private boolean deleteflag = false;
	/**
	 * Created on first use by whichever of the initMessages* methods or the delete click runs
	 * first, then reused.
	 */
	private DatabaseContext SDcard_dbContext;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		AXLog.e("wzytest", "xxxxPhotoFragment GetLA=" + language);

		mContext = getActivity();
		// Throws ClassCastException if the host activity does not implement
		// ShowHideBottomLiistner.
		showHideBottomLiistner = (ShowHideBottomLiistner)mContext;
		mBaseView = inflater.inflate(R.layout.feed_activity2, null);
		RL_editfile = (RelativeLayout) mBaseView.findViewById(R.id.RL_editfile);
		choose_count = (TextView) mBaseView.findViewById(R.id.choose_count);
		BTN_delete = (RippleView) mBaseView.findViewById(R.id.BTN_delete);
		btn_selectall = (ToggleButton) mBaseView
				.findViewById(R.id.btn_selectall);
		RL_select_all = (RelativeLayout) mBaseView
				.findViewById(R.id.RL_select_all);
		btn_chooseall = (Button) mBaseView.findViewById(R.id.btn_chooseall);
		btn_choosevideo = (Button) mBaseView.findViewById(R.id.btn_choosevideo);
		btn_choosepic = (Button) mBaseView.findViewById(R.id.btn_choosepic);
		RL_tv_nothing = (RelativeLayout) mBaseView.findViewById(R.id.RL_tv_nothing);
		btn_chooseall.setOnClickListener(btnchooselistener);
		btn_choosevideo.setOnClickListener(btnchooselistener);
		btn_choosepic.setOnClickListener(btnchooselistener);

		// The edit bar stays hidden until edit mode is entered through btn_edit_delete.
		RL_editfile.setVisibility(View.INVISIBLE);
		dataListView = (ExtendedListView) mBaseView
				.findViewById(R.id.list_view);
		// Inflated with the list as parent for layout params but not attached; the list keeps it
		// as its pinned header.
		View HeaderView = ((Activity) mContext).getLayoutInflater().inflate(
				R.layout.listview_item_header, dataListView, false);
		dataListView.setPinnedHeader(HeaderView);
		// Must run after dataListView and RL_tv_nothing are bound, because it loads data, toggles
		// the empty-state view and sets the adapter.
		setAdapterForThis();
		// A transparent cache colour hint keeps the list background from being drawn in a solid
		// colour while scrolling.
		dataListView.setCacheColorHint(0);
		dataListView.setOnPositionChangedListener(this);
		dataListView.setOnItemClickListener(chooselistener);
		// The disabled button marks the active filter, and the initial load shows all records.
		btn_chooseall.setEnabled(false);

		enterEvent(getActivity());
		return mBaseView;
	}

	/**
	 * Sends a custom key-value analytics event through StatService, tagged with the logged-in user
	 * name.
	 */
	private void enterEvent(Context context) {
		Properties prop = new Properties();
		prop.setProperty("name", GlobalArea.LoginUser);
		StatService.trackCustomKVEvent(context, "MyPicture1",prop);		
	}

	/**
	 * Row taps only act in edit mode. Each tap flips that row's choose flag and updates the count
	 * shown.
	 */
	AdapterView.OnItemClickListener chooselistener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if (GetuiApplication.is_Edit_photoinfo_flag) {
				changeIschoose(position);
				choose_count.setText("" + editcount);
				customAdapter.notifyDataSetChanged();
			}
		}
	};
	/**
	 * Each filter sets showstate, disables its own button and enables the other two, so exactly
	 * one is disabled. It then reloads that subset from the database.
	 */
	private View.OnClickListener btnchooselistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_chooseall:
				showstate = SHOW_ALL;
				btn_chooseall.setEnabled(false);
				btn_choosevideo.setEnabled(true);
				btn_choosepic.setEnabled(true);
				initMessagesAll();
				if (GetuiApplication.is_Edit_photoinfo_flag) {
					// Runs after the reload so the cleared flags apply to the new list. The
					// adapter then stays in edit rendering.
					edit_other_init();
					customAdapter.dataChanged(photomessages, SHOW_EDIT);
				} else {
					customAdapter.dataChanged(photomessages, SHOW_ALL);
				}
				break;
			case R.id.btn_choosevideo:
				showstate = SHOW_VIDEO;
				btn_chooseall.setEnabled(true);
				btn_choosevideo.setEnabled(false);
				btn_choosepic.setEnabled(true);
				initMessagesVideo();
				if (GetuiApplication.is_Edit_photoinfo_flag) {
					edit_other_init();
					customAdapter.dataChanged(photomessages, SHOW_EDIT);
				} else {
					customAdapter.dataChanged(photomessages, SHOW_VIDEO);
				}
				break;
			case R.id.btn_choosepic:
				showstate = SHOW_PIC;
				btn_chooseall.setEnabled(true);
				btn_choosevideo.setEnabled(true);
				btn_choosepic.setEnabled(false);
				initMessagesPic();
				if (GetuiApplication.is_Edit_photoinfo_flag) {
					edit_other_init();
					customAdapter.dataChanged(photomessages, SHOW_EDIT);
				} else {
					customAdapter.dataChanged(photomessages, SHOW_PIC);
				}
				break;
			}
			customAdapter.notifyDataSetChanged();
		}
	};

	/**
	 * Marks every row unchosen, unchecks select-all and disables delete. editcount is reset
	 * afterwards because changechooseto_all(false) subtracts one per row: five rows would leave it
	 * at -5 before the reset.
	 */
	private void edit_other_init() {
		BTN_delete.setEnabled(false);
		btn_selectall.setChecked(false);
		for (int i = 0; i < photomessages.size(); i++) {
			changechooseto_all(i, false);
		}
		editcount = 0;
		choose_count.setText(editcount + "");
	}

	/**
	 * Flips the flag at position by replacing the entry with a new PhotoMessage built from its
	 * location, name, file name and the new flag. editcount moves with it, for example 2 to 3 when
	 * an unchosen row is picked.
	 */
	private void changeIschoose(int position) {
		if (photomessages.get(position).isIschoose() != true) {
			photomessages
					.set(position,
							new PhotoMessage(photomessages.get(position)
									.getDevLocation(), photomessages.get(
									position).getDevName(), photomessages.get(
									position).getFileName(), true));
			editcount += 1;
		} else {
			photomessages
					.set(position,
							new PhotoMessage(photomessages.get(position)
									.getDevLocation(), photomessages.get(
									position).getDevName(), photomessages.get(
									position).getFileName(), false));
			editcount -= 1;
		}
	}

	/**
	 * Sets the flag to ischecked whatever it was before, and adds or subtracts one per call.
	 * Callers zero editcount before a select-all loop, so four rows end at 4.
	 */
	private void changechooseto_all(int position, boolean ischecked) {
		if (ischecked == true) {
			photomessages
					.set(position,
							new PhotoMessage(photomessages.get(position)
									.getDevLocation(), photomessages.get(
									position).getDevName(), photomessages.get(
									position).getFileName(), true));
			editcount += 1;
		} else {
			photomessages
					.set(position,
							new PhotoMessage(photomessages.get(position)
									.getDevLocation(), photomessages.get(
									position).getDevName(), photomessages.get(
									position).getFileName(), false));
			editcount -= 1;
		}
	}
	/**
	 * Reloads the list for the current showstate and restores the filter buttons so only the
	 * active one is disabled. Edit-mode state is left as it is.
	 */
	public void refreshmsg() {
		AXLog.e("wzytest", "showstate:" + showstate);
		switch (showstate) {
		case SHOW_PIC:
			btn_chooseall.setEnabled(true);
			btn_choosevideo.setEnabled(true);
			btn_choosepic.setEnabled(false);
			initMessagesPic();
			customAdapter.dataChanged(photomessages, SHOW_PIC);
			break;
		case SHOW_VIDEO:
			btn_chooseall.setEnabled(true);
			btn_choosevideo.setEnabled(false);
			btn_choosepic.setEnabled(true);
			initMessagesVideo();
			customAdapter.dataChanged(photomessages, SHOW_VIDEO);
			break;
		case SHOW_ALL:
			btn_chooseall.setEnabled(false);
			btn_choosevideo.setEnabled(true);
			btn_choosepic.setEnabled(true);
			initMessagesAll();
			customAdapter.dataChanged(photomessages, SHOW_ALL);
			break;
		}
	}

	/**
	 * Opens the database context on first use, then queries this user's records newest first by
	 * year, month, day and time, with file name as the tie-break. The empty-state view is shown
	 * only when nothing comes back.
	 */
	public void initMessagesAll() {
		if (SDcard_dbContext == null) {
			SDcard_dbContext = new DatabaseContext(GetuiApplication.mApplication.getApplicationContext());
			SdCardDBHelper dbOpenHelper = new SdCardDBHelper(
					SDcard_dbContext);
			SDcard_dbContext.Set_dbOpenHelper(dbOpenHelper);
		}
		photomessages = SDcard_dbContext.findloadingAllphotoInfo("Takedyear desc,Takedmonth desc,Takedday desc,TakedTime desc,FileName desc"
				,GetuiApplication.UserName);
		if (photomessages.size() == 0) {
			RL_tv_nothing.setVisibility(View.VISIBLE);
		} else {
			RL_tv_nothing.setVisibility(View.GONE);
		}
		AXLog.e("wzytest", "run in initMessagesAll");
	}

	private void initMessagesPic() {
		if (SDcard_dbContext == null) {
			SDcard_dbContext = new DatabaseContext(GetuiApplication.mApplication.getApplicationContext());
			SdCardDBHelper dbOpenHelper = new SdCardDBHelper(
					SDcard_dbContext);
			SDcard_dbContext.Set_dbOpenHelper(dbOpenHelper);
		}
		// Same ordering and empty-state handling as initMessagesAll, restricted to the "pic" type.
		photomessages = SDcard_dbContext.findloadingphotoInfo("pic","Takedyear desc,Takedmonth desc,Takedday desc,TakedTime desc,FileName desc"
				,GetuiApplication.UserName);
		if (photomessages.size() == 0) {
			RL_tv_nothing.setVisibility(View.VISIBLE);
		} else {
			RL_tv_nothing.setVisibility(View.GONE);
		}
	}

	private void initMessagesVideo() {
		if (SDcard_dbContext == null) {
			SDcard_dbContext = new DatabaseContext(GetuiApplication.mApplication.getApplicationContext());
			SdCardDBHelper dbOpenHelper = new SdCardDBHelper(
					SDcard_dbContext);
			SDcard_dbContext.Set_dbOpenHelper(dbOpenHelper);
		}
		 // Same as initMessagesPic but restricted to the "video" type.
		 photomessages = SDcard_dbContext.findloadingphotoInfo("video"
				,"Takedyear desc,Takedmonth desc,Takedday desc,TakedTime desc,FileName desc",GetuiApplication.UserName);
		if (photomessages.size() == 0) {
			RL_tv_nothing.setVisibility(View.VISIBLE);
		} else {
			RL_tv_nothing.setVisibility(View.GONE);
		}
	}

	/**
	 * Records the screen size in GetuiApplication, loads all records, and builds the adapter on
	 * that list. It then attaches the click handlers for edit toggle, select-all and delete.
	 */
	private void setAdapterForThis() {
		WindowManager windowManager = ((Activity) mContext).getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		GetuiApplication.screenWidth = display.getWidth();
		GetuiApplication.screenHeight = display.getHeight();
		initMessagesAll();
		subLayout1 = mBaseView.findViewById(R.id.clock2);
		btn_edit_delete = (Button) subLayout1.findViewById(R.id.cover_cannel);
		AXLog.e("wzytest", "设置适配器");
		customAdapter = new CustomAdapter(mContext, photomessages);
		dataListView.setAdapter(customAdapter);
		// The adapter also receives the list's scroll events.
		dataListView.setOnScrollListener(customAdapter);
		// Toggles edit mode. Leaving hides the bottom bar and edit bar and reloads the current
		// filter in plain view. Entering shows them and switches the adapter to SHOW_EDIT over the
		// current list.
		btn_edit_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AXLog.e("wzytest", "btn_edit_delete is click");
				if (GetuiApplication.is_Edit_photoinfo_flag) {
					showHideBottomLiistner.buttom_bar_show(false);
					GetuiApplication.is_Edit_photoinfo_flag = false;
					editcount = 0;
					btn_selectall.setChecked(false);
					btn_edit_delete.setBackgroundResource(R.drawable.icon_del_nor);
					RL_editfile.setVisibility(View.INVISIBLE);
					// Reloading from the database replaces the list, chosen flags included, before
					// the adapter returns to the plain view for showstate.
					switch (showstate) {
					case SHOW_PIC:
						btn_chooseall.setEnabled(true);
						btn_choosevideo.setEnabled(true);
						btn_choosepic.setEnabled(false);
						initMessagesPic();
						customAdapter.dataChanged(photomessages, SHOW_PIC);
						break;
					case SHOW_VIDEO:
						btn_chooseall.setEnabled(true);
						btn_choosevideo.setEnabled(false);
						btn_choosepic.setEnabled(true);
						initMessagesVideo();
						customAdapter.dataChanged(photomessages, SHOW_VIDEO);
						break;
					case SHOW_ALL:
						btn_chooseall.setEnabled(false);
						btn_choosevideo.setEnabled(true);
						btn_choosepic.setEnabled(true);
						initMessagesAll();
						customAdapter.dataChanged(photomessages, SHOW_ALL);
						break;
					}
				} else {
					showHideBottomLiistner.buttom_bar_show(true);
					GetuiApplication.is_Edit_photoinfo_flag = true;
					// On entry the count starts at 0 and delete stays disabled until a row is
					// chosen.
					editcount = 0;
					btn_edit_delete.setBackgroundResource(R.drawable.icon_cancle_nor);
					choose_count.setText("" + editcount);
					customAdapter.dataChanged(photomessages, SHOW_EDIT);
					RL_editfile.setVisibility(View.VISIBLE);
					btn_edit_delete.setVisibility(View.VISIBLE);
					BTN_delete.setEnabled(false);
				}
			}
		});
		// 选择所有的点击
		btn_selectall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The ToggleButton has already flipped its state when onClick runs. Checked means
				// select every row; six rows bring editcount from 0 to 6. The unchecked loop
				// drives it negative, so it is reset again.
				editcount = 0;
				if (btn_selectall.isChecked()) {
					for (int i = 0; i < photomessages.size(); i++) {
						changechooseto_all(i, true);
					}
				} else {
					for (int i = 0; i < photomessages.size(); i++) {
						changechooseto_all(i, false);
					}
					editcount = 0;
				}
				choose_count.setText("" + editcount);
				customAdapter.dataChanged(photomessages, SHOW_EDIT);
				customAdapter.notifyDataSetChanged();
				// Delete is enabled only with at least one chosen row, so select-all on an empty
				// list leaves it disabled.
				BTN_delete.setEnabled(editcount > 0);
			}
		});
		// 全选的时候
		RL_select_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editcount = 0;
				if (btn_selectall.isChecked()) {
					btn_selectall.setChecked(false);
					for (int i = 0; i < photomessages.size(); i++) {
						changechooseto_all(i, false);
					}
					editcount = 0;
					choose_count.setText("" + editcount);
					customAdapter.dataChanged(photomessages, SHOW_EDIT);
					customAdapter.notifyDataSetChanged();
					BTN_delete.setEnabled(false);
				} else {
					btn_selectall.setChecked(true);
					for (int i = 0; i < photomessages.size(); i++) {
						changechooseto_all(i, true);
					}
					choose_count.setText("" + editcount);
					customAdapter.dataChanged(photomessages, SHOW_EDIT);
					customAdapter.notifyDataSetChanged();
					BTN_delete.setEnabled(true);
				}
			}
		});

		// Acts only in edit mode. With an empty list it just unchecks select-all. Otherwise it
		// shows a progress dialog and deletes each chosen row's file and database record on the
		// shared thread pool.
		BTN_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AXLog.e("wzytest", "run in BTN_delete onclick");
				if (GetuiApplication.is_Edit_photoinfo_flag) {
					if (SDcard_dbContext == null) {
						SDcard_dbContext = new DatabaseContext(GetuiApplication.mApplication.getApplicationContext());
						SdCardDBHelper dbOpenHelper = new SdCardDBHelper(
								SDcard_dbContext);
						SDcard_dbContext.Set_dbOpenHelper(dbOpenHelper);
					}

					if (photomessages.size() == 0) {
						btn_selectall.setChecked(false);
					} else {
						basicdialog = MyProgressDialog.show(
								mContext,
								getResources().getString(R.string.deleteloading),
								false, true);
						GetuiApplication.cachedThreadPool.execute(new Runnable() {
							public void run() {
								// The worker reads photomessages directly; the list is reloaded
								// only in handler after message 1 arrives.
								for (int i = 0; i < photomessages.size(); i++) {
									if (photomessages.get(i).isIschoose()== true) {
										// The path is plain concatenation, so getStorePath must
										// already end with a separator.
										String pathString = photomessages
												.get(i)
												.getStorePath()
												+ photomessages.get(i)
														.getFileName();
										// 删除手机上的图片
										sdeleteFile(new File(pathString));
										SDcard_dbContext.deleteOnephotoInfo(photomessages
												.get(i).getFileName());
									}
								}
								// Sent once the loop ends; the results of individual deletions are
								// not checked.
								handler.sendEmptyMessage(1);
							}
						});
					}
				}
			}
		});
	}

	/**
	 * No-op; position changes need no handling here.
	 */
	@Override
	public void onPositionChanged(ExtendedListView listView,
			int firstVisiblePosition, View scrollBarPanel) {
	}

	@Override
	public void onScollPositionChanged(View scrollBarPanel, int top) {

	}

	/**
	 * Built with the no-argument constructor, so it runs on the looper of the thread that creates
	 * the fragment, where the view updates below take place.
	 */
	private Handler handler = new Handler() {
		// 处理消息
		public void handleMessage(Message msg) {
			// The dialog is dismissed for any message before what is checked.
			if (basicdialog != null && basicdialog.isShowing()) {
				basicdialog.dismiss();
				basicdialog = null;
			}
			// After a deletion the screen stays in edit mode. It reloads the current filter,
			// zeroes the count, keeps the edit bar visible and disables delete until new rows are
			// chosen.
			if (msg.what == 1) {
				btn_selectall.setChecked(false);
				ToastUtil.toast(mContext, getResources().getString(R.string.deleted_successfully));
				switch (showstate) {
				case SHOW_PIC:
					btn_chooseall.setEnabled(true);
					btn_choosevideo.setEnabled(true);
					btn_choosepic.setEnabled(false);
					initMessagesPic();
					break;
				case SHOW_VIDEO:
					btn_chooseall.setEnabled(true);
					btn_choosevideo.setEnabled(false);
					btn_choosepic.setEnabled(true);
					initMessagesVideo();
					break;
				case SHOW_ALL:
					btn_chooseall.setEnabled(false);
					btn_choosevideo.setEnabled(true);
					btn_choosepic.setEnabled(true);
					initMessagesAll();
					break;
				}
				editcount = 0;
				choose_count.setText("" + editcount);
				customAdapter.dataChanged(photomessages, SHOW_EDIT);
				RL_editfile.setVisibility(View.VISIBLE);
				btn_edit_delete.setVisibility(View.VISIBLE);
				BTN_delete.setEnabled(false);
			}
		};
	};

	/**
	 * 删除单个文件
	 * 
	 * @param file
	 *            要删除的文件
	 */
	public void sdeleteFile(File file) {
		// Only an existing regular file is deleted; directories and missing paths are skipped, and
		// the boolean from delete() is ignored.
		if (file.exists() && file.isFile()) {
			file.delete();
			ToastUtil.gxsLog("sssss", "删除"+file);
		}
	}

	/**
	 * PhotoListener callback for row i, handled like a row tap. It also unchecks select-all and
	 * enables delete only while editcount is above zero. info is not used.
	 */
	@Override
	public void onPhotoChange(String info, int i) {
		if (GetuiApplication.is_Edit_photoinfo_flag) {
			changeIschoose(i);
			choose_count.setText("" + editcount);
			btn_selectall.setChecked(false);
			if (editcount > 0) {
				BTN_delete.setEnabled(true);
			} else {
				BTN_delete.setEnabled(false);
			}
			customAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onPhotoBack(String info, int i) {
		if (GetuiApplication.is_Edit_photoinfo_flag) {
			showHideBottomLiistner.buttom_bar_show(false);
			GetuiApplication.is_Edit_photoinfo_flag = false;
			editcount = 0;
			btn_selectall.setChecked(false);
			btn_edit_delete.setBackgroundResource(R.drawable.icon_del_nor);
			RL_editfile.setVisibility(View.INVISIBLE);
			switch (showstate) {
			case SHOW_PIC:
				btn_chooseall.setEnabled(true);
				btn_choosevideo.setEnabled(true);
				btn_choosepic.setEnabled(false);
				initMessagesPic();
				customAdapter.dataChanged(photomessages, SHOW_PIC);
				break;
			case SHOW_VIDEO:
				btn_chooseall.setEnabled(true);
				btn_choosevideo.setEnabled(false);
				btn_choosepic.setEnabled(true);
				initMessagesVideo();
				customAdapter.dataChanged(photomessages, SHOW_VIDEO);
				break;
			case SHOW_ALL:
				btn_chooseall.setEnabled(false);
				btn_choosevideo.setEnabled(true);
				btn_choosepic.setEnabled(true);
				initMessagesAll();
				customAdapter.dataChanged(photomessages, SHOW_ALL);
				break;
			}
		}
	}

	/**
	 * On B_CHOOSEFILE_REQ it toggles the row given in the I_CHOOSEFILE extra in edit mode, with
	 * the same count and button updates as onPhotoChange.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		// 接收广播
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals(BroadcastType.B_CHOOSEFILE_REQ)) {
				// The default of 0 means a broadcast without the extra toggles the first row.
				int position = intent.getIntExtra(BroadcastType.I_CHOOSEFILE, 0);
				if (GetuiApplication.is_Edit_photoinfo_flag) {
					changeIschoose(position);
					choose_count.setText("" + editcount);
					btn_selectall.setChecked(false);
					if (editcount > 0) {
						BTN_delete.setEnabled(true);
					} else {
						BTN_delete.setEnabled(false);
					}
					customAdapter.notifyDataSetChanged();
				}
			}

		}
	};

}
