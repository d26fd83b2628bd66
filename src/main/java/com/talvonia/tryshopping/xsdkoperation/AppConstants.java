/*
 * Builds the app's static lookup tables when the class loads and answers questions about requests
 * and home-menu ids from them. The static initializer does three things. It fills a white list of
 * request classes, then pairs each registered request class with a response class while caching
 * that request's endpoint key, and finally fills two menu maps keyed by id strings. Afterwards
 * apiCode2ResponseClass finds the registered response class and apiCode2RequestUrl joins one of
 * two base hosts with the cached key. isLoginWhiteList checks a request against the white list,
 * and menuId2Class and menuId2Icon turn a menu id into a screen class and an icon. Every private
 * table is complete before any method can run. Within this class the only later write is
 * apiCode2RequestUrl caching keys for classes it had not seen.
 */
package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.ExpressFeeRequest;
import com.talvonia.tryshopping.entity.request.GetChatUserInfoRequest;
import com.talvonia.tryshopping.entity.request.GetCompanyInfoRequest;
import com.talvonia.tryshopping.entity.request.ManageAboutRequest;
import com.talvonia.tryshopping.entity.request.ManageAdvertRequest;
import com.talvonia.tryshopping.entity.request.ManageInfoRequest;
import com.talvonia.tryshopping.entity.request.ManageTypeRequest;
import com.talvonia.tryshopping.entity.request.NoticeReadRequest;
import com.talvonia.tryshopping.entity.request.RecommendIndexRequest;
import com.talvonia.tryshopping.entity.request.RegChatRequest;
import com.talvonia.tryshopping.entity.request.SerialNumberDetailRequest;
import com.talvonia.tryshopping.entity.request.SerialNumberRequest;
import com.talvonia.tryshopping.entity.request.SetMenuDisplayRequest;
import com.talvonia.tryshopping.entity.request.ShareFindRequest;
import com.talvonia.tryshopping.entity.request.ShareRequest;
import com.talvonia.tryshopping.entity.request.StoreAttestationRequest;
import com.talvonia.tryshopping.entity.request.TaskIndexRequest;
import com.talvonia.tryshopping.entity.request.TaskReadedRequest;
import com.talvonia.tryshopping.entity.request.ToChangeConfirmRequest;
import com.talvonia.tryshopping.entity.request.ToResiduePayRequest;
import com.talvonia.tryshopping.entity.request.ToServiceConfirmRequest;
import com.talvonia.tryshopping.entity.request.TradesRequest;
import com.talvonia.tryshopping.entity.request.UpLoadImageRequest;
import com.talvonia.tryshopping.entity.request.UpdateInfoAllUseRequest;
import com.talvonia.tryshopping.entity.request.activity.ActivityDetailRequest;
import com.talvonia.tryshopping.entity.request.activity.ActivityRequest;
import com.talvonia.tryshopping.entity.request.activity.AddActivityRequest;
import com.talvonia.tryshopping.entity.request.allot.AllotConfirmRequest;
import com.talvonia.tryshopping.entity.request.allot.AllotOptRequest;
import com.talvonia.tryshopping.entity.request.allot.AllotOrderDetailRequest;
import com.talvonia.tryshopping.entity.request.allot.AllotOrderIndexRequest;
import com.talvonia.tryshopping.entity.request.allot.AllotOrderWhsInRequest;
import com.talvonia.tryshopping.entity.request.allot.AllotOrderWhsOutRequest;
import com.talvonia.tryshopping.entity.request.allot.AllotWhsListRequest;
import com.talvonia.tryshopping.entity.request.analysis.PurchaseAnalysisRequest;
import com.talvonia.tryshopping.entity.request.analysis.StockAnalysisRequest;
import com.talvonia.tryshopping.entity.request.bookorder.BookOrderDeatilRequest;
import com.talvonia.tryshopping.entity.request.bookorder.BookOrderIndexRequest;
import com.talvonia.tryshopping.entity.request.bookorder.BookingOrderDisposeRequest;
import com.talvonia.tryshopping.entity.request.check.CheckConfirmRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.CommonTypeRequest;
import com.talvonia.tryshopping.entity.request.common.DocTypeRequest;
import com.talvonia.tryshopping.entity.request.common.FilterRequest;
import com.talvonia.tryshopping.entity.request.common.LabelRequest;
import com.talvonia.tryshopping.entity.request.common.LoginInfoRequest;
import com.talvonia.tryshopping.entity.request.common.LoginOutRequest;
import com.talvonia.tryshopping.entity.request.common.LoginRequest;
import com.talvonia.tryshopping.entity.request.coupon.CouponAddRequest;
import com.talvonia.tryshopping.entity.request.coupon.CouponBeUsedRequest;
import com.talvonia.tryshopping.entity.request.coupon.CouponCheckRequest;
import com.talvonia.tryshopping.entity.request.coupon.CouponDetailRequest;
import com.talvonia.tryshopping.entity.request.coupon.CouponRequest;
import com.talvonia.tryshopping.entity.request.delivery.ConfirmDeliveryRequest;
import com.talvonia.tryshopping.entity.request.delivery.ConfirmDeliverySubmitRequest;
import com.talvonia.tryshopping.entity.request.delivery.DeliveryDetailRequest;
import com.talvonia.tryshopping.entity.request.delivery.DeliveryListRequest;
import com.talvonia.tryshopping.entity.request.exchange.ExchangeAddSubmitRequest;
import com.talvonia.tryshopping.entity.request.exchange.ExchangeConfirmSubmitRequest;
import com.talvonia.tryshopping.entity.request.exchange.ExchangeDetailRequest;
import com.talvonia.tryshopping.entity.request.exchange.ExchangeDetailVer2Request;
import com.talvonia.tryshopping.entity.request.exchange.ExchangeIndexRequest;
import com.talvonia.tryshopping.entity.request.exchange.ExchangeRegistrationRequest;
import com.talvonia.tryshopping.entity.request.exchange.ExchangeRequest;
import com.talvonia.tryshopping.entity.request.exchange.ToExchangeRequest;
import com.talvonia.tryshopping.entity.request.find.AddBusinessCommentRequest;
import com.talvonia.tryshopping.entity.request.find.AddCommentRequest;
import com.talvonia.tryshopping.entity.request.find.AddConsultCommentRequest;
import com.talvonia.tryshopping.entity.request.find.AddTrainCommentRequest;
import com.talvonia.tryshopping.entity.request.find.BusinessCollectRequest;
import com.talvonia.tryshopping.entity.request.find.BusinessCommentListRequest;
import com.talvonia.tryshopping.entity.request.find.BusinessDetailPageRequest;
import com.talvonia.tryshopping.entity.request.find.BusinessDetailRequest;
import com.talvonia.tryshopping.entity.request.find.BusinessListRequest;
import com.talvonia.tryshopping.entity.request.find.CollectRequest;
import com.talvonia.tryshopping.entity.request.find.CollectTrainRequest;
import com.talvonia.tryshopping.entity.request.find.ConsultCommentListRequest;
import com.talvonia.tryshopping.entity.request.find.ConsultDetailCountRequest;
import com.talvonia.tryshopping.entity.request.find.ConsultDetailRequest;
import com.talvonia.tryshopping.entity.request.find.ConsultListRequest;
import com.talvonia.tryshopping.entity.request.find.MerchantAddRequest;
import com.talvonia.tryshopping.entity.request.find.MerchantDetailRequest;
import com.talvonia.tryshopping.entity.request.find.MerchantRequest;
import com.talvonia.tryshopping.entity.request.find.RegisterRequest;
import com.talvonia.tryshopping.entity.request.find.RepairAddRequest;
import com.talvonia.tryshopping.entity.request.find.RepairDetailRequest;
import com.talvonia.tryshopping.entity.request.find.RepairRequest;
import com.talvonia.tryshopping.entity.request.find.RepairUrgeCancelRequest;
import com.talvonia.tryshopping.entity.request.find.RepairUrgeRequest;
import com.talvonia.tryshopping.entity.request.find.TrainCommentListRequest;
import com.talvonia.tryshopping.entity.request.find.TrainDetailRequest;
import com.talvonia.tryshopping.entity.request.find.TrainListRequest;
import com.talvonia.tryshopping.entity.request.goods.AddGoodsRequest;
import com.talvonia.tryshopping.entity.request.goodsin.GoodsInOrderDetailRequest;
import com.talvonia.tryshopping.entity.request.goodsin.GoodsInOrderListRequest;
import com.talvonia.tryshopping.entity.request.goodsin.GoodsInOrderWhsInRequest;
import com.talvonia.tryshopping.entity.request.manage.AddCommonTypeRequest;
import com.talvonia.tryshopping.entity.request.manage.EditCommonTypeRequest;
import com.talvonia.tryshopping.entity.request.manage.EditLabelRequest;
import com.talvonia.tryshopping.entity.request.member.AddMemberRequest;
import com.talvonia.tryshopping.entity.request.member.AddressManageDefaultRequest;
import com.talvonia.tryshopping.entity.request.member.AddressManageEditRequest;
import com.talvonia.tryshopping.entity.request.member.AddressManageRequest;
import com.talvonia.tryshopping.entity.request.member.BindPhoneRequest;
import com.talvonia.tryshopping.entity.request.member.CheckResultDetailRequest;
import com.talvonia.tryshopping.entity.request.member.CheckResultListRequest;
import com.talvonia.tryshopping.entity.request.member.ExchangeGiftRequest;
import com.talvonia.tryshopping.entity.request.member.GenerateOrderRequest;
import com.talvonia.tryshopping.entity.request.member.IntegralRequest;
import com.talvonia.tryshopping.entity.request.member.MemberCodeRequest;
import com.talvonia.tryshopping.entity.request.member.MemberCouponRequest;
import com.talvonia.tryshopping.entity.request.member.MemberDetailRequest;
import com.talvonia.tryshopping.entity.request.member.MemberDevelopRequest;
import com.talvonia.tryshopping.entity.request.member.MemberEditRequest;
import com.talvonia.tryshopping.entity.request.member.MemberIndexRequest;
import com.talvonia.tryshopping.entity.request.member.MemberSalesRequest;
import com.talvonia.tryshopping.entity.request.member.MemberScanInfoRequest;
import com.talvonia.tryshopping.entity.request.member.MemberStoreListRequest;
import com.talvonia.tryshopping.entity.request.member.MemberStoreRequest;
import com.talvonia.tryshopping.entity.request.message.HasMsgRequest;
import com.talvonia.tryshopping.entity.request.message.MessageRequest;
import com.talvonia.tryshopping.entity.request.message.MsgIndexRequest;
import com.talvonia.tryshopping.entity.request.message.SendMessageCommonRequest;
import com.talvonia.tryshopping.entity.request.message.SendMessageRequest;
import com.talvonia.tryshopping.entity.request.message.SendMessagesRequest;
import com.talvonia.tryshopping.entity.request.mine.AboutRequest;
import com.talvonia.tryshopping.entity.request.mine.AccreditRequest;
import com.talvonia.tryshopping.entity.request.mine.BelongsToRequest;
import com.talvonia.tryshopping.entity.request.mine.BindCompany2Request;
import com.talvonia.tryshopping.entity.request.mine.BindCompanyRequest;
import com.talvonia.tryshopping.entity.request.mine.ChangeLoginRequest;
import com.talvonia.tryshopping.entity.request.mine.FeedbackRequest;
import com.talvonia.tryshopping.entity.request.mine.ForgetPwdRequest;
import com.talvonia.tryshopping.entity.request.mine.MineCenterCountRequest;
import com.talvonia.tryshopping.entity.request.mine.MyBusinessListRequest;
import com.talvonia.tryshopping.entity.request.mine.MyConsultListRequest;
import com.talvonia.tryshopping.entity.request.mine.MyServiceRequest;
import com.talvonia.tryshopping.entity.request.mine.MyStoreRequest;
import com.talvonia.tryshopping.entity.request.mine.MyTopicRequest;
import com.talvonia.tryshopping.entity.request.mine.MyTrainListRequest;
import com.talvonia.tryshopping.entity.request.mine.RestPwdRequest;
import com.talvonia.tryshopping.entity.request.mine.UpdateInfoRequest;
import com.talvonia.tryshopping.entity.request.mine.UpdatePhoneRequest;
import com.talvonia.tryshopping.entity.request.mine.UpdatePwdRequest;
import com.talvonia.tryshopping.entity.request.mine.UserIdentityRequest;
import com.talvonia.tryshopping.entity.request.mine.UserTypeRequest;
import com.talvonia.tryshopping.entity.request.mine.ValidPhoneRequest;
import com.talvonia.tryshopping.entity.request.mine.ZanRequest;
import com.talvonia.tryshopping.entity.request.need.NeedConfirmRequest;
import com.talvonia.tryshopping.entity.request.need.NeedDetailRequest;
import com.talvonia.tryshopping.entity.request.need.NeedListRequest;
import com.talvonia.tryshopping.entity.request.order.MDiscountRequest;
import com.talvonia.tryshopping.entity.request.order.OrderToAddGOrderRequest;
import com.talvonia.tryshopping.entity.request.order.PendOrderAddRequest;
import com.talvonia.tryshopping.entity.request.order.PendOrderCancelRequest;
import com.talvonia.tryshopping.entity.request.order.PendOrderDetailRequest;
import com.talvonia.tryshopping.entity.request.order.PendOrderIndexRequest;
import com.talvonia.tryshopping.entity.request.order.PendOrderSubmitRequest;
import com.talvonia.tryshopping.entity.request.pay.AlipayCodeRequest;
import com.talvonia.tryshopping.entity.request.pay.GetMCardPayRequest;
import com.talvonia.tryshopping.entity.request.pay.IBoxBoolRequest;
import com.talvonia.tryshopping.entity.request.pay.MCardPayRequest;
import com.talvonia.tryshopping.entity.request.pay.MarketPayRequest;
import com.talvonia.tryshopping.entity.request.pay.NBoxRequest;
import com.talvonia.tryshopping.entity.request.pay.PayCashCommonRequest;
import com.talvonia.tryshopping.entity.request.pay.PayRequest;
import com.talvonia.tryshopping.entity.request.pay.PaySignRequest;
import com.talvonia.tryshopping.entity.request.pay.PayTypeRequest;
import com.talvonia.tryshopping.entity.request.pay.PayWXCommonRequest;
import com.talvonia.tryshopping.entity.request.pay.SCardPayRequest;
import com.talvonia.tryshopping.entity.request.pay.WxPayFreeRequest;
import com.talvonia.tryshopping.entity.request.pay.WxPayRequest;
import com.talvonia.tryshopping.entity.request.place.AddShopCartRequest;
import com.talvonia.tryshopping.entity.request.place.CommonGoodsTypeRequest;
import com.talvonia.tryshopping.entity.request.place.ConfirmOrderGoBuyRequest;
import com.talvonia.tryshopping.entity.request.place.ConfirmOrderRequest;
import com.talvonia.tryshopping.entity.request.place.GoodsDetailRequest;
import com.talvonia.tryshopping.entity.request.place.GoodsRequest;
import com.talvonia.tryshopping.entity.request.place.GoodsSubTypeRequest;
import com.talvonia.tryshopping.entity.request.place.GoodsTypeRequest;
import com.talvonia.tryshopping.entity.request.place.OrderAcceptRequest;
import com.talvonia.tryshopping.entity.request.place.OrderCancelRequest;
import com.talvonia.tryshopping.entity.request.place.OrderCouponRequest;
import com.talvonia.tryshopping.entity.request.place.OrderDetailRequest;
import com.talvonia.tryshopping.entity.request.place.OrderIndexRequest;
import com.talvonia.tryshopping.entity.request.place.PlaceOrderGoodsRequest;
import com.talvonia.tryshopping.entity.request.place.PlaceOrderTypeRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartBatchAddRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartCountRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartDelItemRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartIndexRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartMergeRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartModifyRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartSelectRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCityRequest;
import com.talvonia.tryshopping.entity.request.purchase.AddArrivalRequest;
import com.talvonia.tryshopping.entity.request.purchase.AddMaterialRequest;
import com.talvonia.tryshopping.entity.request.purchase.AddPurchaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.AddSupplierRequest;
import com.talvonia.tryshopping.entity.request.purchase.AddTuoHuoRequest;
import com.talvonia.tryshopping.entity.request.purchase.ArrivalDetailRequest;
import com.talvonia.tryshopping.entity.request.purchase.ArrivalRequest;
import com.talvonia.tryshopping.entity.request.purchase.MaterialDetailRequest;
import com.talvonia.tryshopping.entity.request.purchase.MaterialRequest;
import com.talvonia.tryshopping.entity.request.purchase.PurchaseDetailRequest;
import com.talvonia.tryshopping.entity.request.purchase.PurchaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.PurchaseStockRequest;
import com.talvonia.tryshopping.entity.request.purchase.SupplierDetailItemRequest;
import com.talvonia.tryshopping.entity.request.purchase.SupplierDetailRequest;
import com.talvonia.tryshopping.entity.request.purchase.SupplierRequest;
import com.talvonia.tryshopping.entity.request.purchase.TuoHuoDetailRequest;
import com.talvonia.tryshopping.entity.request.purchase.TuoHuoRequest;
import com.talvonia.tryshopping.entity.request.service.AttentionRequest;
import com.talvonia.tryshopping.entity.request.service.AttentionSkRequest;
import com.talvonia.tryshopping.entity.request.service.BuyNeedDetailRequest;
import com.talvonia.tryshopping.entity.request.service.BuyNeedOfferRequest;
import com.talvonia.tryshopping.entity.request.service.BuyNeedRequest;
import com.talvonia.tryshopping.entity.request.service.ComplainAddRequest;
import com.talvonia.tryshopping.entity.request.service.ComplainDetailRequest;
import com.talvonia.tryshopping.entity.request.service.ComplainRequest;
import com.talvonia.tryshopping.entity.request.service.ComplainUrgeCancelRequest;
import com.talvonia.tryshopping.entity.request.service.ComplainUrgeRequest;
import com.talvonia.tryshopping.entity.request.service.ConfirmInstallRequest;
import com.talvonia.tryshopping.entity.request.service.ConfirmInstallSubmitRequest;
import com.talvonia.tryshopping.entity.request.service.DemoAddRequest;
import com.talvonia.tryshopping.entity.request.service.DemoDetailRequest;
import com.talvonia.tryshopping.entity.request.service.DemoRequest;
import com.talvonia.tryshopping.entity.request.service.PropertyCouponRequest;
import com.talvonia.tryshopping.entity.request.service.PropertyFreeDetailRequest;
import com.talvonia.tryshopping.entity.request.service.PropertyFreeRequest;
import com.talvonia.tryshopping.entity.request.service.PropertyFreeToPayConfirmRequest;
import com.talvonia.tryshopping.entity.request.service.PropertyFreeToPayRequest;
import com.talvonia.tryshopping.entity.request.service.PropertyNoticeDetailPageRequest;
import com.talvonia.tryshopping.entity.request.service.PropertyNoticeDetailRequest;
import com.talvonia.tryshopping.entity.request.service.PropertyNoticeRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceCommonDetailRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceCommonRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceConfirmSubmitRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceDetailRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceHotRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceIndexRequest;
import com.talvonia.tryshopping.entity.request.service.ServicePayRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceRecordRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceRegistrationRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceToPayRequest;
import com.talvonia.tryshopping.entity.request.service.SourceCompanyProductRequest;
import com.talvonia.tryshopping.entity.request.service.SourceCompanyRequest;
import com.talvonia.tryshopping.entity.request.service.SourceListRequest;
import com.talvonia.tryshopping.entity.request.service.SourceProductDetailRequest;
import com.talvonia.tryshopping.entity.request.service.SourceProductToDXRequest;
import com.talvonia.tryshopping.entity.request.service.UniGoodsRequest;
import com.talvonia.tryshopping.entity.request.shopcart.CombiItemsRequest;
import com.talvonia.tryshopping.entity.request.shopcart.DiscountIndexRequest;
import com.talvonia.tryshopping.entity.request.shopcart.ShopCartAddGiftRequest;
import com.talvonia.tryshopping.entity.request.shopcart.ShopCartConfirmRequest;
import com.talvonia.tryshopping.entity.request.shopcart.ShopCartGESRequest;
import com.talvonia.tryshopping.entity.request.shopcart.ShopCartGiftMergeRequest;
import com.talvonia.tryshopping.entity.request.shopcart.ShopCartNAddGiftRequest;
import com.talvonia.tryshopping.entity.request.shopcart.ShopCartNGiftsRequest;
import com.talvonia.tryshopping.entity.request.shopcart.ShopCartUpdatePlanRequest;
import com.talvonia.tryshopping.entity.request.shopcart.TrunGiftRequest;
import com.talvonia.tryshopping.entity.request.shopcart.TurnDiscountRequest;
import com.talvonia.tryshopping.entity.request.shopcart.TurnGiftConfrimRequest;
import com.talvonia.tryshopping.entity.request.stack.AddStackRequest;
import com.talvonia.tryshopping.entity.request.stack.EditStackRequest;
import com.talvonia.tryshopping.entity.request.stack.StackDetailRequest;
import com.talvonia.tryshopping.entity.request.stack.StackRequest;
import com.talvonia.tryshopping.entity.request.stack.StackUniRequest;
import com.talvonia.tryshopping.entity.request.stock.AddCheckRequest;
import com.talvonia.tryshopping.entity.request.stock.AddDisplayRequest;
import com.talvonia.tryshopping.entity.request.stock.AddOutStorageRequest;
import com.talvonia.tryshopping.entity.request.stock.AddStockRequest;
import com.talvonia.tryshopping.entity.request.stock.AddStorageRequest;
import com.talvonia.tryshopping.entity.request.stock.CheckDetailListRequest;
import com.talvonia.tryshopping.entity.request.stock.CheckListDetailRequest;
import com.talvonia.tryshopping.entity.request.stock.CheckListRequest;
import com.talvonia.tryshopping.entity.request.stock.CheckVouchUpdateRequest;
import com.talvonia.tryshopping.entity.request.stock.NewConfirmOrderGoBuyRequest;
import com.talvonia.tryshopping.entity.request.stock.OutStorageDetailRequest;
import com.talvonia.tryshopping.entity.request.stock.OutStorageRequest;
import com.talvonia.tryshopping.entity.request.stock.ProductSearchRequest;
import com.talvonia.tryshopping.entity.request.stock.QuickGOrderRequest;
import com.talvonia.tryshopping.entity.request.stock.StockDetailRequest;
import com.talvonia.tryshopping.entity.request.stock.StockGoodDetailRequest;
import com.talvonia.tryshopping.entity.request.stock.StockGoodDetailUUIDRequest;
import com.talvonia.tryshopping.entity.request.stock.StockListRequest;
import com.talvonia.tryshopping.entity.request.stock.StockRequest;
import com.talvonia.tryshopping.entity.request.stock.StorageDetailRequest;
import com.talvonia.tryshopping.entity.request.stock.StorageRequest;
import com.talvonia.tryshopping.entity.request.store.MyStoreQrRequest;
import com.talvonia.tryshopping.entity.response.ExpressFeeResponse;
import com.talvonia.tryshopping.entity.response.FeedbackResponse;
import com.talvonia.tryshopping.entity.response.ForgetPwdResponse;
import com.talvonia.tryshopping.entity.response.GetChatUserInfoResponse;
import com.talvonia.tryshopping.entity.response.GetCompanyInfoResponse;
import com.talvonia.tryshopping.entity.response.HasMsgResponse;
import com.talvonia.tryshopping.entity.response.NBoxResponse;
import com.talvonia.tryshopping.entity.response.RecommendIndexResponse;
import com.talvonia.tryshopping.entity.response.RegChatResponse;
import com.talvonia.tryshopping.entity.response.SendMessageResponse;
import com.talvonia.tryshopping.entity.response.SetMenuDisplayResponse;
import com.talvonia.tryshopping.entity.response.StockListResponse;
import com.talvonia.tryshopping.entity.response.StoreAttestationResponse;
import com.talvonia.tryshopping.entity.response.TaskIndexResponse;
import com.talvonia.tryshopping.entity.response.ToChangeConfirmResponse;
import com.talvonia.tryshopping.entity.response.ToResiduePayResponse;
import com.talvonia.tryshopping.entity.response.ToServiceConfirmResponse;
import com.talvonia.tryshopping.entity.response.TradesResponse;
import com.talvonia.tryshopping.entity.response.UserTypeResponse;
import com.talvonia.tryshopping.entity.response.ZanResponse;
import com.talvonia.tryshopping.entity.response.activity.ActivityDetailResponse;
import com.talvonia.tryshopping.entity.response.activity.ActivityResponse;
import com.talvonia.tryshopping.entity.response.activity.AddActivityResponse;
import com.talvonia.tryshopping.entity.response.allot.AllotConfirmResponse;
import com.talvonia.tryshopping.entity.response.allot.AllotOptResponse;
import com.talvonia.tryshopping.entity.response.allot.AllotOrderDetailResponse;
import com.talvonia.tryshopping.entity.response.allot.AllotOrderIndexResponse;
import com.talvonia.tryshopping.entity.response.allot.AllotOrderWhsInResponse;
import com.talvonia.tryshopping.entity.response.allot.AllotOrderWhsOutResponse;
import com.talvonia.tryshopping.entity.response.allot.AllotWhsListResponse;
import com.talvonia.tryshopping.entity.response.analysis.PurchaseAnalysisResponse;
import com.talvonia.tryshopping.entity.response.analysis.StockAnalysisResponse;
import com.talvonia.tryshopping.entity.response.bookorder.BookOrderDeatilResponse;
import com.talvonia.tryshopping.entity.response.bookorder.BookOrderIndexResponse;
import com.talvonia.tryshopping.entity.response.bookorder.BookingOrderDisposeRsponse;
import com.talvonia.tryshopping.entity.response.check.CheckConfirmResponse;
import com.talvonia.tryshopping.entity.response.check.CheckDetailListResponse;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;
import com.talvonia.tryshopping.entity.response.common.CommonGoodsTypeResponse;
import com.talvonia.tryshopping.entity.response.common.CommonTypeResponse;
import com.talvonia.tryshopping.entity.response.common.DocTypeResponse;
import com.talvonia.tryshopping.entity.response.common.FilterResponse;
import com.talvonia.tryshopping.entity.response.common.LabelResponse;
import com.talvonia.tryshopping.entity.response.common.LoginInfoResponse;
import com.talvonia.tryshopping.entity.response.common.LoginOutResponse;
import com.talvonia.tryshopping.entity.response.common.LoginResponse;
import com.talvonia.tryshopping.entity.response.common.RegisterResponse;
import com.talvonia.tryshopping.entity.response.coupon.CouponAddResponse;
import com.talvonia.tryshopping.entity.response.coupon.CouponBeUsedResponse;
import com.talvonia.tryshopping.entity.response.coupon.CouponCheckResponse;
import com.talvonia.tryshopping.entity.response.coupon.CouponDetailResponse;
import com.talvonia.tryshopping.entity.response.coupon.CouponResponse;
import com.talvonia.tryshopping.entity.response.delivery.DeliveryDetailResponse;
import com.talvonia.tryshopping.entity.response.delivery.DeliveryListResponse;
import com.talvonia.tryshopping.entity.response.exchange.ExchangeAddSubmitResponse;
import com.talvonia.tryshopping.entity.response.exchange.ExchangeConfirmSubmitResponse;
import com.talvonia.tryshopping.entity.response.exchange.ExchangeDetailResponse;
import com.talvonia.tryshopping.entity.response.exchange.ExchangeDetailVer2Response;
import com.talvonia.tryshopping.entity.response.exchange.ExchangeIndexResponse;
import com.talvonia.tryshopping.entity.response.exchange.ExchangeRegistrationResponse;
import com.talvonia.tryshopping.entity.response.exchange.ExchangeResponse;
import com.talvonia.tryshopping.entity.response.exchange.ToExchangeResponse;
import com.talvonia.tryshopping.entity.response.find.AddBusinessCommentResponse;
import com.talvonia.tryshopping.entity.response.find.AddCommentResponse;
import com.talvonia.tryshopping.entity.response.find.AddConsultCommentResponse;
import com.talvonia.tryshopping.entity.response.find.BusinessCollectResponse;
import com.talvonia.tryshopping.entity.response.find.BusinessCommentListResponse;
import com.talvonia.tryshopping.entity.response.find.BusinessDetailPageResponse;
import com.talvonia.tryshopping.entity.response.find.BusinessDetailResponse;
import com.talvonia.tryshopping.entity.response.find.BusinessListResponse;
import com.talvonia.tryshopping.entity.response.find.CollectResponse;
import com.talvonia.tryshopping.entity.response.find.CollectTrainResponse;
import com.talvonia.tryshopping.entity.response.find.ConsultDetailCountResponse;
import com.talvonia.tryshopping.entity.response.find.ConsultDetailResponse;
import com.talvonia.tryshopping.entity.response.find.ConsultListResponse;
import com.talvonia.tryshopping.entity.response.find.MerchantAddResponse;
import com.talvonia.tryshopping.entity.response.find.MerchantDetailResponse;
import com.talvonia.tryshopping.entity.response.find.MerchantResponse;
import com.talvonia.tryshopping.entity.response.goods.AddGoodsResponse;
import com.talvonia.tryshopping.entity.response.goods.GoodsDetailResponse;
import com.talvonia.tryshopping.entity.response.goods.GoodsResponse;
import com.talvonia.tryshopping.entity.response.goods.GoodsSubTypeResponse;
import com.talvonia.tryshopping.entity.response.goods.GoodsTypeResponse;
import com.talvonia.tryshopping.entity.response.goodsin.GoodsInOrderDetailResponse;
import com.talvonia.tryshopping.entity.response.goodsin.GoodsInOrderListResponse;
import com.talvonia.tryshopping.entity.response.goodsin.GoodsInOrderWhsInResponse;
import com.talvonia.tryshopping.entity.response.manage.AddCommonTypeResponse;
import com.talvonia.tryshopping.entity.response.manage.EditCommonTypeResponse;
import com.talvonia.tryshopping.entity.response.manage.EditLabelResponse;
import com.talvonia.tryshopping.entity.response.mem.AddMemberResponse;
import com.talvonia.tryshopping.entity.response.mem.AddressManageDefaultResponse;
import com.talvonia.tryshopping.entity.response.mem.AddressManageEditResponse;
import com.talvonia.tryshopping.entity.response.mem.AddressManageResponse;
import com.talvonia.tryshopping.entity.response.mem.GenerateOrderResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberCodeResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberCouponResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberDevelopResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberIndexResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberSalesResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberScanInfoResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberStoreListResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberStoreResponse;
import com.talvonia.tryshopping.entity.response.member.BindPhoneResponse;
import com.talvonia.tryshopping.entity.response.member.CheckResultDetailResponse;
import com.talvonia.tryshopping.entity.response.member.CheckResultListResponse;
import com.talvonia.tryshopping.entity.response.member.ExchangeGiftResponse;
import com.talvonia.tryshopping.entity.response.member.IntegralResponse;
import com.talvonia.tryshopping.entity.response.member.MemberEditResponse;
import com.talvonia.tryshopping.entity.response.member.SerialNumberDetailResponse;
import com.talvonia.tryshopping.entity.response.member.SerialNumberResponse;
import com.talvonia.tryshopping.entity.response.message.MessageResponse;
import com.talvonia.tryshopping.entity.response.message.MsgIndexResponse;
import com.talvonia.tryshopping.entity.response.message.SendMessageCommonResponse;
import com.talvonia.tryshopping.entity.response.message.SendMessagesResponse;
import com.talvonia.tryshopping.entity.response.mine.AboutResponse;
import com.talvonia.tryshopping.entity.response.mine.AccreditResponse;
import com.talvonia.tryshopping.entity.response.mine.AttentionResponse;
import com.talvonia.tryshopping.entity.response.mine.BelongsToResponse;
import com.talvonia.tryshopping.entity.response.mine.BindCompany2Response;
import com.talvonia.tryshopping.entity.response.mine.BindCompanyResponse;
import com.talvonia.tryshopping.entity.response.mine.ChangeLoginResponse;
import com.talvonia.tryshopping.entity.response.mine.ManageAboutResponse;
import com.talvonia.tryshopping.entity.response.mine.ManageAdvertResponse;
import com.talvonia.tryshopping.entity.response.mine.ManageInfoResponse;
import com.talvonia.tryshopping.entity.response.mine.ManageTypeResponse;
import com.talvonia.tryshopping.entity.response.mine.MineCenterCountResponse;
import com.talvonia.tryshopping.entity.response.mine.MyBusinessListResponse;
import com.talvonia.tryshopping.entity.response.mine.MyConsultListResponse;
import com.talvonia.tryshopping.entity.response.mine.MyServiceResponse;
import com.talvonia.tryshopping.entity.response.mine.MyStoreResponse;
import com.talvonia.tryshopping.entity.response.mine.MyTopicResponse;
import com.talvonia.tryshopping.entity.response.mine.MyTrainListResponse;
import com.talvonia.tryshopping.entity.response.mine.RepairAddResponse;
import com.talvonia.tryshopping.entity.response.mine.RepairDetailResponse;
import com.talvonia.tryshopping.entity.response.mine.RepairResponse;
import com.talvonia.tryshopping.entity.response.mine.RepairUrgeCancelResponse;
import com.talvonia.tryshopping.entity.response.mine.RepairUrgeResponse;
import com.talvonia.tryshopping.entity.response.mine.RestPwdResponse;
import com.talvonia.tryshopping.entity.response.mine.UpLoadImageResponse;
import com.talvonia.tryshopping.entity.response.mine.UpdateInfoAllUseResponse;
import com.talvonia.tryshopping.entity.response.mine.UpdateInfoResponse;
import com.talvonia.tryshopping.entity.response.mine.UpdatePhoneResponse;
import com.talvonia.tryshopping.entity.response.mine.UpdatePwdResponse;
import com.talvonia.tryshopping.entity.response.mine.UserIdentityResponse;
import com.talvonia.tryshopping.entity.response.mine.ValidPhoneResponse;
import com.talvonia.tryshopping.entity.response.need.NeedConfirmResponse;
import com.talvonia.tryshopping.entity.response.need.NeedDetailResponse;
import com.talvonia.tryshopping.entity.response.need.NeedListResponse;
import com.talvonia.tryshopping.entity.response.order.MDiscountResponse;
import com.talvonia.tryshopping.entity.response.order.OrderToAddGOrderResponse;
import com.talvonia.tryshopping.entity.response.order.PendOrderAddResponse;
import com.talvonia.tryshopping.entity.response.order.PendOrderCancelResponse;
import com.talvonia.tryshopping.entity.response.order.PendOrderDetailResponse;
import com.talvonia.tryshopping.entity.response.order.PendOrderIndexResponse;
import com.talvonia.tryshopping.entity.response.order.PendOrderSubmitResponse;
import com.talvonia.tryshopping.entity.response.pay.AlipayCodeResponse;
import com.talvonia.tryshopping.entity.response.pay.GetMCardPayResponse;
import com.talvonia.tryshopping.entity.response.pay.IBoxBoolResponse;
import com.talvonia.tryshopping.entity.response.pay.MCardPayResponse;
import com.talvonia.tryshopping.entity.response.pay.MarketPayResponse;
import com.talvonia.tryshopping.entity.response.pay.PayCashCommonResponse;
import com.talvonia.tryshopping.entity.response.pay.PayResponse;
import com.talvonia.tryshopping.entity.response.pay.PaySignResponse;
import com.talvonia.tryshopping.entity.response.pay.PayTypeResponse;
import com.talvonia.tryshopping.entity.response.pay.PayWXCommonResponse;
import com.talvonia.tryshopping.entity.response.pay.SCardPayResponse;
import com.talvonia.tryshopping.entity.response.pay.WxPayFreeResponse;
import com.talvonia.tryshopping.entity.response.pay.WxPayResponse;
import com.talvonia.tryshopping.entity.response.place.AddShopCartResponse;
import com.talvonia.tryshopping.entity.response.place.ConfirmDeliverySubmitResponse;
import com.talvonia.tryshopping.entity.response.place.ConfirmInstallSubmitResponse;
import com.talvonia.tryshopping.entity.response.place.ConfirmOrderGoBuyResponse;
import com.talvonia.tryshopping.entity.response.place.ConfirmOrderResponse;
import com.talvonia.tryshopping.entity.response.place.ConsultCommentListResponse;
import com.talvonia.tryshopping.entity.response.place.OrderAcceptResponse;
import com.talvonia.tryshopping.entity.response.place.OrderCouponResponse;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.entity.response.place.OrderIndexResponse;
import com.talvonia.tryshopping.entity.response.place.OrdercancalResponse;
import com.talvonia.tryshopping.entity.response.place.PlaceOrderGoodsResponse;
import com.talvonia.tryshopping.entity.response.place.PlaceOrderTypeResponse;
import com.talvonia.tryshopping.entity.response.place.ShopCartBatchAddResponse;
import com.talvonia.tryshopping.entity.response.place.ShopCartCountResponse;
import com.talvonia.tryshopping.entity.response.place.ShopCartDelResponse;
import com.talvonia.tryshopping.entity.response.place.ShopCartIndexResponse;
import com.talvonia.tryshopping.entity.response.place.ShopCartMergeResponse;
import com.talvonia.tryshopping.entity.response.place.ShopCartModifyResponse;
import com.talvonia.tryshopping.entity.response.place.ShopCartSelectResponse;
import com.talvonia.tryshopping.entity.response.place.ShopCityResponse;
import com.talvonia.tryshopping.entity.response.purchase.AddArrivalResponse;
import com.talvonia.tryshopping.entity.response.purchase.AddMaterialResponse;
import com.talvonia.tryshopping.entity.response.purchase.AddPurchaseResponse;
import com.talvonia.tryshopping.entity.response.purchase.AddSupplierResponse;
import com.talvonia.tryshopping.entity.response.purchase.AddTuoHuoResponse;
import com.talvonia.tryshopping.entity.response.purchase.ArrivalDetailResponse;
import com.talvonia.tryshopping.entity.response.purchase.ArrivalResponse;
import com.talvonia.tryshopping.entity.response.purchase.MaterialDetailResponse;
import com.talvonia.tryshopping.entity.response.purchase.MaterialResponse;
import com.talvonia.tryshopping.entity.response.purchase.PurchaseDetailResponse;
import com.talvonia.tryshopping.entity.response.purchase.PurchaseResponse;
import com.talvonia.tryshopping.entity.response.purchase.PurchaseStockResponse;
import com.talvonia.tryshopping.entity.response.purchase.SupplierDetailItemResponse;
import com.talvonia.tryshopping.entity.response.purchase.SupplierDetailResponse;
import com.talvonia.tryshopping.entity.response.purchase.SupplierResponse;
import com.talvonia.tryshopping.entity.response.purchase.TuoHuoDetailResponse;
import com.talvonia.tryshopping.entity.response.purchase.TuoHuoResponse;
import com.talvonia.tryshopping.entity.response.service.AddTrainCommentResponse;
import com.talvonia.tryshopping.entity.response.service.BuyNeedDetailResponse;
import com.talvonia.tryshopping.entity.response.service.BuyNeedOfferResponse;
import com.talvonia.tryshopping.entity.response.service.BuyNeedResponse;
import com.talvonia.tryshopping.entity.response.service.ComplainAddResponse;
import com.talvonia.tryshopping.entity.response.service.ComplainDetailResponse;
import com.talvonia.tryshopping.entity.response.service.ComplainResponse;
import com.talvonia.tryshopping.entity.response.service.ComplainUrgeCancelResponse;
import com.talvonia.tryshopping.entity.response.service.ComplainUrgeResponse;
import com.talvonia.tryshopping.entity.response.service.DemoAddResponse;
import com.talvonia.tryshopping.entity.response.service.DemoDetailResponse;
import com.talvonia.tryshopping.entity.response.service.DemoResponse;
import com.talvonia.tryshopping.entity.response.service.NoticeReadResponse;
import com.talvonia.tryshopping.entity.response.service.PropertyCouponResponse;
import com.talvonia.tryshopping.entity.response.service.PropertyFreeDetailResponse;
import com.talvonia.tryshopping.entity.response.service.PropertyFreeResponse;
import com.talvonia.tryshopping.entity.response.service.PropertyFreeToPayConfirmResponse;
import com.talvonia.tryshopping.entity.response.service.PropertyFreeToPayResponse;
import com.talvonia.tryshopping.entity.response.service.PropertyNoticeDetailPageResponse;
import com.talvonia.tryshopping.entity.response.service.PropertyNoticeDetailResponse;
import com.talvonia.tryshopping.entity.response.service.PropertyNoticeResponse;
import com.talvonia.tryshopping.entity.response.service.ServiceCommonDetailResponse;
import com.talvonia.tryshopping.entity.response.service.ServiceCommonResponse;
import com.talvonia.tryshopping.entity.response.service.ServiceConfirmSubmitResponse;
import com.talvonia.tryshopping.entity.response.service.ServiceDetailResponse;
import com.talvonia.tryshopping.entity.response.service.ServiceHotResponse;
import com.talvonia.tryshopping.entity.response.service.ServiceIndexResponse;
import com.talvonia.tryshopping.entity.response.service.ServicePayResponse;
import com.talvonia.tryshopping.entity.response.service.ServiceRecordResponse;
import com.talvonia.tryshopping.entity.response.service.ServiceRegistrationResponse;
import com.talvonia.tryshopping.entity.response.service.ServiceToPayResponse;
import com.talvonia.tryshopping.entity.response.service.SourceCompanyProductResponse;
import com.talvonia.tryshopping.entity.response.service.SourceCompanyResponse;
import com.talvonia.tryshopping.entity.response.service.SourceListResponse;
import com.talvonia.tryshopping.entity.response.service.SourceProductDetailResponse;
import com.talvonia.tryshopping.entity.response.service.SourceProductToDXResponse;
import com.talvonia.tryshopping.entity.response.service.TrainCommentListResponse;
import com.talvonia.tryshopping.entity.response.service.TrainDetailResponse;
import com.talvonia.tryshopping.entity.response.service.TrainListResponse;
import com.talvonia.tryshopping.entity.response.service.UniGoodsResponse;
import com.talvonia.tryshopping.entity.response.share.ShareFindResponse;
import com.talvonia.tryshopping.entity.response.share.ShareResponse;
import com.talvonia.tryshopping.entity.response.shopcart.CombiItemsResponse;
import com.talvonia.tryshopping.entity.response.shopcart.DiscountIndexResponse;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartAddGiftResponse;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartConfirmResponse;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartGESResponse;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartGiftMergeResponse;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartNAddGiftResponse;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartNGiftsResponse;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartUpdatePlanResponse;
import com.talvonia.tryshopping.entity.response.shopcart.TrunGiftResponse;
import com.talvonia.tryshopping.entity.response.shopcart.TurnDiscountResponse;
import com.talvonia.tryshopping.entity.response.shopcart.TurnGiftConfrimResponse;
import com.talvonia.tryshopping.entity.response.stack.AddStackResponse;
import com.talvonia.tryshopping.entity.response.stack.StackDetailResponse;
import com.talvonia.tryshopping.entity.response.stack.StackResponse;
import com.talvonia.tryshopping.entity.response.stock.AddCheckResponse;
import com.talvonia.tryshopping.entity.response.stock.AddDisplayResponse;
import com.talvonia.tryshopping.entity.response.stock.AddStockResponse;
import com.talvonia.tryshopping.entity.response.stock.AddStorageResponse;
import com.talvonia.tryshopping.entity.response.stock.CheckListDetailResponse;
import com.talvonia.tryshopping.entity.response.stock.CheckListResponse;
import com.talvonia.tryshopping.entity.response.stock.CheckVouchUpdateResponse;
import com.talvonia.tryshopping.entity.response.stock.NewConfirmOrderGoBuyResponse;
import com.talvonia.tryshopping.entity.response.stock.OutStorageDetailResponse;
import com.talvonia.tryshopping.entity.response.stock.OutStorageResponse;
import com.talvonia.tryshopping.entity.response.stock.ProductSearchResponse;
import com.talvonia.tryshopping.entity.response.stock.QuickGOrderResponse;
import com.talvonia.tryshopping.entity.response.stock.StockDetailResponse;
import com.talvonia.tryshopping.entity.response.stock.StockResponse;
import com.talvonia.tryshopping.entity.response.stock.StorageDetailResponse;
import com.talvonia.tryshopping.entity.response.stock.StorageResponse;
import com.talvonia.tryshopping.entity.response.store.MyStoreQrResponse;
import com.talvonia.tryshopping.entity.response.store.StockGoodDetailResponse;
import com.talvonia.tryshopping.ui.member.MemberIndexActivity;
import com.talvonia.tryshopping.ui.pub.EmptyActivity;
import com.talvonia.tryshopping.util.AnnotationUtils;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.x_ui.StoreQRCodeActivity;
import com.talvonia.tryshopping.x_ui.baojia.BaojiaOrderListActivity;
import com.talvonia.tryshopping.x_ui.booking.BookingListActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaiGouShouHuoListActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaiGouTuiHuoListActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaigouOrderListActivity;
import com.talvonia.tryshopping.x_ui.cunhuo.CunHuoListActivity;
import com.talvonia.tryshopping.x_ui.daifa.DaifaListActivity;
import com.talvonia.tryshopping.x_ui.data_analysis.DataAnalysisListActivity;
import com.talvonia.tryshopping.x_ui.diaobo.DiaoBoListActivity;
import com.talvonia.tryshopping.x_ui.feiyongguanli.FeiYongGuanLiListActivity;
import com.talvonia.tryshopping.x_ui.goods_note.GoodsNoteListActivity;
import com.talvonia.tryshopping.x_ui.jiageqingdan.JiageqingdanListActivity;
import com.talvonia.tryshopping.x_ui.media_promotion.MediaPromotionListActivity;
import com.talvonia.tryshopping.x_ui.member_analysis.MemberAnalysisListActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.DingHuoOrderListActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo.TuiHuoOrderListActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.zijinguanli.ZiJinGuanLiListActivity;
import com.talvonia.tryshopping.x_ui.need.NeedListActivity;
import com.talvonia.tryshopping.x_ui.order.OrderListActivity;
import com.talvonia.tryshopping.x_ui.order_pending.POrderListActivity;
import com.talvonia.tryshopping.x_ui.order_return.ROrderListActivity;
import com.talvonia.tryshopping.x_ui.order_take.TOrderListActivity;
import com.talvonia.tryshopping.x_ui.pandian.PandianListActivity;
import com.talvonia.tryshopping.x_ui.picker.PickListActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.ChuKuListActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.RuKuListActivity;
import com.talvonia.tryshopping.x_ui.shexiao_jiesuan.SellOnCreditListActivity;
import com.talvonia.tryshopping.x_ui.shopcart.ScanActivity_xdsy;
import com.talvonia.tryshopping.x_ui.superdir.SuperDirActivity;
import com.talvonia.tryshopping.x_ui.tuihuoshenqin.TuihuoShenqinListActivity;
import com.talvonia.tryshopping.x_ui.unpack_assemble.GoodUnpackAssembleList;
import com.talvonia.tryshopping.x_ui.xietongguanli.UsersGLListActivity;
import com.talvonia.tryshopping.x_ui.youhuiquan.YouhuiquanListActivity;
import com.talvonia.tryshopping.x_ui.zhineng_buhuo.SmartReplenishmentListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Every table is a private static field that only the lookup methods below expose, so nothing
 * outside can edit the tables directly. The public String fields LOGIN_URL, HOST_Dy and HOST are
 * not final, and any code may reassign them; a new value changes every URL built after that point.
 */
