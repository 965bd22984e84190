/*
 * Handles taps on push notifications by routing the user to the matching approval or request
 * detail screen. The extra sent with a notification-opened broadcast is a JSON string. If one of
 * the app's tasks is found in the running-task list, the string is parsed into a MessageModel and
 * goToActivity fetches the record and starts the detail activity. Otherwise the raw string is
 * forwarded to StartPageActivity under the TAG key. The flow runs onReceive, then isRuning, then
 * goToActivity, and finally an asynchronous callback that picks the activity from toolId.
 */
package com.milanix.shilixiaoyuanapp.app;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.activity.StartPageActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.approval.ApprovalDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.discussion.TopicForDiscussionDetialActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.getsth.GetSomethingDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.leave.AskForLeaveDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.officialSeal.OfficialSealDetialActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.outwork.OutWorkDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.purchase.PurchaseDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.reimbursement.ReimbursementDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.repairs.AskForRepairsDetailActivity;
import com.milanix.shilixiaoyuanapp.model.tool.AskForLeaveDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.GetOneMeetingApplyModel;
import com.milanix.shilixiaoyuanapp.model.tool.GetOneRepairsApplyModel;
import com.milanix.shilixiaoyuanapp.model.tool.GetOneSealApplyModel;
import com.milanix.shilixiaoyuanapp.model.tool.outwork.OutWorkDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.purchase.PurchaseDetailModel;
import com.milanix.shilixiaoyuanapp.model.tool.reimbursement.ReimbursementDetailModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;


public class JiGuangReceiver extends BroadcastReceiver {

    /**
     * Used as the Bundle key under which the raw notification JSON is handed to the start page.
     */
    public static String TAG = "JiGuangReceiverData";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only the notification-opened action is handled; any other action ends here with no
        // effect.
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
            Bundle bundle = intent.getExtras();
            // The JSON is expected to carry newsId, newsType and toolId as strings, matching
            // MessageModel's fields.
            String message = bundle.getString("cn.jpush.android.EXTRA");

            Gson gson = new Gson();

