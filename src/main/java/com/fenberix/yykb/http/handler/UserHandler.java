/*
 * Gathers the account requests: registration, token issue and refresh, login and logout, codes,
 * cards, the index query, balance, delivery addresses, bindings, passwords, account change,
 * feedback, cid, recharge and consumption. Each method casts varargs element 0 to its request
 * bean, builds the matching http.request object and returns what the inherited execute returns,
 * untouched. Only the bean and wrapper types differ between methods. Passing the wrong bean throws
 * ClassCastException, and calling with no arguments throws ArrayIndexOutOfBoundsException.
 */
package com.fenberix.yykb.http.handler;

import com.fenberix.yykb.bean.user.AddDeliveryReq;
import com.fenberix.yykb.bean.user.AuthCodeReq;
import com.fenberix.yykb.bean.user.BalanceReq;
import com.fenberix.yykb.bean.user.BindReq;
import com.fenberix.yykb.bean.user.CardReq;
import com.fenberix.yykb.bean.user.ConsumptionReq;
import com.fenberix.yykb.bean.user.DeleteDeliveryReq;
import com.fenberix.yykb.bean.user.DeliveryReq;
import com.fenberix.yykb.bean.user.FeedbackReq;
import com.fenberix.yykb.bean.user.ForgetReq;
import com.fenberix.yykb.bean.user.GetCidReq;
import com.fenberix.yykb.bean.user.IndexReq;
import com.fenberix.yykb.bean.user.LoginReq;
import com.fenberix.yykb.bean.user.LogoutReq;
import com.fenberix.yykb.bean.user.ModifyReq;
import com.fenberix.yykb.bean.user.PayInfoReq;
import com.fenberix.yykb.bean.user.PayPassReq;
import com.fenberix.yykb.bean.user.QueryUserBindReq;
import com.fenberix.yykb.bean.user.RechargeReq;
import com.fenberix.yykb.bean.user.RegReq;
import com.fenberix.yykb.bean.user.SafeReq;
import com.fenberix.yykb.bean.user.TokenRefreshReq;
import com.fenberix.yykb.bean.user.TokenReq;
import com.fenberix.yykb.bean.user.UpdateDeliveryReq;
import com.fenberix.yykb.bean.user.UpdatePassReq;
import com.fenberix.yykb.bean.user.VerificationCodeReq;
import com.fenberix.yykb.http.request.AddDeliveryRequest;
import com.fenberix.yykb.http.request.AuthCodeRequest;
import com.fenberix.yykb.http.request.BalanceRequest;
import com.fenberix.yykb.http.request.BindRequest;
import com.fenberix.yykb.http.request.CardRequest;
import com.fenberix.yykb.http.request.ConsumptionRequest;
import com.fenberix.yykb.http.request.DeleteDeliveryRequest;
import com.fenberix.yykb.http.request.DeliveryRequest;
import com.fenberix.yykb.http.request.FeedbackRequest;
import com.fenberix.yykb.http.request.ForgetRequest;
import com.fenberix.yykb.http.request.GetCidRequest;
import com.fenberix.yykb.http.request.IndexRequest;
import com.fenberix.yykb.http.request.LoginRequest;
import com.fenberix.yykb.http.request.LogoutRequest;
import com.fenberix.yykb.http.request.ModifyRequest;
import com.fenberix.yykb.http.request.PayInfoRequest;
import com.fenberix.yykb.http.request.PayPassRequest;
import com.fenberix.yykb.http.request.QueryUserBindRequest;
import com.fenberix.yykb.http.request.RechargeRequest;
import com.fenberix.yykb.http.request.RegRequest;
import com.fenberix.yykb.http.request.SafeRequest;
import com.fenberix.yykb.http.request.TokenRefreshRequest;
import com.fenberix.yykb.http.request.TokenRequest;
import com.fenberix.yykb.http.request.UpdateDeliveryRequest;
import com.fenberix.yykb.http.request.UpdatePassRequest;
import com.fenberix.yykb.http.request.VerificationCodeRequest;
import com.fenberix.yykb.http.request2.RequestExecutor;

public class UserHandler extends RequestExecutor {

	/**
	 * 用户注册接口 方法体：用户注册接口
	 * 
	 * @param regReq
	 *            用户注册请求参数
	 */
	public Object register(Object... regReq) throws Exception {

		// Reads element 0 into an Object first, so a wrong type fails on the cast that follows.
		Object obj = regReq[0];
		// The cast happens before RegRequest is built, so execute is not reached on a
		// ClassCastException.
		RegReq req = (RegReq) obj;
		return execute(new RegRequest(req));
	}

