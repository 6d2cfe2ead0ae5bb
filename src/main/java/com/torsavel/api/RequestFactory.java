/*
 * Assembles the request objects the app sends to its server, one static method per command. Each
 * method returns a NetResponse that pairs a numeric command id with a filled parameter bean and an
 * empty response bean of the type the reply is parsed into. There are two styles. Methods taking a
 * Context read the token, driver id, city code and app version from UserPreferences and AppUtils,
 * stamp the current time and compute the MAC themselves; the others copy every field, including
 * cmdid, timestamp and mac, straight from their arguments into nested beans. No state is shared
 * between calls, since every call builds fresh objects, so requests can be built in any order. The
 * MAC is an MD5 over the timestamp, the token and a string resource, with the command id prefixed
 * for some commands.
 */
package com.torsavel.api;

import android.content.Context;
import android.text.TextUtils;

import com.torsavel.common.DateFormats;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ScreenUtils;
import com.torsavel.util.UserPreferences;
import com.melvibex.bean.Address;
import com.melvibex.bean.Depart_Driver_Model;
import com.melvibex.bean.Feedback_User;
import com.melvibex.bean.Feedback_feedback;
import com.melvibex.bean.GetUserInformation_user;
import com.melvibex.bean.GrabPersonalIntegral_user;
import com.melvibex.bean.GrabShopListBycClass_Goods;
import com.melvibex.bean.GrabShopListBycClass_user;
import com.melvibex.bean.HisGoodsList_8039_User;
import com.melvibex.bean.Order8016;
import com.melvibex.bean.Order8030;
import com.melvibex.bean.Order8037;
import com.melvibex.bean.Order8038;
import com.melvibex.bean.OrderSummary;
import com.melvibex.bean.PageParams;
import com.melvibex.bean.PictureUpload_pic;
import com.melvibex.bean.ScoreExchange_Score_Order;
import com.melvibex.bean.SystemLonginModle;
import com.melvibex.bean.SystemRegisterModle;
import com.melvibex.bean.User;
import com.melvibex.bean.User8044;
import com.melvibex.bean.UserFindCode;
import com.melvibex.bean.UserLonginModel;
import com.melvibex.bean.UserOrderDetail;
import com.melvibex.bean.UserRegisterModel;
import com.melvibex.bean.VersionsUpdate_Update;
import com.melvibex.parms_modo_request.BeginTimeRequest;
import com.melvibex.parms_modo_request.CitySelect_Model;
import com.melvibex.parms_modo_request.DepartModel;
import com.melvibex.parms_modo_request.DriverApplyRequest;
import com.melvibex.parms_modo_request.DriverRecruitRequest;
import com.melvibex.parms_modo_request.Feedback;
import com.melvibex.parms_modo_request.ForgetCode;
import com.melvibex.parms_modo_request.GetUserInformationModel;
import com.melvibex.parms_modo_request.GrabPersonalIntegral;
import com.melvibex.parms_modo_request.GrabShopListBycClass;
import com.melvibex.parms_modo_request.HisGoodsList_8039;
import com.melvibex.parms_modo_request.LonginParmsModel;
import com.melvibex.parms_modo_request.OrderDetailRequestParams;
import com.melvibex.parms_modo_request.OrderListRequest;
import com.melvibex.parms_modo_request.Params8013;
import com.melvibex.parms_modo_request.Params8016;
import com.melvibex.parms_modo_request.Params8030;
import com.melvibex.parms_modo_request.Params8037;
import com.melvibex.parms_modo_request.Params8038;
import com.melvibex.parms_modo_request.Params8041;
import com.melvibex.parms_modo_request.Params8044;
import com.melvibex.parms_modo_request.Params8050;
import com.melvibex.parms_modo_request.Params8052;
import com.melvibex.parms_modo_request.Params8053;
import com.melvibex.parms_modo_request.Params8062;
import com.melvibex.parms_modo_request.Params8069;
import com.melvibex.parms_modo_request.Params8070;
import com.melvibex.parms_modo_request.Params9001;
import com.melvibex.parms_modo_request.Params_Driver_Readnotice;
import com.melvibex.parms_modo_request.Params_Grablist;
import com.melvibex.parms_modo_request.PictureUpload;
import com.melvibex.parms_modo_request.RegisterParmsModel;
import com.melvibex.parms_modo_request.Request_Bank;
import com.melvibex.parms_modo_request.Request_UpdateDriver;
import com.melvibex.parms_modo_request.ScoreExchange_mode;
import com.melvibex.parms_modo_request.TaskRequest;
import com.melvibex.parms_modo_request.VerifyParmsModel;
import com.melvibex.parms_modo_request.VersionsUpdate;
import com.melvibex.parms_modo_request.WithdrawCashRequest;
import com.melvibex.parms_modo_response.BaseResponse;
import com.melvibex.parms_modo_response.BeginTimeResponse;
import com.melvibex.parms_modo_response.DriverApplyResponse;
import com.melvibex.parms_modo_response.DriverRecruitResponse;
import com.melvibex.parms_modo_response.NotificationListResult;
import com.melvibex.parms_modo_response.OrderListResult;
import com.melvibex.parms_modo_response.OrderSummaryResponse;
import com.melvibex.parms_modo_response.Response_8012;
import com.melvibex.parms_modo_response.Response_8013;
import com.melvibex.parms_modo_response.Response_8041;
import com.melvibex.parms_modo_response.Response_8044;
import com.melvibex.parms_modo_response.Response_8050;
import com.melvibex.parms_modo_response.Response_8052;
import com.melvibex.parms_modo_response.Response_8053;
import com.melvibex.parms_modo_response.Response_8062;
import com.melvibex.parms_modo_response.Response_8069;
import com.melvibex.parms_modo_response.Response_8070;
import com.melvibex.parms_modo_response.Response_9001;
import com.melvibex.parms_modo_response.Response_9002;
import com.melvibex.parms_modo_response.Response_Bank;
import com.melvibex.parms_modo_response.Response_CitySelect;
import com.melvibex.parms_modo_response.Response_Findcode;
import com.melvibex.parms_modo_response.Response_GrabShopListBycClass;
import com.melvibex.parms_modo_response.Response_HisGoodsList_8039;
import com.melvibex.parms_modo_response.Response_MyIntegral;
import com.melvibex.parms_modo_response.Response_PictureUpload;
import com.melvibex.parms_modo_response.Response_Register;
import com.melvibex.parms_modo_response.Response_UpdateDriver;
import com.melvibex.parms_modo_response.Response_UserInformation;
import com.melvibex.parms_modo_response.Response_Verify;
import com.melvibex.parms_modo_response.Response_VersionUpdate;
import com.melvibex.parms_modo_response.Response_list;
import com.melvibex.parms_modo_response.Response_login;
import com.melvibex.parms_modo_response.TaskResponse;
import com.melvibex.parms_modo_response.WithdrawCashResponse;

import java.util.Date;
import java.util.List;

