/*
 * Carries an edited delivery address on top of BaseReq, with the same seven fields as
 * UserDelivery: id, name, tel, address, detail address, postcode and isDefault. Unlike
 * UserDelivery it has setters only, no getters and no Parcel support, so copying between the two
 * is done field by field.
 */
package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

public class UpdateDeliveryReq extends BaseReq {
    private Integer id;
    private String name;
    private String tel;
    private String address;
    private String detailAddress;
    private String postcode;
    private Integer isDefault;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }
}
