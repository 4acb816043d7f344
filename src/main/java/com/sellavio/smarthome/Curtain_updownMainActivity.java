package com.sellavio.smarthome;

import com.sellavio.util.GxsUtil;
import com.calvedor.R;

/**
 * Screen of a blind / curtain leveler (zone type 26), opened with ZID, DevID and ZoneName. Same
 * screen as the curtain controller, with raise / lower / stop (CL_OPT UP, DOWN, STOP) and the
 * leveler states: rising (bit 27), lowering (bit 26), stopped (curtain_levelersinfo1/2/3).
 */
public class Curtain_updownMainActivity extends CurtainMainActivity {

	@Override
	protected String[] getCommandLabels() {
		return new String[] { "Up", "Down", "Stop" };
	}

	@Override
	protected String[] getCommandValues() {
		return new String[] { "UP", "DOWN", "STOP" };
	}

	@Override
	protected int getStateText(String sample0) {
		boolean b27 = GxsUtil.checklockBYTEstate(27, sample0);
		boolean b26 = GxsUtil.checklockBYTEstate(26, sample0);
		if (!GxsUtil.checklockBYTEstate(28, sample0)) {
			if (b27 && !b26) {
				return R.string.curtain_levelersinfo1;
			} else if (b26 && !b27) {
				return R.string.curtain_levelersinfo2;
			}
		}
		return R.string.curtain_levelersinfo3;
	}
}
