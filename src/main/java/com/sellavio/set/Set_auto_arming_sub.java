package com.sellavio.set;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.StaticData;
import com.calvedor.R;

/**
 * Edits one arming plan of Auto_Arming_time_Set. The plan comes in and goes back through
 * GxsUtil.TV_Armingstarttime / TV_Armingendtime ("HH:MM" or "HH:MM:SS"), RECYCLE (bits 0-6 Monday
 * to Sunday, bit 7 plan on) and RECYCLEString (the weekday text); Save broadcasts
 * B_GETAUTO_Arming_Time_REQ "planchang" so the list takes them over.
 */
public class Set_auto_arming_sub extends BaseActivity {
    private static final int[] DAY_NAMES = {R.string.Monday, R.string.Tuesday, R.string.Wednesday,
            R.string.Thursday, R.string.Friday, R.string.Saturday, R.string.Sunday};
    private TimePicker tp_start, tp_end;
    private final CheckBox[] dayBoxes = new CheckBox[7];
    private String startTime, endTime;
    private int recycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (GetuiApplication.gotowelcomeactivity(this)) {
            finish();
            return;
        }
        startTime = getStartTime();
        endTime = getEndTime();
        recycle = getRecycle();

        int pad = StaticData.dip2px(this, 16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        tp_start = timePicker(root, "Start", startTime);
        tp_end = timePicker(root, "End", endTime);
        boolean everyDay = (recycle & 0x7F) == 0x7F;
        for (int i = 0; i < 7; i++) {
            dayBoxes[i] = new CheckBox(this);
            dayBoxes[i].setText(DAY_NAMES[i]);
            dayBoxes[i].setChecked(everyDay || (recycle & (1 << i)) != 0);
            root.addView(dayBoxes[i]);
        }
        Button btn_save = new Button(this);
        btn_save.setText(R.string.save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        root.addView(btn_save);

        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }

    private TimePicker timePicker(LinearLayout root, String label, String time) {
        TextView tv = new TextView(this);
        tv.setText(label);
        root.addView(tv);
        TimePicker tp = new TimePicker(this);
        tp.setIs24HourView(true);
        tp.setCurrentHour(field(time, 0));
        tp.setCurrentMinute(field(time, 1));
        root.addView(tp);
        return tp;
    }

    /** Hour (0) or minute (1) of "HH:MM[:SS]"; 0 when missing. */
    private static int field(String time, int index) {
        try {
            return Integer.parseInt(time.split(":")[index]);
        } catch (Exception e) {
            return 0;
        }
    }

    /** The picked time as "HH:MM"; an unchanged time keeps its seconds (e.g. "23:59:59"). */
    private static String pickedTime(TimePicker tp, String old) {
        int h = tp.getCurrentHour();
        int m = tp.getCurrentMinute();
        if (h == field(old, 0) && m == field(old, 1)) {
            return old;
        }
        return String.format("%02d:%02d", h, m);
    }

    private void save() {
        int days = 0;
        String cycle = "";
        for (int i = 0; i < 7; i++) {
            if (dayBoxes[i].isChecked()) {
                days |= 1 << i;
                cycle += getString(DAY_NAMES[i]) + " ";
            }
        }
        if (days == 0x7F) {
            cycle = getString(R.string.Everyday);
        } else if (days == 0) {
            cycle = getString(R.string.nothing);
        }
        // bit 7 (plan on/off) is kept as it was
        putPlan(pickedTime(tp_start, startTime), pickedTime(tp_end, endTime), (recycle & 0x80) | days, cycle);
        sendChanged();
        finish();
    }

    protected String getStartTime() {
        return GxsUtil.TV_Armingstarttime;
    }

    protected String getEndTime() {
        return GxsUtil.TV_Armingendtime;
    }

    protected int getRecycle() {
        return GxsUtil.RECYCLE;
    }

    protected void putPlan(String start, String end, int newRecycle, String cycle) {
        GxsUtil.TV_Armingstarttime = start;
        GxsUtil.TV_Armingendtime = end;
        GxsUtil.RECYCLE = newRecycle;
        GxsUtil.RECYCLEString = cycle;
    }

    protected void sendChanged() {
        GetuiApplication.sendbroadcast(BroadcastType.B_GETAUTO_Arming_Time_REQ,
                BroadcastType.I_GetAUTO_Arming_Time, "planchang");
    }
}
