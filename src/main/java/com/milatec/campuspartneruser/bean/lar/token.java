package com.milatec.campuspartneruser.bean.lar;

import com.milatec.campuspartneruser.config.User;

/**
 * Verify answer: next ("true"/"false"), the token for the next step and, for a direct login, the user.
 */
public class token {

    private String token;
    private String next;
    private User user;

    public String getToken() {
        return token;
    }

    public String getNext() {
        return next;
    }

    public User getUser() {
        return user;
    }
}