	/**
	 * 获取用户token 方法体：获取用户token
	 * 
	 * @param tokenReq
	 *            用户token接口
	 */
	public Object token(Object... tokenReq) throws Exception {

		// Token issue. The caller must cast the Object result.
		return execute(new TokenRequest((TokenReq) tokenReq[0]));
	}

	/**
	 * 刷新用户token 方法体：刷新用户token
	 * 
	 * @param tokenRefreshReq
	 *            刷新token接口
	 */
	public Object tokenRefresh(Object... tokenRefreshReq) throws Exception {

		// Token refresh takes its own TokenRefreshReq, not a TokenReq.
		return execute(new TokenRefreshRequest((TokenRefreshReq) tokenRefreshReq[0]));
	}

	/**
	 * 用户登陆接口 方法体：用户登陆接口
	 * 
	 * @param loginReq
	 *            登陆请求接口
	 */
	public Object login(Object... loginReq) throws Exception {

		// Login. Exceptions from execute propagate as declared.
		return execute(new LoginRequest((LoginReq) loginReq[0]));
	}

	/**
	 * 用户登出 方法体：用户登出
	 * 
	 * @param logoutReq
	 *            用户信息
	 */
	public Object logout(Object... logoutReq) throws Exception {

		// Logout. Only index 0 is read.
		return execute(new LogoutRequest((LogoutReq) logoutReq[0]));
	}

	/**
	 * 发送验证码接口 方法体：发送验证码
	 * 
	 * @param authCodeReq
	 *            发送验证码请求接口
	 */
	public Object authCode(Object... authCodeReq) throws Exception {

		// Sends a code using an AuthCodeReq. verificationCode below takes a separate
		// VerificationCodeReq and wrapper.
		return execute(new AuthCodeRequest((AuthCodeReq) authCodeReq[0]));
	}

	/**
	 * 卡信息 方法体：卡信息
	 * 
	 * @param cardReq
	 *            卡信息请求接口
	 */
	public Object card(Object... cardReq) throws Exception {

		// Card info query, with no checks beyond the cast.
		return execute(new CardRequest((CardReq) cardReq[0]));
	}

	/**
	 * 首页接口
	 * 方法体：首页接口
	 * @param indexReq 首页请求接口
	 */
	public Object index(Object... indexReq)throws Exception {

		// Index query through IndexRequest. A null at index 0 passes the cast.
		return execute(new IndexRequest((IndexReq) indexReq[0]));
	}

	/**
	 * 用户余额接口 方法体：用户余额接口
	 * 
	 * @param balanceReq
	 *            用户余额接口
	 */
	public Object balance(Object... balanceReq) throws Exception {

		// Balance query. The result is passed back unchanged.
		return execute(new BalanceRequest((BalanceReq) balanceReq[0]));
	}

	/**
	 * 新增收货人信息 方法体：新增收货人信息
	 * 
	 * @param addDeliveryReq
	 *            新增收货信息接口
	 */
	public Object addDelivery(Object... addDeliveryReq) throws Exception {

		// Adds a delivery address from an AddDeliveryReq.
		return execute(new AddDeliveryRequest((AddDeliveryReq) addDeliveryReq[0]));
	}

	/**
	 * 获取用户地址列表 方法体：获取用户地址列表
	 * 
	 * @param deliveryReq
	 *            获取用户地址接口
	 */
	public Object delivery(Object... deliveryReq) throws Exception {

		// Address list query through DeliveryRequest.
		return execute(new DeliveryRequest((DeliveryReq) deliveryReq[0]));
	}

	/**
	 * 获取用户支付信息接口 方法体：获取用户支付信息接口
	 * 
	 * @param payInfoReq
	 *            获取用户支付信息接口
	 */
	public Object payInfo(Object... payInfoReq) throws Exception {

		// Payment info query. The handler does no validation of the bean.
		return execute(new PayInfoRequest((PayInfoReq) payInfoReq[0]));
	}

	/**
	 * 修改收货信息 方法体：修改收货信息
	 * 
	 * @param updateDeliveryReq
	 *            修改收货信息接口
	 */
	public Object updateDelivery(Object... updateDeliveryReq) throws Exception {

		// Address update, which needs an UpdateDeliveryReq.
		return execute(new UpdateDeliveryRequest((UpdateDeliveryReq) updateDeliveryReq[0]));
	}

