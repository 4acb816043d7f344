/*
 * Declares the Retrofit HTTP calls for device parameters, alarm plans and accessories. Each method
 * returns an RxJava Observable that wraps a Result, and the request is sent when that Observable
 * is subscribed. Paths are relative and resolve against the base URL of the Retrofit instance that
 * creates this interface. GET calls select the device with the devid query parameter, and the
 * accessory list also passes account. POST calls send a caller-built RequestBody under headers
 * that declare JSON, so the body must already hold JSON text in the shape the server expects.
 */
package com.sellavio.retrofit;

import com.sellavio.bean.PlanItem;
import com.sellavio.bean.SmartHomeDevInfoFourth;
import com.sellavio.retrofit.entity.DevParam;
import com.sellavio.retrofit.entity.DeviceBasicInfo;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 发送请求的接口
 */
public interface SendAPI {

    /**
     * 控制设备打开关闭等
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("vihiapi/devparam/remotecontrol")
    Observable<Result<String>> remoteControl(@Body RequestBody loginBody);

    /**
     * 重启设备
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("vihiapi/devparam/reboot/")
    Observable<Result<String>> rebootDev(@Body RequestBody loginBody);

    /**
     * 设置设备名称
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("vihiapi/devparam/devname")
    Observable<Result<String>> modifyDevName(@Body RequestBody body);

    /**
     * 获取设备参数,包括警戒模式和夜视模式
     */
    @GET("vihiapi/devparam/alarm")
    Observable<Result<DevParam>> getDevAlarm(@Query("devid") String devid);

    /**
     * 获取设备下的情景模式和报警时间段
     */
    @GET("vihiapi/devparam/alarmplan")
    Observable<Result<List<PlanItem>>> getDevAlarmPlan(@Query("devid") String devId);

    /**
     * 设置设备警戒模式和夜视模式
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("vihiapi/devparam/alarm")
    Observable<Result<String>> setDevParam(@Body RequestBody body);

    /**
     * 获取设备基础参数
     */
    @GET("vihiapi/devparam/basicinfo")
    Observable<Result<DeviceBasicInfo>> getDevBaseInfo(@Query("devid") String devid);

    /**
     * 设置报警时间段和情景模式
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("vihiapi/devparam/alarmplan")
    Observable<Result<String>> setAlarmPlans(@Body RequestBody body);

    /**
     * 获取网关设备下添加的所有门磁、窗磁、人体红外报警等配件
     */
    @GET("vihiapi/devaccessory/devacc")
    Observable<Result<List<SmartHomeDevInfoFourth>>> getDevAccessory(@Query("devid") String devid, @Query("account") String account);

    /**
     * 开启配件报警
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("vihiapi/devaccessory/enable")
    Observable<Result<String>> devEnable(@Body RequestBody body);

    /**
     * Posts a JSON body to the accessory delay endpoint and gets back a Result wrapping a string.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("vihiapi/devaccessory/delay")
    Observable<Result<String>> modDevDelay(@Body RequestBody body);


    /**
     * Posts a JSON body to the accessory name endpoint and gets back a Result wrapping a string.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("vihiapi/devaccessory/name")
    Observable<Result<String>> modAccessName(@Body RequestBody body);

    /**
     * 设备绑定摄像机
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("vihiapi/devaccessory/bindcam")
    Observable<Result<String>> devBindAccess(@Body RequestBody body);

    /**
     * 删除配件
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("vihiapi/devaccessory/delete")
    Observable<Result<String>> delAccess(@Body RequestBody body);

    /**
     * 更新附件信息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("vihiapi/devaccessory/accessory")
    Observable<Result<String>> updateAccess(@Body RequestBody body);
}
