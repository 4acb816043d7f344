/*
 * Screen where the user types a device code by hand and, once it passes checks, hands it on to the
 * add-hardware screen. onCreate finishes at once when GetuiApplication.gotowelcomeactivity returns
 * true; otherwise findView binds and empties the input, then init wires the title-bar buttons and
 * an upper-casing text watcher. The right button checks the text, starts Add_HardWare_Showing with
 * it under the key "result" and closes this screen.
 */
package com.sellavio.addhardware;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.ClearEditText;
import com.sellavio.util.ToastUtil;
import com.sellavio.view.TitleBarView;
import com.calvedor.R;

/**
 * 手动输入
 */
public class Manual_Input extends BaseActivity {
    private Context mContext;
    private TitleBarView mTitleBarView;
    private String currentdevID = "";
    private ClearEditText ET_modify_qrcode;
    /**
     * Phase of the upper-casing watcher: 0 waits for user input, 1 means the box was just cleared
     * and the saved text must be appended, 2 means that append has just happened and the next
     * callback resets to 0.
     */
    private int changeCase;
    /**
     * Upper-cased copy of the typed text, held across the clear and the append that follows it.
     */
    private String srString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manual_input);
        mContext = this;


        // When this returns true the views are never bound and the screen closes straight away.
        if (GetuiApplication.gotowelcomeactivity(mContext)) {
            finish();
        } else {
            // findView runs before init, so its emptying setText happens before the watcher is
            // attached and does not pass through the upper-casing phases.
            findView();
            init();
        }

    }


    private void findView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        ET_modify_qrcode = (ClearEditText) findViewById(R.id.ET_modify_qrcode);
        ET_modify_qrcode.setText("");
        Editable etext = ET_modify_qrcode.getText();
        int position = etext.length();
        // Puts the cursor at the end of the now empty text, position 0.
        Selection.setSelection(etext, position);

    }

    private void init() {
        mTitleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE,
                View.VISIBLE);
        mTitleBarView.setTitleText(R.string.addsmarthomeinfo4);
        mTitleBarView.setBtnLefticon(R.drawable.icon_leftarrow01_nor);
        mTitleBarView.setBtnRightText(R.string.sure);

        // Left button closes the screen with a slide-right exit animation.
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_right);
            }
        });

        mTitleBarView.setBtnRightOnclickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Checks run in order and stop at the first failure: empty text, then a length
                // other than exactly 8 characters, then a code GetuiApplication already reports as
                // existing. Because the watcher upper-cases input, the text checked and sent is
                // upper-case.
                if (ET_modify_qrcode.getText().toString().equals("")) {
                    ToastUtil.toast(mContext, mContext.getResources().getString
                            (R.string.addsmarthomeinfo3));
                } else if (ET_modify_qrcode.getText().toString().length() != 8) {
                    ToastUtil.toast(mContext, mContext.getResources().getString
                            (R.string.remindinfo4));
                } else if (GetuiApplication.isSmartHomeExist(ET_modify_qrcode
                        .getText().toString())) {
                    ToastUtil.toast(mContext,mContext.getResources().getString
                            (R.string.hadaddacc));
                }  else {
                    // Only a code that passed all three checks reaches here; it travels in the
                    // extras under "result", and finish removes this screen from the back stack.
                    Intent intent1 = new Intent();

                    intent1.setClass(mContext, Add_HardWare_Showing.class);
                    Bundle bundle = new Bundle();
                    AXLog.e("test","ET_modify_qrcode.getText().toString():"+ET_modify_qrcode.getText().toString());
                    bundle.putString("result", ET_modify_qrcode.getText()
                            .toString());
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                    finish();
                    // No enter animation is used; this screen leaves with the downward animation.
                    overridePendingTransition(0, R.anim.activity_down);
                }
            }
        });

        // 输入内容转为大写：先清空，再追加大写后的文本
        ET_modify_qrcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Editing the text inside afterTextChanged fires it again before it returns, which
                // this three-phase switch relies on. Typing "a": phase 0 saves "A", sets phase 1
                // and clears; the nested call in phase 1 sets 2 and appends "A"; the next nested
                // call in phase 2 resets to 0, leaving "A" in the box.
                if (changeCase == 0) {
                    srString = text.toString().toUpperCase();
                    // An empty box keeps phase 0, so nothing is appended afterwards.
                    if (text.toString().equals("")) {
                        changeCase = 0;
                    } else {
                        changeCase = 1;
                    }
                    text.clear();
                } else if (changeCase == 1) {
                    changeCase = 2;
                    text.append(srString);
                } else {
                    changeCase = 0;
                }

            }
        });
    }

    @SuppressLint("HandlerLeak")
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key closes the screen without the slide animation the left button uses; the
        // event still goes on to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;

        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
