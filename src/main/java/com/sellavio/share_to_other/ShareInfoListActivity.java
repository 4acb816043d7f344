/*
 * Lists the users a device has been shared with, built from the global
 * GetuiApplication.sharelistdatas. init turns each entry into a ShareUserInfo with a readable time
 * and a user name, shows the entry count in the title bar, and gives the list to
 * ShareDevListAdapter.
 */
package com.sellavio.share_to_other;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellavio.adapter.ShareDevListAdapter;
import com.sellavio.bean.ShareUserInfo;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.GxsTimeUtil;
import com.calvedor.R;

import java.util.ArrayList;
import java.util.List;

public class ShareInfoListActivity extends BaseActivity {
    private Context mContext;
    private RelativeLayout activityshareinfolist;
    private RelativeLayout RLshownoting;
    private TextView tvshownoting;
    private ListView sharelistview;
    private RelativeLayout RLtitlebar;
    private TextView TVnumcount;
    private RelativeLayout RLbtnback;
    private ShareDevListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_info_list);
        mContext=this;
        findview();
        init();
    }

    private void findview() {
       activityshareinfolist=(RelativeLayout) findViewById(R.id.activity_share_info_list);
        RLshownoting=(RelativeLayout) findViewById(R.id.RL_shownoting);
        tvshownoting=(TextView) findViewById(R.id.tv_shownoting);
        sharelistview=(ListView) findViewById(R.id.share_listview);
        RLtitlebar=(RelativeLayout) findViewById(R.id.RL_title_bar);
        TVnumcount=(TextView) findViewById(R.id.TV_num_count);
        RLbtnback=(RelativeLayout) findViewById(R.id.RL_btnback);
    }

    /**
     * Always hides tvshownoting, even when the list is empty. The count text is the list size
     * followed by sharelistjoinofu, so three entries show "3" and that string.
     */
    private void init() {
        tvshownoting.setVisibility(View.GONE);
        List<ShareUserInfo> datalist=new ArrayList<ShareUserInfo>();
        TVnumcount.setText(GetuiApplication.sharelistdatas.size()+getString(R.string.sharelistjoinofu));
        for (int i=0;i<GetuiApplication.sharelistdatas.size();i++){
            ShareUserInfo onshareinfo=new ShareUserInfo();
            // getTime is treated as seconds and multiplied by 1000L to get milliseconds. The L
            // makes the product a long, and a fixed text suffix follows the formatted time.
            onshareinfo.setSharetime(GxsTimeUtil.millisToLifeString(GetuiApplication.sharelistdatas.get(i).getTime()*1000L)+"通过邀请");
            onshareinfo.setUsername(GetuiApplication.sharelistdatas.get(i).getUser());
            datalist.add(onshareinfo);
        }
        // The adapter gets a freshly built list, so later changes to sharelistdatas do not show up
        // here.
        adapter=new ShareDevListAdapter(mContext,datalist);
        sharelistview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        RLbtnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
