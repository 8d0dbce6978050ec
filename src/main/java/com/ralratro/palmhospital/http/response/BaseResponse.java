/*
 * Common response fields; CustomPopuWindow treats code 1 as success.
 */
package com.ralratro.palmhospital.http.response;

import java.io.Serializable;

public class BaseResponse implements Serializable{
    public int code;
    public String message;
}