public class AppConstants {

    /** 演示环境的用户名 */
    public static final String DEMO_USERNAME = "13000000000";
    /** 演示环境的密码 */
    public static final String DEMO_PWD = "DEMO_PASSWORD";


    public static final int RES_OK = 0;
    public static final int RES_ERROR = -1;


    public static final int PAGE_SIZE = 20;
    public static final int PRELOAD_NUM = 3;

    /** 未认证 */
    public static final int AUTH_NO = 4444;
    /** 待认证 */
    public static final int AUTH_WAIT = 5555;
    /** 已认证 */
    public static final int AUTH_FREE = 8888;

    /** 登录失败 */
    public static final int FAIL_LOGIN = 9999;

    /**
     * LOGIN_URL is the path segment placed in front of every endpoint key, and it is read in two
     * different ways. HOST joins it once, during class initialization, while apiCode2RequestUrl
     * appends it to HOST_Dy on every call. Reassigning LOGIN_URL later therefore changes only the
     * URLs built on HOST_Dy. Account URLs keep the old segment that is already part of HOST until
     * HOST itself is reassigned.
     */
    public static String LOGIN_URL = "/app/";
    /**
     * HOST_Dy has no initializer and is public and not final, so it stays null until some code
     * assigns it. It should hold a base without the path segment, because apiCode2RequestUrl adds
     * LOGIN_URL after it each time. For example, with HOST_Dy set to "d" and an endpoint key "k",
     * a non-account request resolves to "d/app/k". Java string concatenation turns a null HOST_Dy
     * into the text "null", so it has to be set before any non-account URL is built.
     */
    public static String HOST_Dy;
    /**
     * HOST reads the "host" preference through PreferenceUtil a single time, when AppConstants is
     * first loaded, and adds LOGIN_URL to its end. Static field initializers run in textual order,
     * so LOGIN_URL already holds "/app/" at this point, and its declaration has to stay above this
     * one. For example, a preference value "h" gives HOST "h/app/". A preference changed after the
     * class has loaded reaches requests only if HOST is assigned again.
     */
    public static String HOST = PreferenceUtil.getString("host") + LOGIN_URL;

