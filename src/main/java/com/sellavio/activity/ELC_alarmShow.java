/*
 * Puts the extras into a scrolling white column: the device name as a title, one red line naming
 * the alarm, then a "label: value" row for each reading present. alarmText builds that red line by
 * testing bits with GxsUtil.checklockBYTEstate on the decimal string of alarmtype.
 */
package com.sellavio.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sellavio.template.BaseActivity;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.StaticData;
import com.calvedor.R;

/**
 * One alarm of an electric meter (ID "25..."), as EditPushNewFragment passes it: elc_Devname,
 * elc_ID, elc_alarm_time, bindDEVID, the readings already formatted (A/B/C_I_VALUE currents,
 * A/B/C_C_VALUE temperatures, leftCurrent_VALUE, temperature_VALUE) and the alarm type bits
 * "alarmtype".
 */
public class ELC_alarmShow extends BaseActivity {
    /** Text of alarm bits 0-7 (and 16-23, the same phases and values). */
    private static final int[] PHASE_TEXT = {R.string.elcgsminfo30, R.string.elcgsminfo32,
            R.string.elcgsminfo34, R.string.elcgsminfo35, R.string.elcgsminfo29, R.string.elcgsminfo31,
            R.string.elcgsminfo33, R.string.elcgsminfo37};
    /**
     * The column that the title and rows go into. addRow needs it set first.
     */
    private LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        // With no extras there is nothing to show, so the activity finishes before setting any
        // layout.
        if (b == null) {
            finish();
            return;
        }
        int pad = StaticData.dip2px(this, 16);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);

        TextView tv_title = new TextView(this);
        tv_title.setTextSize(20);
        tv_title.setTextColor(Color.BLACK);
        tv_title.setText(b.getString("elc_Devname", ""));
        content.addView(tv_title);
        TextView tv_type = new TextView(this);
        tv_type.setTextColor(Color.RED);
        // getInt yields 0 when alarmtype is absent.
        tv_type.setText(alarmText(b.getInt("alarmtype")));
        content.addView(tv_type);

        addRow("ID", b.getString("elc_ID"));
        addRow("Device", b.getString("bindDEVID"));
        addRow("Time", b.getString("elc_alarm_time"));
        addRow("A  I", b.getString("A_I_VALUE"));
        addRow("A  \u2103", b.getString("A_C_VALUE"));
        addRow("B  I", b.getString("B_I_VALUE"));
        addRow("B  \u2103", b.getString("B_C_VALUE"));
        addRow("C  I", b.getString("C_I_VALUE"));
        addRow("C  \u2103", b.getString("C_C_VALUE"));
        addRow("I\u0394", b.getString("leftCurrent_VALUE"));
        addRow("\u2103", b.getString("temperature_VALUE"));

        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(Color.WHITE);
        scroll.addView(content);
        setContentView(scroll);
    }

    private void addRow(String label, String value) {
        // Readings absent from the bundle are skipped rather than shown as "null", so rows appear
        // only for the values passed.
        if (value == null) {
            return;
        }
        TextView tv = new TextView(this);
        tv.setTextSize(16);
        tv.setPadding(0, StaticData.dip2px(this, 6), 0, 0);
        tv.setText(label + ":  " + value);
        content.addView(tv);
    }

    /**
     * Text of the first alarm bit set, in the order bits 0-10 then 16-24, the same texts as the
     * electric alarm list (MyThread) shows: bits 0-7 and 9-10 are pre-alarms (elcgsminfo52), 16-23
     * alarms (elcgsminfo53).
     */
    private String alarmText(int alarmtype) {
        // The bit test takes the alarm word as its decimal string.
        String state = alarmtype + "";
        // Walks the bits upward and returns on the first set bit, so a lower bit wins. With bits 2
        // and 17 both set, only bit 2's text is shown.
        for (int bit = 0; bit <= 24; bit++) {
            // Bits 11 to 15 are never tested, even when set.
            if ((bit > 10 && bit < 16) || !GxsUtil.checklockBYTEstate(bit, state)) {
                continue;
            }
            // Bit 5 gives PHASE_TEXT[5] plus elcgsminfo52. Bit 21 gives the same PHASE_TEXT[5]
            // through bit - 16, but with elcgsminfo53.
            if (bit < 8) {
                return getString(PHASE_TEXT[bit]) + getString(R.string.elcgsminfo52);
            } else if (bit == 8) {
                return getString(R.string.elcgsminfo54);
            } else if (bit == 9) {
                return getString(R.string.elcgsminfo55) + getString(R.string.elcgsminfo52);
            } else if (bit == 10) {
                return getString(R.string.elcgsminfo56) + getString(R.string.elcgsminfo52);
            } else if (bit < 24) {
                return getString(PHASE_TEXT[bit - 16]) + getString(R.string.elcgsminfo53);
            } else {
                // Only bit 24 reaches this branch.
                return getString(R.string.elcgsminfo57);
            }
        }
        // Reached when none of bits 0 to 10 or 16 to 24 tests as set.
        return getString(R.string.elcgsminfo50);
    }
}
