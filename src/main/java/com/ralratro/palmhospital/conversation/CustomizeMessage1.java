package com.ralratro.palmhospital.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 自定义消息：送锦旗（内容、金额、支付方式、医生名、用户名）
 */
@MessageTag(value = "app:custom1", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomizeMessage1 extends MessageContent {
    private String content;
    private String money;
    private String type;
    private String name;
    private String username;

    public CustomizeMessage1(String content, String money, String type, String name, String username) {
        this.content = content;
        this.money = money;
        this.type = type;
        this.name = name;
        this.username = username;
    }

    public CustomizeMessage1(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            content = json.optString("content");
            money = json.optString("money");
            type = json.optString("type");
            name = json.optString("name");
            username = json.optString("username");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
            json.put("money", money);
            json.put("type", type);
            json.put("name", name);
            json.put("username", username);
            return json.toString().getBytes("UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getContent() {
        return content;
    }

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(money);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(username);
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