    /**
     * 白名单中的请求无需登录即可调用
     */
    private static final List<Class<? extends BaseRequest>> LOGIN_WHITE_LIST = new ArrayList<>();

    /**
     * INDEX_MENU_CLS_LIST maps a menu id string to the Activity class that menuId2Class returns.
     * It is a plain HashMap, so ids keep no order, and a null id is an allowed key that simply
     * finds nothing. Entries are only written through settingIndexMenu, which keeps this map and
     * the icon map keyed by the same ids.
     */
    private static final HashMap<String, Class<? extends Activity>> INDEX_MENU_CLS_LIST = new HashMap<>();
    /**
     * INDEX_MENU_ICON_LIST holds the mipmap resource id for each menu id that the class map holds.
     * The values are boxed Integers, which is why menuId2Icon checks for null before it returns an
     * int: unboxing a missing entry would throw NullPointerException.
     */
    private static final HashMap<String, Integer> INDEX_MENU_ICON_LIST = new HashMap<>();
    /**
     * RESPONSE_CLASSES pairs each registered request class with its response class. As a
     * LinkedHashMap it keeps registration order, but every read here goes by key, so that order
     * never affects a result. The field has to be declared and initialized above the static block,
     * because the mapping calls there write into it; a null map would make the class fail to
     * initialize.
     */
    private static final LinkedHashMap<Class<? extends BaseRequest>, Class<? extends BaseResponse>> RESPONSE_CLASSES = new LinkedHashMap<>();
    /**
     * REQUEST_ACTION caches the endpoint key of each request class, so the key is looked up
     * through AnnotationUtils once per class. Its key type is raw Class, not bounded by
     * BaseRequest, because apiCode2RequestUrl accepts and caches any Class it is given. mapping
     * fills it at class load, and apiCode2RequestUrl adds entries later for classes that mapping
     * never saw.
     */
    private static final LinkedHashMap<Class, String> REQUEST_ACTION = new LinkedHashMap<Class, String>();

