package com.sellavio.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.PreferenceUtil;
import com.calvedor.R;

/**
 * Picks the app language. The choice is stored where AppUtil.getLanguageEnv and SettingActivity
 * read it (file "sharpnodechoose_language", key "sharpnodelanguage", values as
 * AppUtil.choose_language knows them) and kept in {@link #lang}, which RemoteLanguage reads by
 * reflection; BaseActivity applies it on the next screens.
 */
public class ChooseLanguageActivity extends BaseActivity {
    /** The language the user chose here, null until then. */
    public static String lang = null;
    private static final String KEY = "sharpnodelanguage";
    private static final String[] VALUES = {"defaulte", "zh_simple", "zh_tw", "en"};
    private static final int[] LABELS = {R.string.RL_DEFAULT_LANGUAGE, R.string.RL_CN_SIMPLE,
            R.string.RL_CN_MULTI, R.string.RL_EN};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] labels = new String[LABELS.length];
        for (int i = 0; i < LABELS.length; i++) {
            labels[i] = getString(LABELS[i]);
        }
        ListView listView = new ListView(this);
        listView.setBackgroundColor(Color.WHITE);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, labels));
        String current = PreferenceUtil.readString(this, BroadcastType.FILENAMELANGUAGE, KEY);
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].equals(current)) {
                listView.setItemChecked(i, true);
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lang = VALUES[position];
                PreferenceUtil.write(ChooseLanguageActivity.this, BroadcastType.FILENAMELANGUAGE, KEY, lang);
                GetuiApplication.DefaulteChooselanguage();
                finish();
            }
        });
        setContentView(listView);
    }
}
