/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface, so Retrofit can generate the
 * client that builds each request. Every path is relative and is resolved against the Retrofit
 * base URL, sharing the lssb/jf/itf/api prefix. POST methods are form-url-encoded and send their
 * arguments as @Field body entries. GET methods append theirs as @Query parameters. Each method
 * returns an RxJava Observable of ResponseEntity wrapping the typed body, and callers subscribe to
 * it to run the request and get the parsed result.
 */
package com.torletor.security.lhasa.network.request;

import com.solvatra.framework.network.response.ResponseEntity;
import com.torletor.security.lhasa.bean.Affiche;
import com.torletor.security.lhasa.bean.AppConfigData;
import com.torletor.security.lhasa.bean.BannerItemData;
import com.torletor.security.lhasa.bean.CarInfo;
import com.torletor.security.lhasa.bean.HospitalQueryBean;
import com.torletor.security.lhasa.bean.Injury;
import com.torletor.security.lhasa.bean.Institutions;
import com.torletor.security.lhasa.bean.Insured;
import com.torletor.security.lhasa.bean.InsuredBean;
import com.torletor.security.lhasa.bean.LoginResultBean;
import com.torletor.security.lhasa.bean.MedicalBean;
import com.torletor.security.lhasa.bean.PayMentBean;
import com.torletor.security.lhasa.bean.Retire;
import com.torletor.security.lhasa.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The string in each annotation, not the Java parameter name, is the key the server sees. For
 * example, id_card goes out as ls_id, and the user id is sent as Ids, ids or idCards depending on
 * the endpoint, so keys must be copied exactly when adding or changing a method. The int
 * parameters are written as decimal text, while page numbers and dates are passed as strings that
 * the caller formats. getSMS uses a raw ResponseEntity, so its body has no declared type.
 * getUserInfo yields the UserInfo.UserBean type that UserInfoManager stores.
 */
public interface RequestAPI {

    // 登陆
    @FormUrlEncoded
    @POST("lssb/jf/itf/api/Login")
    Observable<ResponseEntity<LoginResultBean>> loginAction(
            @Field("ls_id") String id_card,
            @Field("password") String passWord,
            @Field("authCode") String authCode,
            @Field("verification_code") String verification_code,
            @Field("rand") String rand
    );

    //锁屏登陆
    @FormUrlEncoded
    @POST("lssb/jf/itf/api/Login_gesture")
    Observable<ResponseEntity<UserInfo>> LockLoginAction(
            @Field("Ids") String Ids,
            @Field("passwd") String password
    );

    //设置手势密码
    @FormUrlEncoded
    @POST("lssb/jf/itf/api/new_gesture")
    Observable<ResponseEntity<String>> SetLockAction(
            @Field("Ids") String idNumber,
            @Field("passwd") String password
    );

    //登录入口
    @GET("lssb/jf/itf/api/entry_login")
    Observable<ResponseEntity<String>> EntryAction(
            @Query("ls_id") String Ids
    );

    // 注册
    @FormUrlEncoded
    @POST("lssb/jf/itf/api/Reg")
    Observable<ResponseEntity<LoginResultBean>> registerAction(
            @Field("username") String username,
            @Field("ls_id") String id_card,
            @Field("password") String passWord,
            @Field("authCode") String authCode,
            @Field("mphone") String mphone,
            @Field("verification_code") String verification_code,
            @Field("rand") String rand
    );

    //忘记密码
    @FormUrlEncoded
    @POST("lssb/jf/itf/api/passwordreset")
    Observable<ResponseEntity<String>> forgetPassword(
            @Field("ls_id") String id_card,
            @Field("password") String password,
            @Field("authCode") String authCode,
            @Field("verification_code") String verification_code,
            @Field("ls_Phone") String ls_Phone,
            @Field("ls_name") String ls_name,
            @Field("rand") String rand
    );

