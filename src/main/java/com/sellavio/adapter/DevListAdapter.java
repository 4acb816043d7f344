/*
 * Binds a list of DevListInfo records to the rows of a device list, one row per record, each with
 * a thumbnail, a display name, status icons and remote, settings, share and delete-share areas.
 * getView reuses rows through a Holder kept in the view tag and picks the thumbnail from the type
 * and ID. It resolves the name from LanDeviceList or saved preferences, then sets the type label
 * and button enablement per type through set_btn_enable. Last it applies share permissions and the
 * online, arming, record and privacy icons from GxsUtil.DevlistruntimeInfos. Each clickable area
 * gets an ItemListener that holds the row position and reads lists again when clicked, so the
 * Context must be an Activity.
 */
package com.sellavio.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvorix.lib360net.Data.LanDeviceList;
import com.sellavio.XListView.XListView;
import com.sellavio.activity.MoreSettingActivity;
import com.sellavio.activity.Remote_Control;
import com.sellavio.bean.AllDevType;
import com.sellavio.bean.DevListInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.FileUtil;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.share_to_other.Share_to_other;
import com.sellavio.util.AXLog;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.GxsVideoPlayUtil;
import com.sellavio.util.SavePreference;
import com.sellavio.util.ToastUtil;
import com.sellavio.util.ToolImage;
import com.calvedor.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

//设备列表适配器
public class DevListAdapter extends BaseAdapter {
    // 上下文对象
    private Context mContext;
    /**
     * Kept exactly as the constructor received it. getView and every ItemListener look entries up
     * in it by index, so a listener created for position 3 acts on whatever entry sits at index 3
     * when the user clicks, not when the row was drawn.
     */
    private List<DevListInfo> lists;
    /**
     * Holds the most recently built delete-share sheet. It is assigned in the RL_share_Delete
     * click handler and read by the shared listener field at the end of the class, which dismisses
     * it.
     */
    private ActionSheetDialog myDialog;
    // 内存缓存图片管理对象
    private ImageLoader universalimageloader;
    /**
     * Log tag passed to ToastUtil.gxsLog when loading the thumbnail throws.
     */
    protected static final String TAG = "DevListAdapter";
    // 图片缓存路径
    private final String jep_path = FileUtil.getThumbnailPath();
    private XListView XListView;