    static {
        //登录、注册、忘记密码、重置密码、短信等接口 添加到LOGIN_WHITE_LIST里
        LOGIN_WHITE_LIST.add(LoginRequest.class);
        // isLoginWhiteList tests membership with List.contains, which compares Class objects by
        // identity, so only these exact classes count and a subclass of a listed request does not.
        // This list is separate from the host test in apiCode2RequestUrl. Every class added here
        // is also routed to HOST there, but several requests routed to HOST, such as
        // LoginInfoRequest and LoginOutRequest, are not added here.
        LOGIN_WHITE_LIST.add(ShopCityRequest.class);
        // RegisterRequest is added here and is also registered in the mapping calls below; the two
        // registrations do not depend on each other. Taking it off this list would make
        // isLoginWhiteList return false for it, and its URL and response class would stay the
        // same.
        LOGIN_WHITE_LIST.add(RegisterRequest.class);
        LOGIN_WHITE_LIST.add(ForgetPwdRequest.class);
        LOGIN_WHITE_LIST.add(RestPwdRequest.class);
        // An ArrayList accepts the same class twice, but a repeated add would change no answer,
        // because contains returns true at the first match. Six classes are on the list in all.
        LOGIN_WHITE_LIST.add(SendMessageCommonRequest.class);

        // Each mapping call does two things at class load: it stores the response class for the
        // request and caches the request's endpoint key read through AnnotationUtils. A new
        // request type belongs in this block. Without it, apiCode2ResponseClass returns
        // BaseResponse.class for that type, and its key is read the first time apiCode2RequestUrl
        // sees it. An exception from any lookup here escapes the static block, and Java reports it
        // as ExceptionInInitializerError; after that, every use of AppConstants fails.
        mapping(LoginRequest.class, LoginResponse.class);
        // Worked example, with the "host" preference "h" and an endpoint key "k" for this class:
        // apiCode2RequestUrl(RegisterRequest.class) takes the account branch and returns
        // "h/app/k", and apiCode2ResponseClass(RegisterRequest.class) returns
        // RegisterResponse.class.
        mapping(RegisterRequest.class, RegisterResponse.class);
        // LabelRequest is not in the account test of apiCode2RequestUrl, so its URL uses HOST_Dy.
        // With HOST_Dy "d" and key "k" it resolves to "d/app/k", and that value is computed again
        // on each call, so a new HOST_Dy applies immediately.
        mapping(LabelRequest.class, LabelResponse.class);
        // Most requests registered in this block are not in the account test, so their URLs come
        // from HOST_Dy. UpLoadImageRequest is one of them, and so are the type, share, filter and
        // label requests around it.
        mapping(UpLoadImageRequest.class, UpLoadImageResponse.class);
        mapping(CommonTypeRequest.class, CommonTypeResponse.class);
        // apiCode2RequestUrl routes LoginInfoRequest to HOST, but the white list does not contain
        // it. isLoginWhiteList therefore returns false for it, even though it shares the account
        // host with LoginRequest.
        mapping(LoginInfoRequest.class, LoginInfoResponse.class);
        mapping(CommonGoodsTypeRequest.class, CommonGoodsTypeResponse.class);
        mapping(ManageTypeRequest.class, ManageTypeResponse.class);
        mapping(ShareRequest.class, ShareResponse.class);
        mapping(ShareFindRequest.class, ShareFindResponse.class);
        mapping(FilterRequest.class, FilterResponse.class);
        mapping(DocTypeRequest.class, DocTypeResponse.class);
        mapping(AddCommonTypeRequest.class, AddCommonTypeResponse.class);
        mapping(EditCommonTypeRequest.class, EditCommonTypeResponse.class);
        mapping(EditLabelRequest.class, EditLabelResponse.class);
        // LoginOutRequest is in the same position: its URL uses HOST, and it is not on the white
        // list.
        mapping(LoginOutRequest.class, LoginOutResponse.class);
        mapping(PropertyFreeToPayConfirmRequest.class, PropertyFreeToPayConfirmResponse.class);
        // The order of registrations in this block has no effect on any result, because
        // RESPONSE_CLASSES and REQUEST_ACTION are only read by key. A mapping call can go anywhere
        // in the static block, as long as each request class gets the response class it needs.
        mapping(PayCashCommonRequest.class, PayCashCommonResponse.class);
        mapping(PayWXCommonRequest.class, PayWXCommonResponse.class);
        mapping(IBoxBoolRequest.class, IBoxBoolResponse.class);
        mapping(NBoxRequest.class, NBoxResponse.class);
        mapping(AlipayCodeRequest.class, AlipayCodeResponse.class);
        mapping(WxPayFreeRequest.class, WxPayFreeResponse.class);
        mapping(QuickGOrderRequest.class, QuickGOrderResponse.class);
        mapping(ProductSearchRequest.class, ProductSearchResponse.class);
        mapping(MCardPayRequest.class, MCardPayResponse.class);
        mapping(SCardPayRequest.class, SCardPayResponse.class);
        mapping(GetMCardPayRequest.class, GetMCardPayResponse.class);
        mapping(PayTypeRequest.class, PayTypeResponse.class);
        mapping(BookOrderIndexRequest.class, BookOrderIndexResponse.class);
        mapping(BookOrderDeatilRequest.class, BookOrderDeatilResponse.class);
        mapping(BookingOrderDisposeRequest.class, BookingOrderDisposeRsponse.class);
        mapping(SendMessageRequest.class, SendMessageResponse.class);
        // SendMessageCommonRequest is both on the white list and in the account test, so it
        // resolves against HOST. SendMessageRequest and SendMessagesRequest beside it are in
        // neither, so they resolve against HOST_Dy and are not white-listed.
        mapping(SendMessageCommonRequest.class, SendMessageCommonResponse.class);
        mapping(SendMessagesRequest.class, SendMessagesResponse.class);
        mapping(ManageAdvertRequest.class, ManageAdvertResponse.class);
        // ShopCityRequest was put on the white list before this mapping call. The list and the
        // maps are separate structures, so the order between the two steps does not matter.
        mapping(ShopCityRequest.class, ShopCityResponse.class);
        mapping(ManageInfoRequest.class, ManageInfoResponse.class);
        mapping(AddMemberRequest.class, AddMemberResponse.class);
        mapping(MemberIndexRequest.class, MemberIndexResponse.class);
        mapping(MemberDetailRequest.class, MemberDetailResponse.class);
        mapping(MemberCouponRequest.class, MemberCouponResponse.class);
        mapping(MemberSalesRequest.class, MemberSalesResponse.class);
        mapping(MemberScanInfoRequest.class, MemberScanInfoResponse.class);
        mapping(MemberCodeRequest.class, MemberCodeResponse.class);
        mapping(TradesRequest.class, TradesResponse.class);
        mapping(IntegralRequest.class, IntegralResponse.class);
        mapping(AddressManageRequest.class, AddressManageResponse.class);
        mapping(AddressManageEditRequest.class, AddressManageEditResponse.class);
        mapping(AddressManageDefaultRequest.class, AddressManageDefaultResponse.class);
        mapping(MemberStoreRequest.class, MemberStoreResponse.class);
        mapping(MemberStoreListRequest.class, MemberStoreListResponse.class);
        mapping(GenerateOrderRequest.class, GenerateOrderResponse.class);
        mapping(MemberEditRequest.class, MemberEditResponse.class);
        mapping(ExchangeGiftRequest.class, ExchangeGiftResponse.class);
        mapping(BindPhoneRequest.class, BindPhoneResponse.class);
        mapping(CheckResultListRequest.class, CheckResultListResponse.class);
        mapping(CheckResultDetailRequest.class, CheckResultDetailResponse.class);
        mapping(BuyNeedRequest.class, BuyNeedResponse.class);
        mapping(BuyNeedDetailRequest.class, BuyNeedDetailResponse.class);
        mapping(BuyNeedOfferRequest.class, BuyNeedOfferResponse.class);
        mapping(GoodsDetailRequest.class, GoodsDetailResponse.class);
        mapping(StockGoodDetailRequest.class, StockGoodDetailResponse.class);
        // StockGoodDetailUUIDRequest gets its own entry in REQUEST_ACTION but shares
        // StockGoodDetailResponse with StockGoodDetailRequest. apiCode2ResponseClass returns the
        // same class for both, while each builds its URL from its own key.
        mapping(StockGoodDetailUUIDRequest.class, StockGoodDetailResponse.class);
        mapping(AddGoodsRequest.class, AddGoodsResponse.class);
        mapping(GoodsRequest.class, GoodsResponse.class);
        mapping(GoodsTypeRequest.class, GoodsTypeResponse.class);
        mapping(GoodsSubTypeRequest.class, GoodsSubTypeResponse.class);
        mapping(ShopCartIndexRequest.class, ShopCartIndexResponse.class);
        mapping(AddShopCartRequest.class, AddShopCartResponse.class);
        // Request and response classes are paired only by this call, not by name.
        // ShopCartDelItemRequest resolves to ShopCartDelResponse, and renaming either class
        // changes nothing here as long as both references are updated.
        mapping(ShopCartDelItemRequest.class, ShopCartDelResponse.class);
        mapping(ConfirmOrderRequest.class, ConfirmOrderResponse.class);
        mapping(ShopCartSelectRequest.class, ShopCartSelectResponse.class);
        mapping(ConfirmOrderGoBuyRequest.class, ConfirmOrderGoBuyResponse.class);
        mapping(ShopCartModifyRequest.class, ShopCartModifyResponse.class);
        mapping(ShopCartCountRequest.class, ShopCartCountResponse.class);
        mapping(SerialNumberRequest.class, SerialNumberResponse.class);
        mapping(SerialNumberDetailRequest.class, SerialNumberDetailResponse.class);
        mapping(ShopCartMergeRequest.class, ShopCartMergeResponse.class);
        mapping(ShopCartUpdatePlanRequest.class, ShopCartUpdatePlanResponse.class);
        mapping(ShopCartGESRequest.class, ShopCartGESResponse.class);
        mapping(ShopCartAddGiftRequest.class, ShopCartAddGiftResponse.class);
        mapping(ShopCartConfirmRequest.class, ShopCartConfirmResponse.class);
        mapping(TurnGiftConfrimRequest.class, TurnGiftConfrimResponse.class);
        mapping(TrunGiftRequest.class, TrunGiftResponse.class);
        mapping(ShopCartGiftMergeRequest.class, ShopCartGiftMergeResponse.class);
        mapping(CombiItemsRequest.class, CombiItemsResponse.class);
        mapping(ShopCartNGiftsRequest.class, ShopCartNGiftsResponse.class);
        mapping(ShopCartNAddGiftRequest.class, ShopCartNAddGiftResponse.class);
        mapping(OrderToAddGOrderRequest.class, OrderToAddGOrderResponse.class);
        mapping(TurnDiscountRequest.class, TurnDiscountResponse.class);
        mapping(DiscountIndexRequest.class, DiscountIndexResponse.class);
        mapping(ShopCartBatchAddRequest.class, ShopCartBatchAddResponse.class);
        mapping(PayRequest.class, PayResponse.class);
        mapping(ServicePayRequest.class, ServicePayResponse.class);
        mapping(ToResiduePayRequest.class, ToResiduePayResponse.class);
        mapping(ServiceToPayRequest.class, ServiceToPayResponse.class);
        mapping(PaySignRequest.class, PaySignResponse.class);
        mapping(WxPayRequest.class, WxPayResponse.class);
        mapping(MarketPayRequest.class, MarketPayResponse.class);
        mapping(OrderIndexRequest.class, OrderIndexResponse.class);
        mapping(OrderDetailRequest.class, OrderDetailResponse.class);
        // ConfirmDeliveryRequest and, just below, ConfirmInstallRequest map to
        // OrderDetailResponse, the class OrderDetailRequest uses. A change to that response class
        // therefore affects all three requests, while the submit requests after them each have a
        // response class of their own.
        mapping(ConfirmDeliveryRequest.class, OrderDetailResponse.class);
        mapping(ConfirmInstallRequest.class, OrderDetailResponse.class);
        mapping(ConfirmDeliverySubmitRequest.class, ConfirmDeliverySubmitResponse.class);
        mapping(ConfirmInstallSubmitRequest.class, ConfirmInstallSubmitResponse.class);
        mapping(DeliveryListRequest.class, DeliveryListResponse.class);
        mapping(DeliveryDetailRequest.class, DeliveryDetailResponse.class);
        mapping(OrderCouponRequest.class, OrderCouponResponse.class);
        mapping(OrderAcceptRequest.class, OrderAcceptResponse.class);
        mapping(OrderCancelRequest.class, OrdercancalResponse.class);
        mapping(MDiscountRequest.class, MDiscountResponse.class);
        mapping(ExpressFeeRequest.class, ExpressFeeResponse.class);
        mapping(PendOrderAddRequest.class, PendOrderAddResponse.class);
        mapping(PendOrderIndexRequest.class, PendOrderIndexResponse.class);
        mapping(PendOrderDetailRequest.class, PendOrderDetailResponse.class);
        mapping(PendOrderCancelRequest.class, PendOrderCancelResponse.class);
        mapping(PendOrderSubmitRequest.class, PendOrderSubmitResponse.class);
        mapping(CouponAddRequest.class, CouponAddResponse.class);
        mapping(CouponRequest.class, CouponResponse.class);
        mapping(CouponDetailRequest.class, CouponDetailResponse.class);
        mapping(CouponBeUsedRequest.class, CouponBeUsedResponse.class);
        mapping(CouponCheckRequest.class, CouponCheckResponse.class);
        mapping(ActivityRequest.class, ActivityResponse.class);
        mapping(AddActivityRequest.class, AddActivityResponse.class);
        mapping(ActivityDetailRequest.class, ActivityDetailResponse.class);
        mapping(DemoRequest.class, DemoResponse.class);
        mapping(DemoAddRequest.class, DemoAddResponse.class);
        mapping(DemoDetailRequest.class, DemoDetailResponse.class);
        mapping(UniGoodsRequest.class, UniGoodsResponse.class);
        mapping(ServiceIndexRequest.class, ServiceIndexResponse.class);
        mapping(ServiceRecordRequest.class, ServiceRecordResponse.class);
        mapping(ServiceRegistrationRequest.class, ServiceRegistrationResponse.class);
        mapping(ServiceDetailRequest.class, ServiceDetailResponse.class);
        mapping(ToServiceConfirmRequest.class, ToServiceConfirmResponse.class);
        mapping(ServiceConfirmSubmitRequest.class, ServiceConfirmSubmitResponse.class);
        mapping(ExchangeRequest.class, ExchangeResponse.class);
        mapping(ExchangeRegistrationRequest.class, ExchangeRegistrationResponse.class);
        mapping(ExchangeDetailRequest.class, ExchangeDetailResponse.class);
        mapping(ToChangeConfirmRequest.class, ToChangeConfirmResponse.class);
        mapping(ExchangeConfirmSubmitRequest.class, ExchangeConfirmSubmitResponse.class);
        mapping(ToExchangeRequest.class, ToExchangeResponse.class);
        mapping(ExchangeAddSubmitRequest.class, ExchangeAddSubmitResponse.class);
        mapping(ExchangeIndexRequest.class, ExchangeIndexResponse.class);
        mapping(ExchangeDetailVer2Request.class, ExchangeDetailVer2Response.class);
        mapping(PlaceOrderTypeRequest.class, PlaceOrderTypeResponse.class);
        mapping(PlaceOrderGoodsRequest.class, PlaceOrderGoodsResponse.class);
        // NewConfirmOrderGoBuyRequest and ConfirmOrderGoBuyRequest are separate keys, each with
        // its own response class and endpoint key. Lookups compare Class objects, so one name
        // containing the other has no effect.
        mapping(NewConfirmOrderGoBuyRequest.class, NewConfirmOrderGoBuyResponse.class);
        mapping(StackRequest.class, StackResponse.class);
        mapping(StackDetailRequest.class, StackDetailResponse.class);
        // StackUniRequest maps to UniGoodsResponse, the same class registered for UniGoodsRequest.
        // Only request classes are keys, so any number of requests can share one response class.
        mapping(StackUniRequest.class, UniGoodsResponse.class);
        mapping(AddStackRequest.class, AddStackResponse.class);
        // EditStackRequest reuses AddStackResponse, so the edit and add stack requests resolve to
        // the same response class.
        mapping(EditStackRequest.class, AddStackResponse.class);
        mapping(StockRequest.class, StockResponse.class);
        mapping(StockListRequest.class, StockListResponse.class);
        mapping(StockDetailRequest.class, StockDetailResponse.class);
        mapping(StorageRequest.class, StorageResponse.class);
        mapping(StorageDetailRequest.class, StorageDetailResponse.class);
        mapping(OutStorageRequest.class, OutStorageResponse.class);
        mapping(OutStorageDetailRequest.class, OutStorageDetailResponse.class);
        mapping(CheckListRequest.class, CheckListResponse.class);
        mapping(CheckListDetailRequest.class, CheckListDetailResponse.class);
        mapping(CheckConfirmRequest.class, CheckConfirmResponse.class);
        mapping(CheckDetailListRequest.class, CheckDetailListResponse.class);
        mapping(AddDisplayRequest.class, AddDisplayResponse.class);
        mapping(AddStorageRequest.class, AddStorageResponse.class);
        // AddOutStorageRequest reuses AddStorageResponse instead of a class of its own, while
        // OutStorageRequest and OutStorageDetailRequest above it keep separate response classes.
        mapping(AddOutStorageRequest.class, AddStorageResponse.class);
        mapping(AddCheckRequest.class, AddCheckResponse.class);
        mapping(AddStockRequest.class, AddStockResponse.class);
        mapping(CheckVouchUpdateRequest.class, CheckVouchUpdateResponse.class);
        mapping(SupplierRequest.class, SupplierResponse.class);
        mapping(AddSupplierRequest.class, AddSupplierResponse.class);
        mapping(SupplierDetailRequest.class, SupplierDetailResponse.class);
        mapping(SupplierDetailItemRequest.class, SupplierDetailItemResponse.class);
        mapping(PurchaseRequest.class, PurchaseResponse.class);
        mapping(AddPurchaseRequest.class, AddPurchaseResponse.class);
        mapping(PurchaseDetailRequest.class, PurchaseDetailResponse.class);
        mapping(PurchaseStockRequest.class, PurchaseStockResponse.class);
        mapping(ArrivalRequest.class, ArrivalResponse.class);
        mapping(ArrivalDetailRequest.class, ArrivalDetailResponse.class);
        mapping(AddArrivalRequest.class, AddArrivalResponse.class);
        mapping(TuoHuoRequest.class, TuoHuoResponse.class);
        mapping(TuoHuoDetailRequest.class, TuoHuoDetailResponse.class);
        mapping(AddTuoHuoRequest.class, AddTuoHuoResponse.class);
        mapping(MaterialRequest.class, MaterialResponse.class);
        mapping(MaterialDetailRequest.class, MaterialDetailResponse.class);
        mapping(AddMaterialRequest.class, AddMaterialResponse.class);
        mapping(PropertyNoticeRequest.class, PropertyNoticeResponse.class);
        mapping(PropertyNoticeDetailRequest.class, PropertyNoticeDetailResponse.class);
        mapping(PropertyNoticeDetailPageRequest.class, PropertyNoticeDetailPageResponse.class);
        mapping(NoticeReadRequest.class, NoticeReadResponse.class);
        mapping(PropertyFreeRequest.class, PropertyFreeResponse.class);
        mapping(PropertyFreeDetailRequest.class, PropertyFreeDetailResponse.class);
        mapping(PropertyFreeToPayRequest.class, PropertyFreeToPayResponse.class);
        mapping(RepairRequest.class, RepairResponse.class);
        mapping(RepairAddRequest.class, RepairAddResponse.class);
        mapping(RepairDetailRequest.class, RepairDetailResponse.class);
        mapping(RepairUrgeRequest.class, RepairUrgeResponse.class);
        mapping(RepairUrgeCancelRequest.class, RepairUrgeCancelResponse.class);
        mapping(ComplainRequest.class, ComplainResponse.class);
        mapping(ComplainAddRequest.class, ComplainAddResponse.class);
        mapping(ComplainDetailRequest.class, ComplainDetailResponse.class);
        mapping(ComplainUrgeRequest.class, ComplainUrgeResponse.class);
        mapping(ComplainUrgeCancelRequest.class, ComplainUrgeCancelResponse.class);
        mapping(ServiceCommonRequest.class, ServiceCommonResponse.class);
        mapping(ServiceCommonDetailRequest.class, ServiceCommonDetailResponse.class);
        mapping(AttentionRequest.class, AttentionResponse.class);
        // AttentionSkRequest shares AttentionResponse with AttentionRequest; their URLs still
        // differ by their own endpoint keys.
        mapping(AttentionSkRequest.class, AttentionResponse.class);
        mapping(ServiceHotRequest.class, ServiceHotResponse.class);
        mapping(MerchantRequest.class, MerchantResponse.class);
        mapping(MerchantAddRequest.class, MerchantAddResponse.class);
        mapping(MerchantDetailRequest.class, MerchantDetailResponse.class);
        mapping(AddCommentRequest.class, AddCommentResponse.class);
        mapping(ZanRequest.class, ZanResponse.class);
        mapping(ConsultListRequest.class, ConsultListResponse.class);
        mapping(ConsultDetailRequest.class, ConsultDetailResponse.class);
        mapping(ConsultDetailCountRequest.class, ConsultDetailCountResponse.class);
        mapping(ConsultCommentListRequest.class, ConsultCommentListResponse.class);
        mapping(AddConsultCommentRequest.class, AddConsultCommentResponse.class);
        mapping(CollectRequest.class, CollectResponse.class);
        mapping(BusinessListRequest.class, BusinessListResponse.class);
        mapping(BusinessDetailRequest.class, BusinessDetailResponse.class);
        mapping(BusinessDetailPageRequest.class, BusinessDetailPageResponse.class);
        mapping(BusinessCollectRequest.class, BusinessCollectResponse.class);
        mapping(AddBusinessCommentRequest.class, AddBusinessCommentResponse.class);
        mapping(BusinessCommentListRequest.class, BusinessCommentListResponse.class);
        mapping(TrainListRequest.class, TrainListResponse.class);
        mapping(TrainDetailRequest.class, TrainDetailResponse.class);
        // AddTrainCommentRequest comes from the find request package, while its response class
        // comes from the service response package. The pairing depends only on the two Class
        // objects, not on which package holds them.
        mapping(AddTrainCommentRequest.class, AddTrainCommentResponse.class);
        mapping(TrainCommentListRequest.class, TrainCommentListResponse.class);
        mapping(CollectTrainRequest.class, CollectTrainResponse.class);
        mapping(SourceListRequest.class, SourceListResponse.class);
        mapping(SourceCompanyRequest.class, SourceCompanyResponse.class);
        mapping(SourceCompanyProductRequest.class, SourceCompanyProductResponse.class);
        mapping(SourceProductToDXRequest.class, SourceProductToDXResponse.class);
        mapping(SourceProductDetailRequest.class, SourceProductDetailResponse.class);
        mapping(MineCenterCountRequest.class, MineCenterCountResponse.class);
        mapping(MyStoreRequest.class, MyStoreResponse.class);
        // UpdateInfoRequest is in the account test of apiCode2RequestUrl, but
        // UpdateInfoAllUseRequest next to it is not. The two update requests therefore resolve
        // against different hosts: HOST for the first and HOST_Dy for the second.
        mapping(UpdateInfoRequest.class, UpdateInfoResponse.class);
        mapping(UpdateInfoAllUseRequest.class, UpdateInfoAllUseResponse.class);
        // The requests registered here are BindCompanyRequest, BindCompany2Request,
        // BelongsToRequest, UpdatePhoneRequest, ValidPhoneRequest and ChangeLoginRequest. All of
        // them are routed to HOST by apiCode2RequestUrl, and none is on the white list, so
        // isLoginWhiteList returns false for each.
        mapping(BindCompanyRequest.class, BindCompanyResponse.class);
        mapping(BindCompany2Request.class, BindCompany2Response.class);
        mapping(BelongsToRequest.class, BelongsToResponse.class);
        mapping(UpdatePhoneRequest.class, UpdatePhoneResponse.class);
        mapping(ValidPhoneRequest.class, ValidPhoneResponse.class);
        mapping(ChangeLoginRequest.class, ChangeLoginResponse.class);
        mapping(StoreAttestationRequest.class, StoreAttestationResponse.class);
        mapping(AccreditRequest.class, AccreditResponse.class);
        mapping(UserTypeRequest.class, UserTypeResponse.class);
        mapping(GetCompanyInfoRequest.class, GetCompanyInfoResponse.class);
        // UserIdentityRequest is also in the account test, so it resolves against HOST while the
        // requests registered around it use HOST_Dy.
        mapping(UserIdentityRequest.class, UserIdentityResponse.class);
        mapping(MessageRequest.class, MessageResponse.class);
        mapping(MsgIndexRequest.class, MsgIndexResponse.class);
        mapping(TaskIndexRequest.class, TaskIndexResponse.class);
        mapping(RecommendIndexRequest.class, RecommendIndexResponse.class);
        mapping(RegChatRequest.class, RegChatResponse.class);
        mapping(HasMsgRequest.class, HasMsgResponse.class);
        // TaskReadedRequest maps to BaseResponse.class, which is also what apiCode2ResponseClass
        // returns for an unregistered class. Registering it still changes one thing: its endpoint
        // key is read here at class load instead of on its first URL request.
        mapping(TaskReadedRequest.class, BaseResponse.class);
        mapping(PropertyCouponRequest.class, PropertyCouponResponse.class);
        mapping(AboutRequest.class, AboutResponse.class);
        // UpdatePwdRequest resolves against HOST but is not on the white list. ForgetPwdRequest
        // and RestPwdRequest, registered right after it, are on both the host list and the white
        // list.
        mapping(UpdatePwdRequest.class, UpdatePwdResponse.class);
        mapping(ForgetPwdRequest.class, ForgetPwdResponse.class);
        mapping(RestPwdRequest.class, RestPwdResponse.class);
        mapping(FeedbackRequest.class, FeedbackResponse.class);
        mapping(MyServiceRequest.class, MyServiceResponse.class);
        mapping(MyStoreQrRequest.class, MyStoreQrResponse.class);
        mapping(MyTrainListRequest.class, MyTrainListResponse.class);
        mapping(MyBusinessListRequest.class, MyBusinessListResponse.class);
        mapping(MyConsultListRequest.class, MyConsultListResponse.class);
        mapping(MyTopicRequest.class, MyTopicResponse.class);
        mapping(MemberDevelopRequest.class, MemberDevelopResponse.class);
        mapping(ManageAboutRequest.class, ManageAboutResponse.class);
        mapping(StockAnalysisRequest.class, StockAnalysisResponse.class);
        mapping(PurchaseAnalysisRequest.class, PurchaseAnalysisResponse.class);
        mapping(NeedListRequest.class, NeedListResponse.class);
        mapping(NeedDetailRequest.class, NeedDetailResponse.class);
        mapping(NeedConfirmRequest.class, NeedConfirmResponse.class);
        // The allot and goods-in requests registered from here on are not in the account test, so
        // every one of them builds its URL from HOST_Dy plus LOGIN_URL at call time.
        mapping(AllotOrderIndexRequest.class, AllotOrderIndexResponse.class);
        mapping(AllotOrderDetailRequest.class, AllotOrderDetailResponse.class);
        mapping(AllotOptRequest.class, AllotOptResponse.class);
        mapping(AllotConfirmRequest.class, AllotConfirmResponse.class);
        mapping(AllotWhsListRequest.class, AllotWhsListResponse.class);
        mapping(AllotOrderWhsInRequest.class, AllotOrderWhsInResponse.class);
        mapping(AllotOrderWhsOutRequest.class, AllotOrderWhsOutResponse.class);
        mapping(GoodsInOrderListRequest.class, GoodsInOrderListResponse.class);
        mapping(GoodsInOrderDetailRequest.class, GoodsInOrderDetailResponse.class);
        mapping(GoodsInOrderWhsInRequest.class, GoodsInOrderWhsInResponse.class);
        mapping(RegChatRequest.class, RegChatResponse.class);
        mapping(GetChatUserInfoRequest.class, GetChatUserInfoResponse.class);
        // SetMenuDisplayRequest is the last registration. New mappings may go before or after
        // initIndexMenu, because the request maps and the menu maps do not touch each other.
        mapping(SetMenuDisplayRequest.class, SetMenuDisplayResponse.class);

        // initIndexMenu runs inside the static block, so both menu maps are full before any caller
        // reaches menuId2Class or menuId2Icon. Java finishes a class's initialization before any
        // of its static methods can run from another class.
        initIndexMenu();
    }

