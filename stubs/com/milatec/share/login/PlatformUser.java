// Stand-in for the share kit's PlatformUser: the user a platform sign-in hands back.
package com.milatec.share.login;

public class PlatformUser {

    private final String openId;
    private final String name;
    private final String gender;
    private final String head;

    public PlatformUser(String openId, String name, String gender, String head) {
        this.openId = openId;
        this.name = name;
        this.gender = gender;
        this.head = head;
    }

    public String getOpenId() {
        return openId;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getHead() {
        return head;
    }
}
