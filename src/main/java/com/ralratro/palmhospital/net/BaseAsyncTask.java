/*
 * Runs one backend request off the UI thread and hands the parsed result to either a BaseFragment
 * or a BaseInteractActivity. onPreExecute may show a cancellable progress dialog. doInBackground
 * turns the integer interface code into a path suffix and sends it through HttpUtil. parseJson
 * then builds a BaseModel of the Type given at construction. onPostExecute closes the dialog and
 * routes the model to onSuccess, onFail or onCancel. HttpUtil keeps a shared cancelled flag: every
 * constructor clears it and onCancelled sets it.
 */
package com.ralratro.palmhospital.net;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralratro.palmhospital.BaseFragment;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.finals.InterfaceFinals;
import com.ralratro.palmhospital.obj.BaseModel;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * T is the payload type carried by BaseModel. For upload code 13, execute takes the request fields
 * as the first map and file paths as the second; every other code uses only the first map.
 */
@SuppressLint("NewApi")
public class BaseAsyncTask<T> extends
		AsyncTask<HashMap<String, String>, Integer, BaseModel<T>> {

	/**
	 * Created in onPreExecute only when a dialog is wanted and a host exists; closeDialog sets it
	 * back to null.
	 */
	protected ProgressDialog proDialog;
	/**
	 * Defaults to true, so the three-argument constructors show a dialog.
	 */
	protected boolean mIsShow = true;
	/**
	 * Stays null for fragment-built tasks; otherwise it is cast to Activity and to
	 * BaseInteractActivity, so it must be an instance of both.
	 */
	protected Context mContext;
	/**
	 * The full generic type Gson deserializes into; it must describe a BaseModel of T.
	 */
	protected Type mType;
	/**
	 * Set only when parseJson throws; onPostExecute then reports onCancel instead of success or
	 * failure.
	 */
	protected boolean isException = false;
	/**
	 * Selects the endpoint in doInBackground and is stamped onto every model parseJson returns.
	 */
	protected int InfCode = -1;
	/**
	 * Read once in onPreExecute, so setDialogMsg must be called before execute.
	 */
	protected String msg;
	protected BaseFragment fragment;
	/**
	 * Chooses fragment.homeActivity over mContext as the source of dialogs and resources.
	 */
	private boolean isFragment;
	/**
	 * Volatile because onCancelled can set it while the request is still running.
	 */
	private volatile boolean mCancelled = false;

	public BaseAsyncTask(Context ctx, Type t, int inf) {
		this(ctx, t, inf, true);
	}

	/**
	 * Reads the default dialog text from resources, so ctx must not be null.
	 */
	public BaseAsyncTask(Context ctx, Type t, int inf, boolean isShow) {
		this.mContext = ctx;
		this.InfCode = inf;
		this.mType = t;
		this.mIsShow = isShow;
		msg = mContext.getResources().getString(R.string.net_request);
		// Clears the process-wide cancel flag that an earlier task's onCancelled may have left
		// set.
		HttpUtil.setCancelled(false);
	}

	/**
	 * Uses a fixed dialog text because mContext is unavailable here; mIsShow keeps its default of
	 * true.
	 */
	public BaseAsyncTask(BaseFragment baseFragment, Type t, int inf) {
		this.fragment = baseFragment;
		this.isFragment = true;
		this.InfCode = inf;
		this.mType = t;
		msg = "正在请求数据，请稍后";
		HttpUtil.setCancelled(false);
	}

	public BaseAsyncTask(BaseFragment baseFragment, Type t, int inf,
			boolean isShow) {
		this.fragment = baseFragment;
		this.InfCode = inf;
		this.isFragment = true;
		this.mType = t;
		this.mIsShow = isShow;
		msg = "正在请求数据，请稍后";
		HttpUtil.setCancelled(false);
	}

	public void setDialogMsg(String message) {
		msg = message;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// Fragment tasks attach the dialog to the fragment's host activity.
		if (isFragment && mIsShow) {
			proDialog = new ProgressDialog(fragment.homeActivity);
			proDialog.setMessage(msg);
			proDialog.setCanceledOnTouchOutside(false);
			proDialog.show();
			// Cancelling the dialog with the back key calls onCancelled directly. That sets the
			// shared HttpUtil flag and makes onPostExecute send the result to onCancel.
			proDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					onCancelled();
				}
			});
		} else if (mContext != null && mIsShow
				&& !((Activity) mContext).isFinishing()) {
			proDialog = new ProgressDialog(mContext);
			proDialog.setMessage(msg);
			proDialog.setCanceledOnTouchOutside(false);
			proDialog.show();
			proDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					onCancelled();
				}
			});
		}

	}

	/**
	 * Maps InfCode to a path under InterfaceFinals.URL_HEAD and posts the first map as the body.
	 * For example, code 3 posts to URL_HEAD + "/health/consumer/login?". Codes with no case, such
	 * as 17 to 19 or anything above 73, leave the result null.
	 */
	@Override
	protected BaseModel<T> doInBackground(HashMap<String, String>... params) {

		BaseModel<T> resModel = null;

		String suffix = "";
		switch (InfCode) {
		case 0:
			suffix = "/health/dictionary/findAllCity?";
			resModel = postData(suffix, params[0]);
			break;
		case 1:
			suffix = "/health/consumer/regist?";
			resModel = postData(suffix, params[0]);
			break;
		case 2:
			suffix = "/health/consumer/getRegistCode?";
			resModel = postData(suffix, params[0]);
			break;
		case 3:
			suffix = "/health/consumer/login?";
			resModel = postData(suffix, params[0]);
			break;
		case 4:
			suffix = "/health/consumer/signIn?";
			resModel = postData(suffix, params[0]);
			break;
		case 5:
			suffix = "/health/consumer/findCurrentMonthMySignInList?";
			resModel = postData(suffix, params[0]);
			break;
		case 6:
			suffix = "/health/banner/findBannerList?";
			resModel = postData(suffix, params[0]);
			break;
		case 7:
			suffix = "/health/healthPlan/findTodayHealthTask?";
			resModel = postData(suffix, params[0]);
			break;
		case 8:
			suffix = "/health/medicalCenter/findMedicalCenterList?";
			resModel = postData(suffix, params[0]);
			break;
		case 9:
			suffix = "/health/medicalCenter/findMedicialCenterById?";
			resModel = postData(suffix, params[0]);
			break;
		case 10:
			suffix = "/health/healthPlan/findMyHealthPlan?";
			resModel = postData(suffix, params[0]);
			break;
		case 11:
			suffix = "/health/healthPlan/createHealthPlan?";
			resModel = postData(suffix, params[0]);
			break;
		case 12:
			suffix = "/health/consumer/resetNewPwdByCode?";
			resModel = postData(suffix, params[0]);
			break;
		// Only this code uses a second map, which is handed to HttpUtil.postFile as the file
		// paths.
		case 13: // 上传图片
			suffix = "/health/picture/photoUpload?";
			resModel = postBitmap(suffix, params[0], params[1]);
			break;
		case 14:
			suffix = "/health/consumer/updateConsumer?";
			resModel = postData(suffix, params[0]);
			break;
		case 15:
			suffix = "/health/medicalCenter/findMedicialCenterSet?";
			resModel = postData(suffix, params[0]);
			break;

		case 16:
			suffix = "/health/medicalCenter/findMedicialCenterItem?";
			resModel = postData(suffix, params[0]);
			break;

		case 20:
			suffix = "/health/medicalCenter/addDIYMedicialSetItem2MedicialSet?";
			resModel = postData(suffix, params[0]);
			break;

		case 21:
			suffix = "/health/healthPlan/createTask2Plan?";
			resModel = postData(suffix, params[0]);
			break;

		case 22:
			suffix = "/health/healthPlan/findTodayHealthTaskCount?";
			resModel = postData(suffix, params[0]);
			break;

		case 23:
			suffix = "/health/myFind/findMyFindList?";
			resModel = postData(suffix, params[0]);
			break;

		case 24:
			suffix = "/health/healthPlan/findPlanToadyTaskList?";
			resModel = postData(suffix, params[0]);
			break;

		case 25:
			suffix = "/health/healthPlan/findHealthPlanVoById?";
			resModel = postData(suffix, params[0]);
			break;
		case 26:
			suffix = "/health/healthPlan/updateTask?";
			resModel = postData(suffix, params[0]);
			break;
		case 27:
			suffix = "/health/medicalCenter/findGroupBuyingList?";
			resModel = postData(suffix, params[0]);
			break;
		case 28:
			suffix = "/health/dictionary/findCityByName?";
			resModel = postData(suffix, params[0]);
			break;
		case 29:
			suffix = "/health/dictionary/findDistrictByCityId?";
			resModel = postData(suffix, params[0]);
			break;
		case 30:
			suffix = "/health/healthPlan/findSystemHealthPlan?";
			resModel = postData(suffix, params[0]);
			break;
		case 31:
			suffix = "/health/healthPlan/addSystemPlan2mySelf?";
			resModel = postData(suffix, params[0]);
			break;
		case 32:
			suffix = "/health/healthProphet/findfirstHpList?";
			resModel = postData(suffix, params[0]);
			break;

		case 33:
			suffix = "/health/healthProphet/findHpSecondDetail?";
			resModel = postData(suffix, params[0]);
			break;
		case 34:
			suffix = "/health/healthProphet/findHpthirdDetail?";
			resModel = postData(suffix, params[0]);
			break;

		case 35:
			suffix = "/health/healthProphet/findHpFouthDetail?";
			resModel = postData(suffix, params[0]);
			break;

		case 36:
			suffix = "/health/help/findHelpList?";
			resModel = postData(suffix, params[0]);
			break;
		case 37:
			suffix = "/health/aboutUs/findAboutUs?";
			resModel = postData(suffix, params[0]);
			break;

		case 38:
			suffix = "/health/consumer/resetNewPwdById?";
			resModel = postData(suffix, params[0]);
			break;

		case 39:
			suffix = "/health/suggest/createSuggest?";
			resModel = postData(suffix, params[0]);
			break;

		case 40:
			suffix = "/health/consumer/findConsumerById?";
			resModel = postData(suffix, params[0]);
			break;
		case 41:
			suffix = "/health/message/findMyMessageList?";
			resModel = postData(suffix, params[0]);
			break;
		case 42:
			suffix = "/health/message/setMsgIsRead?";
			resModel = postData(suffix, params[0]);
			break;
		case 43:
			suffix = "/health/healthPlan/complateMyTask?";
			resModel = postData(suffix, params[0]);
			break;
		case 44:
			suffix = "/health/mycollect/findMycollectList?";
			resModel = postData(suffix, params[0]);
			break;

		case 45:
			suffix = "/health/comments/findMyCommentsList?";
			resModel = postData(suffix, params[0]);
			break;

		case 46:
			suffix = "/health/healthCoin/findMyHealthCoinList?";
			resModel = postData(suffix, params[0]);
			break;
		case 47:
			suffix = "/health/orders/createOrder?";
			resModel = postData(suffix, params[0]);
			break;
		case 48:
			suffix = "/health/medicalCenter/findMedicialSetById?";
			resModel = postData(suffix, params[0]);
			break;
		case 49:
			suffix = "/health/orders/findOrdersList?";
			resModel = postData(suffix, params[0]);
			break;
		case 50:
			suffix = "/health/orders/findOrderById?";
			resModel = postData(suffix, params[0]);
			break;
		case 51:
			suffix = "/health/mycollect/addCollect?";
			resModel = postData(suffix, params[0]);
			break;

		case 52:
			suffix = "/health/mycollect/delCollect1?";
			resModel = postData(suffix, params[0]);
			break;
		case 53:
			suffix = "/health/orders/refundOrder?";
			resModel = postData(suffix, params[0]);
			break;
		case 54:
			suffix = "/health/orders/cancleOrder?";
			resModel = postData(suffix, params[0]);
			break;
		case 55:
			suffix = "/health/orders/deleteOrderById?";
			resModel = postData(suffix, params[0]);
			break;
		case 56:
			suffix = "/health/comments/addComments?";
			resModel = postData(suffix, params[0]);
			break;
		case 57:
			suffix = "/health/comments/findMedicialSetCommentsList?";
			resModel = postData(suffix, params[0]);
			break;
		case 58:
			suffix = "/health/healthPlan/delHealthTaskById?";
			resModel = postData(suffix, params[0]);
			break;
		case 59:
			suffix = "/health/findBanner/findBannerList?";
			resModel = postData(suffix, params[0]);
			break;

		case 60:
			suffix = "/health/coupon/getValidCouponList?";
			resModel = postData(suffix, params[0]);
			break;

		case 61:
			suffix = "/health/consumer/share2GeneratorHealthCoin?";
			resModel = postData(suffix, params[0]);
			break;
		case 62:
			suffix = "/health/medicialReport/findMyHealthReportList?";
			resModel = postData(suffix, params[0]);
			break;
		case 63:
			suffix = "/health/consumer/generatorCouponNum?";
			resModel = postData(suffix, params[0]);
			break;
		case 64:
			suffix = "/health/integral/findIntegralRuleList?";
			resModel = postData(suffix, params[0]);
			break;
		case 65:
			suffix = "/health/orders/updateOrderCouponAndIntegral?";
			resModel = postData(suffix, params[0]);
			break;
		case 66:
			suffix = "/health/healthPlan/deleteHealthPlanById?";
			resModel = postData(suffix, params[0]);
			break;
		case 67:
			suffix = "/health/orders/wxPlaceOrder?";
			resModel = postData(suffix, params[0]);
			break;
		case 68:
			suffix = "/health/medicialReport/deleteMyHealthReport?";
			resModel = postData(suffix, params[0]);
			break;
		case 69:
			suffix = "/health/consumer/findConsumerById?";
			resModel = postData(suffix, params[0]);
			break;
			
		// Codes 70 and 71 send no body and ignore params, so execute may be called without
		// arguments for them.
		case 70:
			suffix = "/health/aboutUs/findUserProtocol";
			resModel = postData(suffix, null);
			break;
		case 71:
			suffix = "/health/qiniu/getQiniuToken";
			resModel = postData(suffix, null);
			break;
			
		case 72:
			suffix = "/health/medicalCenter/uploadMedicalCheckReport";
			resModel = postData(suffix, params[0]);
			break;
		case 73:
			suffix = "/health/consumer/getShareUrl";
			resModel = postData(suffix, params[0]);
			break;
		default:
			break;
		}

		return resModel;
	}

	/**
	 * Appends the query string from getParamsByMap, which already starts with "?" when data is
	 * non-empty and is empty otherwise.
	 */
	protected BaseModel<T> getData(String suffix, HashMap<String, String> data) {

		String params = getParamsByMap(data);

		String res = HttpUtil.httpGet(InterfaceFinals.URL_HEAD + suffix + params);
		return parseJson(res);

	}

	/**
	 * HttpUtil returns either a response body or a marker string, and parseJson tells the two
	 * apart.
	 */
	protected BaseModel<T> postData(String suffix, HashMap<String, String> data) {
		String res = HttpUtil.httpPost(InterfaceFinals.URL_HEAD + suffix, data);

		return parseJson(res);
	}

	protected BaseModel<T> postBitmap(String suffix,
			HashMap<String, String> data, HashMap<String, String> pathMap) {
		String res = HttpUtil.postFile(InterfaceFinals.URL_HEAD + suffix, data, pathMap);
		return parseJson(res);
	}

	/**
	 * Always returns a model stamped with InfCode. Text with a brace is treated as JSON; otherwise
	 * the string is matched against exception class names. For example, "IOException" yields a
	 * model whose message is err_io. If anything here throws, such as Gson on malformed JSON,
	 * isException is set and the placeholder model comes back without a message.
	 */
	private BaseModel<T> parseJson(String res) {
		BaseModel<T> resModel = new BaseModel<T>();
		resModel.setInfCode(InfCode);

		try {
			// Null or empty text means no response arrived and yields the generic network error.
			if (TextUtils.isEmpty(res)) {
				resModel.setMessage(getStringById(R.string.err_net));
			} else if (res.contains("{")) {
				Gson mGson = new Gson();
				resModel = mGson.fromJson(res, mType);
				// Gson built a new object, replacing the one stamped above, so the code must be
				// set again.
				resModel.setInfCode(InfCode);
			} else if ("ClientProtocolException".equals(res)) {
				resModel.setMessage(getStringById(R.string.err_client));
			} else if ("ParseException".equals(res)) {
				resModel.setMessage(getStringById(R.string.err_parse));
			} else if ("IllegalArgumentException".equals(res)) {
				resModel.setMessage(getStringById(R.string.err_illeagal));
			} else if ("IOException".equals(res)) {
				resModel.setMessage(getStringById(R.string.err_io));
			} else if ("UnsupportedEncodingException".equals(res)) {
				resModel.setMessage(getStringById(R.string.err_unsupport));
			} else {
				resModel.setMessage(getStringById(R.string.err_unknow));
			}
		} catch (Exception e) {
			isException = true;
			e.printStackTrace();
		}

		return resModel;
	}

	/**
	 * Fragment tasks have no mContext, so strings are resolved through the host activity.
	 */
	private String getStringById(int resId) {
		Context ctx = isFragment ? fragment.homeActivity : mContext;
		return ctx.getResources().getString(resId);
	}

	/**
	 * The dialog is closed before any callback runs. Routing follows this precedence: cancelled
	 * goes to onCancel; then a parse exception goes to onCancel; then a nonzero model code goes to
	 * onSuccess and a zero code goes to onFail. For example, a server reply with code 1 reaches
	 * onSuccess.
	 */
	@Override
	protected void onPostExecute(BaseModel<T> result) {
		closeDialog();

		if (!mCancelled) {
			if (isFragment) {
				if (isException) {
					fragment.onCancel(result);
				} else {
					if (result.getCode() != 0) {
						fragment.onSuccess(result);
					} else {
						fragment.onFail(result);
					}
				}
			} else {
				if (isException) {
					((BaseInteractActivity) mContext).onCancel(result);
				} else {
					if (result.getCode() != 0) {
						((BaseInteractActivity) mContext).onSuccess(result);
					} else {
						((BaseInteractActivity) mContext).onFail(result);
					}
				}
			}
		} else {
			if (isFragment) {
				fragment.onCancel(result);
			} else {
				((BaseInteractActivity) mContext).onCancel(result);
			}

		}

		super.onPostExecute(result);
	}

	/**
	 * Builds "?k1=v1&k2=v2", encoding values as UTF-8 but leaving keys as they are. For example,
	 * {"id":"5"} becomes "?id=5". A null or empty map gives an empty string, and pair order
	 * follows HashMap iteration, not insertion order.
	 */
	protected String getParamsByMap(HashMap<String, String> map) {
		String encode = "UTF-8";
		String s = "";

		if (map != null && !map.isEmpty()) {
			StringBuffer params = new StringBuffer();

			params.append("?");

			for (String key : map.keySet()) {
				try {

					params.append(key).append("=")
							.append(URLEncoder.encode(map.get(key), encode))
							.append("&");

				} catch (UnsupportedEncodingException e) {
					// UTF-8 support is required on every Java platform, so this branch is not
					// reached in practice.
					e.printStackTrace();
				}
			}

			// Drops the trailing "&" left by the last pair.
			s = params.substring(0, params.length() - 1);
		}

		return s;
	}

	/**
	 * Reached either from the framework after cancel() or directly from the dialog's cancel
	 * listener. It marks the task cancelled so onPostExecute, if it still runs, reports onCancel.
	 */
	@Override
	protected void onCancelled() {

		closeDialog();
		mCancelled = true;
		HttpUtil.setCancelled(true);

		super.onCancelled();
	}

	/**
	 * Exceptions are swallowed because dismissing a dialog whose window is gone can throw. Setting
	 * the field to null makes a second call, from onCancelled and then onPostExecute, do nothing.
	 */
	private void closeDialog() {
		try {
			if (proDialog != null && mIsShow) {
				proDialog.dismiss();
				proDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