	/**
	 * 删除收货信息 方法体：删除收货信息
	 * 
	 * @param deleteDeliveryReq
	 *            删除用户收货信息接口
	 */
	public Object deleteDelivery(Object... deleteDeliveryReq) throws Exception {

		// Address delete. A wrong bean throws ClassCastException before execute runs.
		return execute(new DeleteDeliveryRequest((DeleteDeliveryReq) deleteDeliveryReq[0]));
	}

	/**
	 * 用户绑定信息 方法体：用户绑定信息
	 * 
	 * @param bindReq
	 *            绑定信息请求接口
	 */
	public Object bind(Object... bindReq) throws Exception {

		// Binding through BindRequest. queryUserBind reads bindings with its own bean.
		return execute(new BindRequest((BindReq) bindReq[0]));
	}

	/**
	 * 忘记登陆密码接口 方法体：忘记登陆密码接口
	 * 
	 * @param forgetReq
	 *            忘记登陆密码请求接口
	 */
	public Object forget(Object... forgetReq) throws Exception {

		// Forgotten-password flow. Extra varargs are ignored.
		return execute(new ForgetRequest((ForgetReq) forgetReq[0]));
	}

	/**
	 * 修改登陆密码 方法体：修改登陆密码
	 * 
	 * @param updatePassReq
	 */
	public Object updatePass(Object... updatePassReq) throws Exception {

		// Login-password change through UpdatePassRequest.
		return execute(new UpdatePassRequest((UpdatePassReq) updatePassReq[0]));
	}

	/**
	 * 设置支付密码 方法体：设置支付密码
	 * @param payPassReq
	 */
	public Object payPass(Object... payPassReq) throws Exception {

		// Sets the payment password, separately from updatePass, with its own PayPassReq.
		return execute(new PayPassRequest((PayPassReq) payPassReq[0]));
	}

	/**
	 * 验证密码是否正确 方法体：验证密码是否正确
	 * @param safeReq
	 */
	public Object safe(Object... safeReq) throws Exception {

		// Password check through SafeRequest.
		return execute(new SafeRequest((SafeReq) safeReq[0]));
	}

	/**
	 * 更改登陆账号 方法体：更改登陆账号
	 * @param modifyReq
	 */
	public Object modify(Object... modifyReq)
			throws Exception {

		// Login account change through ModifyRequest.
		return execute(new ModifyRequest((ModifyReq) modifyReq[0]));
	}

	/**
	 * 意见反馈 方法体：意见反馈
	 * @param feedbackReq
	 */
	public Object feedback(Object... feedbackReq)
			throws Exception {

		// Feedback submission. The result is returned untouched.
		return execute(new FeedbackRequest((FeedbackReq) feedbackReq[0]));
	}

	/**
	 * 获取用户cid 方法体：获取用户cid
	 * @param getCidReq
	 */
	public Object getCid(Object... getCidReq)
			throws Exception {

		// Cid query through GetCidRequest.
		return execute(new GetCidRequest((GetCidReq) getCidReq[0]));
	}

	/**
	 * 充值
	 * 方法体：充值
	 * @param rechargeReq
	 */
	public Object recharge(Object... rechargeReq)
			throws Exception {

		// Recharge through RechargeRequest. PayHandler's queryRechargeResult is a separate call
		// with its own bean.
		return execute(new RechargeRequest((RechargeReq) rechargeReq[0]));
	}

	/**
	 * 消费支付商品
	 * 方法体：消费支付商品
	 * @param consumptionReq
	 */
	public Object consumption(Object... consumptionReq)
			throws Exception {

		// Consumption payment through ConsumptionRequest.
		return execute(new ConsumptionRequest((ConsumptionReq) consumptionReq[0]));
	}

	/**
	 * 发送验证码接口
	 * 方法体：发送验证码接口
	 * @param verificationCodeReq
	 */
	public Object verificationCode(Object... verificationCodeReq)
			throws Exception {
		
		// Separate from authCode: it takes a VerificationCodeReq and builds a
		// VerificationCodeRequest.
		return execute(new VerificationCodeRequest((VerificationCodeReq) verificationCodeReq[0]));
	}
	
	/**
	 * 查询用户绑定信息
	 * 方法体：查询用户绑定信息
	 * @param queryUserBindReq
	 */
	public Object queryUserBind(Object... queryUserBindReq)
			throws Exception {
		
		// Binding lookup, the read-side counterpart to bind.
		return execute(new QueryUserBindRequest((QueryUserBindReq) queryUserBindReq[0]));
	}

}