// builds the NetResponse request objects for each API command
public class RequestFactory {

    /**
     * 0.派车池订单列表
     */
    public static NetResponse getDriverGrablist(Context context) {

        // One Date is formatted once, so the timestamp sent in the request is exactly the text
        // hashed into the MAC below. Formatting a second Date could fall on a different second and
        // make the two disagree.
        Date date =new Date();
        String timestamp = DateFormats.DateFormatter.format(date);
        // The driver id is read from the stored DRIVER_ID preference rather than passed in, so it
        // reflects whoever is saved on this device when the request is built.
        String driver_id = UserPreferences.getValue(context, "DRIVER_ID");
        String version = AppUtils.getVersion(context);
        String token = UserPreferences.getToken(context);
        // The MAC is MD5 of timestamp, token and the app string resource with this id, joined with
        // no separator. Unlike the 8069, 8070 and 8041 builders, no command id is prefixed here.
        String mac = Md5Util.MD5Encode(timestamp + token + context.getResources().getString(2131296366));

        // Driver and Grablist_query are inner classes, so they can only be created through an
        // existing Params_Grablist instance with the params.new syntax.
        Params_Grablist params = new Params_Grablist();
        Params_Grablist.Driver driver = params.new Driver();
        Params_Grablist.Grablist_query query = params.new Grablist_query();

        // Always asks for the first page with start "0" and limit "10". This method has no
        // parameter for later pages, so paging beyond the first ten needs a different builder.
        query.setLimit("10");
        query.setStart("0");

        driver.setDriver_id(driver_id);
        params.setMac(mac);
        params.setTimestamp(timestamp);
        params.setToken(token);
        params.setVersion(version);
        params.setDriver(driver);
        params.setQuery(query);

        // Command 0 with an empty Response_list for the reply. The constructor gets false, and
        // showDialog is then set to true directly on the built object.
        NetResponse request = new NetResponse(0, params, new Response_list(),false);
        request.showDialog = true;
        return request;
    }


    /**
     * 1）查询:司机状态查询 .订单开始
     */
    public static NetResponse beginTime(String cmdid, String timestamp, String version, String token, String mac, String order_id, String distance, String state) {

        // Every field, including mac and timestamp, comes from the caller, who must hash with the
        // same timestamp passed here. Nothing in this method checks or defaults the values before
        // sending them as command 8046.
        BeginTimeRequest beginTimeRequest = new BeginTimeRequest();

        beginTimeRequest.setCmdid(cmdid);
        beginTimeRequest.setDistance(distance);
        beginTimeRequest.setMac(mac);
        beginTimeRequest.setOrder_id(order_id);
        beginTimeRequest.setState(state);
        beginTimeRequest.setTimestamp(timestamp);
        beginTimeRequest.setToken(token);
        beginTimeRequest.setVersion(version);
        // Uses the three-argument NetResponse constructor, so no dialog flag is passed for this
        // command.
        return new NetResponse(8046,beginTimeRequest, new BeginTimeResponse());
    }

    /**
     * 2）增加 .司机已读通知单
     */
    public static NetResponse getDriverReadnotice(Context context, List<String> bill_nos) {

        // Same signing sequence as getDriverGrablist: one timestamp, then a MAC over timestamp,
        // token and the string resource, with no command id prefix.
        Date date =new Date();
        String timestamp = DateFormats.DateFormatter.format(date);
        String driver_id = UserPreferences.getValue(context, "DRIVER_ID");
        String version = AppUtils.getVersion(context);
        String token = UserPreferences.getToken(context);
        String mac = Md5Util.MD5Encode(timestamp + token + context.getResources().getString(2131296366));

        Params_Driver_Readnotice params = new Params_Driver_Readnotice();
        // The bill numbers go to setOrders without any check here, so an empty list still produces
        // a command 1 request.
        params.setOrders(bill_nos);
        params.setDriver_id(driver_id);
        params.setMac(mac);
        params.setTimestamp(timestamp);
        params.setToken(token);
        params.setVersion(version);
        // Command 1 reuses Response_list, the reply type of the grab list, and again forces
        // showDialog to true after construction.
        NetResponse request = new NetResponse(1, params, new Response_list(),false);
        request.showDialog = true;
        return request;
    }



    /**
     * 3）银行名称
     */
    public static NetResponse gainBankNameList(Context context) {
        // The bank name list needs neither a driver id nor an app version; only timestamp, token
        // and MAC are set on the request.
        Date date = new Date();
        String timestamp = DateFormats.DateFormatter.format(date);
        String token = UserPreferences.getToken(context);
        String mac = Md5Util.MD5Encode(timestamp + token + context.getResources().getString(2131296366));

        Request_Bank gainBankNameList = new Request_Bank();
        gainBankNameList.setTimestamp(timestamp);
        gainBankNameList.setToken(token);
        gainBankNameList.setMac(mac);

        // Command 3 passes true as the fourth constructor argument and also sets showDialog to
        // true.
        NetResponse request = new NetResponse(3, gainBankNameList, new Response_Bank(),true);
        request.showDialog = true;
        return request;
    }


    /**
     * 6）司机任务查询
     */
    public static NetResponse taskInquire(Context context) {

        // The same Date feeds both the signature timestamp and the task date, so the two
        // formatters describe one instant. Around midnight this keeps the task day and the signed
        // time consistent with each other.
        Date date = new Date();
        String timestamp = DateFormats.DateFormatter.format(date);
        String taskTime = DateFormats.taskTimeFormatter.format(date);
        String token = UserPreferences.getToken(context);
        String mac = Md5Util.MD5Encode(timestamp + token + context.getResources().getString(2131296366));
        //获取司机ID
		String driver_id = UserPreferences.getValue(context, "DRIVER_ID");

        // Task is an inner class of TaskRequest and must be created through taskRequest.new.
        TaskRequest taskRequest = new TaskRequest();
        TaskRequest.Task task = taskRequest.new Task();

        task.setDriverId(driver_id);
        task.setTaskTime(taskTime);
        taskRequest.setTask(task);
        taskRequest.setTimestamp(timestamp);
        taskRequest.setToken(token);
        taskRequest.setMac(mac);
        // Command 6. Unlike most Context-based builders, no app version is set on this request.
        NetResponse request = new NetResponse(6, taskRequest, new TaskResponse(),false);
        request.showDialog = true;
        return request;
    }