    /**
     * The private constructor prevents instances; every member is reached statically.
     */
    private AppConstants() {
    }


    /**
     * mapping writes one request class into both RESPONSE_CLASSES and REQUEST_ACTION, so the two
     * maps hold the same keys for every registered request. If it is called twice for one request,
     * put replaces both values and LinkedHashMap keeps the entry at its first position. The method
     * is private and is called only from the static block, so RESPONSE_CLASSES no longer changes
     * after class load.
     */
    private static void mapping(Class<? extends BaseRequest> req, Class<? extends BaseResponse> res) {
        RESPONSE_CLASSES.put(req, res);
        // Reading the key here, once per request, lets apiCode2RequestUrl take the cached branch
        // for every registered class without calling AnnotationUtils again.
        REQUEST_ACTION.put(req, AnnotationUtils.getApiCodeAnnotationKey(req));
    }

    /**
     * apiCode2ResponseClass looks up the response class for a request class and returns
     * BaseResponse.class when none was registered; the result is a raw Class. For example,
     * ConfirmInstallRequest.class gives OrderDetailResponse.class, and a class never passed to
     * mapping gives BaseResponse.class. LinkedHashMap allows null keys, so a null argument finds
     * no entry and also yields BaseResponse.class.
     */
    public static Class apiCode2ResponseClass(Class<? extends BaseRequest> actionCode) {
        // containsKey is checked first because get alone would return null for an unregistered
        // class. The conditional turns that case into the BaseResponse default, so callers never
        // receive null from this method.
        return RESPONSE_CLASSES.containsKey(actionCode) ?
                RESPONSE_CLASSES.get(actionCode) : BaseResponse.class;
    }

