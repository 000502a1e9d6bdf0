/*
 * Request bean for freezing funds. It carries user id, pay password, amount, security token and an
 * action code, each bound through @KvField to a key equal to its field name. It extends
 * SerializableBean directly instead of BaseReq, so it declares its own userId and tokenId.
 */
package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.KvField;
import com.fenberix.yykb.bean.SerializableBean;

/*冻结资金请求
*
*/
public class AvoidReq extends SerializableBean {
    @KvField(key="userId")
    private String userId;
    @KvField(key="payPassword")
    private String payPassword;
    @KvField(key="money")
    private Integer money;
    @KvField(key="tokenId")
    private String tokenId;
    @KvField(key="action")
    private Integer action;
    @Override
    public String toString() {
        return "AvoidReq:{"+"userId:"+this.userId+
                "|"+"payPassword:"+this.payPassword
                +"|"+"money:"+this.money
                +"|"+"tokenId:"+this.tokenId+
                "}";
    }
    /**
     *	用户id
     */
    public String getUserId() {
        return this.userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    /**
     *	支付密码
     */
    public String getPayPassword() {
        return this.payPassword;
    }
    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }
    /**
     * 操作类型
     */

    public Integer getAction() {return action;}
    /**
     * action is a nullable Integer whose codes are not defined in this class.
     */
    public void setAction(Integer action){ this.action= action; }
    /**
     *	冻结金额
     */
    public Integer getMoney() {
        // money is an Integer and may be null; no unit, sign or range is enforced by the setter.
        return this.money;
    }
    public void setMoney(Integer money) {
        this.money = money;
    }
    /**
     *	接口安全校验码
     */
    public String getTokenId() {
        return this.tokenId;
    }
    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