    /**
     * 7）提交司机信息（绑定银行卡）
     */
    public static NetResponse bankMessageCommit(Context context, String bank_id, String subbranch, String bank_card_no){

        // Signing follows the same timestamp, token and resource pattern; the driver id read below
        // becomes the id of the driver record being updated.
        Date date = new Date();
        String timestamp = DateFormats.DateFormatter.format(date);
        String token = UserPreferences.getToken(context);
        String mac =  Md5Util.MD5Encode(timestamp + token + context.getResources().getString(2131296366));
        //获取司机ID
        String driver_id = UserPreferences.getValue(context, "DRIVER_ID");

        Request_UpdateDriver updateDriver = new Request_UpdateDriver();
        Request_UpdateDriver.UpdateDriver driver = updateDriver.new UpdateDriver();
        driver.setBank_card_no(bank_card_no);
        driver.setBank_id(bank_id);
        driver.setSubbranch(subbranch);
        // The driver state is fixed at "6" for every bank card submission, so callers cannot
        // choose it.
        driver.setState("6");
        driver.setId(driver_id);

        updateDriver.setDriver(driver);
        updateDriver.setMac(mac);
        updateDriver.setTimestamp(timestamp);
        updateDriver.setToken(token);

        // Sent as command 2 through the three-argument constructor, with showDialog then set to
        // true by hand.
        NetResponse request =  new NetResponse ( 2, updateDriver, new Response_UpdateDriver ());
        request.showDialog=true;
        return  request ;
    }

    /**
     * 1）我的积分接口
     */
    public static NetResponse getPersonnalIntegral(String cmdid, String timestamp, String user_id,
                                                   String role, String start,
                                                   String limit, String version,
                                                   String token, String mac,boolean isShowDialog) {

        // Paging values arrive as strings and are copied into a PageParams, so any number
        // formatting is the caller's job. The user bean carries the role and user id.
        GrabPersonalIntegral request = new GrabPersonalIntegral();
        PageParams query = new PageParams();
        GrabPersonalIntegral_user user = new GrabPersonalIntegral_user();

        request.setQuery(query);
        request.setUser(user);
        request.setCmdid(cmdid);
        request.setMac(mac);
        request.setTimestamp(timestamp);
        request.setToken(token);
        request.setVersion(version);

        query.setLimit(limit);
        query.setStart(start);

        user.setRole(role);
        user.setUser_id(user_id);

        // Command 8008. Here the caller's isShowDialog is passed as the fourth constructor
        // argument instead of being set on the field.
        return  new NetResponse (8008, request, new Response_MyIntegral() ,isShowDialog);
    }
    /**
     * 	2）控制指令 .订单完成
     */
    public static NetResponse orderDone(String cmdid, String timestamp,String version, String token, String mac,String driver_id,
                                        String order_id,String bill_pic,String sys_version,String longitude,String latitude,
                                        String address,boolean isShowDialog) {

        // sys_version goes into a separate SystemLonginModle block, distinct from the version
        // field on the request envelope, so both must be supplied.
        Params8038 request = new Params8038();
        SystemLonginModle system = new SystemLonginModle();
        system.setVersion(sys_version);
        request.setSystem(system);
        request.setCmdid(cmdid);
        request.setMac(mac);
        request.setTimestamp(timestamp);
        request.setToken(token);
        request.setVersion(version);

        Order8038 order = new Order8038();
        order.setOrder_id(order_id);
        order.setDriver_id(driver_id);
        order.setBill_pic(bill_pic);
        request.setOrder(order);
        // The Address block is attached only when longitude, latitude and address are all
        // non-null. For example, coordinates with a null address send no location at all. Empty
        // strings still count as present, because only null is tested.
        if(longitude != null && latitude != null && address != null) {
            Address address1 = new Address();
            address1.setAddress(address);
            address1.setLatitude(latitude);
            address1.setLongitude(longitude);
            request.setAddress(address1);
        }
        // The 8038 reply is parsed into Response_UserInformation, the same type used for the 8040
        // user information query.
        return  new NetResponse (8038, request, new Response_UserInformation(),isShowDialog);
    }
    /**
     * 3）查询 .司机订单汇总
     */
    public static NetResponse getDriverOrdersSummary(Context context) {

        // Builds everything itself from the Context, including the cmdid literal, so callers only
        // pass the Context.
        Date date = new Date();
        String timestamp = DateFormats.DateFormatter.format(date);
        String version = AppUtils.getVersion(context);
        String token = UserPreferences.getToken(context);
        // The command id "8070" is prefixed to the hashed text, giving MD5 of 8070, then
        // timestamp, token and resource. The prefix must match the cmdid set below or the two no
        // longer describe the same command.
        String mac = Md5Util.MD5Encode("8070" + timestamp + token + context.getResources().getString(2131296366));

        String user_id = UserPreferences.getValue(context, "DRIVER_ID");

        Params8070 request = new Params8070();

        request.setCmdid("8070");
        request.setMac(mac);
        // Role is fixed at "2", and the stored driver id is sent as the user_id; the notice
        // summary and ad builders use the same "2".
        request.setRole("2");
        request.setTimestamp(timestamp);
        request.setToken(token);
        request.setUser_id(user_id);
        request.setVersion(version);
        // Command 8070 uses the three-argument constructor, so no dialog flag is passed.
        return  new NetResponse (8070, request, new Response_8070());
    }


