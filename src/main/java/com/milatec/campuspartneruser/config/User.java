/*
 * Serializable holder of the logged-in user's account, token, chat login and balance; name is the
 * only field with a setter.
 */
package com.milatec.campuspartneruser.config;

import java.io.Serializable;

/**
 * 登录的用户
 */
public class User implements Serializable {

    private String userid;
    private String username;
    private String name;
    private String avatar;
    private String token;
    private String im_name;
    private String im_password;
    /**
     * balance is text as received, so any sum or comparison needs parsing first.
     */
    private String balance;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }

    public String getIm_name() {
        return im_name;
    }

    public String getIm_password() {
        return im_password;
    }

    public String getBalance() {
        return balance;
    }

    @Override
    public String toString() {
        // Prints only userid, username and name; token, im_name, im_password, avatar and balance
        // are left out of the string.
        return "User{userid='" + userid + "', username='" + username + "', name='" + name + "'}";
    }
}