    /**
     * isLoginWhiteList tests the runtime class of the request object against the white list. A
     * null request throws NullPointerException at getClass. An anonymous or derived subclass of
     * LoginRequest returns false, because getClass reports that subclass and not LoginRequest.
     */
    public static boolean isLoginWhiteList(BaseRequest request) {
        return LOGIN_WHITE_LIST.contains(request.getClass());
    }

    /**
     * apiCode2RequestUrl builds the endpoint URL in two steps. It first chooses a base from the
     * request class, then appends the endpoint key from REQUEST_ACTION, reading the key through
     * AnnotationUtils if it is not cached. Example with HOST "h/app/", HOST_Dy "d", LOGIN_URL
     * "/app/" and key "k": LoginRequest.class gives "h/app/k", and LabelRequest.class gives
     * "d/app/k". Both bases end in LOGIN_URL before the key, by different routes.
     */
    public static String apiCode2RequestUrl(Class actionCode) {
        // dynamic holds the chosen base, which already ends with the path segment, so both return
        // statements only have to append the key.
        String dynamic;
        // The test uses == on Class objects, so it matches these 17 exact classes and nothing
        // derived from them. It is a different list from LOGIN_WHITE_LIST, because it also
        // contains account requests such as LoginInfoRequest, UpdatePwdRequest and LoginOutRequest
        // that are not white-listed. A new account request has to be added here; otherwise its URL
        // is built from HOST_Dy without any error.
        if (LoginRequest.class == actionCode || ShopCityRequest.class == actionCode ||SendMessageCommonRequest.class == actionCode
                || LoginInfoRequest.class == actionCode || BindCompany2Request.class == actionCode || BindCompanyRequest.class == actionCode
                || RegisterRequest.class == actionCode || ForgetPwdRequest.class == actionCode || RestPwdRequest.class == actionCode
                || UpdatePwdRequest.class == actionCode || UpdateInfoRequest.class == actionCode || BelongsToRequest.class == actionCode
                || UpdatePhoneRequest.class == actionCode || ValidPhoneRequest.class == actionCode || ChangeLoginRequest.class == actionCode
                || UserIdentityRequest.class == actionCode || LoginOutRequest.class == actionCode) {//账户相关接口走HOST，其余走HOST_Dy
            // HOST already ends with LOGIN_URL from class initialization, so nothing is appended
            // to it here.
            dynamic = HOST;
        } else {
            // HOST_Dy and LOGIN_URL are both read at call time, so a new value in either field
            // applies to the next URL built. While HOST_Dy is still null, concatenation yields the
            // text "null" followed by the path segment.
            dynamic = HOST_Dy + LOGIN_URL;
        }
        // Registered classes take this branch from their first call, because mapping cached their
        // keys at class load.
        if (REQUEST_ACTION.containsKey(actionCode)) {
            // The key is appended directly, with no separator added. With LOGIN_URL "/app/" the
            // trailing slash of the segment separates it from the key, as in "d/app/k".
            return dynamic + REQUEST_ACTION.get(actionCode);
        } else {
            // Reached only the first time an unregistered class is asked for. That first URL is
            // built on the host chosen above. The key is cached here, so later calls
            // for the same class go through the branch above and use the chosen host.
            String key = AnnotationUtils.getApiCodeAnnotationKey(actionCode);
            // This is the only write to REQUEST_ACTION after class load, and it changes only the
            // key cache, not RESPONSE_CLASSES. An unregistered class therefore still gets
            // BaseResponse.class from apiCode2ResponseClass even after its URL has been built.
            REQUEST_ACTION.put(actionCode, key);
            // The freshly read key is joined to the same base already chosen in dynamic, so the
            // first call for the class returns what later cached calls return, as long as the host
            // fields are unchanged.
            return dynamic + key;
        }

    }