    /**
     *  4）查询: 订单列表
     *      '8021'
     */
    public static NetResponse getOrderListApi(String cmdid, String timestamp, String user_id,
                                              String role, String start,
                                              String limit, String version,
                                              String token, String mac,boolean isShowDialog) {
        // All values come from the caller. start and limit are copied as strings into PageParams,
        // and role with user_id go into UserOrderDetail.
        OrderListRequest request = new OrderListRequest();
        UserOrderDetail user = new UserOrderDetail();
        PageParams query = new PageParams();

        query.setLimit(limit);
        query.setStart(start);
        user.setRole(role);
        user.setUser_id(user_id);
        request.setCmdid(cmdid);
        request.setMac(mac);
        request.setQuery(query);
        request.setTimestamp(timestamp);
        request.setToken(token);
        request.setUser(user);
        request.setVersion(version);

        // Command 8021 with an OrderListResult reply; the caller's isShowDialog is forwarded.
        return  new NetResponse (8021, request, new OrderListResult(),isShowDialog);
    }
    /**
     * 5）查询： 订单详情
     * 		'8022'
     */
    public static  NetResponse getOrderDetail(String cmdid, String timestamp,
                                              String version, String token,
                                              String mac,String user_id,
                                              String role,String bill_no,
                                              String order_id,boolean isShowDialog)
    {
        // The envelope fields are copied first; the generic User bean carries only user_id and
        // role for this command.
        OrderDetailRequestParams request = new OrderDetailRequestParams();
        request.setCmdid(cmdid);
        request.setMac(mac);
        request.setTimestamp(timestamp);
        request.setToken(token);
        request.setVersion(version);
        User user = new User();
        user.setUser_id(user_id);
        user.setRole(role);
        request.setUser(user);
        OrderSummary order = new OrderSummary();
        // bill_no and order_id are each optional, and only non-null values are set, so an order
        // can be named by either or both. If both are null, an empty OrderSummary is still
        // attached.
        if(null != bill_no){
            order.setBill_no(bill_no);
        }
        if(null != order_id){
            order.setOrder_id(order_id);
        }
        request.setOrder(order);
        // Command 8022 with an OrderSummaryResponse reply and the caller's dialog flag.
        return  new NetResponse(8022, request, new OrderSummaryResponse(), isShowDialog);
    }
    /**
     *  6 控制指令 .意向订单
     *
     */
    public static NetResponse orderQiang(String cmdid, String timestamp,String version, String token, String mac,String user_id,String id){
        // The user_id argument is written to the order's driver_id, and id becomes its order_id.
        Params8030 request = new Params8030();
        request.setCmdid(cmdid);
        request.setMac(mac);
        Order8030 order = new Order8030();
        order.setDriver_id(user_id);
        order.setOrder_id(id);
        request.setOrder(order);
        request.setTimestamp(timestamp);
        request.setToken(token);
        request.setVersion(version);
        // Command 8030 parses its reply into the generic BaseResponse rather than a
        // command-specific type.
        return  new NetResponse (8030, request, new BaseResponse());
    }
    /**
     * 7 增加 .取货
     * '8037'
     */
    public static  NetResponse orderPickUp(String cmdid, String timestamp,
                                           String version, String token,
                                           String mac,String user_id,
                                           String order_id,String bill_no,
                                           String sys_version,boolean isShowDialog)
    {
        // As in orderDone, sys_version goes into a separate system block, while version stays on
        // the envelope.
        Params8037 request = new Params8037();
        SystemLonginModle system = new SystemLonginModle();
        system.setVersion(sys_version);
        request.setSystem(system);
        request.setCmdid(cmdid);
        request.setMac(mac);
        request.setTimestamp(timestamp);
        request.setToken(token);
        request.setVersion(version);
        Order8037 order = new Order8037();
        // order_id and bill_no are each set only when non-null, matching getOrderDetail, but
        // driver_id is always set even when user_id is null.
        if(order_id != null) {
            order.setOrder_id(order_id);
        }
        if(bill_no != null){
            order.setBill_no(bill_no);
        }
        order.setDriver_id(user_id);
        request.setOrder(order);
        // The 8037 reply is parsed into Response_PictureUpload, the same type the 8007 picture
        // upload builder uses.
        return  new NetResponse (8037, request, new Response_PictureUpload(),isShowDialog);
    }
    /**
     * 9）控制指令 .订单取消
     */
    public static NetResponse orderCancel(String cmdid, String timestamp,
                                          String version, String token,
                                          String mac,String user_id,
                                          String order_id,
                                          String cancel_reason,String reason_detail,
                                          String role){
        // cancel_reason and order_id are always copied. The user block below is attached after the
        // order.
        Params8016 request = new Params8016();
        request.setCmdid(cmdid);
        request.setMac(mac);
        Order8016 order = new Order8016();
        order.setCancel_reason(cancel_reason);
        order.setOrder_id(order_id);
        // TextUtils.isEmpty treats null and "" alike, so reason_detail is left unset in both
        // cases. cancel_reason, by contrast, is set even when empty.
        if(!TextUtils.isEmpty(reason_detail)) {
            order.setReason_detail(reason_detail);
        }
        request.setOrder(order);
        request.setTimestamp(timestamp);
        request.setToken(token);
        // Reuses the User8044 bean, the same one the 8044 transaction query uses, to carry role
        // and user id.
        User8044 user  = new User8044();
        user.setRole(role);
        user.setUser_id(user_id);
        request.setUser(user);
        request.setVersion(version);
        // Command 8016 with a BaseResponse reply and no dialog flag.
        return  new NetResponse(8016, request, new BaseResponse());
    }
    /**
     * 10 查询: 按分类获取商品列表
     * '8010'
     */
    public static NetResponse getGrabShopListBycClass(String cmdid, String timestamp, String userid,
                                                      String role,String city_code, String type_id,
                                                      String start ,String limit, String version,
                                                      String token, String mac){
        // Despite its name, the local called request is the goods bean. The outer
        // getGrabShopListBycClass object is the one actually sent.
        GrabShopListBycClass getGrabShopListBycClass = new GrabShopListBycClass();
        GrabShopListBycClass_Goods request = new GrabShopListBycClass_Goods();
        PageParams query = new PageParams();
        GrabShopListBycClass_user user= new GrabShopListBycClass_user();

        getGrabShopListBycClass.setGoods(request);
        getGrabShopListBycClass.setQuery(query);
        getGrabShopListBycClass.setUser(user);
        getGrabShopListBycClass.setCmdid(cmdid);
        getGrabShopListBycClass.setMac(mac);
        getGrabShopListBycClass.setTimestamp(timestamp);
        getGrabShopListBycClass.setToken(token);
        getGrabShopListBycClass.setVersion(version);

        // city_code and type_id go on the goods bean, role and user id on the user bean, and
        // paging on the query bean.
        request.setCity_code(city_code);
        request.setType_id(type_id);
        user.setRole(role);
        user.setUser_id(userid);
        query.setLimit(limit);
        query.setStart(start);
        // Command 8010 through the three-argument constructor.
        return  new NetResponse (8010, getGrabShopListBycClass, new Response_GrabShopListBycClass());
    }
    /**
     * 12 查询 .历史兑换列表
     * 	8039
     */
    public static NetResponse getExchangeList(String cmdid, String timestamp, String userid,
                                              String role, String start,
                                              String limit, String version,
                                              String token, String mac,boolean isShowDialog){

        // The local variable shares its class's name. Java resolves an ambiguous simple name to a
        // variable before a type, so every HisGoodsList_8039 call below is an instance call on
        // this object.
        HisGoodsList_8039 HisGoodsList_8039 = new HisGoodsList_8039();
        // Here the local named request is the paging bean, not the outer request.
        PageParams request = new PageParams();
        HisGoodsList_8039_User user = new HisGoodsList_8039_User();

        HisGoodsList_8039.setQuery(request);
        HisGoodsList_8039.setUser(user);
        HisGoodsList_8039.setCmdid(cmdid);
        HisGoodsList_8039.setMac(mac);
        HisGoodsList_8039.setTimestamp(timestamp);
        HisGoodsList_8039.setToken(token);
        HisGoodsList_8039.setVersion(version);

        request.setLimit(limit);
        request.setStart(start);
        user.setRole(role);
        user.setUser_id(userid);
        // Command 8039 with the caller's dialog flag forwarded.
        return  new NetResponse(8039, HisGoodsList_8039, new Response_HisGoodsList_8039(),isShowDialog);
    }
    /**
     * 17  		查询 .帮助与反馈
     * ''8028'
     *
     * @param cmdid
     * @param timestamp
     * @param user_id
     * @param role
     * @param content
     * @param version
     * @param token
     * @param mac
     * @return
     */
    public static NetResponse addFeedback(String cmdid, String timestamp,
                                          String user_id,
                                          String role, String content,
                                          String version, String token,
                                          String mac){

        // Three beans are built: the envelope, the feedback body holding only the content, and the
        // user holding role and user id.
        Feedback feedback = new Feedback();
        Feedback_feedback feedback_feedback = new Feedback_feedback();
        Feedback_User feedback_user = new Feedback_User();

        feedback.setFeedback(feedback_feedback);
        feedback.setUser(feedback_user);
        feedback.setCmdid(cmdid);
        feedback.setMac(mac);
        feedback.setTimestamp(timestamp);
        feedback.setToken(token);
        feedback.setVersion(version);

        // Content is copied without any length or emptiness check in this method.
        feedback_feedback.setContent(content);
        feedback_user.setRole(role);
        feedback_user.setUser_id(user_id);

        // Command 8028 with a BaseResponse reply.
        return  new NetResponse(8028, feedback, new BaseResponse());
    }
    /**
     * 17.3	查询 .全部消息通知
     * '8014'
     *
     * @param cmdid
     * @param timestamp
     * @param user_id
     * @param role
     * @param start
     * @param limit
     * @param version
     * @param token
     * @param mac
     * @param msgType
     * @param isShowDialog
     * @return
     */
    public static NetResponse getNotificationListApi(String cmdid, String timestamp, String user_id,
                                                     String role, String start, String limit,
                                                     String version, String token, String mac,
                                                     String msgType,boolean isShowDialog
    ){

        // Reuses OrderListRequest and UserOrderDetail from getOrderListApi. It differs only in
        // setting msg_type and in sending command 8014 with a NotificationListResult reply.
        OrderListRequest request = new OrderListRequest();
        UserOrderDetail user = new UserOrderDetail();
        PageParams query = new PageParams();

        query.setLimit(limit);
        query.setStart(start);
        user.setRole(role);
        user.setUser_id(user_id);
        request.setCmdid(cmdid);
        request.setMac(mac);

        // msgType is copied as given; nothing here checks it against known values.
        request.setMsg_type(msgType);
        request.setQuery(query);
        request.setTimestamp(timestamp);
        request.setToken(token);
        request.setUser(user);
        request.setVersion(version);

        // Command 8014 forwards the caller's dialog flag.
        return  new NetResponse (8014, request, new NotificationListResult(),isShowDialog);
    }
    /*
	 *
	 * 18  	控制指令 .图片上传接口
	 *  	''8007'
	 *
	 */
    public static  NetResponse getPictureUploadAPI(String cmdid, String timestamp,
                                                   String user_id, String role,
                                                   String pic_type,String pic_file,
                                                   String version, String token,
                                                   String mac,boolean isShowDialog)
    {

        // The picture travels as the pic_file string, in whatever form the caller produced it,
        // together with its type and the owner's role and user id.
        PictureUpload request  = new PictureUpload();
        PictureUpload_pic pic =  new PictureUpload_pic();

        request.setPic(pic);
        request.setCmdid(cmdid);
        request.setMac(mac);
        request.setTimestamp(timestamp);
        request.setToken(token);
        request.setVersion(version);

        pic.setPic_file(pic_file);
        pic.setPic_type(pic_type);
        pic.setRole(role);
        pic.setUser_id(user_id);
        // Command 8007 with a Response_PictureUpload reply.
        return  new NetResponse (8007, request, new Response_PictureUpload(),isShowDialog);
    }
    /**
     * 21	根据订单号获取账单
     * '8053'
     *  @param cmdid
     * @param timestamp
     * @param version
     * @param token
     * @param mac
     * @param order_id
     */
    public static NetResponse getSonOrderfinsh(String cmdid, String timestamp,
                                           String version, String token,
                                           String mac,String order_id,
                                           String driver_id)
    {

        // Order id and driver id sit flat on Params8053 rather than in a nested order bean.
        Params8053 request = new Params8053();
        request.setCmdid(cmdid);
        request.setDriver_id(driver_id);
        request.setMac(mac);
        request.setOrder_id(order_id);
        request.setTimestamp(timestamp);
        request.setToken(token);
        request.setVersion(version);
        // Command 8053 always passes true as the fourth argument, regardless of the caller.
        return  new NetResponse (8053, request, new Response_8053(),true);
    }
    /*
     * 23 	注册 
     *  	''8002' 
     * 
     */
    public static NetResponse getRegisterApi(String cmdid, String timestamp, 
    										String version, String token, 
    										String source, String mac,  
    										String mobile_no, String name, 
    										String userpass, String role,  
    										String code, String system_name, 
    										String sys_version, String city_code, 
    										String car_no, String car_name )
    {
    	
    	// Sixteen arguments are split across three beans: envelope fields on the request, system
    	// name and version on the system bean, and the rest on the user bean.
    	RegisterParmsModel request = new RegisterParmsModel();
    	SystemRegisterModle system = new SystemRegisterModle();
    	UserRegisterModel user = new UserRegisterModel();
    	
    	
    	request.setCmdid(cmdid);
    	request.setVersion(version);
    	request.setMac(mac);
    	request.setSystem(system);
    	request.setTimestamp(timestamp);
    	request.setToken(token);
    	request.setUser(user);
    	
    	// system_name and sys_version are the only fields of the system block for registration.
    	system.setName(system_name);
    	system.setVersion(sys_version);
    	
    	// Nine user fields are copied. userpass is sent exactly as received, because this method
    	// applies no hashing of its own.
    	user.setName(name);
    	user.setCar_no(car_no);
    	user.setSource(source);
    	user.setCity_code(city_code);
    	user.setCode(code);
    	user.setMobile_no(mobile_no);
    	user.setCar_name(car_name);
    	user.setRole(role);
    	user.setUserpass(userpass);
    	// Command 8002 with a Response_Register reply.
    	return  new NetResponse (8002, request, new Response_Register());
    }
    
