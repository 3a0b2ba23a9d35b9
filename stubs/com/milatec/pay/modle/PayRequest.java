// Stand-in for the pay kit's PayRequest: the server's unified-order data (Trade/unifiedTrade), opaque to the app.
package com.milatec.pay.modle;

public class PayRequest {
}