    /**
     * The list must not be null here, because the logging loop below calls size() on it. getCount
     * alone tolerates a null list. The context is used for inflating rows, reading resources and
     * preferences, and is later cast to Activity on clicks.
     */
    public DevListAdapter(Context context, List<DevListInfo> list,
                          XListView XListView) {
        this.mContext = context;
        this.lists = list;
        this.XListView = XListView;
        // One ImageLoader instance per adapter, obtained from ToolImage with this context. getView
        // reuses it for every row's thumbnail.
        universalimageloader = ToolImage.initImageLoader(context);
        // Logs the type of each initial entry, one line per entry. An empty list logs nothing.
        for(int test=0;test<list.size();test++){
        AXLog.e("wzytest","初始化：" + list.get(test).getType());
        }
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view never calls getView and the null list is
        // never indexed.
        return lists != null ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No bounds check: the position must lie within 0 to getCount() - 1, or List.get throws
        // IndexOutOfBoundsException.
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the item id, so ids are only as stable as the list order.
        // Reordering the list gives a device a new id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The Holder comes either from a newly inflated row or from the tag of a recycled one.
        // Every view property this method does not set again may therefore still show the values
        // of the row that used this view before.
        Holder holder = null;
        AXLog.e("DevListAdapter", "getView");
        // 得到指定ID的对象
        final DevListInfo devinfo = lists.get(position);
        // 如果当前条目类型为空，则重新添加条目布局
        if (null == convertView) {
            // 实例化布局文件
            convertView = View.inflate(mContext, R.layout.fragment_devlist2,
                    null);
            // 得到条目对象
            holder = new Holder();

            // These lookups run only when a row is first inflated. Recycled rows get their views
            // from the Holder stored with setTag, which saves a findViewById pass on every scroll.
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.img_first = (ImageView) convertView
                    .findViewById(R.id.img_first);
            holder.img_seconder = (ImageView) convertView
                    .findViewById(R.id.img_seconder);
            holder.img_arming = (ImageView) convertView
                    .findViewById(R.id.img_arming);
            //分享
            holder.img_share = (ImageView) convertView
                    .findViewById(R.id.img_share);
            holder.img_online = (ImageView) convertView
                    .findViewById(R.id.img_online);
            //遥控
            holder.ImgBtn_remote = (ImageView) convertView
                    .findViewById(R.id.ImgBtn_remote);
            //设置
            holder.ImgBtn_setting = (ImageView) convertView
                    .findViewById(R.id.ImgBtn_setting);
            holder.TV_cameraName = (TextView) convertView
                    .findViewById(R.id.TV_cameraName);
            holder.tv_remote = (TextView) convertView
                    .findViewById(R.id.tv_remote);
            holder.Text_dev_type = (TextView) convertView
                    .findViewById(R.id.Text_dev_type);
            holder.Text_dev_mode = (TextView) convertView
                    .findViewById(R.id.Text_dev_mode);
            holder.RL_Set = (RelativeLayout) convertView
                    .findViewById(R.id.RL_Set);
            holder.RL_share = (RelativeLayout) convertView
                    .findViewById(R.id.RL_share);
            holder.RL_share_Delete = (RelativeLayout) convertView
                    .findViewById(R.id.RL_share_Delete);
            holder.RL_remote = (RelativeLayout) convertView.findViewById(R.id.RL_remote);
            // TV_cameraNameinfo is a RelativeLayout area that receives the ItemListener below. The
            // listener's switch has no case for its id, so its clicks reach the default branch and
            // do nothing.
            holder.TV_cameraNameinfo = (RelativeLayout) convertView.findViewById(R.id.TV_cameraNameinfo);
            // 设置标记
            convertView.setTag(holder);
        } else {
            // 得到holder对象
            holder = (Holder) convertView.getTag();
        }
        // Cached thumbnail location: the thumbnail directory from FileUtil followed by the device
        // ID and ".jpeg". For an ID "ABC123" it becomes that directory plus "ABC123.jpeg". Only
        // the last image branch below reads it.
        String path = jep_path + devinfo.getDevID() + ".jpeg";
        // The try block also covers substring(0, 2). A device ID shorter than two characters
        // throws StringIndexOutOfBoundsException, and the catch then only logs, so holder.img
        // keeps whatever image a recycled row left in it.
        try {
            // Type 23 and IDs whose first two characters are "25" share one fixed image URI, with
            // pic_default2 as the loading, empty and failure image.
            if (devinfo.getType() == 23 || devinfo.getDevID().substring(0, 2).equals("25")) {
                //图片
                universalimageloader.displayImage("drawable://2130838261", holder.img, ToolImage.get_Edit_FadeOptions(R.drawable.pic_default2, R.drawable.pic_default2, R.drawable.pic_default2));
            } else {
                // The 144 test comes before the bit test because 144 also has bit 0x80 set: 144 &
                // 0x80 = 128. Type 144 thus gets gprs_cion, while 128, or any other type with that
                // bit, gets wg100_cion. All remaining types load the cached file at path, falling
                // back to pic_default.
                if (devinfo.getType() == 144) {
                    //图片
                    universalimageloader.displayImage("file://2130837933", holder.img, ToolImage.get_Edit_FadeOptions(R.drawable.gprs_cion, R.drawable.gprs_cion, R.drawable.gprs_cion));
                } else if ((devinfo.getType() & 0x80) == 128) {
                    //图片
                    universalimageloader.displayImage("file://2130838390", holder.img, ToolImage.get_Edit_FadeOptions(R.drawable.wg100_cion, R.drawable.wg100_cion, R.drawable.wg100_cion));
                } else {
                    //图片
                    universalimageloader.displayImage("file://" + path, holder.img, ToolImage.get_Edit_FadeOptions(R.drawable.pic_default, R.drawable.pic_default, R.drawable.pic_default));
                }
            }
        } catch (Exception e) {
            // A failure to set the thumbnail is only logged. The rest of the row is still bound.
            ToastUtil.gxsLog(TAG, "pic-path=出错啦");
        }
        //设备名称
        if (LanDeviceList.internetDevViewList != null) {
            // When the shared internet list exists, the name comes only from an entry with the
            // same ID, and saved names are not consulted. If no entry matches, setText is never
            // called and the row keeps its earlier text.
            for (DevListInfo devicelist : LanDeviceList.internetDevViewList) {
                // The loop does not stop at the first match, so if several entries share the ID,
                // the last one's name is shown. Entries with a null ID are skipped rather than
                // compared.
                if (devicelist.getDevID() != null && devicelist.getDevID().equals(devinfo.getDevID())) {
                    //名称
                    holder.TV_cameraName
                            .setText(devicelist.getdevName());
                }
            }
        } else {
            // Fallback order when the shared list is null: the saved "LOCATION" value for this ID,
            // then devName, then the raw ID. With an empty saved value and an empty devName, a
            // device "ABC123" is shown as "ABC123". choosedevname repeats this order for the
            // remote screen.
            if (SavePreference.readOneDevInfo(mContext, devinfo.getDevID(), "LOCATION").equals("")) {//配置文件中获取指定设备ID的设备名字为空
                if (devinfo.getdevName().equals("")) {//设备名字为空时显示设备ID
                    AXLog.e("wzytest2", "run in TV_cameraName:" + devinfo.getDevID());
                    holder.TV_cameraName.setText(devinfo.getDevID());
                } else {
                    AXLog.e("wzytest2", "run in TV_cameraName:" + devinfo.getdevName());
                    holder.TV_cameraName.setText(devinfo.getdevName());
                }

            } else {
                // The saved value is read twice, once for the log line and once for the text.
                AXLog.e("wzytest2", "run in TV_cameraName:" + SavePreference.readOneDevInfo(mContext, devinfo.getDevID(), "LOCATION") + " devinfo.getDevID():"+devinfo.getDevID());
                holder.TV_cameraName
                        .setText(SavePreference.readOneDevInfo(mContext, devinfo.getDevID(), "LOCATION"));
            }
        }

        //显示模式;
        holder.Text_dev_mode.setVisibility(View.GONE);
        // Text_dev_mode was just reset to GONE because only types 4161 to 4166 turn it on, and a
        // recycled row may still show it. For permission 2, settings and share are hidden and the
        // delete-share area and share icon are shown. Permission 0 and every other value, for
        // example 1, take the same layout as each other: settings shown, delete-share and share
        // icon hidden.
        if (devinfo.getPerssion() == 2) {
            holder.RL_share.setVisibility(View.GONE);
            holder.RL_Set.setVisibility(View.GONE);
            holder.RL_share_Delete.setVisibility(View.VISIBLE);
            holder.img_share.setVisibility(View.VISIBLE);
        } else if (devinfo.getPerssion() == 0) {
            holder.RL_share.setVisibility(View.GONE);
            holder.RL_Set.setVisibility(View.VISIBLE);
            holder.RL_share_Delete.setVisibility(View.GONE);
            holder.img_share.setVisibility(View.GONE);
        } else {
            holder.RL_share.setVisibility(View.GONE);
            holder.RL_Set.setVisibility(View.VISIBLE);
            holder.RL_share_Delete.setVisibility(View.GONE);
            holder.img_share.setVisibility(View.GONE);
        }
        // The switch below gives each type its label text, remote icon and caption, then calls
        // set_btn_enable.
        AXLog.e("wzytest","获取设备类型。。。。。。"+devinfo.getType());
        // 设备类型
        // 判断具体设备类型、按钮显示状态及设置内容列表项选项内容
        switch (devinfo.getType()) {
            // In every case settings stays enabled (flag2 true) and sharing stays enabled. Only
            // the remote flag and caption colour change: "#6D7275" with an enabled remote,
            // "#999999" with a disabled one. Type 10 disables the remote.
            case 10:
                // 类型显示文本
                holder.Text_dev_type.setVisibility(View.VISIBLE);
                holder.Text_dev_type.setText(mContext.getResources()
                        .getString(R.string.app_translate310));
                // 按钮显示模式
                holder.ImgBtn_remote
                        .setBackgroundResource(R.drawable.bg_remote);
                //名称
                holder.tv_remote.setText(mContext
                        .getString(R.string.tv_remote));
                // The argument order is remote area, settings area, remote image, settings image,
                // remote caption, remote flag, settings flag, caption colour, share area, share
                // flag.
                set_btn_enable(holder.RL_remote, holder.RL_Set,
                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                        holder.tv_remote, false, true, "#999999",
                        holder.RL_share, true);
                break;
            // Type 23 gets the bg_elcvideo icon and the elcgsminfo13 caption instead of the remote
            // ones, and it hides the arming, second status and share icons. The online block after
            // the switch may show the arming and second status icons again if runtime info is
            // found.
            case 23:
                holder.img_arming.setVisibility(View.GONE);
                holder.img_seconder.setVisibility(View.GONE);
                holder.img_share.setVisibility(View.GONE);
                // Logs the position being bound for this type.
                Log.e("wzytest", "position:" + position);
                // 显示类型文本
                holder.Text_dev_type.setVisibility(View.VISIBLE);
                holder.Text_dev_type.setText(mContext.getResources()
                        .getString(R.string.app_translate19));
                // 按钮显示模式
                holder.ImgBtn_remote
                        .setBackgroundResource(R.drawable.bg_elcvideo);
                //名称
                holder.tv_remote.setText(mContext
                        .getString(R.string.elcgsminfo13));
                set_btn_enable(holder.RL_remote, holder.RL_Set,
                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                        holder.tv_remote, true, true, "#6D7275",
                        holder.RL_share, true);
                break;
            // This case passes the string resource id straight to setText, which resolves it the
            // same way as getString in the other cases.
            case 32:
                // 类型显示文本
                holder.Text_dev_type.setVisibility(View.VISIBLE);
                holder.Text_dev_type.setText(R.string.app_translate116);
                // 按钮显示模式
                holder.ImgBtn_remote
                        .setBackgroundResource(R.drawable.bg_remote);
                //名称
                holder.tv_remote.setText(mContext
                        .getString(R.string.tv_remote));
                set_btn_enable(holder.RL_remote, holder.RL_Set,
                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                        holder.tv_remote, true, true, "#6D7275",
                        holder.RL_share, true);
                break;
            // Each of the large case values shares its branch with one small value. Both spellings
            // of the type get identical label, icon and remote state.
            case 48:
            case 134217776:
                // 类型显示文本
                holder.Text_dev_type.setVisibility(View.VISIBLE);
                holder.Text_dev_type.setText(mContext.getResources()
                        .getString(R.string.app_translate21));
                // 按钮显示模式
                holder.ImgBtn_remote
                        .setBackgroundResource(R.drawable.bg_remote);
                //名称
                holder.tv_remote.setText(mContext
                        .getString(R.string.tv_remote));
                set_btn_enable(holder.RL_remote, holder.RL_Set,
                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                        holder.tv_remote, true, true, "#6D7275",
                        holder.RL_share, true);
                break;
            // Types 49, 56 and their large partner share label app_translate23 with the remote
            // enabled.
            case 49:
            case 56:
            case 134217777:
                // 类型显示文本
                holder.Text_dev_type.setVisibility(View.VISIBLE);
                holder.Text_dev_type.setText(mContext.getResources()
                        .getString(R.string.app_translate23));
                // 按钮显示模式
                holder.ImgBtn_remote
                        .setBackgroundResource(R.drawable.bg_remote);
                //名称
                holder.tv_remote.setText(mContext
                        .getString(R.string.tv_remote));
                set_btn_enable(holder.RL_remote, holder.RL_Set,
                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                        holder.tv_remote, true, true, "#6D7275",
                        holder.RL_share, true);
                break;
            // Types 128 and 144 get different thumbnails above but the same label here as 50, 57
            // and their large partner: app_translate24 with the remote enabled.
            case 50:
            case 57:
            case 128:
            case 144:
            case 134217778:
                // 类型显示文本
                holder.Text_dev_type.setVisibility(View.VISIBLE);
                holder.Text_dev_type.setText(mContext.getResources()
                        .getString(R.string.app_translate24));
                // 按钮显示模式
                holder.ImgBtn_remote
                        .setBackgroundResource(R.drawable.bg_remote);
                //名称
                holder.tv_remote.setText(mContext
                        .getString(R.string.tv_remote));
                set_btn_enable(holder.RL_remote, holder.RL_Set,
                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                        holder.tv_remote, true, true, "#6D7275",
                        holder.RL_share, true);

                break;
            // Label app_translate25 is also used by case 54 below, so types 51 and 54 look the
            // same in the list.
            case 51:
            case 134217779:
                // 类型显示文本
                holder.Text_dev_type.setVisibility(View.VISIBLE);
                holder.Text_dev_type.setText(mContext.getResources()
                        .getString(R.string.app_translate25));
                // 按钮显示模式
                holder.ImgBtn_remote
                        .setBackgroundResource(R.drawable.bg_remote);
                //名称
                holder.tv_remote.setText(mContext
                        .getString(R.string.tv_remote));
                set_btn_enable(holder.RL_remote, holder.RL_Set,
                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                        holder.tv_remote, true, true, "#6D7275",
                        holder.RL_share, true);
                break;
            // Type 52 and its partner get label app_translate26 and an enabled remote.
            case 52:
            case 134217780:
                // 类型显示文本
                holder.Text_dev_type.setVisibility(View.VISIBLE);
                holder.Text_dev_type.setText(mContext.getResources()
                        .getString(R.string.app_translate26));
                // 按钮显示模式
                holder.ImgBtn_remote
                        .setBackgroundResource(R.drawable.bg_remote);
                //名称
                holder.tv_remote.setText(mContext
                        .getString(R.string.tv_remote));
                set_btn_enable(holder.RL_remote, holder.RL_Set,
                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                        holder.tv_remote, true, true, "#6D7275",
                        holder.RL_share, true);

                break;
            // Type 53 and its partner get label app_translate27 and an enabled remote.
            case 53:
            case 134217781:
                // 显示类型文本
                holder.Text_dev_type.setVisibility(View.VISIBLE);
                holder.Text_dev_type.setText(mContext.getResources()
                        .getString(R.string.app_translate27));
                // 按钮显示模式
                holder.ImgBtn_remote
                        .setBackgroundResource(R.drawable.bg_remote);
                //名称
                holder.tv_remote.setText(mContext
                        .getString(R.string.tv_remote));
                set_btn_enable(holder.RL_remote, holder.RL_Set,
                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                        holder.tv_remote, true, true, "#6D7275",
                        holder.RL_share, true);

                break;
            // Same string as case 51, app_translate25, so only the thumbnail and runtime icons can
            // tell 51 and 54 apart.
            case 54:
            case 134217782:
                // 显示类型文本
                holder.Text_dev_type.setVisibility(View.VISIBLE);
                holder.Text_dev_type.setText(mContext.getResources()
                        .getString(R.string.app_translate25));
                // 按钮显示模式
                holder.ImgBtn_remote
                        .setBackgroundResource(R.drawable.bg_remote);
                //名称
                holder.tv_remote.setText(mContext
                        .getString(R.string.tv_remote));
                set_btn_enable(holder.RL_remote, holder.RL_Set,
                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                        holder.tv_remote, true, true, "#6D7275",
                        holder.RL_share, true);

                break;
            // Type 55 and its partner get label app_translate22 and an enabled remote.
            case 55:
            case 134217783:
                // 显示类型文本
                holder.Text_dev_type.setVisibility(View.VISIBLE);
                holder.Text_dev_type.setText(mContext.getResources()
                        .getString(R.string.app_translate22));
                // 按钮显示模式
                holder.ImgBtn_remote
                        .setBackgroundResource(R.drawable.bg_remote);
                //名称
                holder.tv_remote.setText(mContext
                        .getString(R.string.tv_remote));
                set_btn_enable(holder.RL_remote, holder.RL_Set,
                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                        holder.tv_remote, true, true, "#6D7275",
                        holder.RL_share, true);

                break;
            // VH104M M型
            case 4161:
                // 显示类型文本
                if(GxsUtil.getIS_in_GPRSstate(devinfo.getDevID())){
                    // Text_dev_mode becomes visible only when GxsUtil.getIS_in_GPRSstate returns
                    // true for this ID. Otherwise it stays GONE from the reset made before the
                    // switch.
                    holder.Text_dev_mode.setVisibility(View.VISIBLE);
                }
                holder.Text_dev_type.setVisibility(View.VISIBLE);
                // The label is a fixed literal plus a suffix, not a string resource, so it does
                // not change with the device language. Cases 4162 to 4166 use the other suffixes.
                holder.Text_dev_type.setText("VH-104" + "M");
                // 按钮显示模式
                holder.ImgBtn_remote
                        .setBackgroundResource(R.drawable.bg_remote);
                //名称
                holder.tv_remote.setText(mContext
                        .getString(R.string.tv_remote));
                set_btn_enable(holder.RL_remote, holder.RL_Set,
                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                        holder.tv_remote, true, true, "#6D7275",
                        holder.RL_share, true);
                break;
            // VH104D D型
            case 4162:
                // 显示类型文本
                AXLog.e("wzytest", "getIS_in_GPRSstate.........");
                // Same GPRS-state check as type 4161. It is repeated in each of the six cases from
                // 4161 to 4166.
                if(GxsUtil.getIS_in_GPRSstate(devinfo.getDevID())){
                    holder.Text_dev_mode.setVisibility(View.VISIBLE);
                }
                holder.Text_dev_type.setVisibility(View.VISIBLE);
                holder.Text_dev_type.setText("VH-104" + "D");
                // 按钮显示模式
                holder.ImgBtn_remote
                        .setBackgroundResource(R.drawable.bg_remote);
                //名称
                holder.tv_remote.setText(mContext
                        .getString(R.string.tv_remote));
                set_btn_enable(holder.RL_remote, holder.RL_Set,
                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                        holder.tv_remote, true, true, "#6D7275",
                        holder.RL_share, true);

                break;
            // VH104N
            case 4163:
                // 显示类型文本
                holder.Text_dev_type.setVisibility(View.VISIBLE);
                // Here the check comes after the label is made visible. The two views are
                // independent, so the order does not change the result.
                if(GxsUtil.getIS_in_GPRSstate(devinfo.getDevID())){
                    holder.Text_dev_mode.setVisibility(View.VISIBLE);
                }
                holder.Text_dev_type.setText("VH-104" + "N");
                // 按钮显示模式
                holder.ImgBtn_remote
                        .setBackgroundResource(R.drawable.bg_remote);
                //名称
                holder.tv_remote.setText(mContext
                        .getString(R.string.tv_remote));
                set_btn_enable(holder.RL_remote, holder.RL_Set,
                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                        holder.tv_remote, true, true, "#6D7275",
                        holder.RL_share, true);

                break;
            // VH104MG
            case 4164:
                // 显示类型文本
                if(GxsUtil.getIS_in_GPRSstate(devinfo.getDevID())){
                    holder.Text_dev_mode.setVisibility(View.VISIBLE);
                }
                holder.Text_dev_type.setVisibility(View.VISIBLE);
                holder.Text_dev_type.setText("VH-104" + "MG");
                // 按钮显示模式
                holder.ImgBtn_remote
                        .setBackgroundResource(R.drawable.bg_remote);
                //名称
                holder.tv_remote.setText(mContext
                        .getString(R.string.tv_remote));
                set_btn_enable(holder.RL_remote, holder.RL_Set,
                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                        holder.tv_remote, true, true, "#6D7275",
                        holder.RL_share, true);
                break;
            // VH104DG
            case 4165:
                // 显示类型文本
                if(GxsUtil.getIS_in_GPRSstate(devinfo.getDevID())){
                    holder.Text_dev_mode.setVisibility(View.VISIBLE);
                }
                holder.Text_dev_type.setVisibility(View.VISIBLE);
                holder.Text_dev_type.setText("VH-104"
                        + "DG");
                // 按钮显示模式
                holder.ImgBtn_remote
                        .setBackgroundResource(R.drawable.bg_remote);
                //名称
                holder.tv_remote.setText(mContext
                        .getString(R.string.tv_remote));
                set_btn_enable(holder.RL_remote, holder.RL_Set,
                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                        holder.tv_remote, true, true, "#6D7275",
                        holder.RL_share, true);
                break;
            //VH104GN
            case 4166:
                // getIS_in_GPRSstate is called twice for this type, once for the log line and once
                // for the decision.
                AXLog.e("wzytest","GxsUtil.getIS_in_GPRSstate(devinfo.getDevID()):"+GxsUtil.getIS_in_GPRSstate(devinfo.getDevID()));
                if(GxsUtil.getIS_in_GPRSstate(devinfo.getDevID())){
                    holder.Text_dev_mode.setVisibility(View.VISIBLE);
                }
                // 显示类型文本
                holder.Text_dev_type.setVisibility(View.VISIBLE);
                holder.Text_dev_type.setText("VH-104"
                        + "GN");
                // 按钮显示模式
                holder.ImgBtn_remote
                        .setBackgroundResource(R.drawable.bg_remote);
                //名称
                holder.tv_remote.setText(mContext
                        .getString(R.string.tv_remote));
                set_btn_enable(holder.RL_remote, holder.RL_Set,
                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                        holder.tv_remote, true, true, "#6D7275",
                        holder.RL_share, true);
                break;
            // Type 659464 gets label app_translate20 and, like type 10, a disabled remote with a
            // grey caption.
            case 659464:
                // 类型显示文本
                holder.Text_dev_type.setVisibility(View.VISIBLE);
                holder.Text_dev_type.setText(mContext.getResources()
                        .getString(R.string.app_translate20));
                // 按钮显示模式
                holder.ImgBtn_remote
                        .setBackgroundResource(R.drawable.bg_remote);
                //名称
                holder.tv_remote.setText(mContext
                        .getString(R.string.tv_remote));
                set_btn_enable(holder.RL_remote, holder.RL_Set,
                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                        holder.tv_remote, false, true, "#999999",
                        holder.RL_share, true);
                break;

            // Types not listed above are first checked with AllDevType.DEV_IS_MULTI_CHN. Matching
            // types get label app_translate28 and a disabled remote.
            default:
                if (AllDevType.DEV_IS_MULTI_CHN(devinfo.getType())) {
                    // 类型显示文本
                    holder.Text_dev_type.setVisibility(View.VISIBLE);
                    holder.Text_dev_type.setText(mContext
                            .getResources().getString(
                                    R.string.app_translate28));
                    // 按钮显示模式
                    holder.ImgBtn_remote
                            .setBackgroundResource(R.drawable.bg_remote);
                    //名称
                    holder.tv_remote.setText(mContext
                            .getString(R.string.tv_remote));
                    set_btn_enable(holder.RL_remote, holder.RL_Set,
                            holder.ImgBtn_remote, holder.ImgBtn_setting,
                            holder.tv_remote, false, true, "#999999",
                            holder.RL_share, true);

                } else {
                    // 未知设备类型
                    if (devinfo.getType() == 0 && GxsUtil.is_internet_not_lan(devinfo.getDevID()) && devinfo.getonlinestate().equals("0")) {
                        // Second pass for reported type 0: when is_internet_not_lan is true for
                        // the ID and the online state is "0", the type is looked up with
                        // GxsUtil.get_OneLanDevinfoTYPE and mapped again. This mapping differs
                        // from the outer one: 56 is not grouped with 49, and types 4161 to 4166
                        // share the bare "VH-104" label with no GPRS mode check. Unknown results
                        // fall back to the multi-channel test, then to app_translate29 with the
                        // remote disabled.
                        int Landevtype = GxsUtil.get_OneLanDevinfoTYPE(devinfo.getDevID());
                        switch (Landevtype) {
                            case 10:
                                // 类型显示文本
                                holder.Text_dev_type.setVisibility(View.VISIBLE);
                                holder.Text_dev_type.setText(mContext
                                        .getResources().getString(
                                                R.string.app_translate310));
                                // 按钮显示模式
                                holder.ImgBtn_remote
                                        .setBackgroundResource(R.drawable.bg_remote);
                                //名称
                                holder.tv_remote.setText(mContext
                                        .getString(R.string.tv_remote));
                                set_btn_enable(holder.RL_remote, holder.RL_Set,
                                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                                        holder.tv_remote, false, true, "#999999",
                                        holder.RL_share, true);
                                break;
                            case 32:
                                // 类型显示文本
                                holder.Text_dev_type.setVisibility(View.VISIBLE);
                                holder.Text_dev_type.setText(R.string.app_translate116);
                                // 按钮显示模式
                                holder.ImgBtn_remote
                                        .setBackgroundResource(R.drawable.bg_remote);
                                //名称
                                holder.tv_remote.setText(mContext
                                        .getString(R.string.tv_remote));
                                set_btn_enable(holder.RL_remote, holder.RL_Set,
                                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                                        holder.tv_remote, true, true, "#6D7275",
                                        holder.RL_share, true);
                                break;
                            case 48:
                            case 134217776:
                                // 类型显示文本
                                holder.Text_dev_type.setVisibility(View.VISIBLE);
                                holder.Text_dev_type.setText(mContext
                                        .getResources().getString(
                                                R.string.app_translate21));
                                // 按钮显示模式
                                holder.ImgBtn_remote
                                        .setBackgroundResource(R.drawable.bg_remote);
                                //名称
                                holder.tv_remote.setText(mContext
                                        .getString(R.string.tv_remote));
                                set_btn_enable(holder.RL_remote, holder.RL_Set,
                                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                                        holder.tv_remote, true, true, "#6D7275",
                                        holder.RL_share, true);
                                break;
                            case 49:
                            case 134217777:
                                // 类型显示文本
                                holder.Text_dev_type.setVisibility(View.VISIBLE);
                                holder.Text_dev_type.setText(mContext
                                        .getResources().getString(
                                                R.string.app_translate23));
                                // 按钮显示模式
                                holder.ImgBtn_remote
                                        .setBackgroundResource(R.drawable.bg_remote);
                                //名称
                                holder.tv_remote.setText(mContext
                                        .getString(R.string.tv_remote));
                                set_btn_enable(holder.RL_remote, holder.RL_Set,
                                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                                        holder.tv_remote, true, true, "#6D7275",
                                        holder.RL_share, true);

                                break;
                            case 50:
                            case 57:
                            case 128:
                            case 144:
                            case 134217778:
                                // 类型显示文本
                                holder.Text_dev_type.setVisibility(View.VISIBLE);
                                holder.Text_dev_type.setText(mContext
                                        .getResources().getString(
                                                R.string.app_translate24));
                                // 按钮显示模式
                                holder.ImgBtn_remote
                                        .setBackgroundResource(R.drawable.bg_remote);
                                //名称
                                holder.tv_remote.setText(mContext
                                        .getString(R.string.tv_remote));
                                set_btn_enable(holder.RL_remote, holder.RL_Set,
                                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                                        holder.tv_remote, true, true, "#6D7275",
                                        holder.RL_share, true);

                                break;
                            case 51:
                            case 134217779:
                                // 类型显示文本
                                holder.Text_dev_type.setVisibility(View.VISIBLE);
                                holder.Text_dev_type.setText(mContext
                                        .getResources().getString(
                                                R.string.app_translate25));
                                // 按钮显示模式
                                holder.ImgBtn_remote
                                        .setBackgroundResource(R.drawable.bg_remote);
                                //名称
                                holder.tv_remote.setText(mContext
                                        .getString(R.string.tv_remote));
                                set_btn_enable(holder.RL_remote, holder.RL_Set,
                                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                                        holder.tv_remote, true, true, "#6D7275",
                                        holder.RL_share, true);
                                break;
                            case 52:
                            case 134217780:
                                // 类型显示文本
                                holder.Text_dev_type.setVisibility(View.VISIBLE);
                                holder.Text_dev_type.setText(mContext
                                        .getResources().getString(
                                                R.string.app_translate26));
                                // 按钮显示模式
                                holder.ImgBtn_remote
                                        .setBackgroundResource(R.drawable.bg_remote);
                                //名称
                                holder.tv_remote.setText(mContext
                                        .getString(R.string.tv_remote));
                                set_btn_enable(holder.RL_remote, holder.RL_Set,
                                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                                        holder.tv_remote, true, true, "#6D7275",
                                        holder.RL_share, true);

                                break;
                            case 53:
                            case 134217781:
                                // 显示类型文本
                                holder.Text_dev_type.setVisibility(View.VISIBLE);
                                holder.Text_dev_type.setText(mContext
                                        .getResources().getString(
                                                R.string.app_translate27));
                                // 按钮显示模式
                                holder.ImgBtn_remote
                                        .setBackgroundResource(R.drawable.bg_remote);
                                //名称
                                holder.tv_remote.setText(mContext
                                        .getString(R.string.tv_remote));
                                set_btn_enable(holder.RL_remote, holder.RL_Set,
                                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                                        holder.tv_remote, true, true, "#6D7275",
                                        holder.RL_share, true);

                                break;
                            case 54:
                            case 134217782:
                                // 显示类型文本
                                holder.Text_dev_type.setVisibility(View.VISIBLE);
                                holder.Text_dev_type.setText(mContext
                                        .getResources().getString(
                                                R.string.app_translate25));
                                // 按钮显示模式
                                holder.ImgBtn_remote
                                        .setBackgroundResource(R.drawable.bg_remote);
                                //名称
                                holder.tv_remote.setText(mContext
                                        .getString(R.string.tv_remote));
                                set_btn_enable(holder.RL_remote, holder.RL_Set,
                                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                                        holder.tv_remote, true, true, "#6D7275",
                                        holder.RL_share, true);

                                break;
                            case 55:
                            case 134217783:
                                // 显示类型文本
                                holder.Text_dev_type.setVisibility(View.VISIBLE);
                                holder.Text_dev_type.setText(mContext
                                        .getResources().getString(
                                                R.string.app_translate22));
                                // 按钮显示模式
                                holder.ImgBtn_remote
                                        .setBackgroundResource(R.drawable.bg_remote);
                                //名称
                                holder.tv_remote.setText(mContext
                                        .getString(R.string.tv_remote));
                                set_btn_enable(holder.RL_remote, holder.RL_Set,
                                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                                        holder.tv_remote, true, true, "#6D7275",
                                        holder.RL_share, true);
                                break;
                            // VH-104 各型号
                            case 4161:
                            case 4162:
                            case 4163:
                            case 4164:
                            case 4165:
                            case 4166:
                                // 类型显示文本
                                holder.Text_dev_type.setVisibility(View.VISIBLE);
                                holder.Text_dev_type.setText("VH-104");
                                // 按钮显示模式
                                holder.ImgBtn_remote
                                        .setBackgroundResource(R.drawable.bg_remote);
                                //名称
                                holder.tv_remote.setText(mContext
                                        .getString(R.string.tv_remote));
                                set_btn_enable(holder.RL_remote, holder.RL_Set,
                                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                                        holder.tv_remote, true, true, "#6D7275",
                                        holder.RL_share, true);

                                break;
                            case 659464:
                                // 类型显示文本
                                holder.Text_dev_type.setVisibility(View.VISIBLE);
                                holder.Text_dev_type.setText(mContext
                                        .getResources().getString(
                                                R.string.app_translate20));
                                // 按钮显示模式
                                holder.ImgBtn_remote
                                        .setBackgroundResource(R.drawable.bg_remote);
                                //名称
                                holder.tv_remote.setText(mContext
                                        .getString(R.string.tv_remote));
                                set_btn_enable(holder.RL_remote, holder.RL_Set,
                                        holder.ImgBtn_remote, holder.ImgBtn_setting,
                                        holder.tv_remote, false, true, "#999999",
                                        holder.RL_share, true);

                                break;
                            default:
                                if (AllDevType.DEV_IS_MULTI_CHN(Landevtype)) {
                                    // 类型显示文本
                                    holder.Text_dev_type
                                            .setVisibility(View.VISIBLE);
                                    holder.Text_dev_type.setText(mContext
                                            .getResources().getString(
                                                    R.string.app_translate28));
                                    // 按钮显示模式
                                    holder.ImgBtn_remote
                                            .setBackgroundResource(R.drawable.bg_remote);
                                    //名称
                                    holder.tv_remote.setText(mContext
                                            .getString(R.string.tv_remote));
                                    set_btn_enable(holder.RL_remote, holder.RL_Set,
                                            holder.ImgBtn_remote,
                                            holder.ImgBtn_setting,
                                            holder.tv_remote, false, true, "#999999",
                                            holder.RL_share, true);
                                } else {
                                    // 显示类型文本
                                    holder.Text_dev_type
                                            .setVisibility(View.VISIBLE);
                                    holder.Text_dev_type.setText(mContext
                                            .getResources().getString(
                                                    R.string.app_translate29));
                                    // 按钮显示模式
                                    holder.ImgBtn_remote
                                            .setBackgroundResource(R.drawable.bg_remote);
                                    //名称
                                    holder.tv_remote.setText(mContext
                                            .getString(R.string.tv_remote));
                                    set_btn_enable(holder.RL_remote, holder.RL_Set,
                                            holder.ImgBtn_remote,
                                            holder.ImgBtn_setting,
                                            holder.tv_remote, false, true, "#999999",
                                            holder.RL_share, true);
                                }
                                break;
                        }
                        // This break leaves the outer switch, so the ID-prefix check below runs
                        // only when the type-0 condition was false.
                        break;
                    }
                    // Remaining unknown types are classified by ID prefix. "25" gets the same
                    // label, icon and caption as type 23 with the remote enabled. Anything else
                    // gets app_translate29 with the remote disabled. An ID shorter than two
                    // characters throws inside substring, and the empty catch leaves the row's
                    // earlier label and buttons in place.
                    try {
                        if (devinfo.getDevID().substring(0, 2).equals("25")) {
                            // 显示类型文本
                            holder.Text_dev_type.setVisibility(View.VISIBLE);
                            holder.Text_dev_type.setText(mContext.getResources()
                                    .getString(R.string.app_translate19));
                            // 按钮显示模式
                            holder.ImgBtn_remote
                                    .setBackgroundResource(R.drawable.bg_elcvideo);
                            //名称
                            holder.tv_remote.setText(mContext
                                    .getString(R.string.elcgsminfo13));
                            set_btn_enable(holder.RL_remote, holder.RL_Set,
                                    holder.ImgBtn_remote, holder.ImgBtn_setting,
                                    holder.tv_remote, true, true, "#6D7275",
                                    holder.RL_share, true);

                        } else {
                            // 显示类型文本
                            holder.Text_dev_type.setVisibility(View.VISIBLE);
                            holder.Text_dev_type.setText(mContext
                                    .getResources().getString(
                                            R.string.app_translate29));
                            // 按钮显示模式
                            holder.ImgBtn_remote
                                    .setBackgroundResource(R.drawable.bg_remote);
                            //名称
                            holder.tv_remote.setText(mContext
                                    .getString(R.string.tv_remote));
                            set_btn_enable(holder.RL_remote, holder.RL_Set,
                                    holder.ImgBtn_remote, holder.ImgBtn_setting,
                                    holder.tv_remote, false, true, "#999999",
                                    holder.RL_share, true);
                        }
                    } catch (Exception e) {
                    }
                }
                // Ends the outer default case, which either the multi-channel branch or the
                // unknown-type handling has finished.
                break;
        }

        //分享设备没有遥控权限时禁用遥控按钮
        if (devinfo.getPerssion() == 2) {
            // This must run after the switch because set_btn_enable there may have enabled the
            // remote. For shared devices (permission 2), bit 4 of the access permission allows
            // remote control. With 6, 6 & 4 = 4 and the switch's choice stands. With 3, 3 & 4 = 0,
            // so the remote area and button are disabled and the caption turns grey.
            if ((devinfo.getDevAccessPermission() & 4) != 4) {
                holder.RL_remote
                        .setEnabled(false);
                holder.ImgBtn_remote.setEnabled(false);
                holder.tv_remote.setTextColor(Color.parseColor("#999999"));
            }
        }

        if (devinfo.getType() == 4164
                || devinfo.getType() == 4162
                || devinfo.getType() == 4161
                || devinfo.getType() == 4165
                || devinfo.getType() == 4166
                || devinfo.getType() == 4163) {
            holder.Text_dev_type.setVisibility(View.INVISIBLE);
        } else {
            holder.Text_dev_type.setVisibility(View.INVISIBLE);
        }

        //设备在不在线
        if (devinfo.getonlinestate().equals("1") || !GxsUtil.is_internet_not_lan(devinfo.getDevID())) {
            // A row counts as online when the state string is "1", or when
            // GxsUtil.is_internet_not_lan returns false, whatever the state. It then gets the
            // online icon and the runtime-info lookups below.
            AXLog.e("wzytest1", "判断设备是否在线：" + GxsUtil.DevlistruntimeInfos);
            holder.img_online.setBackgroundResource(R.drawable.icon_online);
            try {
                // With no runtime info at all, the arming icon and both record/privacy icons are
                // hidden, so a recycled row does not show stale state.
                if (GxsUtil.DevlistruntimeInfos != null && GxsUtil.DevlistruntimeInfos.size() > 0) {
                    AXLog.e("wzytest1", "run in if");
                    // Linear search by device ID. If the list is non-empty but has no entry for
                    // this device, the arming icon's visibility is left as it was.
                    for (int i = 0; i < GxsUtil.DevlistruntimeInfos.size(); i++) {
                        if (GxsUtil.DevlistruntimeInfos.get(i).getDevID().equals(devinfo.getDevID())) {//找到当前设备的运行信息
                            AXLog.e("wzytest1", "布撤防状态" + GxsUtil.DevlistruntimeInfos.get(i).getAlarm());
                            // Alarm 0 shows icon_security2. Alarms 1 and 2 both show
                            // icon_security3. Any other value is logged and the icon is made
                            // visible with whatever background it already had.
                            switch (GxsUtil.DevlistruntimeInfos.get(i).getAlarm())//判断布撤防状态
                            {
                                case 0:
                                    holder.img_arming
                                            .setBackgroundResource(R.drawable.icon_security2);
                                    holder.img_arming.setVisibility(View.VISIBLE);
                                    break;
                                case 1:
                                    holder.img_arming
                                            .setBackgroundResource(R.drawable.icon_security3);
                                    holder.img_arming.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    holder.img_arming
                                            .setBackgroundResource(R.drawable.icon_security3);
                                    holder.img_arming.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    ToastUtil.gxsLog("www", devinfo.getDevID() + " 未知=");
                                    holder.img_arming.setVisibility(View.VISIBLE);
                                    break;
                            }
                            // Stops after the first runtime entry with a matching ID.
                            break;
                        }
                    }
                } else {
                    AXLog.e("wzytest1", "run in else");
                    holder.img_arming.setVisibility(View.GONE);
                    holder.img_seconder.setVisibility(View.GONE);
                    holder.img_first.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any exception here, for example a runtime entry whose getDevID() returns null,
                // shows a toast made of the device ID and errorinfo1 and hides the arming icon.
                AXLog.e("wzytest1", "run in exception 获取布撤防状态出错");
                ToastUtil.toast(mContext, devinfo.getDevID()
                        + mContext.getResources().getString(R.string.errorinfo1));
                holder.img_arming.setVisibility(View.GONE);
                holder.img_arming
                        .setBackgroundResource(R.drawable.icon_security2);
            }
            //录像、隐私状态
            if (GxsUtil.DevlistruntimeInfos != null && GxsUtil.DevlistruntimeInfos.size() > 0) {
                for (int i = 0; i < GxsUtil.DevlistruntimeInfos.size(); i++) {
                    if (GxsUtil.DevlistruntimeInfos.get(i).getDevID().equals(devinfo.getDevID())) {//找到当前设备的运行信息
                        // Record and secret flags map to the two icons. With record 0 and secret 0
                        // both are hidden. With both 1, img_seconder shows icon_video01 and
                        // img_first shows icon_privacy. Record 1 with secret 0 shows only the
                        // video icon, and record 0 with secret 1 shows only the privacy icon, both
                        // in img_seconder. Any other combination reaches the break below and
                        // changes nothing.
                        if (GxsUtil.DevlistruntimeInfos.get(i).getRecord() == 0
                                && GxsUtil.DevlistruntimeInfos.get(i).getSecret() == 0) {
                            holder.img_first.setVisibility(View.GONE);
                            holder.img_seconder.setVisibility(View.GONE);
                            break;
                        } else if (GxsUtil.DevlistruntimeInfos.get(i).getRecord() == 1
                                && GxsUtil.DevlistruntimeInfos.get(i).getSecret() == 1) {
                            holder.img_first.setVisibility(View.VISIBLE);
                            holder.img_seconder.setVisibility(View.VISIBLE);
                            holder.img_seconder
                                    .setBackgroundResource(R.drawable.icon_video01);
                            holder.img_first
                                    .setBackgroundResource(R.drawable.icon_privacy);
                            break;
                        } else if (GxsUtil.DevlistruntimeInfos.get(i).getRecord() == 1
                                && GxsUtil.DevlistruntimeInfos.get(i).getSecret() == 0) {
                            holder.img_first.setVisibility(View.GONE);
                            holder.img_seconder.setVisibility(View.VISIBLE);
                            holder.img_seconder
                                    .setBackgroundResource(R.drawable.icon_video01);
                            break;
                        } else if (GxsUtil.DevlistruntimeInfos.get(i).getRecord() == 0
                                && GxsUtil.DevlistruntimeInfos.get(i).getSecret() == 1) {
                            holder.img_first.setVisibility(View.GONE);
                            holder.img_seconder.setVisibility(View.VISIBLE);
                            holder.img_seconder
                                    .setBackgroundResource(R.drawable.icon_privacy);
                            break;
                        }
                        // Leaves the search after the first matching entry, whichever flag branch
                        // ran.
                        break;
                    }
                }
            } else {
                holder.img_seconder.setVisibility(View.GONE);
                holder.img_first.setVisibility(View.GONE);
            }
        } else if (devinfo.getonlinestate().equals("0") && GxsUtil.is_internet_not_lan(devinfo.getDevID())) {
            // Offline case: state "0" and is_internet_not_lan true. It shows the offline icon and
            // hides all three status icons.
            holder.img_online.setBackgroundResource(R.drawable.icon_outline);
            holder.img_arming.setVisibility(View.GONE);
            holder.img_seconder.setVisibility(View.GONE);
            holder.img_first.setVisibility(View.GONE);
        } else {
            // Any other state string with is_internet_not_lan true, such as "2" or "", hides the
            // status icons but leaves img_online with the background from its earlier use.
            holder.img_arming.setVisibility(View.GONE);
            holder.img_seconder.setVisibility(View.GONE);
            holder.img_first.setVisibility(View.GONE);
        }

        // 隐藏分享按钮
        holder.RL_share.setVisibility(View.GONE);
        AXLog.e("ggggggggggggggggggggggone=========================");
        // A new listener is made each time the row is bound, so a recycled view always carries the
        // current position. RL_share was hidden just above whatever the permission branch chose,
        // but it still receives the listener.
        ItemListener itemListener = new ItemListener(
                position);
        // 设置点击监听
        holder.RL_Set.setOnClickListener(itemListener);
        holder.RL_share.setOnClickListener(itemListener);
        holder.RL_share_Delete.setOnClickListener(itemListener);
        holder.RL_remote.setOnClickListener(itemListener);
        // Every clickable area shares one listener instance, which tells them apart by view id in
        // onClick.
        holder.TV_cameraNameinfo.setOnClickListener(itemListener);
        return convertView;
    }

    /**
     * rl3 and imgeview3 follow flag, rl4 and imgeview4 follow flag2, and rl_share follows
     * shareflag. Every call in this class passes the remote area first and the settings area
     * second. Color.parseColor throws IllegalArgumentException for an unparsable string; the
     * callers pass only "#999999" and "#6D7275".
     */
    private void set_btn_enable(RelativeLayout rl3, RelativeLayout rl4,
                                ImageView imgeview3, ImageView imgeview4, TextView tv3, boolean flag,
                                boolean flag2, String color, RelativeLayout rl_share, boolean shareflag) {
        rl_share.setEnabled(shareflag);
        rl3.setEnabled(flag);
        imgeview3.setEnabled(flag);
        rl4.setEnabled(flag2);
        imgeview4.setEnabled(flag2);
        tv3.setTextColor(Color.parseColor(color));
    }

    /**
     * Caches one row's child views. It is stored in the row's tag on inflation and read back on
     * recycling, so the lookups are done once per view.
     */
    class Holder {
        // 条目中各UI元素
        private ImageView img,img_first, img_seconder, img_arming, img_share, ImgBtn_setting,
                ImgBtn_remote, img_online;

        private TextView TV_cameraName,tv_remote,tv_smart_home,tv_accessore, Text_dev_type,Text_dev_mode;

        private RelativeLayout RL_Set,RL_share,RL_share_Delete, RL_remote, TV_cameraNameinfo;
    }

    /**
     * Click handler for one row. It keeps only the position and looks the device up in lists at
     * click time.
     */
    class ItemListener implements View.OnClickListener {
        /**
         * Row index set at construction. It must still be a valid index into lists when a click
         * arrives.
         */
        private int m_position;

        ItemListener(int pos) {
            this.m_position = pos;
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the id of the clicked view. Ids without a case, such as the name
            // area's, do nothing.
            switch (v.getId()) {
                case R.id.RL_Set:
                    // The device ID goes under "getDecInfo" and the name under "getDecName". The
                    // type under "getDecType" follows the same type-0 fallback to the looked-up
                    // type as getView, so the settings screen receives the type the row's label
                    // was based on.
                    Intent intent = new Intent(mContext, MoreSettingActivity.class);
                    intent.putExtra("getDecInfo", lists.get(m_position).getDevID());
                    if (lists.get(m_position).getType() == 0 && GxsUtil.is_internet_not_lan(lists.get(m_position).getDevID()) && lists.get(m_position).getonlinestate().equals("0")) {
                        int Landevtype = GxsUtil.get_OneLanDevinfoTYPE(lists.get(m_position).getDevID());
                        intent.putExtra("getDecType", Landevtype);
                    } else {
                        intent.putExtra("getDecType", lists.get(m_position).getType());
                    }
                    intent.putExtra("getDecName",lists.get(m_position).getdevName());
                    // FLAG_ACTIVITY_SINGLE_TOP reuses the settings activity if it is already on
                    // top. The casts to Activity throw ClassCastException if the adapter was built
                    // with a non-Activity Context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    ((Activity) mContext).startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_up, R.anim.fade_out);

                    break;

                case R.id.RL_remote:

                    // IDs starting with "25" do not open the remote screen. They use
                    // GxsVideoPlayUtil.GetElcGSM_Bind_DevID and connect video to the returned ID.
                    // A null or empty ID gives the elcgsminfo28 toast, and exceptions are only
                    // logged.
                    if (lists.get(m_position).getDevID().substring(0, 2).equals("25")) {
                        try {
                            String bindDEVID = GxsVideoPlayUtil.GetElcGSM_Bind_DevID(mContext, lists.get(m_position).getDevID());
                            if (bindDEVID != null && !bindDEVID.equals("")) {
                                GxsVideoPlayUtil.connect_video(mContext, bindDEVID);
                            } else {
                                ToastUtil.toast(mContext,
                                        mContext.getString(R.string.elcgsminfo28));
                            }
                        } catch (Exception e) {
                            ToastUtil.gxsLog("lookvideo error");
                        }
                    } else {
                        //直接链接遥控
                        Intent inteTwo = new Intent(mContext, Remote_Control.class);
                        // The bundle carries the ID, the name chosen by choosedevname and the raw
                        // reported type. Unlike the settings path, there is no type-0 lookup here,
                        // so a type-0 device is sent as 0.
                        Bundle bundle = new Bundle();
                        bundle.putString("remoteDevID", lists.get(m_position).getDevID());
                        bundle.putString("remoteDevname",choosedevname(lists.get(m_position).getDevID(),lists.get(m_position).getdevName()));
                        bundle.putInt("getDecType", lists.get(m_position).getType());
                        inteTwo.putExtras(bundle);
                        inteTwo.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        ((Activity) mContext).startActivity(inteTwo);
                        ((Activity) mContext).overridePendingTransition(R.anim.activity_up, R.anim.fade_out);
                    }
                    break;

                case R.id.RL_share:
                    // The chosen device is stored in static GetuiApplication fields before the
                    // share activity starts, because the intent itself carries no extras.
                    Intent intentshare=new Intent();
                    intentshare.setClass(mContext, Share_to_other.class);
                    GetuiApplication.Choosed_DevID = lists.get(m_position).getDevID();
                    GetuiApplication.Choosed_DevType = lists.get(m_position).getType();
                    ((Activity) mContext).startActivity(intentshare);

                    break;
                case R.id.RL_share_Delete:
                    // The dismiss listener is passed to the sheet when it is built, and myDialog
                    // is assigned so that listener can reach this instance. The sheet can be
                    // closed neither with the back key nor by touching outside it.
                    myDialog = new ActionSheetDialog(mContext, listener);
                    myDialog.builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .addSheetItem( mContext.getResources().getString(R.string.sharedeletedev),
                                    ActionSheetDialog.SheetItemColor.hl_orange,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            // If checknetworkStatus returns false, the handler
                                            // returns at once and nothing is sent.
                                            if (!GxsUtil.checknetworkStatus(
                                                    mContext, mContext
                                                            .getResources()
                                                            .getString(
                                                                    R.string.Network_not_available),
                                                    0)) {
                                                return;
                                            }
                                            // Removal is only requested through a broadcast
                                            // carrying the device ID. This handler does not change
                                            // lists itself.
                                            GetuiApplication
                                                    .sendbroadcast(
                                                            BroadcastType.B_DeleteshareDev_REQ,
                                                            BroadcastType.I_DeleteshareDev,
                                                            lists.get(m_position)
                                                                    .getDevID());

                                        }
                                    }).show(false, "textView");



                    break;
                default:
                    break;
            }
        }

    }
    /**
     * Same order as getView's preference branch: a non-empty saved "LOCATION" value wins, then a
     * non-empty devName, then the ID. For "ABC123" with no saved value and the name "Door", it
     * returns "Door". With both empty, it returns "ABC123".
     */
    private String choosedevname(String devID,String getDeveName){
        String devname = devID;
        if(SavePreference.readOneDevInfo(mContext, devID, "LOCATION").equals("")){
            if (!getDeveName.equals("")){
               devname = getDeveName;
            }
        }else{
            devname  = SavePreference.readOneDevInfo(mContext, devID, "LOCATION");
        }
        return devname;
    }

    /**
     * A single listener shared by every delete-share sheet. It dismisses the dialog currently held
     * in myDialog and does nothing while none has been built.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (myDialog != null) {
                myDialog.dismiss();
            }
        }
    };
}