    /**
     * 24获取验证码
     * '8003'
     *  @param cmdid
     * @param timestamp
     * @param version
     * @param token
     * @param mac
     */
	public static NetResponse getVerifyApi(String cmdid, String timestamp,  
			   								String mobile_no, String role, 
			   								 String version, String token, 
			   								String mac, String code_type) 
	{

		// The generic User bean, also used by getOrderDetail, here carries mobile number, role and
		// code_type.
		VerifyParmsModel request = new VerifyParmsModel(); 
		User user = new User();
		user.setMobile_no(mobile_no);
		user.setRole(role);
		user.setCode_type(code_type);
		request.setCmdid(cmdid);
		request.setTimestamp(timestamp);
		request.setVersion(version);
		request.setToken(token);
		request.setMac(mac);
		request.setUser(user);
		// Command 8003 with a Response_Verify reply.
		return  new NetResponse(8003, request, new Response_Verify());
	}
	/**
	 * 25客户端版本升级检查
	 * ''8004'
	 *  @param cmdid
	 * @param timestamp
	 * @param version
	 * @param token
	 * @param mac
	 */
	
	public static NetResponse  getVersionsUpdate(String cmdid, String timestamp,
													String version, String platform_type, 
													String role,  String token, 
													String mac)
	{
		// Platform type and role travel in the nested update bean, while version stays on the
		// envelope.
		VersionsUpdate request  = new VersionsUpdate();
		VersionsUpdate_Update update = new VersionsUpdate_Update();
		request.setUpdate(update);
		request.setCmdid(cmdid);
		request.setMac(mac);
		request.setTimestamp(timestamp);
		request.setVersion(version);
		request.setToken(token);
		
		update.setPlatform_type(platform_type);
		update.setRole(role);
		// Command 8004 passes false explicitly as the fourth argument.
		return  new NetResponse ( 8004, request, new Response_VersionUpdate(), false);
	}
	