    //获取验证码
    @FormUrlEncoded
    @POST("lssb/jf/itf/api/sendsms")
    Observable<ResponseEntity> getSMS(
            @Field("ls_id") String id_card,
            @Field("password") String password,
            @Field("authCode") String authCode,
            @Field("rand") String rand,
            @Field("mphone") String phone
    );


    //获取参保信息
    @GET("lssb/jf/itf/api/insurance_information")
    Observable<ResponseEntity<InsuredBean>> getInformation(
            @Query("idCards") String idCards,
            @Query("username") String name
    );

    //获取轮播图
    @GET("lssb/jf/itf/api/get_lunbo")
    Observable<ResponseEntity<ArrayList<BannerItemData>>> bannerAction(
    );

    //获取医保信息
    @GET("lssb/jf/itf/api/medical_info")
    Observable<ResponseEntity<MedicalBean>> getMedical(
            @Query("start_date") String start_date,
            @Query("end_date") String end_date
    );

    //获取缴费信息
    @GET("lssb/jf/itf/api/payment_info")
    Observable<ResponseEntity<PayMentBean>> getPayment(
            @Query("insuranceType") int insuranceType,
            @Query("start_date") String start_date,
            @Query("end_date") String end_date,
            @Query("query_btn") int query_btn
    );

    //获取退休信息
    @GET("lssb/jf/itf/api/retire")
    Observable<ResponseEntity<Retire>> getRetire(
            @Query("yearmonth") String yearmonth
    );

    //获取退休工资信息
    @GET("lssb/jf/itf/api/retire_wages")
    Observable<ResponseEntity<Retire>> getRetireWages(
            @Query("start_date") String start_date,
            @Query("end_date") String end_date
    );

    //获取工伤信息
    @GET("lssb/jf/itf/api/occupational_injury")
    Observable<ResponseEntity<Injury>> getOccupationalInjury(
            @Query("state") int state,
            @Query("start_date") String start_date,
            @Query("end_date") String end_date
    );

    //获取用户信息
    @GET("lssb/jf/itf/api/get_userinfo")
    Observable<ResponseEntity<UserInfo.UserBean>> getUserInfo(
            @Query("ids") String ids
    );

    //获取版本信息
    @GET("lssb/jf/itf/api/versions_update")
    Observable<ResponseEntity<AppConfigData>> getAppConfig(
    );

    // 机构搜索
    @GET("lssb/jf/itf/api/organization")
    Observable<ResponseEntity<Institutions>> OrganizationAction(
            @Query("type") String type,
            @Query("keywords") String keywords
    );

    // 医院搜索
    @GET("lssb/jf/itf/api/zddyy")
    Observable<ResponseEntity<HospitalQueryBean>> hosptialQuery(
            @Query("keywords") String keywords,
            @Query("yy_quyu") String yy_quyu,
            @Query("yy_dengji") String yy_dengji,
            @Query("pageNumber") String pageNumber
    );

    // 地区分类
    @GET("lssb/jf/itf/api/zddyy_qy")
    Observable<ResponseEntity<List<String>>> AreaAction();

    // 等级分类
    @GET("lssb/jf/itf/api/zddyy_dj")
    Observable<ResponseEntity<List<String>>> LevelAction();

    // 公告列表
    @GET("lssb/jf/itf/api/get_gonggao_page")
    Observable<ResponseEntity<Affiche>> AfficheListAction(
            @Query("pageNumber") String pageNumber,
            @Query("pageSize") String pageSize
    );

    // 公告内容
    @GET("lssb/jf/itf/api/get_gonggao")
    Observable<ResponseEntity<ArrayList<Affiche.ListBean>>> AfficheAction();

    // 专题内容
    @GET("lssb/jf/itf/api/zt_contents")
    Observable<ResponseEntity<Insured>> SocialSecurityAction(
            @Query("page") String page,
            @Query("type") String type
    );

    // 社保卡信息
    @GET("lssb/jf/itf/api/get_shebaoka_xinxi")
    Observable<ResponseEntity<CarInfo>> UserAction(
            @Query("Ids") String Ids
    );


}
