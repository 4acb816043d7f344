/*
 * Drives VideoPlay and its subclasses under Robolectric against the Cloud, VideoCloud and
 * SmartCloud stores. It covers live connection, the quality switch, sound, talk, snapshots,
 * recording, full screen, swipe pan and tilt, the privacy close, SD-card playback on the
 * TuneWheel, accessories and a recorder channel. signedInWithCamera clears the stores and static
 * flags, sets up one online camera in the cloud, the device list and the local database, and
 * creates NetService. open then calls GxsVideoPlayUtil.connect_video, builds whichever VideoPlay
 * subclass that started, and waits for the 100% progress and an enabled quality button. Much of
 * the state is static, in GetuiApplication, LanDeviceList and PlaySurfaceView. For that reason
 * each test sets it up anew, and tearDown leaves through the back key and waits for the VideoCloud
 * session to end before destroying the activity.
 */
package com.sellavio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvedor.R;
import com.calvedor.StartApp;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.SmartCloud;
import com.calvedor.shadows.VideoCloud;
import com.sellavio.bean.DevListInfo;
import com.sellavio.bean.TuneWheel;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.FileUtil;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.data.DatabaseService;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.lib360.video.PlaySurfaceView;
import com.sellavio.photo.PhotoMessage;
import com.sellavio.util.GxsVideoPlayUtil;
import com.sellavio.util.PreferenceUtil;
import com.sellavio.view.TitleBarView;
import com.syvorix.lib360net.Data.LanDeviceList;
import com.taldaza.controlManager.NetService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/** Live video, SD-card playback, snapshots and recordings of a camera, through VideoPlay. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {
	static final String USER = "8613800000001";
	static final String DEV = "AX403-000001";

	/**
	 * The controller of the player under test, set by open or directly by a test. tearDown uses it
	 * to back out of the player and destroy it.
	 */
	private ActivityController<? extends VideoPlay> player;

	/**
	 * Signed in with one online camera of the given type, as login and the device list leave it,
	 * on a phone with a card, in a fresh process.
	 */
	static void signedInWithCamera(int type) {
		Application app = RuntimeEnvironment.getApplication();
		// Clears accounts and devices left in the static stores by earlier tests.
		Cloud.reset();
		// A mounted card, which snapshots and recordings check; snapshotNeedsAMountedCard removes
		// it after connecting.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// These static flags are reset to false so that values from a previous test do not carry
		// into this one.
		GetuiApplication.isvideohadconnectflag = false;
		PlaySurfaceView.takePictrueLock = false;
		Cloud.Account a = new Cloud.Account();
		a.user = USER;
		a.password = "secret1";
		Cloud.accounts.put(USER, a);
		// The device is added under USER with the type the test asks for; the player's layout and
		// PTZ behaviour depend on that type.
		Cloud.addDevice(USER, DEV, type, "Hall");
		GetuiApplication.UserName = USER;
		GetuiApplication.PassWord = "secret1";
		// The device list entry as the list leaves it: online, with forward port 7100 and P2P port
		// 7101 on the local host. The database row below repeats the same endpoints and
		// credentials.
		DevListInfo dev = new DevListInfo();
		dev.setDevID(DEV);
		dev.setType(type);
		dev.setDevName("Hall");
		dev.setonlinestate("1");
		dev.setTransIP("127.0.0.1");
		dev.setTransPort((short) 7100);
		dev.setP2pIp("127.0.0.1");
		dev.setP2pPort((short) 7101);
		// Empties the LAN list, so the camera is known only through the internet list unless a
		// test adds a LAN entry afterwards.
		LanDeviceList.cleanViewLanList();
		LanDeviceList.setInternetDeviceList(dev);
		InternetSetInfo row = new InternetSetInfo();
		row.setDevID(DEV);
		row.setFwdHost("127.0.0.1");
		row.setFwdPort(7100);
		row.setP2pIp("127.0.0.1");
		row.setP2pPort(7101);
		row.setUser(USER);
		row.setPassword("secret1");
		row.setDevName("Hall");
		// The same endpoints, name and credentials are saved through DatabaseService, so the
		// database row matches the device list entry.
		new DatabaseService(app).saveLanDeviceListInfo(row);
		// Only onCreate of NetService runs, and only after all the data above is in place.
		Robolectric.buildService(NetService.class).create();
	}

	/**
	 * Opens the camera's video the way the device list does (ptz: the flag it sets for the type),
	 * and the player it starts, until the video shows.
	 */
	VideoPlay watch(int type, int ptz) throws Exception {
		signedInWithCamera(type);
		return open(ptz);
	}

	VideoPlay open(int ptz) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Set before connect_video, as the device list does for each type.
		GetuiApplication.is_have_ptz_flag = ptz;
		GxsVideoPlayUtil.connect_video(app, DEV);
		// connect_video starts an activity whose class depends on the device type; for example,
		// type 128 starts WG100StudioPlay.
		Intent started = shadowOf(app).getNextStartedActivity();
		// The started class name is turned back into a VideoPlay subclass, so the controller
		// builds exactly the screen the app chose.
		Class<? extends VideoPlay> cls = Class.forName(started.getComponent().getClassName()).asSubclass(VideoPlay.class);
		player = Robolectric.buildActivity(cls, started).setup();
		final VideoPlay v = player.get();
		// the manifest's screenOrientation, which Robolectric does not apply by itself
		v.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Together, the 100% progress and the enabled quality button mark the video as running,
		// and every test waits for both before touching controls.
		assertTrue(until(() -> text(v, R.id.tv_connection_progress).equals("100%")));
		assertTrue(until(() -> v.findViewById(R.id.BTN_definition).isEnabled()));
		return v;
	}

	/** Lets the app run, its clock keeping pace with the real one, until cond holds (15 s). */
	static boolean until(Callable<Boolean> cond) throws Exception {
		// Each round advances the main looper by 20 ms of its own clock, checks cond, then sleeps
		// 20 ms of real time, so posted delays and other threads move forward together. After
		// 30000 ms of wall-clock time it returns false, which callers hand to assertTrue.
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (cond.call()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	static String text(VideoPlay v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * All text under the window's decor view, used to find messages that the tests do not address
	 * by ID.
	 */
	static String screen(VideoPlay v) {
		return StartApp.screenText(v.getWindow().getDecorView());
	}

	/**
	 * The surface is the first child of the given container. Its mWidth follows the decoded frame
	 * width, which is 320 for fluency and 640 for high definition in these tests.
	 */
	static PlaySurfaceView surface(VideoPlay v, int container) {
		return (PlaySurfaceView) ((ViewGroup) v.findViewById(container)).getChildAt(0);
	}

	/**
	 * Enabled is asserted first because performClick runs the click listener even on a disabled
	 * view.
	 */
	static void click(VideoPlay v, int id) {
		View b = v.findViewById(id);
		assertTrue(b.isEnabled());
		b.performClick();
	}

	static void touch(View view, int action, float x, float y) {
		// A single event whose event time equals its down time; gestures are built from several
		// calls.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/** Leaves the player with the back key, as the user does. */
	@After
	public void tearDown() throws Exception {
		// If the test has not left the player yet, back is pressed as the user would.
		if (player != null && !player.get().isFinishing()) {
			player.get().onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		if (player != null) {
			// The disconnect that leaving starts is given time to end the session before the
			// lifecycle teardown destroys the activity.
			until(() -> VideoCloud.current() == null);
			player.pause().stop().destroy();
		}
		// VideoCloud.stop runs even when no player was opened.
		VideoCloud.stop();
	}

	@Test
	public void liveVideoConnectsAndShowsFramesAndSpeed() throws Exception {
		// Type 48 with PTZ flag 1 gets the PTZ layout, whose surface sits in ptz_player_surface.
		final VideoPlay v = watch(48, 1);
		assertEquals(v.getString(R.string.connection_successful), text(v, R.id.tv_infoconnet));
		// The speed text changes from "0KB/s" once stream data is counted.
		assertTrue(until(() -> !text(v, R.id.tv_downspeed).equals("0KB/s")));
		assertEquals(320, surface(v, R.id.ptz_player_surface).mWidth);
		assertTrue(VideoCloud.current().frames > 0);
		// A wake lock is held while the video plays.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void onTheSameLanTheVideoComesStraightInHighDefinition() throws Exception {
		signedInWithCamera(48);
		// A LAN entry for the same camera, added before opening, makes the player start in high
		// definition with 640-wide frames instead of fluency.
		DevListInfo lan = new DevListInfo();
		lan.setDevID(DEV);
		lan.setType(48);
		lan.setDevName("Hall");
		lan.setIp("192.168.1.20");
		lan.setPort(8001);
		lan.setVport(8000);
		lan.setonlinestate("1");
		LanDeviceList.setLanViewDevList(lan);
		final VideoPlay v = open(1);
		assertEquals(v.getString(R.string.high_definition), text(v, R.id.BTN_definition));
		assertTrue(until(() -> surface(v, R.id.ptz_player_surface).mWidth == 640));
	}

	@Test
	public void droppedVideoReconnectsOnTap() throws Exception {
		final VideoPlay v = watch(48, 1);
		// Taking the camera offline in the cloud drops the stream. The player shows the refresh
		// icon with Click_reconnect and disables recording.
		Cloud.device(DEV).online = false;
		assertTrue(until(() -> v.findViewById(R.id.img_icon_refresh).isShown()));
		assertEquals(v.getString(R.string.Click_reconnect), text(v, R.id.tv_infoconnect));
		assertFalse(v.findViewById(R.id.RL_record).isEnabled());

		// Once the camera is back online, tapping refresh reconnects; recording being enabled
		// again and a current session mark the stream as up.
		Cloud.device(DEV).online = true;
		v.findViewById(R.id.img_icon_refresh).performClick();
		assertTrue(until(() -> VideoCloud.current() != null && v.findViewById(R.id.RL_record).isEnabled()));
		assertFalse(v.findViewById(R.id.FL_SDloading).isShown());
	}

	@Test
	public void privacyModeOfTheCameraClosesThePlayer() throws Exception {
		final VideoPlay v = watch(48, 1);
		// Setting secretUser on the camera to another user closes the player and its session.
		VideoCloud.camera(DEV).secretUser = "another phone";
		assertTrue(until(() -> v.isFinishing()));
		assertEquals(null, VideoCloud.current());
	}

	@Test
	public void switchesToHighDefinitionAndBack() throws Exception {
		final VideoPlay v = watch(48, 1);
		// The player starts in fluency at 320 wide. The button text flips at once, the frame width
		// follows once the stream changes, and the session quality becomes 1.
		assertEquals(v.getString(R.string.fluency), text(v, R.id.BTN_definition));
		click(v, R.id.BTN_definition);
		assertEquals(v.getString(R.string.high_definition), text(v, R.id.BTN_definition));
		assertTrue(until(() -> surface(v, R.id.ptz_player_surface).mWidth == 640));
		assertEquals(1, VideoCloud.current().quality);

		// click asserts the button is enabled, so the test waits for it to be enabled again after
		// the first switch.
		assertTrue(until(() -> v.findViewById(R.id.BTN_definition).isEnabled()));
		click(v, R.id.BTN_definition);
		assertTrue(until(() -> surface(v, R.id.ptz_player_surface).mWidth == 320));
		// The landscape button shows the same quality text as the portrait one.
		assertEquals(v.getString(R.string.fluency), text(v, R.id.BTN_definition_land));
	}

	@Test
	public void muteStopsTheCameraSound() throws Exception {
		// Counts bytes written to any AudioTrack; the array lets the listener add to a value the
		// test reads.
		final int[] played = { 0 };
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> played[0] += data.length);
		final VideoPlay v = watch(48, 1);
		assertTrue(until(() -> played[0] > 0));

		click(v, R.id.RL_Btn_listen);
		// After 200 ms for mute to take effect, fewer than 4000 bytes in the next 500 ms counts as
		// silence.
		Thread.sleep(200);
		int atMute = played[0];
		Thread.sleep(500);
		assertTrue(played[0] - atMute < 4000);

		click(v, R.id.RL_Btn_listen);
		// After unmuting, more than 4000 further bytes must play.
		final int again = played[0];
		assertTrue(until(() -> played[0] > again + 4000));
	}

	@Test
	public void holdToTalkSendsTheMicrophoneToTheCamera() throws Exception {
		final VideoPlay v = watch(48, 1);
		View talk = v.findViewById(R.id.RL_holdtospk);
		assertTrue(talk.isEnabled());
		// Holding the talk control switches its label to videoinfo3 and starts sending to the
		// camera; releasing it restores videoinfo2.
		touch(talk, MotionEvent.ACTION_DOWN, 10, 10);
		assertEquals(v.getString(R.string.videoinfo3), text(v, R.id.TV_hold_to_spk));
		assertTrue(until(() -> VideoCloud.camera(DEV).talkBytes > 0));
		touch(talk, MotionEvent.ACTION_UP, 10, 10);
		assertEquals(v.getString(R.string.videoinfo2), text(v, R.id.TV_hold_to_spk));
		// After release, 100 ms of looper time and 200 ms of real time let sending wind down. The
		// talk byte count must then stay fixed over the next 300 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Thread.sleep(200);
		long after = VideoCloud.camera(DEV).talkBytes;
		Thread.sleep(300);
		assertEquals(after, VideoCloud.camera(DEV).talkBytes);
	}

	@Test
	public void snapshotIsSavedToThePhone() throws Exception {
		final VideoPlay v = watch(48, 1);
		click(v, R.id.RL_takepic);
		assertTrue(until(() -> screen(v).contains(v.getString(R.string.Take_photos_success))));
		// The snapshot is stored as a "pic" row for USER. Its file path is the store path and file
		// name joined without a separator.
		List<PhotoMessage> pics = GetuiApplication.getDatabaseContext().findloadingphotoInfo("pic", "FileName", USER);
		assertEquals(1, pics.size());
		File f = new File(pics.get(0).getStorePath() + pics.get(0).getFileName());
		assertTrue(f.length() > 0);
		assertEquals(DEV, pics.get(0).getDevID());
	}

	@Test
	public void snapshotNeedsAMountedCard() throws Exception {
		final VideoPlay v = watch(48, 1);
		// The card is removed only after connecting, so the snapshot's own check is the one that
		// meets it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		click(v, R.id.RL_takepic);
		assertTrue(screen(v).contains(v.getString(R.string.Not_found_sdcard)));
		// takePictrueLock is left false after the refusal.
		assertFalse(PlaySurfaceView.takePictrueLock);
	}

	@Test
	public void recordingIsSavedToThePhoneAsMp4() throws Exception {
		final VideoPlay v = watch(48, 1);
		click(v, R.id.RL_record);
		// While recording, the timer row shows and the quality button is disabled.
		assertTrue(v.findViewById(R.id.rl_record_time).isShown());
		assertFalse(v.findViewById(R.id.BTN_definition).isEnabled());
		// About three seconds of recording, which must yield a file over 10000 bytes.
		Thread.sleep(3100);
		click(v, R.id.RL_record);
		assertTrue(until(() -> screen(v).contains(v.getString(R.string.recordinfo1))));
		assertFalse(v.findViewById(R.id.rl_record_time).isShown());
		List<PhotoMessage> videos = GetuiApplication.getDatabaseContext().findloadingphotoInfo("video", "FileName", USER);
		assertEquals(1, videos.size());
		File f = new File(videos.get(0).getStorePath() + videos.get(0).getFileName());
		assertTrue(f.getName().endsWith(".mp4"));
		// In an MP4 file, bytes 4 to 7 hold the "ftyp" box type, which shows the file is MP4 in
		// content and not just in name.
		byte[] head = new byte[8];
		FileInputStream in = new FileInputStream(f);
		in.read(head);
		in.close();
		assertEquals("ftyp", new String(head, 4, 4, "US-ASCII"));
		assertTrue(f.length() > 10000);
	}

	@Test
	public void fullScreenHidesTheBarsAndTapShowsTheControls() throws Exception {
		final VideoPlay v = watch(48, 1);
		// The full-screen control is found in the title bar by its text.
		find(v.findViewById(R.id.title_bar), v.getString(R.string.fullsreen)).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, v.getRequestedOrientation());
		// Robolectric does not rotate on a requested orientation. The land qualifier plus a
		// configuration change stand in for the rotation.
		RuntimeEnvironment.setQualifiers("+land");
		player.configurationChange(new Configuration(v.getResources().getConfiguration()));
		assertEquals(View.GONE, v.findViewById(R.id.RL_title_bar).getVisibility());
		assertTrue(v.findViewById(R.id.FL_show_Land).isShown());
		// The landscape controls hide after 3100 ms of looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
		assertFalse(v.findViewById(R.id.FL_show_Land).isShown());

		View picture = v.findViewById(R.id.ll_videoplay_land);
		// A press and release that moves only 2 and 1 pixels counts as a tap and brings the
		// controls back.
		touch(picture, MotionEvent.ACTION_DOWN, 100, 100);
		touch(picture, MotionEvent.ACTION_UP, 102, 101);
		assertTrue(v.findViewById(R.id.FL_show_Land).isShown());

		// In landscape, back returns to portrait rather than finishing the player.
		v.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, v.getRequestedOrientation());
		assertFalse(v.isFinishing());
	}

	/** The view showing text, under root. */
	static View find(View root, String text) {
		// A depth-first search that returns the first TextView whose text equals text exactly, or
		// null if there is none.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void swipeTurnsASecondGenerationCamera() throws Exception {
		final VideoPlay v = watch(48, 1);
		View picture = v.findViewById(R.id.ll_videoplay_land);
		// A 120-pixel swipe from right to left on type 48 sends LEFT and pans by -1.
		touch(picture, MotionEvent.ACTION_DOWN, 200, 100);
		touch(picture, MotionEvent.ACTION_UP, 80, 110);
		assertTrue(until(() -> VideoCloud.camera(DEV).moves.contains("LEFT")));
		assertEquals(-1, VideoCloud.camera(DEV).pan);
	}

	@Test
	public void swipeTurnsAnOlderCameraAndSaysWhere() throws Exception {
		final VideoPlay v = watch(51, 1);
		View picture = v.findViewById(R.id.ll_videoplay_land);
		// On type 51, an upward swipe from y 200 to y 80 tilts by -1 and shows the orientation1
		// toast.
		touch(picture, MotionEvent.ACTION_DOWN, 100, 200);
		touch(picture, MotionEvent.ACTION_UP, 105, 80);
		assertTrue(until(() -> v.getString(R.string.orientation1).equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
		assertEquals(-1, VideoCloud.camera(DEV).tilt);
	}

	@Test
	public void sharedCameraWithoutPtzRightDoesNotTurn() throws Exception {
		signedInWithCamera(48);
		// The first node gets permission 2 and access mask 0x10, the shared-camera setting that
		// this test expects to refuse PTZ. The swipe then gives the videoplay_share_ptz toast and
		// sends no move.
		LanDeviceList.getInternetDeviceListNode(0).setPerssion(2);
		LanDeviceList.getInternetDeviceListNode(0).setDevAccessPermission(0x10);
		final VideoPlay v = open(1);
		View picture = v.findViewById(R.id.ll_videoplay_land);
		touch(picture, MotionEvent.ACTION_DOWN, 200, 100);
		touch(picture, MotionEvent.ACTION_UP, 80, 100);
		assertEquals(v.getString(R.string.videoplay_share_ptz), ShadowToast.getTextOfLatestToast());
		assertTrue(VideoCloud.camera(DEV).moves.isEmpty());
	}

	@Test
	public void leavingStopsTheVideoAndKeepsAThumbnail() throws Exception {
		final VideoPlay v = watch(48, 1);
		// The thumbnail path joins recentChatDir, the device ID and recentChatTail. The file
		// appears while the video plays, is deleted here, and must be written again on leaving.
		File thumb = new File(BroadcastType.recentChatDir + DEV + BroadcastType.recentChatTail);
		assertTrue(until(() -> thumb.exists()));
		thumb.delete();
		// The title bar's back control is the first child of its first child.
		TitleBarView title = (TitleBarView) v.findViewById(R.id.title_bar);
		((ViewGroup) title.getChildAt(0)).getChildAt(0).performClick();
		assertTrue(v.isFinishing());
		assertTrue(until(() -> VideoCloud.current() == null));
		assertTrue(thumb.exists());
	}

	@Test
	public void wg100StudioPlaysInItsOwnPlayer() throws Exception {
		final VideoPlay v = watch(128, 0);
		assertTrue(v instanceof WG100StudioPlay);
		assertTrue(until(() -> surface(v, R.id.not_ptz_player_surface).mWidth == 320));
	}

	// ---- SD-card playback ----

	static long sec(String when) throws Exception {
		// Parses local time in this pattern and returns epoch seconds, so a time one hour later
		// gives 3600 more.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(when).getTime() / 1000;
	}

	/** Waits until the card's recordings are on the wheel and the list refresh has settled. */
	static void recordingsListed() throws Exception {
		// Waits twice for two listed days with no list fetch running, sleeping 1.1 s after each,
		// then waits once more, so a refresh that starts after one settle is also waited out.
		for (int i = 0; i < 2; i++) {
			assertTrue(until(() -> GetuiApplication.daylist.size() == 2 && !GetuiApplication.isgetdaylistflag));
			Thread.sleep(1100);
		}
		assertTrue(until(() -> GetuiApplication.daylist.size() == 2 && !GetuiApplication.isgetdaylistflag));
	}

	/** Drags the wheel to target (seconds from its first day) in two moves. */
	static void drag(TuneWheel wheel, float target) {
		// The wheel's width spans four hours, so perPixel is 14400 seconds divided by the width.
		// For example, 720 px gives 20 s per pixel, and moving from value 37800 to 36000 needs dx
		// = 90 px; a positive dx moves the value back.
		float perPixel = 4 * 3600f / wheel.getWidth();
		float dx = (wheel.getValue() - target) / perPixel;
		touch(wheel, MotionEvent.ACTION_DOWN, 10, 10);
		// The first half of the move is taken with the looper idled before the second, so the
		// wheel passes through an intermediate position on the way.
		touch(wheel, MotionEvent.ACTION_MOVE, 10 + dx / 2, 10);
		shadowOf(Looper.getMainLooper()).idle();
		touch(wheel, MotionEvent.ACTION_MOVE, 10 + dx, 10);
		touch(wheel, MotionEvent.ACTION_UP, 10 + dx, 10);
	}

	@Test
	public void playsARecordingPickedOnTheWheelThenGoesBackToLive() throws Exception {
		signedInWithCamera(48);
		// Two one-hour recordings on two different days; the day list holds the later day first.
		VideoCloud.addRecording(DEV, sec("2024-12-18 08:00:00"), sec("2024-12-18 09:00:00"));
		VideoCloud.addRecording(DEV, sec("2024-12-20 10:00:00"), sec("2024-12-20 11:00:00"));
		final VideoPlay v = open(1);
		recordingsListed();
		assertEquals("2024-12-20", GetuiApplication.daylist.get(0).getCorrenttime());
		final TuneWheel wheel = (TuneWheel) v.findViewById(R.id.tuneWheel);

		// 37800 s is 10:30 on the wheel's first day, inside the later day's recording.
		drag(wheel, 10 * 3600 + 30 * 60);
		assertTrue(until(() -> v.findViewById(R.id.RL_show_inPlayback).isShown()));
		VideoCloud.Session s = VideoCloud.current();
		// sdTime may be up to 60 s before 10:30, but must stay before the recording ends.
		assertTrue(s.sdTime >= sec("2024-12-20 10:30:00") - 60 && s.sdTime < sec("2024-12-20 11:00:00"));
		assertTrue(until(() -> v.findViewById(R.id.RL_goto_current_time).isShown()));

		// Going back to the current time gives a session with sdTime 0, which marks live video.
		click(v, R.id.RL_goto_current_time);
		assertTrue(until(() -> VideoCloud.current() != null && VideoCloud.current().sdTime == 0
				&& !v.findViewById(R.id.RL_show_inPlayback).isShown()));
		assertTrue(until(() -> v.findViewById(R.id.BTN_definition).isEnabled()));
	}

	@Test
	public void wheelLoadsTheRecordingDayBefore() throws Exception {
		signedInWithCamera(48);
		// today's recording is past the date window the app keeps for recordings
		long now = System.currentTimeMillis() / 1000;
		// With the recent recording outside the window, only the two older days are expected in
		// the day areas.
		VideoCloud.addRecording(DEV, now - 7200, now - 3600);
		VideoCloud.addRecording(DEV, sec("2024-12-18 08:00:00"), sec("2024-12-18 09:00:00"));
		VideoCloud.addRecording(DEV, sec("2024-12-20 10:00:00"), sec("2024-12-20 11:00:00"));
		final VideoPlay v = open(1);
		recordingsListed();
		// Every day area kept must belong to the two older recordings.
		for (com.sellavio.common.OneDayRecordInfo area : GetuiApplication.real_all_arealist) {
			assertTrue(area.getCurrentDate().startsWith("2024-"));
		}
		// one drag back to 05:30, neither of its two moves stopping in the 06 hour
		drag((TuneWheel) v.findViewById(R.id.tuneWheel), 5 * 3600 + 30 * 60);
		// Dragging to before the later day's recording loads the earlier day at the front of
		// daylist, with the later day moving to index 1.
		assertTrue(until(() -> "2024-12-18".equals(GetuiApplication.daylist.get(0).getCorrenttime())));
		assertEquals("2024-12-20", GetuiApplication.daylist.get(1).getCorrenttime());
	}

	@Test
	public void aPlayerOpenedAgainWithinTheSecondKeepsTheDayDraggedTo() throws Exception {
		signedInWithCamera(48);
		VideoCloud.addRecording(DEV, sec("2024-12-18 08:00:00"), sec("2024-12-18 09:00:00"));
		VideoCloud.addRecording(DEV, sec("2024-12-20 10:00:00"), sec("2024-12-20 11:00:00"));
		open(1);
		recordingsListed();
		// tearDown is called by hand to close the first player before a second one opens; JUnit
		// runs it again after the test.
		tearDown();
		// what the next player's start does while the closed one's wheel loop still sleeps
		GetuiApplication.isshowtimewheel = true;
		final VideoPlay v = open(1);
		recordingsListed();
		drag((TuneWheel) v.findViewById(R.id.tuneWheel), 5 * 3600 + 30 * 60);
		assertTrue(until(() -> "2024-12-18".equals(GetuiApplication.daylist.get(0).getCorrenttime())));
		// For 3 s the looper runs in step with real time. The earlier day must still be first
		// afterwards, so the closed player's loop does not reset it.
		for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertEquals("2024-12-18", GetuiApplication.daylist.get(0).getCorrenttime());
	}

	@Test
	public void aTimeWithoutRecordingStaysLive() throws Exception {
		signedInWithCamera(48);
		VideoCloud.addRecording(DEV, sec("2024-12-20 10:00:00"), sec("2024-12-20 11:00:00"));
		final VideoPlay v = open(1);
		recordingsListed();
		// 11:30 lies after the only recording ends. The player shows interval_without_SD_video and
		// keeps the live session, with sdTime 0.
		drag((TuneWheel) v.findViewById(R.id.tuneWheel), 11 * 3600 + 30 * 60);
		assertTrue(until(() -> screen(v).contains(v.getString(R.string.interval_without_SD_video))));
		assertEquals(0, VideoCloud.current().sdTime);
	}
	@Test
	public void showsTheCamerasAccessoriesAndSwitchesEachTapped() throws Exception {
		signedInWithCamera(48);
		// what login leaves: the account on the phone and the work server
		Application app = RuntimeEnvironment.getApplication();
		PreferenceUtil.write(app, "dev_login_", "LOGIN_CET_username", USER);
		PreferenceUtil.write(app, "dev_login_", "LOGIN_CET_password", "secret1");
		com.taldaza.sdkinterface.LibAnxinVideo.initSysteamArea("127.0.0.1", USER, "secret1");
		com.sellavio.common.GlobalArea.LoginPort = 7005;
		// the camera's lamp and heater, as its configuration leaves them on the phone
		SmartCloud.Accessory lamp = SmartCloud.addAccessory(DEV, "15000001", "Lamp", 1);
		SmartCloud.Accessory heater = SmartCloud.addAccessory(DEV, "15000002", "Heater", 1);
		// Zone preferences as the camera's configuration stores them: a count, then ZID, name and
		// action per index.
		PreferenceUtil.write(app, "dev_id_" + DEV, "ZONEZONES_SIZE", 2);
		PreferenceUtil.write(app, "dev_id_" + DEV, "ZONEZID0", "15000001");
		PreferenceUtil.write(app, "dev_id_" + DEV, "ZONENAME0", "Lamp");
		PreferenceUtil.write(app, "dev_id_" + DEV, "ZONEZONEACTION0", "1");
		PreferenceUtil.write(app, "dev_id_" + DEV, "ZONEZID1", "15000002");
		PreferenceUtil.write(app, "dev_id_" + DEV, "ZONENAME1", "Heater");
		PreferenceUtil.write(app, "dev_id_" + DEV, "ZONEZONEACTION1", "1");
		final VideoPlay v = open(1);
		click(v, R.id.Rl_smartcontrol);
		assertTrue(v.findViewById(R.id.fl_smartcontrol).isShown());
		// The bar lists both names separated by " | ".
		assertTrue(until(() -> screen(v).contains("Lamp | Heater")));
		// each tap switches the accessory it names: lamp on, heater on, lamp off
		ViewGroup row = (ViewGroup) ((ViewGroup) v.findViewById(R.id.horizontallistview1)).getChildAt(0);
		row.getChildAt(0).performClick();
		assertTrue(until(() -> lamp.on));
		row.getChildAt(1).performClick();
		assertTrue(until(() -> heater.on));
		row.getChildAt(0).performClick();
		assertTrue(until(() -> !lamp.on));
		// Switching the lamp off leaves the heater on.
		assertTrue(heater.on);
	}

	@Test
	public void recorderChannelPlaysThroughTheAx2Stream() throws Exception {
		// A recorder, type 10, is opened without connect_video. The stream request and the device
		// info are set statically, the stream broadcast is sent, and VideoPlay is built directly.
		signedInWithCamera(10);
		Application app = RuntimeEnvironment.getApplication();
		// what the device list's channel chooser does for channel 1 of a recorder
		GetuiApplication.crrect_chn = 1;
		GetuiApplication.is_have_ptz_flag = 0;
		com.sellavio.common.AxV2GetStream stream = new com.sellavio.common.AxV2GetStream();
		stream.setChn(1);
		stream.setDevID(DEV);
		stream.setDevType(10);
		stream.setFwdHost("127.0.0.1");
		stream.setFwdPort(7100);
		stream.setMode(1);
		stream.setStreamType(0);
		stream.setUser(USER);
		stream.setPassword("secret1");
		com.sellavio.common.GlobalArea.setAxV2GetStream(stream);
		GetuiApplication.videoplay_DevInfo.setDevID(DEV);
		GetuiApplication.videoplay_DevInfo.setType(10);
		GetuiApplication.videoplay_DevInfo.setDevName("Hall");
		GetuiApplication.sendbroadcast(BroadcastType.B_AXV2GetStream_REQ, BroadcastType.I_AXV2GetStream, "connect");
		GetuiApplication.video_playing_dev_type = 10;
		// A bare intent: the player takes the stream set up above from static state rather than
		// from extras.
		player = Robolectric.buildActivity(VideoPlay.class, new Intent(app, VideoPlay.class)).setup();
		final VideoPlay v = player.get();
		assertTrue(until(() -> text(v, R.id.tv_connection_progress).equals("100%")));
		assertEquals(320, surface(v, R.id.not_ptz_player_surface).mWidth);
		// The session runs on the AX2 stream and on channel 1, as crrect_chn and the stream
		// request set it.
		assertTrue(VideoCloud.current().ax2);
		assertEquals(1, VideoCloud.current().chn);

		v.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Back ends the stream thread, whose exit flag is polled, and then the session is gone.
		assertTrue(until(() -> com.sellavio.lib360.video.HandlerSystemEnv.aX2GetStreamThreadExitState));
		assertEquals(null, VideoCloud.current());
	}

}