	/**
	 * 26拉取城市列表
	 * ''8029'
	 *  @param cmdid
	 * @param timestamp
	 * @param version
	 * @param token
	 * @param mac
	 */
	public static NetResponse  getCityList(String cmdid, String timestamp,String version, 
											String token,  String mac)
	{
		
		// Only the five envelope fields are sent; the city list request has no body of its own.
		CitySelect_Model request = new CitySelect_Model();
		request.setCmdid(cmdid);
		request.setMac(mac);
		request.setTimestamp(timestamp);
		request.setToken(token);
		request.setVersion(version);
		
		// Command 8029 with a Response_CitySelect reply.
		return  new NetResponse ( 8029, request, new Response_CitySelect());
	}
	
	/**
	 * 28登录
	 *  	''8001'
	 *  @param cmdid
	 * @param timestamp
	 * @param version
	 * @param token
	 * @param mac
	 */
	public static NetResponse  getLoginApi(String cmdid, String timestamp,
												String username,String userpass,
												String role, String version,
												String token, String mac,
												String sys_version)
	{
		
		// As in orderDone and orderPickUp, sys_version goes into a SystemLonginModle separate from
		// the envelope version.
		LonginParmsModel request = new LonginParmsModel();
		SystemLonginModle system = new SystemLonginModle();
		system.setVersion(sys_version);
		request.setSystem(system);
		UserLonginModel user = new UserLonginModel(); 
		request.setCmdid(cmdid);
		request.setMac(mac);
		request.setTimestamp(timestamp);
		request.setToken(token);
		request.setVersion(version);
		// username and userpass are copied unchanged, so any hashing of the password must happen
		// before this call.
		user.setRole(role);
		user.setUsername(username);
		user.setUserpass(userpass);
		request.setUser(user);
		// Command 8001 always passes true as the fourth argument.
		return  new NetResponse (8001, request, new Response_login(),true);
		
	}
	
	/**
	 *  22 	上传司机位置与行驶状态
	 *  	''8032'
	 *  @param cmdid
	 * @param timestamp
	 * @param version
	 * @param token
	 */

	public static NetResponse  getTodayCarAPI(String cmdid, String timestamp,
												String version, String token, 
												String mac, String driver_id,
												String longitude,String latitude,
												String driving_state,String address,
												String sys_version,boolean isShowDialog)
	{
		
		// The driver bean carries position and driving state, and the system block carries
		// sys_version.
		DepartModel request = new DepartModel();
		SystemLonginModle system = new SystemLonginModle();
		system.setVersion(sys_version);
		request.setSystem(system);
		Depart_Driver_Model driver = new Depart_Driver_Model();
		request.setDriver(driver);

		request.setCmdid(cmdid);
		request.setMac(mac);
		request.setTimestamp(timestamp);
		request.setToken(token);
		request.setVersion(version);

		// All location fields are set unconditionally, even when null. By contrast, orderDone
		// omits its Address whenever any part of it is null.
		driver.setAddress(address);
		driver.setDriver_id(driver_id);
		driver.setDriving_state(driving_state);
		driver.setLatitude(latitude);
		driver.setLongitude(longitude);
		// Command 8032 with a BaseResponse reply and the caller's dialog flag.
		return  new NetResponse (8032, request, new BaseResponse(),isShowDialog);
	}
	
	
	/**
	 *  20 	查询 .通知汇总
	 *  	''8069'
	 */

	public static NetResponse  getNoticeSummary(Context context)
	{
		
		// Mirrors getDriverOrdersSummary, building timestamp, version, token and MAC from the
		// Context.
		Date date = new Date();
		String timestamp = DateFormats.DateFormatter.format(date);
		String version = AppUtils.getVersion(context);
		String token = UserPreferences.getToken(context);
		// The hashed text starts with "8069", which must match the cmdid literal set below.
		String mac = Md5Util.MD5Encode("8069" + timestamp + token + context.getResources().getString(2131296366));

		String driver_id = UserPreferences.getValue(context, "DRIVER_ID");

		Params8069 request = new Params8069();

		request.setCmdid("8069");
		request.setMac(mac);
		request.setRole("2");
		request.setTimestamp(timestamp);
		request.setToken(token);
		request.setUser_id(driver_id);
		request.setVersion(version);

		// Command 8069 with a Response_8069 reply and no dialog flag.
		return  new NetResponse (8069, request, new Response_8069());
	}
	
	/**
	 *  21 	查询 .获取支付订单号
	 *  	9002
	 *  @param cmdid
	 * @param timestamp
	 * @param version
	 * @param token
	 */

	public static NetResponse  getOrderNumberZFB(String cmdid, String timestamp,
													String version, String token, 
													String mac, String user_id,
													String   sub,String pay_type)
	{
		
		// The sub argument becomes orderAmount. This builder and getOrderNumberYL fill the same
		// Params9001 fields and differ only in command id and reply type.
		Params9001 request = new Params9001();
		request.setCmdid(cmdid);
		request.setMac(mac);
		request.setOrderAmount(sub);
		request.setPayType(pay_type);
		request.setTimestamp(timestamp);
		request.setToken(token);
		request.setUser_id(user_id);
		request.setVersion(version);
		// Sent as command 9002 with a Response_9002 reply, although the parameter bean is
		// Params9001.
		return  new NetResponse (9002, request, new Response_9002());
	}
	
	/**
	 *  22	查询 .获取支付订单号
	 *  	9001
	 *  @param cmdid
	 * @param timestamp
	 * @param version
	 * @param token
	 */

	public static NetResponse  getOrderNumberYL(String cmdid, String timestamp,
													String version, String token, 
													String mac, String user_id,
													String   sub,String pay_type)
	{
		
		// Same field mapping as getOrderNumberZFB: sub becomes orderAmount and pay_type becomes
		// payType.
		Params9001 request = new Params9001();
		request.setCmdid(cmdid);
		request.setMac(mac);
		request.setOrderAmount(sub);
		request.setPayType(pay_type);
		request.setTimestamp(timestamp);
		request.setToken(token);
		request.setUser_id(user_id);
		request.setVersion(version);
		// Command 9001 with a Response_9001 reply.
		return  new NetResponse(9001, request, new Response_9001());
	}
	/**
	 *  23 	12.1	控制指令 .兑换物品
	 *  	''8012'
	 *  @param cmdid
	 * @param timestamp
	 * @param version
	 * @param token
	 */

