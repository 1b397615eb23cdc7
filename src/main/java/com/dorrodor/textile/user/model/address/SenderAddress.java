/*
 * Keeps a sender's id, name, mobile, address, default flag and member id, and ToAddress copies
 * most of them into a new Address so a sender can be handled wherever an Address is expected. The
 * fields are otherwise only read and written through plain accessors.
 */
package com.dorrodor.textile.user.model.address;

import com.jalrator.textile.common.model.BaseModel;

public class SenderAddress implements BaseModel {

    private int sender_id;
    private String sender_name;
    private String sender_mobile;
    private String sender_address;
    private int is_default;
    private int member_id;

    /**
     * Builds a fresh Address on each call, so changes to it do not flow back here. member_id is
     * not copied, and the numeric sender_id becomes the string address id, for example 12 becomes
     * "12" and an unset id becomes "0".
     */
    public Address ToAddress(){
        Address address = new Address();
        address.setTrue_name(sender_name);
        address.setMob_phone(sender_mobile);
        address.setAddress(sender_address);
        // is_default is passed through as the same int, with no mapping between the two types.
        address.setIs_default(is_default);
        address.setAddress_id(String.valueOf(sender_id));
        return address;
    }

    public int getIs_default() {
        return is_default;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getSender_address() {
        return sender_address;
    }

    public int getSender_id() {
        return sender_id;
    }

    public String getSender_mobile() {
        return sender_mobile;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setSender_address(String sender_address) {
        this.sender_address = sender_address;
    }

    public void setSender_id(int sender_id) {
        this.sender_id = sender_id;
    }

    public void setSender_mobile(String sender_mobile) {
        this.sender_mobile = sender_mobile;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }
}