            // A running app gets the detail screen directly; a cold start instead receives the
            // untouched message so the start page has it.
            if (isRuning(context)) {
                try {
                    MessageModel messageModel = gson.fromJson(message, MessageModel.class);
                    this.goToActivity(messageModel);
                } catch (Exception e) {
                    return;
                }
            } else {
                Bundle bundle1 = new Bundle();
                bundle1.putString(TAG, message);
                Intent i = new Intent(context, StartPageActivity.class);
                i.putExtras(bundle1);
                // A receiver's context is not an Activity, so Android needs NEW_TASK to start an
                // activity from it.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }

        }
    }


    /**
     * Requests the full record for the notified item from the tool service. On the main thread it
     * turns the response into the tool-specific model and opens the screen for that tool.
     */
    public void goToActivity(MessageModel messageModel) {

        // Integer.valueOf throws for a null or non-numeric id such as "12a", which the caller's
        // catch swallows.
        final Integer applyIds = Integer.valueOf(messageModel.getNewsId());
        final Integer toolId1  = Integer.valueOf(messageModel.getToolId());

        // Every branch turns this into a mode: a type containing "Examine" sets form 1 (or the
        // approval screen for leave), anything else sets form 0.
        final String types = messageModel.getNewsType();

        // The application context is used because the callback runs after onReceive has returned,
        // so intents below need NEW_TASK.
        final SlxyApplication context = SlxyApplication.getSlxyApplication();

        HttpHeper.get().toolService()
                .allTypeAskForLeaveDetails(applyIds, toolId1)
                .compose(observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .compose(RxLifecycleAndroid.bindFragment(BehaviorSubject.create()))
                .subscribe(new CommonCallBack<Object>() {
                    @Override
                    public void onCallBackSuccess(Object o) {

                        String tips = "";
                        Gson gson = new Gson();

                        // The untyped response is turned back into JSON so it can be scanned for
                        // "tips" and then parsed again into the model for the tool.
                        String data = gson.toJson(o);

                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // A non-empty "tips" field is treated as a server message: it is shown
                            // in the failure dialog and no screen opens. If parsing fails, tips
                            // stays empty and routing goes on.
                            tips = jsonObject.optString("tips", "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (!TextUtils.isEmpty(tips)) {
                            LoadSuccessAndFailDialog.showFail(context, tips);
                            return;
                        }

                        Intent intent = new Intent();

                        // toolId picks both the model class and the target activity, for cases 3
                        // to 10. Each extra key equals the target activity's simple class name.
                        switch (toolId1) {
                            case 3:
                                // Tool 3 parses the purchase model shape but opens the
                                // get-something screen. Cases 3 to 5 overwrite the model id with
                                // newsId.
                                PurchaseDetailModel dModel = gson.fromJson(data, PurchaseDetailModel.class);
                                dModel.setId(applyIds);

                                // For example, a newsType of "xExamine" gives form 1, and "xApply"
                                // gives form 0.
                                dModel.setForm(types.contains("Examine")?1:0);
                                intent.setClass(context, GetSomethingDetailActivity.class);
                                intent.putExtra("GetSomethingDetailActivity", dModel);
                                break;

                            case 4:
                                PurchaseDetailModel pModel = gson.fromJson(data, PurchaseDetailModel.class);
                                pModel.setId(applyIds);
                                pModel.setForm(types.contains("Examine")?1:0);
                                intent.setClass(context, PurchaseDetailActivity.class);
                                intent.putExtra("PurchaseDetailActivity", pModel);
                                break;

                            case 5:
                                ReimbursementDetailModel reiModel = gson.fromJson(data, ReimbursementDetailModel.class);
                                reiModel.setId(applyIds);
                                reiModel.setForm(types.contains("Examine")?1:0);
                                intent.setClass(context, ReimbursementDetailActivity.class);
                                intent.putExtra("ReimbursementDetailActivity", reiModel);
                                break;

                            case 6:
                                // The outwork model keeps whatever id was parsed from the
                                // response; newsId is not applied to it.
                                OutWorkDetailModel outModel = gson.fromJson(data, OutWorkDetailModel.class);
                                outModel.setForm(types.contains("Examine")?1:0);
                                intent.setClass(context, OutWorkDetailActivity.class);
                                intent.putExtra("OutWorkDetailActivity", outModel);
                                break;

                            case 7:
                                AskForLeaveDetailModel aModel = gson.fromJson(data, AskForLeaveDetailModel.class);

                                // For leave, an "Examine" type opens the approval screen and
                                // passes newsId as applyForId. Otherwise it opens the plain leave
                                // detail screen, and no form flag is set in either case.
                                if (types.contains("Examine")) {
                                    intent.setClass(context, ApprovalDetailActivity.class);
                                    intent.putExtra("applyForId", applyIds);
                                    intent.putExtra("ApprovalDetailActivity", aModel);
                                } else {
                                    intent.setClass(context, AskForLeaveDetailActivity.class);
                                    intent.putExtra("AskForLeaveDetailActivity", aModel);
                                }

                                break;

                            case 8:
                                GetOneMeetingApplyModel gmModel = gson.fromJson(data, GetOneMeetingApplyModel.class);
                                intent.setClass(context, TopicForDiscussionDetialActivity.class);
                                gmModel.setForm(types.contains("Examine")?1:0);
                                intent.putExtra("TopicForDiscussionDetialActivity", gmModel);
                                break;

                            case 9:
                                GetOneSealApplyModel seModel = gson.fromJson(data, GetOneSealApplyModel.class);
                                intent.setClass(context, OfficialSealDetialActivity.class);
                                seModel.setForm(types.contains("Examine")?1:0);
                                intent.putExtra("OfficialSealDetialActivity", seModel);
                                break;

                            case 10:
                                GetOneRepairsApplyModel removeModel = gson.fromJson(data, GetOneRepairsApplyModel.class);
                                intent.setClass(context, AskForRepairsDetailActivity.class);
                                removeModel.setForm(types.contains("Examine")?1:0);
                                intent.putExtra("AskForRepairsDetailActivity", removeModel);
                                break;

                            // An unrecognised toolId leaves the method without opening anything.
                            default:
                                return;

                        }

                        // Needed because the context here is the Application, not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });

    }

    /**
     * Scans up to 100 tasks returned by getRunningTasks and returns true at the first one whose
     * top and base activity both belong to the app's package. It returns false if none match or
     * the list is empty.
     */
    public boolean isRuning(Context context)
    {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isAppRunning = false;
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : list) {
            // Both checks must pass, so a task rooted in another app's activity does not count as
            // the app running.
            if (info.topActivity.getPackageName().equals("com.milanix.shilixiaoyuanapp") && info.baseActivity.getPackageName().equals("com.milanix.shilixiaoyuanapp"))
            {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }


    /**
     * Gson target for the notification extra; all three fields are strings, and goToActivity
     * converts the ids to integers itself.
     */
    public static class MessageModel {

        private String newsId;
        private String newsType;
        private String toolId;


        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getNewsType() {
            return newsType;
        }

        public void setNewsType(String newsType) {
            this.newsType = newsType;
        }

        public String getToolId() {
            return toolId;
        }

        public void setToolId(String toolId) {
            this.toolId = toolId;
        }
    }
}