    /**
     * menuId2Class resolves a menu id to its screen class and returns EmptyActivity.class when the
     * id is unknown. Ids are matched as exact, case-sensitive strings: "inventory:whsIn" gives
     * RuKuListActivity.class, while "Inventory:whsIn" gives EmptyActivity.class. A null id also
     * returns EmptyActivity.class, because HashMap.get(null) finds no entry here.
     */
    public static Class menuId2Class(String id) {
        Class<? extends Activity> cls = INDEX_MENU_CLS_LIST.get(id);
        // Because of the fallback, the method never returns null, whatever id is passed.
        return cls == null ? EmptyActivity.class : cls;
    }

    /**
     * menuId2Icon does for the icon map what menuId2Class does for the class map, returning 0
     * instead of a resource id when the id is unknown. For example, "sales:order" returns
     * R.mipmap.menu_xiaoshoudingdan, and an id that no settingIndexMenu call registered returns 0.
     */
    public static int menuId2Icon(String id) {
        // The null check has to come before unboxing. The conditional has type int, so a missing
        // entry unboxed directly would throw NullPointerException. Reading the map twice gives the
        // same value both times, because nothing writes to it after class load.
        return INDEX_MENU_ICON_LIST.get(id) != null ? INDEX_MENU_ICON_LIST.get(id) : 0;
    }

