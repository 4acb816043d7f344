/*
 * Tests the saved snapshots and recordings screen, PhotoFragment, inside a small Host activity
 * that plays the main screen's part. open() writes three files to the photo folder, records each
 * in the app database as the player would, adds the fragment under the tag "photoFragment" and
 * runs the main looper until the list is built. The tests then use the type filter buttons, edit
 * mode with row choice, select all and delete, keypad choice and video playback, and check the
 * list, the choice count and the files on disk. Host owns the bottom-bar flag and forwards
 * file-choice broadcasts to the fragment found by that tag.
 */
package com.sellavio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvedor.R;
import com.calvedor.ShowHideBottomLiistner;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.FileUtil;
import com.sellavio.myinterface.PhotoListener;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.photo.PhotoMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The saved snapshots and recordings screen, in a host like the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotoFragmentTest {

	/**
	 * Hosts the fragment, shows or hides the bottom bar and passes chosen rows on
	 * (B_CHOOSEFILE_REQ), as the main screen does.
	 */
	public static class Host extends FragmentActivity implements ShowHideBottomLiistner {
		boolean bottomBarShown = true;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			FrameLayout content = new FrameLayout(this);
			content.setId(R.id.fl_content);
			setContentView(content);
			// Each B_CHOOSEFILE_REQ broadcast is passed to the fragment through onPhotoChange with
			// its I_CHOOSEFILE extra (0 if absent). The lookup uses the tag open() adds the
			// fragment under, so the two tags must match.
			registerReceiver(new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					PhotoListener photos = (PhotoListener) getSupportFragmentManager().findFragmentByTag("photoFragment");
					photos.onPhotoChange(null, intent.getIntExtra(BroadcastType.I_CHOOSEFILE, 0));
				}
			}, new IntentFilter(BroadcastType.B_CHOOSEFILE_REQ));
		}

		@Override
		public void buttom_bar_show(boolean show) {
			// Records the value the fragment passes when it shows or hides the bottom bar; the
			// edit-mode test expects false after edit mode opens.
			bottomBarShown = !show;
		}
	}

	/** A file saved by the player on the given day, listed as the player lists it. */
	static void saved(String name, String type, String day, String time) throws Exception {
		// The file needs to exist on disk, because the delete test checks that it is removed.
		// Three bytes are enough content.
		File f = new File(FileUtil.getSDphotoPath() + name);
		FileOutputStream out = new FileOutputStream(f);
		out.write(new byte[] { 1, 2, 3 });
		out.close();
		PhotoMessage m = new PhotoMessage();
		m.setDevID("AX403-000001");
		m.setFileType(type);
		m.setDevLocation("Hall");
		m.setDevName("Hall");
		// day must be in "yyyy-MM-dd" form: "2024-12-20" gives year "2024", month "12" and day
		// "20" by fixed positions.
		m.setTakedyear(day.substring(0, 4));
		m.setTakedmonth(day.substring(5, 7));
		m.setTakedday(day.substring(8, 10));
		m.setTakedTime(time);
		m.setStorePath(FileUtil.getSDphotoPath());
		// The record is saved under the current user, so open() sets UserName before calling this.
		m.setUserName(GetuiApplication.UserName);
		m.setFileName(name);
		GetuiApplication.getDatabaseContext().savePotoInfo(m);
	}

	Host host;
	ListView list;

	PhotoFragment open() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		GetuiApplication.UserName = "8613800000002";
		GetuiApplication.is_Edit_photoinfo_flag = false;
		// Three files on consecutive days, a picture, a video and a picture, so newest first the
		// video sits at row 1.
		saved("AX403-000001_20241220103000.jpg", "pic", "2024-12-20", "10:30:00");
		saved("20241221_091500_123.mp4", "video", "2024-12-21", "09:15:00");
		saved("AX403-000001_20241222080000.jpg", "pic", "2024-12-22", "08:00:00");
		host = Robolectric.buildActivity(Host.class).setup().get();
		PhotoFragment f = new PhotoFragment();
		// commitNow adds the fragment at once, and the looper idle lets anything it posted run
		// before the list is looked up.
		host.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, f, "photoFragment").commitNow();
		shadowOf(Looper.getMainLooper()).idle();
		list = (ListView) host.findViewById(R.id.list_view);
		return f;
	}

	String row(int i) {
		list.measure(0, 0);
		// Builds a fresh row view from the adapter and returns its visible text, without depending
		// on which rows the list has laid out.
		View v = list.getAdapter().getView(i, null, list);
		return com.calvedor.StartApp.screenText(v);
	}

	@Test
	public void browsesNewestFirstWithTheFilter() throws Exception {
		open();
		assertEquals(3, list.getAdapter().getCount());
		assertTrue(row(0).contains("2024-12-22"));
		assertTrue(row(2).contains("2024-12-20"));

		host.findViewById(R.id.btn_choosevideo).performClick();
		assertEquals(1, list.getAdapter().getCount());
		// The video filter leaves only the 2024-12-21 recording, and its own button is disabled
		// while that filter is active.
		assertTrue(row(0).contains("2024-12-21 09:15:00"));
		assertFalse(host.findViewById(R.id.btn_choosevideo).isEnabled());

		host.findViewById(R.id.btn_choosepic).performClick();
		assertEquals(2, list.getAdapter().getCount());
		host.findViewById(R.id.btn_chooseall).performClick();
		assertEquals(3, list.getAdapter().getCount());
	}

	@Test
	public void selectsAndDeletesSavedFiles() throws Exception {
		open();
		// This button enters edit mode: the edit bar shows, the bottom bar is hidden, and delete
		// stays disabled until a row is chosen.
		host.findViewById(R.id.cover_cannel).performClick();
		assertTrue(host.findViewById(R.id.RL_editfile).isShown());
		assertFalse(host.bottomBarShown);
		assertFalse(host.findViewById(R.id.BTN_delete).isEnabled());
		// Row 1 is the 2024-12-21 video.
		list.getAdapter().getView(1, null, list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1", ((TextView) host.findViewById(R.id.choose_count)).getText().toString());
		assertTrue(host.findViewById(R.id.BTN_delete).isEnabled());

		host.findViewById(R.id.BTN_delete).performClick();
		// The delete finishes off the main thread, so the main looper is idled every 20 ms until a
		// toast appears, for up to 5 s of real time.
		long end = System.currentTimeMillis() + 5000;
		while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(host.getString(R.string.deleted_successfully), ShadowToast.getTextOfLatestToast());
		assertEquals(2, list.getAdapter().getCount());
		// Only the chosen video's file is removed from disk; the picture that was not chosen
		// remains.
		assertFalse(new File(FileUtil.getSDphotoPath() + "20241221_091500_123.mp4").exists());
		assertTrue(new File(FileUtil.getSDphotoPath() + "AX403-000001_20241222080000.jpg").exists());
	}

	@Test
	public void theKeypadChoosesTheHighlightedRowInEditMode() throws Exception {
		open();
		host.findViewById(R.id.cover_cannel).performClick();
		list.requestFocus();
		// Selecting row 1 and pressing and releasing the centre key acts like a tap on that row in
		// edit mode: it marks the row's PhotoMessage as chosen and counts it.
		list.setSelection(1);
		host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1", ((TextView) host.findViewById(R.id.choose_count)).getText().toString());
		assertTrue(list.getAdapter().getItem(1) instanceof PhotoMessage
				&& ((PhotoMessage) list.getAdapter().getItem(1)).isIschoose());
	}

	@Test
	public void selectAllTakenBackLeavesNothingToDelete() throws Exception {
		open();
		host.findViewById(R.id.cover_cannel).performClick();
		host.findViewById(R.id.btn_selectall).performClick();
		assertEquals("3", ((TextView) host.findViewById(R.id.choose_count)).getText().toString());
		// A second press of select all clears every choice, so the count returns to 0 and delete
		// is disabled again.
		host.findViewById(R.id.btn_selectall).performClick();
		assertEquals("0", ((TextView) host.findViewById(R.id.choose_count)).getText().toString());
		assertFalse(host.findViewById(R.id.BTN_delete).isEnabled());
	}

	@Test
	public void opensAVideoInThePhonesPlayer() throws Exception {
		open();
		host.findViewById(R.id.btn_choosevideo).performClick();
		list.getAdapter().getView(0, null, list).performClick();
		Intent view = shadowOf(host).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("video/*", view.getType());
		assertTrue(view.getData().getPath().endsWith("20241221_091500_123.mp4"));
	}
}
