package com.ralratro.palmhospital.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 自定义消息：送锦旗（内容、金额、支付方式、医生名、用户名），与送心意同样的内容
 */
@MessageTag(value = "app:custom1", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomizeMessage1 extends CustomizeMessage {

    public CustomizeMessage1(String content, String money, String type, String name, String username) {
        super(content, money, type, name, username);
    }

    public CustomizeMessage1(byte[] data) {
        super(data);
    }

    public static final Parcelable.Creator<CustomizeMessage1> CREATOR = new Parcelable.Creator<CustomizeMessage1>() {
        @Override
        public CustomizeMessage1 createFromParcel(Parcel source) {
            return new CustomizeMessage1(source.readString(), source.readString(), source.readString(), source.readString(), source.readString());
        }

        @Override
        public CustomizeMessage1[] newArray(int size) {
            return new CustomizeMessage1[size];
        }
    };
}
