package com.sellavio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.PowerManager;
import android.widget.TextView;

import com.calvedor.AppRun;
import com.calvedor.R;
import com.calvedor.shadows.Cloud;
import com.calvedor.shadows.VideoCloud;
import com.sellavio.bean.DevListInfo;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.data.DatabaseService;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.lib360.video.PlaySurfaceView;
import com.sellavio.util.GxsVideoPlayUtil;
import com.syvorix.lib360net.Data.LanDeviceList;
import com.taldaza.controlManager.NetService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

/** Live video, playback, snapshots and recordings of a camera, through VideoPlay. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {
	static final String USER = "8613800000001";
	static final String DEV = "AX403-000001";

	private ActivityController<? extends VideoPlay> player;

	/** Signed in with one online camera of the given type, as login and the device list leave it. */
	static void signedInWithCamera(int type) {
		Application app = RuntimeEnvironment.getApplication();
		Cloud.reset();
		Cloud.Account a = new Cloud.Account();
		a.user = USER;
		a.password = "secret1";
		Cloud.accounts.put(USER, a);
		Cloud.addDevice(USER, DEV, type, "Hall");
		GetuiApplication.UserName = USER;
		GetuiApplication.PassWord = "secret1";
		DevListInfo dev = new DevListInfo();
		dev.setDevID(DEV);
		dev.setType(type);
		dev.setDevName("Hall");
		dev.setonlinestate("1");
		dev.setTransIP("127.0.0.1");
		dev.setTransPort((short) 7100);
		dev.setP2pIp("127.0.0.1");
		dev.setP2pPort((short) 7101);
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
		new DatabaseService(app).saveLanDeviceListInfo(row);
		Robolectric.buildService(NetService.class).create();
	}

	/** Opens the camera's video the way the device list does, and the player it starts. */
	VideoPlay watch(int type) throws Exception {
		signedInWithCamera(type);
		Application app = RuntimeEnvironment.getApplication();
		GetuiApplication.is_have_ptz_flag = 1;
		GxsVideoPlayUtil.connect_video(app, DEV);
		Intent started = shadowOf(app).getNextStartedActivity();
		player = Robolectric.buildActivity(VideoPlay.class, started).setup();
		final VideoPlay v = player.get();
		assertTrue(AppRun.until(() -> text(v, R.id.tv_connection_progress).equals("100%")));
		return v;
	}

	static String text(VideoPlay v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@After
	public void tearDown() {
		VideoCloud.stop();
		if (player != null) {
			player.pause().stop().destroy();
		}
	}

	@Test
	public void liveVideoConnectsAndShowsFramesAndSpeed() throws Exception {
		final VideoPlay v = watch(48);
		assertEquals(v.getString(R.string.connection_successful), text(v, R.id.tv_infoconnet));
		assertTrue(AppRun.until(() -> !text(v, R.id.tv_downspeed).equals("0KB/s")));
		PlaySurfaceView surface = (PlaySurfaceView) ((android.view.ViewGroup) v.findViewById(R.id.ptz_player_surface)).getChildAt(0);
		assertEquals(320, surface.mWidth);
		assertTrue(VideoCloud.current().frames > 0);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
	}
}