	public static NetResponse  scoreExchangeAPI(String cmdid, String timestamp,
													String user_id, String role,
													String city_code, String pro_id,
													String receiver, String mobile_no,
													String address, String version,
													String token, String mac,
													String pro_num){
		
		// Every order detail goes on the score order bean, while the envelope carries only cmdid,
		// mac, timestamp, token and version.
		ScoreExchange_mode request = new ScoreExchange_mode();
		ScoreExchange_Score_Order order = new ScoreExchange_Score_Order();
		
		request.setScore_order(order);
		request.setCmdid(cmdid);
		request.setMac(mac);
		request.setTimestamp(timestamp);
		request.setToken(token);
		request.setVersion(version);
		
		// Address, city, product, receiver, role, user and quantity are all copied as strings, so
		// no arithmetic on the quantity happens here.
		order.setAddress(address);
		order.setCity_code(city_code);
		order.setMobile_no(mobile_no);
		order.setPro_id(pro_id);
		order.setReceiver(receiver);
		order.setRole(role);
		order.setUser_id(user_id);
		order.setMobile_no(mobile_no);
		order.setPro_num(pro_num);
		// Command 8012 with a Response_8012 reply.
		return  new NetResponse (8012, request, new Response_8012());
	}
	/**
	 * 24 查询 .车辆列表
     *  	'8013'
     *  @param cmdid
     * @param timestamp
     * @param version
     * @param token
     * @param mac
     */
	public static NetResponse  GetvehiclesList(String cmdid, String timestamp,
			String city_code, String version, 
			String token, String mac,boolean isShowDialog){

		// The city code is the only filter sent for the vehicle list.
		Params8013 request = new Params8013();
		request.setCity_code(city_code);
		request.setCmdid(cmdid);
		request.setMac(mac);
		request.setTimestamp(timestamp);
		request.setToken(token);
		request.setVersion(version);
		// Command 8013 forwards the caller's dialog flag.
		return  new NetResponse (8013, request, new Response_8013(),isShowDialog);
	}
	/**
	 * 26 	查询 .行程的预算
	 *  			'8052'
	 *  @param cmdid
	 * @param timestamp
	 * @param version
	 * @param token
	 * @param mac
	 */
	public static NetResponse  getTaximeter(String cmdid, String timestamp,
			String version, String token, 
			String mac, String order_id,String distance,
			String state,String road_price,String park_price,
			String price,boolean isShowDialog){
		
		// Distance, road, parking and base prices are passed as strings with no arithmetic. Any
		// computed estimate comes back in the Response_8052 reply.
		Params8052 request = new Params8052();
		request.setCmdid(cmdid);
		request.setDistance(distance);
		request.setMac(mac);
		request.setOrder_id(order_id);
		request.setPark_price(park_price);
		request.setPrice(price);
		request.setRoad_price(road_price);
		request.setState(state);
		request.setTimestamp(timestamp);
		request.setToken(token);
		request.setVersion(version);
		
		// Command 8052 forwards the caller's dialog flag.
		return  new NetResponse(8052, request, new Response_8052(),isShowDialog);
	}
	
	
	/**
	 * 27 	查询 .目的地列表
	 *  			'8050'
	 *  @param cmdid
	 * @param timestamp
	 * @param version
	 * @param token
	 * @param mac
	 */
	public static NetResponse  getDestinationList(String cmdid, String timestamp,
			String version, String token, 
			String mac, String order_id, String user_id){
		
		// User id and order id sit flat on Params8050 next to the envelope fields.
		Params8050 request = new Params8050();
		request.setCmdid(cmdid);
		request.setMac(mac);
		request.setTimestamp(timestamp);
		request.setToken(token);
		request.setVersion(version);
		request.setUser_id(user_id);
		request.setOrder_id(order_id);
		
		// Command 8050 with a Response_8050 reply.
		return  new NetResponse(8050, request, new Response_8050());
	}
	/**
	 * 30查询 .获取推荐链接
	 *  			'8062'
	 *  @param cmdid
	 * @param timestamp
	 * @param version
	 * @param token
	 * @param mac
	 */
	
	public static NetResponse  getRecordmentUrlApi(String cmdid, String timestamp,
			String version, String token, 
			String mac, String recommendUserId, 
			String city_code){
		
		// recommendUserId and city_code are the only body fields besides the envelope.
		Params8062 request = new Params8062();
		request.setCmdid(cmdid);
		request.setMac(mac);
		request.setTimestamp(timestamp);
		request.setToken(token);
		request.setVersion(version);
		request.setRecommendUserId(recommendUserId);
		request.setCity_code(city_code);
		
		// Command 8062 with a Response_8062 reply.
		return  new NetResponse(8062, request, new Response_8062());
		
	}
	
	/**
	 * 33 	查询 .获取用户信息
	 *  	'8040'
	 *  @param cmdid
	 * @param timestamp
	 * @param version
	 * @param token
	 * @param mac
	 * @param user_id
	 * @param role
	 */
	public static NetResponse getUserInformationAPI(String cmdid, String timestamp,  
			   								String version, String token, 
			   								String mac, String user_id,
			   								String role
			   								){
		// Role and user id go into a nested user bean attached before its fields are filled.
		GetUserInformationModel getUserInfo = new GetUserInformationModel();
		GetUserInformation_user user = new GetUserInformation_user();
		getUserInfo.setUser(user);
		getUserInfo.setCmdid(cmdid);
		getUserInfo.setMac(mac);
		getUserInfo.setTimestamp(timestamp);
		getUserInfo.setToken(token);
		getUserInfo.setVersion(version);
		
		user.setRole(role);
		user.setUser_id(user_id);
		
		// Command 8040 passes false explicitly as the fourth argument.
		return  new NetResponse (8040, getUserInfo, new Response_UserInformation(), false);
	}

	/**
	 * 查询 .交易记录
	 *  	'8044'
	 */
	public static NetResponse getTransaction(String cmdid, String timestamp,
			String version, String token,
			String mac, String user_id,
			String role, String start,
			String limit, boolean isShowDialog){

		// The user block reuses User8044, and paging uses PageParams with string start and limit.
		Params8044 request = new Params8044();
		request.setCmdid(cmdid);
		request.setTimestamp(timestamp);
		request.setVersion(version);
		request.setToken(token);
		request.setMac(mac);
		User8044 user = new User8044();
		user.setRole(role);
		user.setUser_id(user_id);
		request.setUser(user);
		PageParams query = new PageParams();
		query.setLimit(limit);
		query.setStart(start);
		request.setQuery(query);

		// Command 8044 forwards the caller's dialog flag.
		return  new NetResponse(8044, request, new Response_8044(), isShowDialog);
	}

	/**
	 * 找回密码
	 *  	'8020'
	 */
	public static NetResponse getfinshAPI(String cmdid, String timestamp,
			String version, String token,
			String mac, String mobile_no,
			String userpass, String role,
			String code){

		// Mobile number, new password, role and verification code travel together in the
		// UserFindCode bean.
		ForgetCode request = new ForgetCode();
		UserFindCode user = new UserFindCode();
		request.setCmdid(cmdid);
		request.setMac(mac);
		request.setTimestamp(timestamp);
		request.setToken(token);
		request.setVersion(version);
		request.setUser(user);

		// The code is expected to come from an earlier 8003 verification request, whose code_type
		// the caller chose.
		user.setCode(code);
		user.setMobile_no(mobile_no);
		user.setRole(role);
		user.setUserpass(userpass);

		// Command 8020 with a Response_Findcode reply.
		return  new NetResponse(8020, request, new Response_Findcode());
	}
	
