/* Stand-in for the WeChat SDK (com.tencent.mm.sdk): the command types of requests and responses. */
package com.tencent.mm.sdk.constants;

/**
 * Only two of WeChat's command types are defined here.
 */
public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_PAY_BY_WX = 5;
}
