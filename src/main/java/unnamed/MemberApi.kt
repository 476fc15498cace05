/*
 * Retrofit endpoints for the membership service. They create orders, query payment and
 * subscription state per payment channel, list products, and cancel subscriptions, each returning
 * an RxJava Observable. Methods marked FormUrlEncoded send their Field values as a form body. The
 * parameterless POST queries send no form fields. GET calls put their values in the query string,
 * and the comma-joined product ids go under the prodcutIds key exactly as passed.
 */
package unnamed

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.OrderModel
import com.ralbenex.accountservices.moudle.v2.PayStatusModel
import com.ralbenex.accountservices.moudle.v2.ProductModel
import com.ralbenex.accountservices.moudle.v2.RecordModel
import com.ralbenex.accountservices.moudle.v2.SubStateModel

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 会员接口
 */
interface MemberApi {

    /**
     * 新建订单
     */
    @POST ("/api/member/order")
    /**
     * Field parameters require form encoding. Retrofit leaves out a null payType, so the server
     * then receives only pid.
     */
    @FormUrlEncoded
    fun createOrder(@Field("pid") proId: String, @Field("payType") payType: Int?): Observable<OrderModel>

    /**
     * 支付单查询
     */
    @POST("/api/member/payQuery")
    @FormUrlEncoded
    fun queryPayStatus(@Field("orderNo") orderNo: String): Observable<BaseModel>

    /**
     * 支付宝订阅查询(虚拟商品)
     */
    @POST("/api/member/aliSubQuery")
    @FormUrlEncoded
    fun queryAliSubState(@Field("productId") id: String): Observable<PayStatusModel>


    /**
     * 获取一组商品
     */
    @GET("/api/member/products")
    fun queryProductsByGroup(@Query("groupId") id: Int?): Observable<ProductModel>


    /**
     * 一组产品最近一条记录
     */
    @GET("/api/member/records")
    fun fetchRecords(): Observable<RecordModel>


    /**
     * 查询单个商品, 多个用,隔开
     */
    @GET("/api/member/productByProductIds")
    fun queryProductsByIds(@Query("prodcutIds") ids: String): Observable<ProductModel>


    //-----------------华为相关接口(虚拟商品)----------------------------

    /**
     * 订阅状态查询 华为
     */
    @POST("/api/member/hwSubQuerys")
    fun queryHwSubState(): Observable<SubStateModel>


    /**
     * 取消订阅华为
     */
    @POST("/api/member/hwSubsStop2")
    @FormUrlEncoded
    fun stopHwSubscription(
        @Field("subscriptionId") ids: String,
        @Field("purchaseToken") purchaseToken: String
    ): Observable<BaseModel>


    //------------- 支付宝相关接口(虚拟商品) -------------------

    /**
     * 支付宝订阅状态查询 批量
     */
    @POST("/api/member/aliSubQuerys")
    fun queryAliSubStates(): Observable<SubStateModel>


    /**
     * 支付宝取消订阅
     */
    @POST("/api/member/aliUnSub")
    @FormUrlEncoded
    fun unsubscribeAli(@Field("productId") id: String): Observable<BaseModel>


    //--------- 小米相关接口(虚拟商品) -----------------


    /**
     * 小米取消订阅
     */
    @POST("/api/member/miUnSub")
    @FormUrlEncoded
    fun unsubscribeMi(@Field(value = "productId") id: String, @Field("outTradeNo") outNo: String): Observable<BaseModel>


    /**
     * 小米查询订阅状态
     */
    @POST("/api/member/miSubQuerys")
    fun queryMiSubStates(): Observable<SubStateModel>

}
