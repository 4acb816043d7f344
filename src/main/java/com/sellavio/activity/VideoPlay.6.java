package com.sellavio.activity;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Environment;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import com.syvorix.lib360net.Util.Tools;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.agency.Agency;
import com.d360.sdSession.D360SDPlaybackList;
import com.sellavio.bean.DateInfo;
import com.sellavio.bean.TuneWheel;
import com.sellavio.common.FileUtil;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.common.OneDayRecordInfo;
import com.sellavio.common.RecorListInfo;
import com.sellavio.crouton.Style;
import com.sellavio.data.DatabaseService;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.lib360.video.PlaySurfaceView;
import com.sellavio.template.BaseActivity;
import com.sellavio.util.AXLog;
import com.sellavio.util.CroutonUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.ToastUtil;
import com.calvedor.R;
import com.yfMp4v2.D360SynControl;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class VideoPlay extends BaseActivity
	implements SoundPool.OnLoadCompleteListener
{
	private Handler     videohandler2 ;
	private boolean     listernflag=true;
	private DatabaseService UserDBservice;
    private ImageView btn_listen,btn_listen_land;
	private Button BTN_definition;
	private Button BTN_definition_land;
	private Context mContext;
	private PlaySurfaceView mPlaySurfaceView = null;
	private Agency agent = null;
	private int audioFlage = 2;   //音频模式标识，1为对讲，2为监听（默认）
	private boolean muteListen = false;
	
	private int ModeFlage=0;//视频播放模式，1为高清，0为流畅
	private String correctDevID="";
	private int isanxinDEVconnect=0;
	
	/**
	 * 收到新增录像文件列表时，更新录像日期列表
	 */
	private void adddaylist(){
			AXLog.e("wzytest",  "录像日期列表新增....");
			// One RecorListInfo is reused for every node, and each setRecorListInfo call
			// overwrites the previous contents.
			RecorListInfo arealistbuf_buf =new RecorListInfo();
			// The loop stops at the first null node, so any later nodes in the add list are
			// ignored.
			for (int i = 0; i < D360SDPlaybackList.getD360SDPlaybackAddListLength(); i++) {
                if(D360SDPlaybackList.getD360SDPlaybackAddListNode(i)==null){
                	ToastUtil.gxsLog("mmmm", "XXXXXXXXXXXXXXXXXXXXXXXXXXarea2XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
                	break;
                }
                arealistbuf_buf.setRecorListInfo(D360SDPlaybackList.getD360SDPlaybackAddListNode(i));	
        	    //保存为日期最上面一级菜单
                String startdate=getallcerretDate(arealistbuf_buf.getStartTime()).substring(0, 10);  
                String enddate=getallcerretDate(arealistbuf_buf.getEndTime()).substring(0, 10);    
                 //获得startdate到enddate的日期集合    
                 Calendar startDay  = Calendar.getInstance();  
                 Calendar endDay  = Calendar.getInstance();  
                 SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");    
                 try {    
                     // If either string fails to parse, that Calendar keeps the current time from
                     // getInstance(), and processing continues with it.
                     startDay.setTime(format.parse(startdate));    
                     endDay.setTime(format.parse(enddate));    
                 } catch (ParseException e) {    
                     e.printStackTrace();    
                 }                                        
                 List<String> mlist=new ArrayList<String>();                         
                 // printDay can give null, an empty list or a non-empty list, and each of the
                 // three cases takes its own branch below.
                 mlist =GxsUtil.printDay(startDay,endDay);
                if(mlist==null){
                     	// Every savelist call in this method is guarded by this check, so today's
                     	// date is never added to daylist from here.
                     	if(!TuneWheel.getNowDatetoString().equals(startdate)){
                     		if(GetuiApplication.daylist.size()==0){
                    	    	savelist(startdate);
                    	    }
                     		if(!ishaveday(GetuiApplication.daylist,startdate)){
                     	    	savelist(startdate);
                     	    }
                     	}
                     }
                if(mlist!=null&&mlist.size()>0){//开始时间与结束时间跨天的情况
                	if(!TuneWheel.getNowDatetoString().equals(startdate)){
                		if(GetuiApplication.daylist.size()==0){
                			savelist(startdate);
               	    	}
                		if(!ishaveday(GetuiApplication.daylist,startdate)){
                    		savelist(startdate);
                    	}
               	    }
               	    for(int j=0;j<mlist.size();j++){
               	    	if(!TuneWheel.getNowDatetoString().equals(mlist.get(j))){
               	     		if(!ishaveday(GetuiApplication.daylist,mlist.get(j))){
               	     			savelist(mlist.get(j));
               	     		}
               	     	}
               	    }
               	    if(!TuneWheel.getNowDatetoString().equals(enddate)){
               	    	if(GetuiApplication.daylist.size()==0){
                			savelist(enddate);
               	    	}
               	     	if(!ishaveday(GetuiApplication.daylist,enddate)){
               	    		savelist(enddate);
                    	}
               	    }
                }else if(mlist!=null&&mlist.size()==0){//开始时间与结束时间不跨天
                	if(!TuneWheel.getNowDatetoString().equals(startdate)){
                		if(GetuiApplication.daylist.size()==0){
                			savelist(startdate);
               	    	}
                		if(!ishaveday(GetuiApplication.daylist,startdate)){
                    		savelist(startdate);
                    	}
               	    	if(!TuneWheel.getNowDatetoString().equals(enddate)){
               	    		if(GetuiApplication.daylist.size()==0){
                    			savelist(enddate);
                   	    	}
               	    		if(!ishaveday(GetuiApplication.daylist,enddate)){
                        		savelist(enddate);
                        	}
               	    	}
                	}
                }
                ToastUtil.gxsLog("xx11x", "S="+getallcerretDate(arealistbuf_buf.getStartTime())+" E="+getallcerretDate(arealistbuf_buf.getEndTime()));
			}
			
	}
	/**
	 * 秒数转换为标准时间字符串
	 * @param nSec
	 * @return
	 */
	public String getallcerretDate(long nSec) {
		// Seconds are widened to milliseconds as a long, so large epoch values do not overflow;
		// for example 86400 s becomes 86400000 ms. The result is formatted in the device's default
		// time zone.
		long ms = 1000;
		ms = ms * nSec;
		Date dat = new Date(ms);
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTime(dat);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		StringBuilder sb = new StringBuilder();
		sb.append(format.format(gc.getTime()));
		return sb.toString();
	}
	
	//添加日期列表前判断重复性
		private boolean ishaveday(List<DateInfo> daylist,String date){
			if(daylist!=null){
					for(int j=0;j<daylist.size();j++){
	    	    		 String dayString = daylist.get(j).getYear()+"-"+daylist.get(j).getMonth()+"-"+daylist.get(j).getDay();
	    	    		 if(dayString.equals(date)){
	    	    			 return true;
	    	    		 }
	    	    	}
				return false;
	    	}else{
	    		return false;
	    	}
		}

		private void savelist(String date) {
			// The date must be at least 10 characters in "yyyy-MM-dd" form. The year is taken from
			// characters 0–3, the month from 5–6 and the day from 8–9, and a shorter string throws
			// StringIndexOutOfBoundsException.
			String myear = date.substring(0, 4);
			String mmonth = date.substring(5, 7);
			String mday = date.substring(8, 10);
			DateInfo dateInfonow1 = new DateInfo();
			dateInfonow1.setYear(myear);
			dateInfonow1.setMonth(mmonth);
			dateInfonow1.setDay(mday);
			dateInfonow1.setCorrenttime(date);
			// The same DateInfo instance goes into both lists, so a later change through one list
			// is seen through the other.
			GetuiApplication.real_all_daylist.add(dateInfonow1);
			GetuiApplication.daylist.add(dateInfonow1);
			ToastUtil.gxsLog("xxx", "daylist++  " + date);
		}
		
		private void addarealist(){
			for (int i = 0; i < D360SDPlaybackList.getD360SDPlaybackAddListLength(); i++) {
				AXLog.e("wzytest",  "接收新增录像文件列表长度："+D360SDPlaybackList.getD360SDPlaybackAddListLength());
				RecorListInfo arealistbuf_buf =new RecorListInfo();
				if(D360SDPlaybackList.getD360SDPlaybackAddListNode(i)==null){
					break;
				}
				arealistbuf_buf.setRecorListInfo(D360SDPlaybackList.getD360SDPlaybackAddListNode(i));	
        	    AXLog.e("wzytest",  "arealistbuf_buf.getStartTime():"+arealistbuf_buf.getStartTime()+" arealistbuf_buf.getEndTime():"+arealistbuf_buf.getEndTime());
        	    String startdate=getallcerretDate(arealistbuf_buf.getStartTime()).substring(0, 10);  
                String enddate=getallcerretDate(arealistbuf_buf.getEndTime()).substring(0, 10);    
                 //获得startdate到enddate的日期集合    
                 Calendar startDay  = Calendar.getInstance();  
                 Calendar endDay  = Calendar.getInstance();  
                 SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");    
                 try {    
                     startDay.setTime(format.parse(startdate));    
                     endDay.setTime(format.parse(enddate));    
                     AXLog.e("wzytest",  "新增录像文件startDay:"+startDay+" 新增录像文件 endDay:"+endDay);
                 } catch (ParseException e) {    
                     e.printStackTrace();    
                 }                                        
                 List<String> mlist=new ArrayList<String>();                         
                 mlist =GxsUtil.printDay(startDay,endDay);
                 AXLog.e("wzytest",  "新增录像文件mlist:"+mlist);
                 if(mlist==null){
                     	if(GetuiApplication.arealist.size()==0){//录像列表为空时，直接新增一条
                     		//新增录像文件
                     		saveOnearealist(startdate,i); 
                     	}else{
                     	// The new record is merged into the last entry only when compareTwoHour
                     	// accepts the gap with tolerance 10 and the record starts today. Otherwise
                     	// it is appended as a new entry.
                     	if(GxsUtil.compareTwoHour(GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1).getEndTime(), getallcerretDate(arealistbuf_buf.getStartTime()).substring(11), 10)&&
                     		TuneWheel.getNowDatetoString().equals(startdate)){//与最后一条时间相接时，覆盖原来最后一条的结束时间
                     			// The merged entry keeps the old start and takes the new end. It
                     			// replaces the last element of both arealist and
                     			// real_all_arealist, so real_all_arealist must be non-empty
                     			// whenever arealist is.
                     			OneDayRecordInfo fileInfo=new OneDayRecordInfo();
                            	fileInfo.setCurrentDate(startdate);
                            	fileInfo.setStartTime(GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1).getStartTime());
    		                	fileInfo.setEndTime(getallcerretDate(arealistbuf_buf.getEndTime()).substring(11));
    		                	AXLog.e("wzytest",  "录像播放中 修改最后一个endTime的值"+GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1)+" 修改为："+fileInfo);
    		                	GetuiApplication.arealist.set(GetuiApplication.arealist.size()-1,fileInfo);
    		                	GetuiApplication.real_all_arealist.set(GetuiApplication.real_all_arealist.size()-1,fileInfo);
                     	}else{
                     		saveOnearealist(startdate,i);
                     	}
                     }
                }
                if(mlist!=null&&mlist.size()>0){//开始时间与结束时间跨天的情况不作处理
                }else if(mlist!=null&&mlist.size()==0){
                	// In this empty-list case the record is stored as two entries split at
                	// midnight. The first runs from its start to 23:59:59 on startdate, and the
                	// second runs from 00:00:00 to its end on enddate.
                	OneDayRecordInfo fileInfo=new OneDayRecordInfo();
					fileInfo.setCurrentDate(startdate);
					fileInfo.setStartTime(getallcerretDate(arealistbuf_buf.getStartTime()).substring(11));
	                fileInfo.setEndTime("23:59:59");
	                AXLog.e("wzytest",  "GetuiApplication.arealist.add....");
	            	GetuiApplication.arealist.add(fileInfo);
	            	AXLog.e("wzytest",  "GetuiApplication.real_all_arealist.add....");
	            	GetuiApplication.real_all_arealist.add(fileInfo);
               	    OneDayRecordInfo fileInfo1=new OneDayRecordInfo();
	                fileInfo1.setCurrentDate(enddate);
	                fileInfo1.setStartTime("00:00:00");
                	fileInfo1.setEndTime(getallcerretDate(arealistbuf_buf.getEndTime()).substring(11));
                	AXLog.e("wzytest",  "GetuiApplication.arealist.add");
                	GetuiApplication.arealist.add(fileInfo1);
                	AXLog.e("wzytest",  "GetuiApplication.real_all_arealist.add....");
                	GetuiApplication.real_all_arealist.add(fileInfo1);
                }
				
			}
		}

		/**
		 * 将录像文件列表保存添加到新建的列表
		 */
		private void saveOnearealist(String date,int i){
			// Node i is read again from the add list. Any exception thrown here is swallowed, and
			// the entry is then left out of one or both lists.
			OneDayRecordInfo fileInfo=new OneDayRecordInfo();
        	try {
				fileInfo.setCurrentDate(date);
				fileInfo.setStartTime(getallcerretDate(D360SDPlaybackList.getD360SDPlaybackAddListNode(i).getStartTime()).substring(11));
	            fileInfo.setEndTime(getallcerretDate(D360SDPlaybackList.getD360SDPlaybackAddListNode(i).getEndTime()).substring(11));
	            AXLog.e("wzytest",  "GetuiApplication.arealist.add....");
	            GetuiApplication.arealist.add(fileInfo);
	            AXLog.e("wzytest",  "GetuiApplication.real_all_arealist.add....");
        	    GetuiApplication.real_all_arealist.add(fileInfo);
			} catch (Exception e) {
			}
		}
		
		//当收到删除文件列表时，执行这个函数
		private void deletearealist(){
			for (int i = 0; i < D360SDPlaybackList.getD360SDPlaybackDelListLength(); i++) {
                // Deletion stops as soon as arealist is empty.
                if(GetuiApplication.arealist==null||GetuiApplication.arealist.size()==0){
                	break;
                }
                RecorListInfo arealistbuf_buf =new RecorListInfo();
                if(D360SDPlaybackList.getD360SDPlaybackDelListNode(i)==null){
                	ToastUtil.gxsLog("mmmm", "XXXXXXXXXXXXXXXXXXXXXXXXXXareaXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
                	break;
                }
				arealistbuf_buf.setRecorListInfo(D360SDPlaybackList.getD360SDPlaybackDelListNode(i));
				List<Integer> listbuf = new ArrayList<Integer>();
				for (int j = 0; j < GetuiApplication.arealist.size(); j++) {
					
					//arealist中CurrentDate为yyyy-MM-dd，StartTime和EndTime为HH:mm:ss
					if(GxsUtil.compare(GetuiApplication.arealist.get(j).getCurrentDate()+" "+GetuiApplication.arealist.get(j).getEndTime(), arealistbuf_buf.getEndTime())<0){
						listbuf.add(j);
					}else if(GxsUtil.compare(GetuiApplication.arealist.get(j).getCurrentDate()+" "+GetuiApplication.arealist.get(j).getStartTime(), arealistbuf_buf.getEndTime())<0){
						OneDayRecordInfo fileInfo=new OneDayRecordInfo();
	                	fileInfo.setCurrentDate(GetuiApplication.arealist.get(j).getCurrentDate());
	                	fileInfo.setStartTime(getallcerretDate(arealistbuf_buf.getEndTime()).substring(11));
		                fileInfo.setEndTime(GetuiApplication.arealist.get(j).getEndTime());
		                GetuiApplication.arealist.set(j,fileInfo);
					}
				}
				if (listbuf == null) {
					return;
				}
				// Entries are removed from the front, as many as matched, so this relies on
				// arealist being kept in ascending time order.
				for (int j = 0; j < listbuf.size(); j++) {
					GetuiApplication.arealist.remove(0);
				}
			}

		}
		
		//判断当前时间回放时是之前或者之后的判断函数
		private String ishavethistime(String playtimedate,String hourtime){
			// This returns "IN" when hourtime falls inside a segment on playtimedate. For result 1
			// it returns that segment's "date start" string. For result 3 the next segment's start
			// is remembered and the last such match wins, and null is returned when nothing
			// matched.
			String flag="";
			if(GetuiApplication.arealist==null||GetuiApplication.arealist.size()<=0){
			}else{
				for (int i = 0; i < GetuiApplication.arealist.size(); i++) {
					ToastUtil.gxsLog("ttt", "getCurrentDate="+GetuiApplication.arealist.get(i).getCurrentDate());
					if(GetuiApplication.arealist.get(i).getCurrentDate().equals(playtimedate)){
						if(GxsUtil.compareInsectionHour(GetuiApplication.arealist.get(i).getStartTime(), GetuiApplication.arealist.get(i).getEndTime(), hourtime)==1){
							return GetuiApplication.arealist.get(i).getCurrentDate()+" "+GetuiApplication.arealist.get(i).getStartTime();
						}else if(GxsUtil.compareInsectionHour(GetuiApplication.arealist.get(i).getStartTime(), GetuiApplication.arealist.get(i).getEndTime(), hourtime)==2){
							return "IN";
						}else if(GxsUtil.compareInsectionHour(GetuiApplication.arealist.get(i).getStartTime(), GetuiApplication.arealist.get(i).getEndTime(), hourtime)==3){
							flag=GetuiApplication.arealist.get(i+1).getCurrentDate()+" "+GetuiApplication.arealist.get(i+1).getStartTime();
							}
					}
				}
			}
			return flag.equals("")?null:flag;
		}
		
		//判断当前选中时间是否在可播放的时间段集合外的判断函数
		private boolean isOUTthistime(String playtimedate,String hourtime){
			if(GetuiApplication.arealist==null||GetuiApplication.arealist.size()<=0){//没有录像
				return true;
			}else{
				// Only the last entry is examined, which again relies on arealist being in
				// ascending order. An empty or null list counts as outside.
				if(GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1).getCurrentDate().equals(playtimedate)){//列表中最后一天为选中日期时，比较时分秒
					return GxsUtil.compareOutHour(GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1).getEndTime(), hourtime);
				}else{//最后一天不是选中日期时，比较日期
					return GxsUtil.compareDate(GetuiApplication.arealist.get(GetuiApplication.arealist.size()-1).getCurrentDate(), playtimedate);
				}
			}
		}
		
		private void sendbroadcast(String BroadcastMsg,String BroadcastContent,String msg){
			// This sends an implicit broadcast that carries a single string extra.
			final Intent intent1 =new Intent();
		    intent1.setAction(BroadcastMsg);
		    intent1.putExtra(BroadcastContent, msg);
		    sendBroadcast(intent1);
		}
	
	private void handlerListen(){
		agent = Agency.getMediator();
		// Listening is toggled only in monitor mode (2). In intercom mode (1) this does nothing.
		if(audioFlage == 2)
		{
			UtilYF.Log(UtilYF.KeyProcess,"CallVideoPlay",UtilYF.getLineInfo()+"=================================audio input .uiMuteListen  listernflag "+listernflag+"  muteListen "+muteListen);
	        if(!muteListen)
	        {
				agent.MuteListen();
				muteListen = true;
			}
			else
			{
				agent.disableMuteListen();
				muteListen = false;
			}
		}
	}
	
	private void btn_setBackgroundResource(){
		// listernflag drives only the icon on both buttons. The mute state itself is tracked
		// separately in muteListen.
		if(listernflag )
        {
        	listernflag=false;
        	btn_listen_land.setBackgroundResource(R.drawable.btn_voice2);
        	btn_listen.setBackgroundResource(R.drawable.btn_voice2);
        	btn_listen.invalidate();
        	btn_listen_land.invalidate();
        }
        else
        {
        	listernflag=true;
        	btn_listen_land.setBackgroundResource(R.drawable.btn_voice1);
        	btn_listen.setBackgroundResource(R.drawable.btn_voice1);
        	btn_listen.invalidate();
            btn_listen_land.invalidate();
        }
	}
	 
	private void startRecord(){
		if(!CheckExternStorage())
		{
			UtilYF.Log(UtilYF.SeriousError,"VideoPlay",UtilYF.getLineInfo()+"  no  sd card.........  ");
			return;
		}
		String tmpFile;
		// The millisecond timestamp in the name keeps successive recordings from sharing a file.
		tmpFile= Tools.getyyyyMMdd_hhmmss_SSS() + ".mp4";
		 String s;
   	     s = (FileUtil.getSDphotoPath() + tmpFile);
         String tmp=FileUtil.getSDphotoPath() + tmpFile;
         boolean onlyVideoEx =false;
         // For device type 4166, onlyVideoEx is passed as true.
         if(GetuiApplication.video_playing_dev_type==4166)
         {
        	 onlyVideoEx =true;
         }
         // 30/2 is integer division and passes 15.
         D360SynControl.setRecordLock(tmp,mPlaySurfaceView.mWidth ,mPlaySurfaceView.mHeigh , 30/2, onlyVideoEx );			
	}
	
	private void stopRecord(){
		if(!CheckExternStorage())
		{
			UtilYF.Log(UtilYF.SeriousError,"VideoPlay",UtilYF.getLineInfo()+"  no  sd card.........  ");
			return;
		}
		D360SynControl.clearRecordLock();	
	}
	
	private void handlerCall(){
		 UtilYF.Log(UtilYF.KeyProcess, "CallVideoPlay", UtilYF.getLineInfo()+" close  +audioFlage "+audioFlage);
         agent = Agency.getMediator();
      if(2 == audioFlage)
   	   {
   		// The mode is switched to 1 before the agent is checked, so a null agent still leaves the
   		// flag in intercom mode.
   		audioFlage=1;
            if(agent!=null)
              {
            	// Output is muted and input is enabled together when switching to intercom.
            	// muteListen is set to true so that returning to monitor mode can restore the
            	// output.
            	muteListen = true;
                  //mute audio output, enable audio input
            	agent.MuteListen();
            	agent.disableMuteSpeak();
              }
              else
              {
           	   UtilYF.Log(UtilYF.SeriousError,"CallVideoPlay",UtilYF.getLineInfo()+" Agency instance is null.");
              }
   	   }
      else
      {
   	   UtilYF.Log(UtilYF.SeriousError,"CallVideoPlay",UtilYF.getLineInfo()+"invide param audioFlage "+audioFlage);
      }
	}
	
	private void handlerListenEx(){
		 UtilYF.Log(UtilYF.KeyProcess, "CallVideoPlay", UtilYF.getLineInfo()+" open  +audioFlage "+audioFlage+" muteListen "+muteListen+" listernflag "+listernflag);
         agent = Agency.getMediator();
      if(1 == audioFlage)
   	   {
   		// Switching back sets mode 2 before the null check, in the same way as handlerCall.
   		audioFlage=2;
            if(agent!=null)
              {
            	  agent.MuteSpeak();
    	          // Listening is restored only if it was muted and the icon state in listernflag
    	          // still shows listening.
    	          if(muteListen&&listernflag)
    	          {
    	        	  agent.disableMuteListenEx();
    	        	  muteListen = false;
    	       	}

              }
              else
              {
           	   UtilYF.Log(UtilYF.SeriousError,"CallVideoPlay",UtilYF.getLineInfo()+" Agency instance is null.");
              }
   	   }
      else
      {
   	   UtilYF.Log(UtilYF.SeriousError,"CallVideoPlay",UtilYF.getLineInfo()+"invide param audioFlage "+audioFlage);
      }
	}
	
	private void handlerMode(){	
   	 // The database service is created lazily on first use and reused afterwards.
   	 if(UserDBservice==null){
    	 UserDBservice=new DatabaseService(mContext);
     }
   	 ArrayList<InternetSetInfo> internetSetInfos=UserDBservice.findOneLanDeviceListInfo(correctDevID);
      // ModeFlage toggles between 1 and 0. Any other value only logs, and message 11 is still sent
      // afterwards.
      if(1 == ModeFlage)//设为流畅
	   {
   		ModeFlage=0;
   		BTN_definition.setText(getResources().getString(R.string.fluency));
   		BTN_definition_land.setText(getResources().getString(R.string.fluency));
   		choose_SDHDconnect_play_support(internetSetInfos,0);
	   }
	   else if(ModeFlage == 0)//设为高清
	   {
		   // When isanxinDEVconnect is 1, setontouchlisten(false) is called before switching to
		   // high definition.
		   if(isanxinDEVconnect==1)
		   {
			   setontouchlisten(false);
		   }
   		ModeFlage=1;
   		BTN_definition.setText(getResources().getString(R.string.high_definition));
   		BTN_definition_land.setText(getResources().getString(R.string.high_definition));
   		choose_SDHDconnect_play_support(internetSetInfos,1);
	   }
	   else
	   {
		   UtilYF.Log(UtilYF.SeriousError,"VideoPlay",UtilYF.getLineInfo()+"invide param audioFlage "+audioFlage);
	   }
      videohandler2.sendEmptyMessage(11);
	}
	
	private boolean CheckExternStorage()
    {
         boolean ret = true;
         String sDStateString = android.os.Environment.getExternalStorageState();
         // Any state other than MEDIA_MOUNTED counts as having no card, including
         // MEDIA_MOUNTED_READ_ONLY. In that case recording is neither started nor stopped.
         if (!sDStateString.equals(android.os.Environment.MEDIA_MOUNTED))
         {
        	 UtilYF.Log(UtilYF.SeriousError,"VideoPlay",UtilYF.getLineInfo()+" no sdcard.");
        	 CroutonUtil.showCrouton(this, 1, 1000, mContext.getResources().getString(R.string.Not_found_sdcard), R.id.alternate_view_group, Style.ALERT);
        	 ret = false;
         }

         return ret;
    }
}
