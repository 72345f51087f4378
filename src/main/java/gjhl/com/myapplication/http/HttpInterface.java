/*
 * Declares the app's HTTP calls to a PHP backend whose every route goes through index.php.
 * Retrofit builds the implementation at runtime, and each method returns an RxJava Observable that
 * emits the response body converted into the named bean type. There are three request styles. GET
 * methods pass the route in a single query value "s" that the caller assembles. Form-encoded POSTs
 * fix the route in the URL and send the caller's map as fields. Multipart POSTs upload files
 * together with timestamp, overTimeIvalStr and signal parts.
 */
package gjhl.com.myapplication.http;

import gjhl.com.myapplication.http.httpObject.AlipayInfoResponse;
import gjhl.com.myapplication.http.httpObject.BackPicBean;
import gjhl.com.myapplication.http.httpObject.BaseBean;
import gjhl.com.myapplication.http.httpObject.BuyListsBean;
import gjhl.com.myapplication.http.httpObject.ChartGroupBean;
import gjhl.com.myapplication.http.httpObject.ChartGroupUserInfoBean;
import gjhl.com.myapplication.http.httpObject.ChartGroupUserListBean;
import gjhl.com.myapplication.http.httpObject.CodeBean;
import gjhl.com.myapplication.http.httpObject.CollectBean;
import gjhl.com.myapplication.http.httpObject.CommentBean;
import gjhl.com.myapplication.http.httpObject.CompanyJobDecBean;
import gjhl.com.myapplication.http.httpObject.CompanyJobListBean;
import gjhl.com.myapplication.http.httpObject.CompanyListBean;
import gjhl.com.myapplication.http.httpObject.DesignHomeBean;
import gjhl.com.myapplication.http.httpObject.DetailInforBean;
import gjhl.com.myapplication.http.httpObject.DistrictBean;
import gjhl.com.myapplication.http.httpObject.DynamicDetailBean;
import gjhl.com.myapplication.http.httpObject.DynamicPicBean;
import gjhl.com.myapplication.http.httpObject.FollowBean;
import gjhl.com.myapplication.http.httpObject.IndexBean;
import gjhl.com.myapplication.http.httpObject.InformationBean;
import gjhl.com.myapplication.http.httpObject.JobDetailBean;
import gjhl.com.myapplication.http.httpObject.JobNumBean;
import gjhl.com.myapplication.http.httpObject.LabelBean;
import gjhl.com.myapplication.http.httpObject.LampBean;
import gjhl.com.myapplication.http.httpObject.LeftBean;
import gjhl.com.myapplication.http.httpObject.LoginBean;
import gjhl.com.myapplication.http.httpObject.MessageList;
import gjhl.com.myapplication.http.httpObject.MyCommentBean;
import gjhl.com.myapplication.http.httpObject.MyDynamicBean;
import gjhl.com.myapplication.http.httpObject.NewTodayBean;
import gjhl.com.myapplication.http.httpObject.PraiseBean;
import gjhl.com.myapplication.http.httpObject.RechargeRecordBean;
import gjhl.com.myapplication.http.httpObject.RegisterBean;
import gjhl.com.myapplication.http.httpObject.ResumeBean;
import gjhl.com.myapplication.http.httpObject.ResumeExpBean;
import gjhl.com.myapplication.http.httpObject.ResumeListBean;
import gjhl.com.myapplication.http.httpObject.RightBean;
import gjhl.com.myapplication.http.httpObject.SmailclassBean;
import gjhl.com.myapplication.http.httpObject.StartPageBean;
import gjhl.com.myapplication.http.httpObject.SystemBean;
import gjhl.com.myapplication.http.httpObject.SystemDetailBean;
import gjhl.com.myapplication.http.httpObject.ThemeBean;
import gjhl.com.myapplication.http.httpObject.ThemeListBean;
import gjhl.com.myapplication.http.httpObject.User;
import gjhl.com.myapplication.http.httpObject.VipBean;
import gjhl.com.myapplication.http.httpObject.WXPay;
import gjhl.com.myapplication.http.httpObject.ZWListBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface HttpInterface {


    /**
     * 获取开屏页
     */
    @GET("index.php")
    Observable<StartPageBean> getStartPageBean(@Query("s") String s);

    /**
     * 获取底部商城菜单
     */
    @GET("index.php")
    Observable<LampBean> getLampBean(@Query("s") String s);


    /**
     * 获取轮播图
     */
    @GET("index.php")
    Observable<LabelBean> getLabelBean(@Query("s") String s);

    /**
     * 获取主页导航
     */
    @GET("index.php")
    Observable<IndexBean> getIndex(@Query("s") String s);

    /**
     * 一周看点
     */
    @GET("index.php")
    Observable<BackPicBean> getBackPicBean(@Query("s") String s);

    /**
     * 图片上传
     */
    @Multipart
    @POST("index.php?s=/Api/index/returnImg")
    Observable<BaseBean> getImageBean(@Part("timestamp") long timestamp,
                                      @Part("overTimeIvalStr") long overTimeIvalStr,
                                      @Part("signal") RequestBody signal,
                                      @Part MultipartBody.Part[] file);


    /**
     * 一周看点
     */
    @GET("index.php")
    Observable<SmailclassBean> getSmailclassBean(@Query("s") String s);


    /**
     * 设计
     */
    @GET("index.php")
    Observable<DesignHomeBean> getDesignHomeBean(@Query("s") String s);

    /**
     * 一周看点搜索页面
     */
    @GET("index.php")
    Observable<InformationBean> getSearchInformationBean(@Query("s") String s);

    /**
     * 估价器轮播,首页轮播
     */
    @GET("index.php")
    Observable<LampBean> getSubjectDetail(@Query("s") String s);


    /**
     * 主题页面搜索，主题轮播图，主题轮播图详情
     */
    @GET("index.php")
    Observable<ThemeBean> getSearchThemeBean(@Query("s") String s);

    /**
     * 招聘首页导航
     */
    @GET("index.php")
    Observable<LeftBean> getLeftBean(@Query("s") String s);
    /**
     * 删除用户
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/deleteUser")
    Observable<BaseBean> getDelUser(@FieldMap Map<String,Object> map);
    /**
     * 招聘 装修招聘列表
     */
    @GET("index.php")
    Observable<ZWListBean> getZWListBean(@Query("s") String s);

    /**
     * 招聘 装修招聘左侧列表
     */
    @GET("index.php")
    Observable<LeftBean> getZWLeftListBean(@Query("s") String s);

    /**
     * 招聘 企业公司列表
     */
    @GET("index.php")
    Observable<CompanyListBean> getCompanyListBean(@Query("s") String s);
/*
* 我的简历
* */
    @GET("index.php")
    Observable<ResumeListBean> getResumeListApi(@Query("s") String s);
    /**
     * 招聘 添加公司
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/addCompany")
    Observable<CompanyListBean> getAddCompany(@FieldMap Map<String, Object> map);
    /**
     * 招聘 添加公司
     */
    @Multipart
    @POST("index.php?s=/Api/User/addCompany")
    Observable<BaseBean> getAddCompany(@Part("companyname") RequestBody companyname,  @Part("content") RequestBody content,
                                       @Part("user_id") long user_id, @Part("type") long type , @Part("companydec") RequestBody companydec,
                                       @Part("jymodel") RequestBody jymodel, @Part("mainpro") RequestBody mainpro ,
                                       @Part("nums") RequestBody nums,@Part("cltime") RequestBody cltime , @Part("telphone") RequestBody telphone,
                                       @Part("ConPeople") RequestBody ConPeople,@Part("companyadd") RequestBody companyadd,
                                       @Part("companyarea") RequestBody companyarea,@Part("mobile_code") long mobile_code,
                                       @Part("phone") long phone,@Part("timestamp") long timestamp, @Part("overTimeIvalStr") long overTimeIvalStr,
                                       @Part("signal") RequestBody signal, @Part MultipartBody.Part[] file);
    /**
     * 招聘 保存公司
     */
    @Multipart
    @POST("index.php?s=/Api/User/saveCompany")
    Observable<BaseBean> getSaveCompany(@Part("id") long id, @Part("companyname") RequestBody companyname, @Part("Isedit") RequestBody Isedit,
                                        @Part("content") RequestBody content,  @Part("user_id") long user_id, @Part("type") long type ,
                                        @Part("companydec") RequestBody companydec, @Part("jymodel") RequestBody jymodel, @Part("mainpro") RequestBody mainpro ,
                                        @Part("nums") RequestBody nums,@Part("cltime") RequestBody cltime , @Part("telphone") RequestBody telphone,
                                        @Part("ConPeople") RequestBody ConPeople,@Part("companyadd") RequestBody companyadd,
                                        @Part("companyarea") RequestBody companyarea,@Part("mobile_code") long mobile_code,
                                        @Part("phone") long phone,@Part("timestamp") long timestamp, @Part("overTimeIvalStr") long overTimeIvalStr,
                                        @Part("signal") RequestBody signal, @Part MultipartBody.Part[] file);

    /**
     * 招聘  公司职位
     */
    @GET("index.php")
    Observable<CompanyJobListBean> getCompanyJobListBean(@Query("s") String s);

    /**
     * 招聘  公司职位详情
     */
    @GET("index.php")
    Observable<CompanyJobDecBean> getCompanyJobDecBean(@Query("s") String s);

    /**
     * 招聘  添加职位信息
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/addCompanyJob")
    Observable<CompanyJobListBean> getAddCompanyJob(@FieldMap Map<String, Object> map);
    /**
     * 招聘  职位数据加减
     */
    @GET("index.php")
    Observable<JobNumBean> getJobNumApi(@Query("s") String s);
    /**
     * 招聘  企业端-删除职位
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/delCompJob")
    Observable<CompanyJobListBean> getDelCompJob(@FieldMap Map<String, Object> map);
    /**
     * 招聘  职位详情-分享
     */
    @GET("index.php")
    Observable<BaseBean> getDownload(@Query("s") String s);
    /**
     * 招聘  主题轮播图 ，近期资讯更多
     */
    @GET("index.php")
    Observable<ThemeListBean> getThemeListApi(@Query("s") String s);
    /**
     * 招聘  主题轮播图 ，近期资讯更多
     */
    @GET("index.php")
    Observable<BackPicBean> getPhone(@Query("s") String s);
    /**
     *  快讯
     */
    @GET("index.php")
    Observable<NewTodayBean> getNewTodayBean(@Query("s") String s);
    /**
     *  注册
     */
    @GET("index.php")
    Observable<RegisterBean> getRegisterBean(@Query("s") String s);
    /**
     *  快讯详情
     */
    @GET("index.php")
    Observable<DetailInforBean> getDetailInformationBean(@Query("s") String s);

    /**
     *   主题
     */
    @GET("index.php")
    Observable<ThemeBean> getThemeBean(@Query("s") String s);

    /**
     *   简历
     */
    @GET("index.php")
    Observable<ResumeBean> getResumeBean(@Query("s") String s);
    /**
     *   邮寄地址
     */
    @GET("index.php")
    Observable<ResumeExpBean> getResumeExpBean(@Query("s") String s);
    /**
     * Like the other GET methods, the endpoint is chosen entirely by the caller's "s" string, with
     * the result read as a CodeBean. Retrofit omits a query parameter whose value is null, so
     * passing null requests bare index.php with no route. The string is placed in the URL query
     * rather than the body.
     */
    @GET("index.php")
    Observable<CodeBean> getCodeBean(@Query("s") String s);
    /**
     *   动态
     */
    @GET("index.php")
    Observable<MyDynamicBean> getMyDynamicBean(@Query("s") String s);
    /**
     *   添加收藏
     */
    @GET("index.php")
    Observable<BaseBean> getAddCollect(@Query("s") String s);
    /**
     *   动态详情
     */
    @GET("index.php")
    Observable<DynamicDetailBean> getDynamicDetailBean(@Query("s") String s);
    /**
     *   赞
     */
    @GET("index.php")
    Observable<PraiseBean> getPraiseBean(@Query("s") String s);
    /**
     *我的系统消息列表
     */
    @GET("index.php")
    Observable<SystemBean> getSystemBean(@Query("s") String s);
    /**
     *我的系统消息详情
     */
    @GET("index.php")
    Observable<SystemDetailBean> getSysDetailBean(@Query("s") String s);
    /**
     *    一周看点
     */
    @GET("index.php")
    Observable<RightBean> getRightBean(@Query("s") String s);
    /**
     *获取收藏数量
     */
    @GET("index.php")
    Observable<CollectBean> getCollectNum(@Query("s") String s);

    /**
     *收藏数量删减
     */
    @GET("index.php")
    Observable<BaseBean> getPraise(@Query("s") String s);
    /**
     *我的点赞
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/myPraise")
    Observable<PraiseBean>   getPraise(@FieldMap Map<String, Object> map);
    /**
     *我的动态评论
     */
    @GET("index.php")
    Observable<CommentBean> getCommentBean(@Query("s") String s);
    /**
     *我的评论
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/myComment")
    Observable<MyCommentBean> getMyCommentBean(@FieldMap Map<String, Object> map);
    /**
     *添加评论
     */
    @GET("index.php")
    Observable<BaseBean> getAddComment(@Query("s") String s);

    /**
     *添加点赞
     */
    @GET("index.php")
    Observable<BaseBean> getAddDynamic(@Query("s") String s);
    /**
     *添加关注
     */
    @GET("index.php")
    Observable<BaseBean> getAddFollow(@Query("s") String s);
    /**
     *登录
     */
    @GET("index.php")
    Observable<LoginBean> getLoginBean(@Query("s") String s);
    /**
     *微信登录
     */
    @GET("index.php")
    Observable<LoginBean> getWxLoginBean(@Query("s") String s);
    /**
     *微信绑定新账号
     */
    @GET("index.php")
    Observable<LoginBean> getWxBindNew(@Query("s") String s);
    /**
     *微信绑定已有账号
     */
    @GET("index.php")
    Observable<LoginBean> getWxBindOld(@Query("s") String s);
    /**
     *忘记密码
     */
    @GET("index.php")
    Observable<LoginBean> getForgetPassword(@Query("s") String s);

    /**
     *添加简历
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/addResume")
    Observable<ResumeListBean>  getAddResume(@FieldMap Map<String, Object> map);
    /**
     *个人资料编辑
     */
    @Multipart
    @POST("index.php?s=Api/User/saveInfo")
    Observable<BaseBean>  getSaveInfo(@Part("user_id")long user_id,
                                      @Part("nickname")RequestBody nickname,
                                      @Part("hobby")RequestBody hobby,
                                      @Part("occupation")RequestBody occupation,
                                      @Part("nativeplace")long nativeplace,
                                      @Part("registlocation")long registlocation,
                                      @Part("sex")int sex,
                                      @Part("sign")RequestBody sign,
                                      @Part("timestamp") long timestamp,
                                      @Part("overTimeIvalStr") long overTimeIvalStr,
                                      @Part("signal") RequestBody signal,
                                      @Part MultipartBody.Part... file);
    /**
     *个人资料编辑
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/saveInfo")
    Observable<BaseBean>  getSaveInfo(@FieldMap Map<String, Object> map);
    /**
     *背景图编辑
     */
    @Multipart
    @POST("index.php?s=Api/User/saveInfoMybg")
    Observable<BaseBean>  getSaveMybg(@Part("user_id")long user_id,
                                      @Part("timestamp") long timestamp,
                                      @Part("overTimeIvalStr") long overTimeIvalStr,
                                      @Part("signal") RequestBody signal,
                                      @Part MultipartBody.Part... file);
    /**
     *头像、背景图编辑
     */
    @Multipart
    @POST("index.php?s=Api/User/saveInfo")
    Observable<BaseBean>  getSaveIvFace(@Part("user_id")long user_id,
                                      @Part("timestamp") long timestamp,
                                      @Part("overTimeIvalStr") long overTimeIvalStr,
                                      @Part("signal") RequestBody signal,
                                      @Part MultipartBody.Part... file);
    /**
     *投递简历
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/sendResume")
    Observable<ResumeListBean>  getSendResume(@FieldMap Map<String, Object> map);

    /**
     * 更改密码
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/editPassword")
    Observable<BaseBean> getEditPassword(@FieldMap Map<String, Object> map);
    /**
     * 更改手机号
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/editBind")
    Observable<BaseBean> getEditBind(@FieldMap Map<String, Object> map);
    /**
     * 我的信息
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/userInfo")
    Observable<User> getUserInfo(@FieldMap Map<String, Object> map);

    /**
     * 我的动态列表
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/myDynamic")
    Observable<MyDynamicBean> getMyDynamicBean(@FieldMap Map<String, Object> map);
    /**
     * 获取我的浏览，收藏，赞
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/myCollect")
    Observable <PraiseBean> getMyCollect(@FieldMap Map<String, Object> map);
    /**
     * 用户协议
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/index/protocol")
    Observable <BaseBean> getProtocol(@FieldMap Map<String, Object> map);
    /**
     * 社区按钮的浏览
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/index/community")
    Observable <BaseBean> getCommunity(@FieldMap Map<String, Object> map);
    /**
     * 隐私政策
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/index/privacypolicy")
    Observable <BaseBean> getPrivacypolicy(@FieldMap Map<String, Object> map);
    /**
     * 获取我的作品收藏，点赞。
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/myCollectPic")
    Observable <PraiseBean> getMyCollectPic(@FieldMap Map<String, Object> map);

    /**
     * 获取案例详情
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/praiseInfo")
    Observable <PraiseBean>  getPraiseInfo(@FieldMap Map<String, Object> map);

    /**
     * 删除动态
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/delDynamic")
    Observable <BaseBean> getDelDynamic(@FieldMap Map<String, Object> map);

/**
*获取我的案例
* **/
    @FormUrlEncoded
    @POST("index.php?s=Api/User/index")
    Observable <User>  getUserIndex(@FieldMap Map<String, Object> map);
    /**
     * vip列表
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/vipLists")
    Observable <VipBean> getVipBean(@FieldMap Map<String, Object> map);

    /**
     * 充值记录
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/rechargeRecord")
    Observable <RechargeRecordBean> getRechargeRecord(@FieldMap Map<String, Object> map);

    /**
     * 我的关注列表
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/myFollow")
    Observable <FollowBean> getMyFollow(@FieldMap Map<String, Object> map);

    /**
     * 支付宝
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/alipay")
    Observable <AlipayInfoResponse>getAliPay(@FieldMap Map<String, Object> map);
    /**
     * 微信
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/weixinpay")
    Observable <WXPay>getWXPay(@FieldMap Map<String, Object> map);

    /**
     *删除评论
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/delComment")
    Observable <BaseBean> getDelComment(@FieldMap Map<String, Object> map);

    /**
     * 用户取消收藏
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/cancelCollect")
    Observable <BaseBean> getCancelCollect(@FieldMap Map<String, Object> map);
    /**
     * 用户取消关注
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/cancelFollow")
    Observable <BaseBean> getCancelFollow(@FieldMap Map<String, Object> map);

    /**
     * 用户取消点赞
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/cancelPraise")
    Observable <BaseBean> getCancelPraise(@FieldMap Map<String, Object> map);
    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/user/addComment")
    Observable <BaseBean> addComment(@FieldMap Map<String, Object> map);

    /**
     * 收藏的职位
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/myCollect")
    Observable <JobDetailBean> getMyJobDetail(@FieldMap Map<String, Object> map);
    /**
     * 投诉与建议
     */
    @Multipart
    @POST("index.php?s=/Api/User/feedback")
    Observable<BaseBean> getFeedback( @Part("content") RequestBody content,@Part("name") RequestBody name,
                                               @Part("phone") RequestBody phone,@Part("user_id") long user_id,
                                               @Part("timestamp") long timestamp, @Part("overTimeIvalStr") long overTimeIvalStr,
                                               @Part("signal") RequestBody signal, @Part MultipartBody.Part[] file);
//我的全部消息
    @FormUrlEncoded
    @POST("index.php?s=Api/Message/myAllMessage")
    Observable<User> getMyMessage(@FieldMap Map<String, Object> map);

    /**
     *
     * 动态
     */
    @GET("index.php")
    Observable<BaseBean> getDynamicBean(@Query("s") String s);
    /**
     * 动态发布
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/addDynamic")
    Observable<BaseBean> getAddDynamic(@FieldMap Map<String, Object> map);
    /**
     * 动态发布文件上传
     */
    @Multipart
    @POST("index.php?s=/Api/User/addDynamic")
    Observable<BaseBean> getAddDynamic(@Part("title") RequestBody title, @Part("content") RequestBody content,
                                         @Part("user_id") long user_id, @Part("type") long type ,@Part("smalltype") long smalltype ,
                                         @Part("timestamp") long timestamp, @Part("overTimeIvalStr") long overTimeIvalStr,
                                         @Part("signal") RequestBody signal, @Part MultipartBody.Part[] file);
    // 快讯通知列表
    @FormUrlEncoded
    @POST("index.php?s=Api/User/messageList")
    Observable<MessageList> getMessageList(@FieldMap Map<String, Object> map);
    /**
     *  获取一周热点
     */
    @GET("index.php")
    Observable <InformationBean>  getInfoInformationBean(@Query("s") String s);
    /**
     *  修改邮寄地址
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/editResume")
    Observable <ResumeListBean>  getEditResume(@FieldMap Map<String, Object> map);
    //退出登录
    @FormUrlEncoded
    @POST("index.php?s=Api/User/logout")
    Observable <BaseBean> getLogout(@FieldMap Map<String, Object> map);
    /**
     *  搜索一周热点页面
     */
    @GET("index.php")
    Observable <SmailclassBean>  getInfoSmailclassBean(@Query("s") String s);
    /**
     *  删除消息
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/delMessage")
    Observable <BaseBean>  getDelMessage(@FieldMap Map<String, Object> map);
    /**
     * 定位拿到定位和范围
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/district")
    Observable <DistrictBean> getLocationInfo(@FieldMap Map<String, Object> map);
    /**
     * 交易列表
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/buyLists")
    Observable <BuyListsBean> getBuyLists(@FieldMap Map<String, Object> map);
    /**
     * 交易地区
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/TradingPublic/district")
    Observable <DistrictBean> getLocatInfo(@FieldMap Map<String, Object> map);

    /**
     * 获取创建群聊的内容
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/addChartGroup")
    Observable <ChartGroupBean> getAddChartGroup(@FieldMap Map<String, Object> map);

    /**
     * 添加群聊用户信息
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/AddChartGruopUserInfo")
    Observable <ChartGroupUserInfoBean> getAddChartGroupUserInfo(@FieldMap Map<String, Object> map);
    /**
     * 获取群聊用户信息
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/chartgruopuserinfo")
    Observable <ChartGroupUserInfoBean> getChartGroupUserInfo(@FieldMap Map<String, Object> map);
    /**
     * 获取群聊用户列表
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/chartgroupUserList")
    Observable <ChartGroupUserListBean> getChartGroupUserList(@FieldMap Map<String, Object> map);
    /**
     * 首页动态
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/index/dynamicPic")
    Observable <DynamicPicBean> dynamicPic(@FieldMap Map<String, Object> map);
    /**
     *
     * 删除系统消息
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/User/delSystem")
    Observable <BaseBean> getDelSystem(@FieldMap Map<String, Object> map);
}
