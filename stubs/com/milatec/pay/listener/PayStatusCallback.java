// Stand-in for the pay kit's PayStatusCallback: told when a payment attempt has ended, so the app asks the server.
package com.milatec.pay.listener;

public interface PayStatusCallback {
    void callback();
}
