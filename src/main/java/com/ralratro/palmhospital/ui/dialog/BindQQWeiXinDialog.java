/*
 * Bind/unbind menu for one third-party account: QQ when type is "2", and WeChat for any other
 * type, including null. initData builds a two-row list whose first row text depends on whether
 * orBind is 0 (not bound). onItemClick acts only on that first row and hands off to the Lset
 * object; the second row, cancel, only dismisses. type, orBind and thirdPartyBinder are set only
 * by the four-argument constructor.
 */
package com.ralratro.palmhospital.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.Request;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.loginInfo.Lset;
import com.ralratro.palmhospital.ui.my.BindActivity;

import java.util.ArrayList;

public class BindQQWeiXinDialog extends BaseListDialog {

    private static final String TAG = BindQQWeiXinDialog.class.getSimpleName();
    private ArrayList<String> strList;
    private String type;
    private int orBind;
    private Context context;
    Lset thirdPartyBinder;


    public BindQQWeiXinDialog(Context context, int theme) {
        super(context, theme);

        this.context=context;
    }

    public BindQQWeiXinDialog(Context context) {
        this(context, R.style.Theme_Transparent);
    }

    public BindQQWeiXinDialog(Context context, String type,int orBind,Lset thirdPartyBinder) {
        this(context, R.style.Theme_Transparent);
        this.context = context;
        this.type=type;
        this.orBind=orBind;
        this.thirdPartyBinder=thirdPartyBinder;
    }

    @Override
    public void initData() {
        super.initData();
        strList = new ArrayList<String>();
        // Row 0 is bind or unbind for the chosen platform and row 1 is cancel; for example, type
        // "2" with orBind 1 gives unbind QQ, then cancel.
        if("2".equals(type)){
            if(orBind==0){//如果没绑定
                strList.add("绑定QQ");
                strList.add("取消");
            }else{
                strList.add("解绑QQ");
                strList.add("取消");
            }
        }else{
            if(orBind==0){
                strList.add("绑定微信");
                strList.add("取消");
            }else{
                strList.add("解绑微信");
                strList.add("取消");
            }
        }

        setData(strList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The cast runs on every tap, cancel included, so the dialog must be built with a
        // BindActivity context or this throws ClassCastException.
        BindActivity context=(BindActivity)this.context;
        switch (position) {
            case 0:

                if("2".equals(type)){//QQ
                    if(orBind==0){//如果没绑定
                        // Binding passes the platform name "QQ" or "Wechat", while unbinding
                        // passes the raw type string instead.
                        thirdPartyBinder.faction("QQ");
                    }else {
                        thirdPartyBinder.delfaction(type);
                    }
                }else{//微信
                    if(orBind==0){//如果没绑定
                        thirdPartyBinder.faction("Wechat");
                    }else {
                        thirdPartyBinder.delfaction(type);
                    }
                }
                break;



            default:
                break;
        }
        // Every tap closes the dialog, whether or not an action ran.
        dismiss();
    }
    /**
     * Queues a Volley request through RequestManager, tagged with the dialog's context.
     */
    protected void executeRequest(Request request) {
        RequestManager.addRequest(request, this.context);
    }
}