    /**
     * settingIndexMenu writes one id into both menu maps, so every id that has a screen class also
     * has an icon, and menuId2Class and menuId2Icon agree on which ids exist. Calling it again
     * with an existing id replaces both values at once.
     */
    private static void settingIndexMenu(String key, int icon, Class<? extends Activity> cls) {
        INDEX_MENU_CLS_LIST.put(key, cls);
        INDEX_MENU_ICON_LIST.put(key, icon);
    }

    /**
     * initIndexMenu registers every home-menu entry. Ids are free-form strings, and the group
     * markers above each block only group lines in the source, because a lookup compares the whole
     * id. Each id has to match the string callers pass character for character, including case.
     */
    private static void initIndexMenu() {
        //营销
        settingIndexMenu("marketing:member",R.mipmap.menu_huiyuan,MemberIndexActivity.class);//会员
        // Example for the marketing block: menuId2Class("marketing:scan") returns
        // StoreQRCodeActivity.class, and menuId2Icon("marketing:scan") returns
        // R.mipmap.menu_shoujiwangdianyulan. Both come from this single call.
        settingIndexMenu("marketing:scan",R.mipmap.menu_shoujiwangdianyulan,StoreQRCodeActivity.class);//手机网店
        settingIndexMenu("marketing:media",R.mipmap.xinmeitituiguang,MediaPromotionListActivity.class);//新媒体推广

        //库存
        settingIndexMenu("inventory:need",R.mipmap.menu_yaohuoguanli,NeedListActivity.class);//要货管理
        // The ids in this block share the "inventory:" prefix, but no code splits on the colon.
        // "inventory:goodsIn", placed in the purchase block below, is looked up in exactly the
        // same way as these.
        settingIndexMenu("inventory:whsIn",R.mipmap.menu_ruku,RuKuListActivity.class);//入库
        settingIndexMenu("inventory:whsOut",R.mipmap.menu_chuku, ChuKuListActivity.class);//出库
        settingIndexMenu("inventory:allot",R.mipmap.diaobodan,DiaoBoListActivity.class);//调拨单
        settingIndexMenu("inventory:checkVouch",R.mipmap.menu_pandian,PandianListActivity.class);//盘点
        // "inventory:inventory" and "product:Inventory:replenishment" below differ in both case
        // and structure, so they never collide. menuId2Class("inventory:inventory") gives
        // CunHuoListActivity.class.
        settingIndexMenu("inventory:inventory",R.mipmap.cunhuoguanli,CunHuoListActivity.class);//存货管理
        
        //零售
        settingIndexMenu("sales:gathering",R.mipmap.menu_shouyin,ScanActivity_xdsy.class);//收银
        // "sales:pendOrder" and "sales:order" are distinct keys despite the shared text, because
        // HashMap compares whole strings. Each resolves to its own list screen.
        settingIndexMenu("sales:pendOrder",R.mipmap.guadanshouyin,POrderListActivity.class);//挂单收银
        settingIndexMenu("sales:order",R.mipmap.menu_xiaoshoudingdan, OrderListActivity.class);//销售订单
        settingIndexMenu("sales:delivery",R.mipmap.menu_wuliupeisong, TOrderListActivity.class);//物流配送
        // "sales:refund" here and "b2b:refund" in the next block are different keys and both stay
        // in the maps. The first resolves to ROrderListActivity.class and the second to
        // TuiHuoOrderListActivity.class.
        settingIndexMenu("sales:refund", R.mipmap.menu_xiaoshoutuihuo, ROrderListActivity.class);//销售退货
        
        //b2b管理
        settingIndexMenu("b2b:balance",R.mipmap.zijinguanli, ZiJinGuanLiListActivity.class);//资金管理
        // The b2b ids resolve exactly like the others; for example, menuId2Class("b2b:quote")
        // returns BaojiaOrderListActivity.class, and an unregistered "b2b:" id falls back to
        // EmptyActivity.class.
        settingIndexMenu("b2b:quote",R.mipmap.dinghuobaojiadan,BaojiaOrderListActivity.class);//订货报价单
        settingIndexMenu("b2b:order",R.mipmap.dinghuodan,DingHuoOrderListActivity.class);//订货单
        // Registering "b2b:refund" does not replace "sales:refund". put replaces a value only when
        // the whole key matches an existing one.
        settingIndexMenu("b2b:refund",R.mipmap.tuihuodan, TuiHuoOrderListActivity.class);//退货单

        //采购
        settingIndexMenu("inventory:goodsIn",R.mipmap.jinhuodan,CaigouOrderListActivity.class);//采购进货单
        // These two ids carry a three-part "amount:b2b:" prefix while their neighbour uses
        // "inventory:". Prefix shape has no meaning to the lookup, so ids of any depth work as
        // long as callers pass the same string.
        settingIndexMenu("amount:b2b:purchasereceipt", R.mipmap.caigoushouhuo, CaiGouShouHuoListActivity.class);//采购收货单
        settingIndexMenu("amount:b2b:purchasereturn", R.mipmap.caigoutuihuo,CaiGouTuiHuoListActivity.class);//采购退货单
       
        //我的
        settingIndexMenu("team:user:management:guide", R.mipmap.yonghuguanli, UsersGLListActivity.class);//用户管理
        // "sales:analysis" sits in this block although it shares the "sales:" prefix with the
        // retail entries; a block placement can change without affecting any lookup.
        settingIndexMenu("sales:analysis", R.mipmap.xiaoshoufenxi, DataAnalysisListActivity.class);//销售分析
        settingIndexMenu("member:analysis:guide",R.mipmap.menu_huiyuanfenxi, MemberAnalysisListActivity.class);//会员分析
        settingIndexMenu("team:finance:guide", R.mipmap.feiyongguanli, FeiYongGuanLiListActivity.class);//费用管理
        
        //其他
        settingIndexMenu("member:appointment:order", R.mipmap.yuyuedan, BookingListActivity.class);//预约单
        // "mitem:record" and "item:price:list" are unrelated keys; the lookup does no prefix or
        // substring matching, so menuId2Class("item:record") would return EmptyActivity.class.
        settingIndexMenu("mitem:record",R.mipmap.shangpindangan, GoodsNoteListActivity.class);//商品档案
        settingIndexMenu("item:price:list",R.mipmap.jiageqingdan, JiageqingdanListActivity.class);//价格清单
        settingIndexMenu("member:coupon",R.mipmap.youhuiquan, YouhuiquanListActivity.class);//优惠券
        settingIndexMenu("retail:apply:return",R.mipmap.tuihuoshenqingdan, TuihuoShenqinListActivity.class);//退货申请单
        settingIndexMenu("inventory:picking",R.mipmap.jianpeidingdan, PickListActivity.class);//拣配单
        settingIndexMenu("sales:hqorder",R.mipmap.daifadingdan, DaifaListActivity.class);//代发单
        // SuperDirActivity is registered in the same way as the list screens. The settingIndexMenu
        // parameter accepts any Class that extends Activity, whatever its name.
        settingIndexMenu("super:directory:search", R.mipmap.chaojimulusousuo, SuperDirActivity.class);//超级目录搜索
        settingIndexMenu("product:Inventory:replenishment", R.mipmap.zhinengbuhuo, SmartReplenishmentListActivity.class);//智能补货
        settingIndexMenu("retail:credit:statement",R.mipmap.shexiaojiesuandan, SellOnCreditListActivity.class);//赊销结算单
        // GoodUnpackAssembleList does not end in Activity, but the Class<? extends Activity>
        // parameter of settingIndexMenu ensures at compile time that it extends Activity. It is
        // the last entry, so both menu maps are complete when initIndexMenu returns.
        settingIndexMenu("product:Inventory:mitemDisassembly", R.mipmap.shangpinchaizhuang, GoodUnpackAssembleList.class);//商品拆装
    }

}
