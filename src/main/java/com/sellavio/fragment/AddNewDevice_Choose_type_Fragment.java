/*
 * Lets the user pick one device type from ten tappable rows and passes the choice on. Each row has
 * a check image and a boolean flag, and after any row tap exactly one flag is true. onCreateView
 * inflates the layout and then calls findView and init, in that order, because init uses the views
 * findView looks up. On Next, setwhichchoose writes a type string to the static
 * GetuiApplication.whichTypechoose. The code then either broadcasts "led" or "wifi" to the parent
 * through GetuiApplication.sendbroadcast, or opens ErcodeScanActivity for a scan, while the back
 * row broadcasts "back".
 */
package com.sellavio.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sellavio.activity.ErcodeScanActivity;
import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.template.FragmentTemplete;
import com.calvedor.R;

public class AddNewDevice_Choose_type_Fragment extends FragmentTemplete {
    private static final String TAG = "AddNewDevice_Choose_type_Fragment";
	private View mBaseView;
	private Context mContext;
	/**
	 * Each image marks one row: mycheckbox1_1 is AX360, 1_2 is AX203, 1_3 is AX403, 2_1 is AX603,
	 * 2_2 is AX503, 2_3 is AX203A, and the other four match the type in their name.
	 */
	private ImageView mycheckbox1_1,mycheckbox1_2,mycheckbox1_3,mycheckbox2_1,mycheckbox2_2,mycheckbox2_3,img_ELCGSM_1,IMG_AX904_2,IMG_WG100_2,IMG_VH104D_CHOOSE;
	private RelativeLayout RL_AX360,RL_AX203,RL_AX403,RL_AX603,RL_ELCGSM,RL_AX503,RL_AX203A,RL_AX904,RL_WG100,RL_btn_back,RL_VH104D;
	/**
	 * All ten flags start false, and each row tap sets its own flag and clears the other nine.
	 * This keeps at most one flag true, which setwhichchoose and the Next handler depend on.
	 */
	private boolean isAX360choose=false;
	private boolean isAX203choose=false;
	private boolean isAX403choose=false;
	private boolean isAX603choose=false;
	private boolean isAX503choose=false;
	private boolean isAX203Achoose=false;
	private boolean isELCGSMchoose=false;
	private boolean isAX904choose=false;
	private boolean isWG100choose=false;
	private boolean isVH104Dchoose=false;
	private Button btn_zonetypenext;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		
		// The host activity is kept here because the Next handler casts it to Activity to start
		// the scan screen and set its transition.
		mContext = this.getActivity();
		// The layout is inflated with a null parent, so its root is not attached to the container
		// here; the fragment framework adds the returned view itself.
		mBaseView = inflater.inflate(R.layout.addnewdevice_choose, null);
		findView();
		init();
		// Sets the shared static flag on every view creation; nothing in this class sets it back
		// to false.
		GetuiApplication.is_in_adddev_father_flag=true;
		return mBaseView;
	}

	
	/**
	 * Looks up every row, check image and the Next button from mBaseView, so it must run after the
	 * inflate in onCreateView.
	 */
	private void findView() {
		RL_AX360 = (RelativeLayout)mBaseView.findViewById(R.id.RL_AX360);
		RL_AX203 = (RelativeLayout)mBaseView.findViewById(R.id.RL_AX203);
		RL_AX403 = (RelativeLayout)mBaseView.findViewById(R.id.RL_AX403);
		RL_AX603 = (RelativeLayout)mBaseView.findViewById(R.id.RL_AX603);
		RL_ELCGSM = (RelativeLayout)mBaseView.findViewById(R.id.RL_ELCGSM);
		RL_AX503 = (RelativeLayout)mBaseView.findViewById(R.id.RL_AX503);
		RL_AX203A = (RelativeLayout)mBaseView.findViewById(R.id.RL_AX203A);
		RL_AX904 = (RelativeLayout)mBaseView.findViewById(R.id.RL_AX904);
		RL_WG100= (RelativeLayout)mBaseView.findViewById(R.id.RL_WG100);
		RL_VH104D= (RelativeLayout)mBaseView.findViewById(R.id.RL_VH104D);
		RL_btn_back = (RelativeLayout)mBaseView.findViewById(R.id.RL_btn_back);
		mycheckbox1_1=(ImageView)mBaseView.findViewById(R.id.mycheckbox1);
		mycheckbox1_2=(ImageView)mBaseView.findViewById(R.id.mycheckbox1_2);
		mycheckbox1_3=(ImageView)mBaseView.findViewById(R.id.mycheckbox1_3);
		mycheckbox2_1=(ImageView)mBaseView.findViewById(R.id.mycheckbox2_1);
		mycheckbox2_2=(ImageView)mBaseView.findViewById(R.id.mycheckbox2_2);
		mycheckbox2_3=(ImageView)mBaseView.findViewById(R.id.mycheckbox2_3);
		IMG_WG100_2=(ImageView)mBaseView.findViewById(R.id.IMG_WG100_2);
		img_ELCGSM_1=(ImageView)mBaseView.findViewById(R.id.IMG_ELCGSM_CHOOSE);
		IMG_AX904_2=(ImageView)mBaseView.findViewById(R.id.IMG_AX904_2);
		IMG_VH104D_CHOOSE=(ImageView)mBaseView.findViewById(R.id.IMG_VH104D_CHOOSE);
		btn_zonetypenext = (Button)mBaseView.findViewById(R.id.btn_zonetypenext);
		// Next starts disabled because no flag is true yet. Pressing it then would reach the
		// "wifi" branch, and setwhichchoose would leave whichTypechoose unchanged.
		btn_zonetypenext.setEnabled(false);
	}
	/**
	 * Maps the one true flag to its type string, for example a tap on the AX203A row gives "203A".
	 * The checks run in a fixed order, but only one flag can be true, so the order does not change
	 * the result. If no flag is true, whichTypechoose keeps whatever value it had before.
	 */
	private void setwhichchoose(){
		if(isAX203Achoose)
			GetuiApplication.whichTypechoose="203A";
		else if(isAX203choose)
			GetuiApplication.whichTypechoose="203";
		else if(isAX360choose)
			GetuiApplication.whichTypechoose="360";
		else if(isAX403choose)
			GetuiApplication.whichTypechoose="403";
		else if(isAX503choose)
			GetuiApplication.whichTypechoose="503";
		else if(isAX603choose)
			GetuiApplication.whichTypechoose="603";
		else if(isELCGSMchoose)
			GetuiApplication.whichTypechoose="ELCGSM";
		else if(isAX904choose)
			GetuiApplication.whichTypechoose="904";
		else if(isWG100choose)
			GetuiApplication.whichTypechoose="WG100";
		else if(isVH104Dchoose)
			GetuiApplication.whichTypechoose="VH104D";
	}
	/**
	 * Wires the back row and all ten type rows to the shared listener, and gives Next its own
	 * handler that routes by the chosen type.
	 */
	private void init() {
		RL_btn_back.setOnClickListener(listener);
		RL_AX360.setOnClickListener(listener);
		RL_AX203.setOnClickListener(listener);
		RL_AX403.setOnClickListener(listener);
		RL_AX603.setOnClickListener(listener);
		RL_ELCGSM.setOnClickListener(listener);
		RL_AX904.setOnClickListener(listener);
		RL_AX503.setOnClickListener(listener);
		RL_AX203A.setOnClickListener(listener);
		RL_WG100.setOnClickListener(listener);
		RL_VH104D.setOnClickListener(listener);
		btn_zonetypenext.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// This runs first so that the shared whichTypechoose already holds the chosen
				// string when the broadcast is sent or the scan activity starts.
				setwhichchoose();
				// AX503, AX603 and VH104D send "led" to the parent. ELCGSM and AX904 open the scan
				// screen. AX360, AX203, AX203A, AX403 and WG100 fall to the last branch and send
				// "wifi".
				if(isAX503choose||isAX603choose ||isVH104Dchoose){
					GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ, BroadcastType.I_AddDevFragment, "led");
				}else if(isELCGSMchoose){
					//转到二维码扫描界面
					Intent intent=new Intent(mContext,ErcodeScanActivity.class);
					Bundle mbundle=new Bundle();
					// The scan screen gets the type under the extra key "Choose_type", here
					// "ELCGSM", on top of the shared whichTypechoose.
					mbundle.putString("Choose_type", "ELCGSM");
					intent.putExtras(mbundle);
					// SINGLE_TOP makes Android reuse an ErcodeScanActivity that is already on top
					// of the task, delivering this intent through onNewIntent, instead of stacking
					// a second copy.
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					((Activity) mContext).startActivity(intent);
					((Activity) mContext).overridePendingTransition(R.anim.activity_up, R.anim.fade_out);
				}
				else if(isAX904choose){
					//转到二维码扫描界面
					Intent intent=new Intent(mContext,ErcodeScanActivity.class);
					Bundle mbundle=new Bundle();
					// Same launch as the ELCGSM branch, but the "Choose_type" extra carries "904".
					mbundle.putString("Choose_type", "904");
					intent.putExtras(mbundle);
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					((Activity) mContext).startActivity(intent);
					((Activity) mContext).overridePendingTransition(R.anim.activity_up, R.anim.fade_out);
				}
				else{ 
					// This catches every type not matched above, and would also catch the case of
					// no flag set if Next were ever enabled without a row tap.
					GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ, BroadcastType.I_AddDevFragment, "wifi");
				}
			}
			
		});
	}
	/**
	 * Handles the back row and the ten type rows. For a type row that is not already chosen, it
	 * sets that row's flag, clears the other nine, and shows icon_chose01_pre on its image and
	 * icon_chose01_nor on the other nine. Tapping the row that is already chosen skips all of
	 * this, so a row cannot be deselected. Every type tap, repeated or not, then enables Next.
	 */
	private OnClickListener listener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Switches on the tapped view's id, so only the eleven ids wired in init reach a case;
			// any other id falls through the switch and does nothing.
			switch (v.getId()) {
			case R.id.RL_btn_back:
				// Back only sends the "back" broadcast and leaves the flags, images and Next
				// button as they are, so the choice survives if the view stays alive.
				GetuiApplication.sendbroadcast(BroadcastType.B_AddDevFatherFragment_REQ, BroadcastType.I_AddDevFragment, "back");
				break;
			// The AX360 row updates mycheckbox1_1, and the cases below follow the same pattern for
			// their own flag and image.
			case R.id.RL_AX360:
				if(!isAX360choose){
				isAX360choose=true;
				isAX203choose=false;
				isAX203Achoose=false;
				isAX403choose=false;
				isAX503choose=false;
				isAX603choose=false;
				isELCGSMchoose=false;
				isAX904choose = false;
				isWG100choose = false;
				isVH104Dchoose = false;
				 mycheckbox1_1.setBackgroundResource(R.drawable.icon_chose01_pre);
				 mycheckbox1_2.setBackgroundResource(R.drawable.icon_chose01_nor);
	       
				 mycheckbox1_3.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_1.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_3.setBackgroundResource(R.drawable.icon_chose01_nor);
				 img_ELCGSM_1.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_AX904_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_WG100_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_VH104D_CHOOSE.setBackgroundResource(R.drawable.icon_chose01_nor);
			}
				// This sits outside the if, so it runs on both the first and a repeated tap of the
				// same row.
				btn_zonetypenext.setEnabled(true);
				break;
			case R.id.RL_AX203:
				if(!isAX203choose){
				isAX360choose=false;
				isAX203choose=true;
				isAX203Achoose=false;
				isAX403choose=false;
				isAX503choose=false;
				isAX603choose=false;
				isELCGSMchoose=false;
				isAX904choose = false;
				isWG100choose = false;
				isVH104Dchoose = false;
				 mycheckbox1_1.setBackgroundResource(R.drawable.icon_chose01_nor);
		       
				 mycheckbox1_2.setBackgroundResource(R.drawable.icon_chose01_pre);;
				 mycheckbox1_3.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_1.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_3.setBackgroundResource(R.drawable.icon_chose01_nor);
				 img_ELCGSM_1.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_AX904_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_WG100_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_VH104D_CHOOSE.setBackgroundResource(R.drawable.icon_chose01_nor);
				}
				btn_zonetypenext.setEnabled(true);
				break;
			case R.id.RL_AX403:
				if(!isAX403choose){
				isAX360choose=false;
				isAX203choose=false;
				isAX203Achoose=false;
				isAX403choose=true;
				isAX503choose=false;
				isAX603choose=false;
				isELCGSMchoose=false;
				isAX904choose = false;
				isWG100choose = false;
				isVH104Dchoose = false;
				 mycheckbox1_1.setBackgroundResource(R.drawable.icon_chose01_nor);
		       
				 mycheckbox1_2.setBackgroundResource(R.drawable.icon_chose01_nor);;
				 mycheckbox1_3.setBackgroundResource(R.drawable.icon_chose01_pre);
				 mycheckbox2_1.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_3.setBackgroundResource(R.drawable.icon_chose01_nor);
				 img_ELCGSM_1.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_AX904_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_WG100_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_VH104D_CHOOSE.setBackgroundResource(R.drawable.icon_chose01_nor);
				}
				btn_zonetypenext.setEnabled(true);
				break;
			case R.id.RL_AX603:
				if(!isAX603choose){
				isAX360choose=false;
				isAX203choose=false;
				isAX203Achoose=false;
				isAX403choose=false;
				isAX503choose=false;
				isAX603choose=true;
				isELCGSMchoose=false;
				isAX904choose = false;
				isWG100choose = false;
				isVH104Dchoose = false;
				 mycheckbox1_1.setBackgroundResource(R.drawable.icon_chose01_nor);
		       
				 mycheckbox1_2.setBackgroundResource(R.drawable.icon_chose01_nor);;
				 mycheckbox1_3.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_1.setBackgroundResource(R.drawable.icon_chose01_pre);
				 mycheckbox2_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_3.setBackgroundResource(R.drawable.icon_chose01_nor);
				 img_ELCGSM_1.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_AX904_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_WG100_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_VH104D_CHOOSE.setBackgroundResource(R.drawable.icon_chose01_nor);
				}
				btn_zonetypenext.setEnabled(true);
				break;
			case R.id.RL_AX503:
				if(!isAX503choose){
				isAX360choose=false;
				isAX203choose=false;
				isAX203Achoose=false;
				isAX403choose=false;
				isAX503choose=true;
				isAX603choose=false;
				isELCGSMchoose=false;
				isAX904choose = false;
				isWG100choose = false;
				isVH104Dchoose = false;
				 mycheckbox1_1.setBackgroundResource(R.drawable.icon_chose01_nor);
		       
				 mycheckbox1_2.setBackgroundResource(R.drawable.icon_chose01_nor);;
				 mycheckbox1_3.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_1.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_2.setBackgroundResource(R.drawable.icon_chose01_pre);
				 mycheckbox2_3.setBackgroundResource(R.drawable.icon_chose01_nor);
				 img_ELCGSM_1.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_AX904_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_WG100_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_VH104D_CHOOSE.setBackgroundResource(R.drawable.icon_chose01_nor);
				}
				btn_zonetypenext.setEnabled(true);
				break;
			// The AX203A row's image is mycheckbox2_3, not an image named after the row.
			case R.id.RL_AX203A:
				if(!isAX203Achoose){
				isAX360choose=false;
				isAX203choose=false;
				isAX203Achoose=true;
				isAX403choose=false;
				isAX503choose=false;
				isAX603choose=false;
				isELCGSMchoose=false;
				isAX904choose = false;
				isWG100choose = false;
				isVH104Dchoose = false;
				 mycheckbox1_1.setBackgroundResource(R.drawable.icon_chose01_nor);
		       
				 mycheckbox1_2.setBackgroundResource(R.drawable.icon_chose01_nor);;
				 mycheckbox1_3.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_1.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 img_ELCGSM_1.setBackgroundResource(R.drawable.icon_chose01_nor);
				 // The images here are set in a different order from the cases above, but all ten
				 // are still set, and only mycheckbox2_3 gets the pre drawable.
				 mycheckbox2_3.setBackgroundResource(R.drawable.icon_chose01_pre);
				 IMG_AX904_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_WG100_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_VH104D_CHOOSE.setBackgroundResource(R.drawable.icon_chose01_nor);
				}
				btn_zonetypenext.setEnabled(true);
				break;
			case R.id.RL_ELCGSM:
				if(!isELCGSMchoose){
				isAX360choose=false;
				isAX203choose=false;
				isAX203Achoose=false;
				isAX403choose=false;
				isAX503choose=false;
				isAX603choose=false;
				isELCGSMchoose=true;
				isAX904choose = false;
				isWG100choose = false;
				isVH104Dchoose = false;
				 mycheckbox1_1.setBackgroundResource(R.drawable.icon_chose01_nor);
		       
				 mycheckbox1_2.setBackgroundResource(R.drawable.icon_chose01_nor);;
				 mycheckbox1_3.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_1.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 img_ELCGSM_1.setBackgroundResource(R.drawable.icon_chose01_pre);
				 mycheckbox2_3.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_AX904_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_WG100_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_VH104D_CHOOSE.setBackgroundResource(R.drawable.icon_chose01_nor);
				}
				btn_zonetypenext.setEnabled(true);
				break;
			// The AX904 case marks IMG_AX904_2. Its route on Next goes to the scan screen, not a
			// broadcast.
			case R.id.RL_AX904:
				if(!isAX904choose){
				isAX360choose=false;
				isAX203choose=false;
				isAX203Achoose=false;
				isAX403choose=false;
				isAX503choose=false;
				isAX603choose=false;
				isELCGSMchoose=false;
				isAX904choose=true;
				isWG100choose = false;
				isVH104Dchoose = false;
				 mycheckbox1_1.setBackgroundResource(R.drawable.icon_chose01_nor);
		       
				 mycheckbox1_2.setBackgroundResource(R.drawable.icon_chose01_nor);;
				 mycheckbox1_3.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_1.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 img_ELCGSM_1.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_3.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_WG100_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_AX904_2.setBackgroundResource(R.drawable.icon_chose01_pre);
				 IMG_VH104D_CHOOSE.setBackgroundResource(R.drawable.icon_chose01_nor);
				}
				btn_zonetypenext.setEnabled(true);
				break;
				
				
			// WG100 marks IMG_WG100_2. On Next it takes the "wifi" broadcast branch like the AX
			// models without their own branch.
			case R.id.RL_WG100:
				if(!isWG100choose){ 
				isAX360choose=false;
				isAX203choose=false;
				isAX203Achoose=false;
				isAX403choose=false;
				isAX503choose=false;
				isAX603choose=false;
				isELCGSMchoose=false;
				isAX904choose = false;
				isWG100choose=true;
				isVH104Dchoose = false;
				 mycheckbox1_1.setBackgroundResource(R.drawable.icon_chose01_nor);
		       
				 mycheckbox1_2.setBackgroundResource(R.drawable.icon_chose01_nor);;
				 mycheckbox1_3.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_1.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 img_ELCGSM_1.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_3.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_WG100_2.setBackgroundResource(R.drawable.icon_chose01_pre);
				 IMG_AX904_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_VH104D_CHOOSE.setBackgroundResource(R.drawable.icon_chose01_nor);
				}
				btn_zonetypenext.setEnabled(true);
				break;
				
			// VH104D marks IMG_VH104D_CHOOSE. On Next it shares the "led" broadcast with AX503 and
			// AX603.
			case R.id.RL_VH104D:
				if(!isVH104Dchoose){
				isAX360choose=false;
				isAX203choose=false;
				isAX203Achoose=false;
				isAX403choose=false;
				isAX503choose=false;
				isAX603choose=false;
				isELCGSMchoose=false;
				isAX904choose = false;
				isWG100choose=false;
				isVH104Dchoose = true;
				 mycheckbox1_1.setBackgroundResource(R.drawable.icon_chose01_nor);
		       
				 mycheckbox1_2.setBackgroundResource(R.drawable.icon_chose01_nor);;
				 mycheckbox1_3.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_1.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 img_ELCGSM_1.setBackgroundResource(R.drawable.icon_chose01_nor);
				 mycheckbox2_3.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_WG100_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_AX904_2.setBackgroundResource(R.drawable.icon_chose01_nor);
				 IMG_VH104D_CHOOSE.setBackgroundResource(R.drawable.icon_chose01_pre);
				}
				btn_zonetypenext.setEnabled(true);
				break;	
				
				
			}
		}
	};

	/**
	 * Messages with what 0 or 1 reach empty cases, and any other value matches no case, so
	 * handleMessage leaves all fields and views unchanged.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				break;
			case 1:
				
				break;
			}
		}
	};
}
