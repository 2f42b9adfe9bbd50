/*
 * Collects the extra fields of the anchor verification form: account, reason, contact details and
 * speciality, plus channel and contactType as plain ints. Every field has a getter and setter, so
 * the form can fill it piece by piece.
 */
package com.faceunity.bean.other_host;

import java.io.Serializable;

/** Extra answers of the anchor verification form. */
public class AuthOtherBean implements Serializable {
    private String account;
    private String authReason;
    private int channel;
    private int contactType;
    private String email;
    private String phoneNo;
    private String speciality;

    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getAuthReason() { return authReason; }
    public void setAuthReason(String authReason) { this.authReason = authReason; }
    public int getChannel() { return channel; }
    public void setChannel(int channel) { this.channel = channel; }
    public int getContactType() { return contactType; }
    public void setContactType(int contactType) { this.contactType = contactType; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPhoneNo() { return phoneNo; }
    public void setPhoneNo(String phoneNo) { this.phoneNo = phoneNo; }
    public String getSpeciality() { return speciality; }
    public void setSpeciality(String speciality) { this.speciality = speciality; }
}