	/**
	 * 司机应聘申请
	 */

	public static NetResponse  recruitApply(Context context,String grab_id)
	{

		// Signing follows the unprefixed pattern: MD5 of timestamp, token and the string resource.
		Date date = new Date();
		String timestamp = DateFormats.DateFormatter.format(date);
		String token = UserPreferences.getToken(context);
		String mac = Md5Util.MD5Encode(timestamp + token + context.getResources().getString(2131296366));

		String driver_id = UserPreferences.getValue(context, "DRIVER_ID");
		// The city code is read from the CITY_CODE preference, next to the stored driver id.
		String city_code = UserPreferences.getValue(context,"CITY_CODE");
		String version = AppUtils.getVersion(context);

		DriverApplyRequest request = new DriverApplyRequest();
		request.setCity_code(city_code);
		// grab_id becomes the request id, identifying the recruitment the driver applies to.
		request.setId(grab_id);
		request.setDriver_id(driver_id);
		request.setMac(mac);
		request.setTimestamp(timestamp);
		request.setToken(token);
		request.setVersion(version);
		// Command 5 passes true and also sets showDialog to true.
		NetResponse response = new NetResponse(5, request, new DriverApplyResponse(),true);
		response.showDialog = true;
		return  response;
	}

	/**
	 * 画圈招募
	 */

	public static NetResponse  driverRecruit(Context context,int start,int limit)
	{

		// Uses the same unprefixed MAC as recruitApply, but sends no driver id.
		Date date = new Date();
		String timestamp = DateFormats.DateFormatter.format(date);
		String token = UserPreferences.getToken(context);
		String mac = Md5Util.MD5Encode(timestamp + token + context.getResources().getString(2131296366));

		String city_code = UserPreferences.getValue(context,"CITY_CODE");
		String version = AppUtils.getVersion(context);

		DriverRecruitRequest request = new DriverRecruitRequest();
		request.setCity_code(city_code);
		request.setMac(mac);
		request.setTimestamp(timestamp);
		request.setToken(token);
		request.setVersion(version);
		// start and limit are ints here, unlike the string paging used elsewhere. For example,
		// start 0 with limit 10 requests the first ten entries.
		request.setStart(start);
		request.setLimit(limit);
		// Command 4 passes false to the constructor and then sets showDialog to true.
		NetResponse response = new NetResponse(4, request, new DriverRecruitResponse(),false);
		response.showDialog = true;
		return  response;
	}

	/**
	 * 37	广告查询
	 *  '8041'
	 */
	public static NetResponse  getADs(Context context)
	{

		// Everything is built from the Context. The cmdid "8041" is prefixed to the hashed text,
		// like the 8069 and 8070 builders.
		Date date = new Date();
		String timestamp = DateFormats.DateFormatter.format(date);
		String version = AppUtils.getVersion(context);
		String token = UserPreferences.getToken(context);
		String mac = Md5Util.MD5Encode("8041" + timestamp + token + context.getResources().getString(2131296366));

		String city_code = UserPreferences.getValue(context,"CITY_CODE");
		// The screen width picks one of three resolution strings. For example, 600 gives 480*800,
		// 720 gives 720*1280, and 1080 gives 1080*1920.
		int screenWidth = ScreenUtils.getScreenWidth(context);
		String resolution = "";
		// The ranges are up to 600, then 601 to 900, then anything wider. Because the chain ends
		// in else, the initial empty string is always replaced.
		if(screenWidth<=600){
			resolution= "480*800";
		}else if(600<screenWidth && screenWidth<=900){
			resolution= "720*1280";
		}else {
			resolution= "1080*1920"; 
		}
        Params8041 getADs = new Params8041();
        getADs.setCity_code(city_code);
        getADs.setCmdid("8041");
        getADs.setMac(mac);
        getADs.setResolution(resolution);
        getADs.setTimestamp(timestamp);
        getADs.setToken(token);
        // The user type is fixed at "2", the same value the summaries send as role.
        getADs.setUser_type("2");
        getADs.setVersion(version);

		// Command 8041 with a Response_8041 reply and no dialog flag.
		return  new NetResponse(8041, getADs, new Response_8041());
	}

    /**
     * 38	广告查询
     *  '8041'
     * @param ADType 广告类型
     */
    public static NetResponse  getAD(Context context, String ADType)
    {

        // Identical to getADs except that it sets adv_type, so both share command 8041 and the
        // same prefixed MAC.
        Date date = new Date();
        String timestamp = DateFormats.DateFormatter.format(date);
        String version = AppUtils.getVersion(context);
        String token = UserPreferences.getToken(context);
        String mac = Md5Util.MD5Encode("8041" + timestamp + token + context.getResources().getString(2131296366));

        String city_code = UserPreferences.getValue(context,"CITY_CODE");
        int screenWidth = ScreenUtils.getScreenWidth(context);
        String resolution = "";
        // The same width buckets as getADs; for example, a width of 900 still maps to 720*1280
        // because that bound is inclusive.
        if(screenWidth<=600){
            resolution= "480*800";
        }else if(600<screenWidth && screenWidth<=900){
            resolution= "720*1280";
        }else {
            resolution= "1080*1920";
        }
        Params8041 getADs = new Params8041();
        // ADType is copied as given, and getADs leaves this field unset.
        getADs.setAdv_type(ADType);
        getADs.setCity_code(city_code);
        getADs.setCmdid("8041");
        getADs.setMac(mac);
        getADs.setResolution(resolution);
        getADs.setTimestamp(timestamp);
        getADs.setToken(token);
        getADs.setUser_type("2");
        getADs.setVersion(version);

        // Command 8041 with a Response_8041 reply.
        return  new NetResponse(8041, getADs, new Response_8041());
    }

	/**
	 * 提现
	 *  '8045'
	 */
	public static NetResponse withdrawCash(String cmdid, String timestamp,
			String version, String token,
			String mac, String user_id,
			String role, String type,
			String amount){

		// All withdrawal fields sit flat on the request, and amount stays a string, so no parsing
		// or range check happens in this method.
		WithdrawCashRequest request = new WithdrawCashRequest();
		request.setCmdid(cmdid);
		request.setTimestamp(timestamp);
		request.setVersion(version);
		request.setToken(token);
		request.setMac(mac);
		request.setUser_id(user_id);
		request.setRole(role);
		request.setType(type);
		request.setAmount(amount);

		// Command 8045 with a WithdrawCashResponse reply and no dialog flag.
		return  new NetResponse(8045, request, new WithdrawCashResponse());
	}

}
