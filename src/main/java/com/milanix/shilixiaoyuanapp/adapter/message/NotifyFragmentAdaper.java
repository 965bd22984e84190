/*
 * Renders notification rows and, on tap, both marks the message read and opens a screen for it.
 * convert binds time, title, unread dot and icon, then installs a click listener that sends the
 * mark-read request and then either opens the elective check screen or calls getDetails.
 * getDetails fetches the tool record for the notification. It stops with a failure dialog when the
 * payload carries a tips message, and otherwise picks the detail activity and model class from the
 * tool id. The two requests run side by side, so navigation does not wait for the read flag to be
 * saved.
 */
package com.milanix.shilixiaoyuanapp.adapter.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.message.ElectiveCheckActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.approval.ApprovalDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.discussion.TopicForDiscussionDetialActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.getsth.GetSomethingDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.leave.AskForLeaveDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.officialSeal.OfficialSealDetialActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.outwork.OutWorkDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.purchase.PurchaseDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.reimbursement.ReimbursementDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.repairs.AskForRepairsDetailActivity;
import com.milanix.shilixiaoyuanapp.model.message.NotifyModel;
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyFragmentAdaper extends BaseQuickAdapter<NotifyModel, BaseViewHolder> {
    /**
     * Used for image loading, for building every intent and for starting each detail screen.
     */
    private Context context;

    public NotifyFragmentAdaper(Context context, List<NotifyModel> data) {
        super(R.layout.item_notify_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyModel item) {
        helper.setText(R.id.tv_time, item.getNewsTime())
                .setText(R.id.tv_myContent, item.getNewsTitle());
        //未读/已读
        switch (item.getIsRead()) {
            // isRead 0 shows the unread dot and 1 hides it; any other value leaves the dot's
            // visibility unchanged.
            case 0:
                helper.getView(R.id.isRead).setVisibility(View.VISIBLE);
                break;
            case 1:
                helper.getView(R.id.isRead).setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The same grey colour serves as placeholder and error image, so a missing or failed icon
        // looks like an empty slot. DiskCacheStrategy.ALL keeps both the source and the resized
        // image on disk, and dontAnimate skips the fade-in.
        Glide.with(context)
                .load(item.getTypeImg())
                .placeholder(R.color.colorEEE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.color.colorEEE)
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_head));
        // The listener is reset on every bind and captures this row's item, so a recycled view
        // always acts on the item it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //标记已读，并跳转至对应详情
                HttpHeper.get().messageService()
                        .newsList(item.getId())
                        //io 线程请求，主线程回调
                        .compose(a -> a.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()))
                        //生命周期
                        .compose(RxLifecycleAndroid.bindFragment(BehaviorSubject.create()))
                        //回调
                        .subscribe(new CommonCallBack<String>() {
                            @Override
                            public void onCallBackSuccess(String s) {
                                // Only the in-memory flag changes to 1, and the whole list is
                                // redrawn so the case 1 branch in convert hides the dot. Without a
                                // success reply the flag stays 0 and the dot remains.
                                item.setIsRead(1);
                                notifyDataSetChanged();
                            }
                        });
                // Runs right after subscribing, not after the mark-read reply. Elective check news
                // opens with the notification's own id. Every other type goes through getDetails,
                // which uses newsId and toolId instead.
                if ("electiveCheck".equals(item.getNewsType())) {
                    Intent intent = new Intent(context, ElectiveCheckActivity.class);
                    intent.putExtra("id", item.getId());
                    context.startActivity(intent);
                } else {
                    getDetails(item);
                }
            }
        });

    }

    /**
     * 跳转到不同类型工具详情
     */
    private void getDetails(NotifyModel item) {
        // One service call serves every tool type, so both the news id and the tool id are passed
        // to select the record.
        HttpHeper.get().toolService()
                .allTypeAskForLeaveDetails(item.getNewsId(), item.getToolId())
                .compose(a -> a.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .compose(RxLifecycleAndroid.bindFragment(BehaviorSubject.create()))
                .subscribe(new CommonCallBack<Object>(true, context) {
                    @Override
                    public void onCallBackSuccess(Object obj) {
                        // The reply arrives as a plain Object. Turning it back into JSON lets the
                        // tips check and the later fromJson for the chosen model class read the
                        // same payload.
                        Gson gson = new Gson();
                        String json = gson.toJson(obj);

                        // tips defaults to empty, so a payload that is not a JSON object, or has
                        // no tips key, falls through to navigation.
                        String tips = "";
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            tips = jsonObject.optString("tips", "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // A non-empty tips string is shown in a failure dialog instead of details,
                        // and no screen opens.
                        if (!TextUtils.isEmpty(tips)) {
                            LoadSuccessAndFailDialog.showFail(context, tips);
                            return;
                        }
                        // The target class is set per case below; an unmatched tool id returns
                        // before this intent is used.
                        Intent intent = new Intent();
                        // ToolId：
                        // 请假：7
                        // 印章：9
                        // 外勤：6
                        // 会议：8
                        // 物品领用：3
                        // 报修：10
                        // 采购：4
                        // 报销：5
                        switch (item.getToolId()) {
                            // Leave is the only tool that switches activity for review. A newsType
                            // containing "Examine" (case-sensitive) opens the approval screen with
                            // the news id as applyForId. Otherwise it opens the leave detail
                            // screen. Both receive the same parsed model.
                            case 7:
                                AskForLeaveDetailModel model = gson.fromJson(json, AskForLeaveDetailModel.class);
                                if (item.getNewsType().contains("Examine")) { //审核
                                    intent.setClass(context, ApprovalDetailActivity.class);
                                    intent.putExtra("applyForId", item.getNewsId());
                                    intent.putExtra("ApprovalDetailActivity", model);
                                } else {
                                    intent.setClass(context, AskForLeaveDetailActivity.class);
                                    intent.putExtra("AskForLeaveDetailActivity", model);
                                }
                                break;
                            // For the other tools the activity is fixed, and the review case is
                            // carried in the model instead. setForm gets 1 when newsType contains
                            // "Examine" and 0 otherwise; for example "repairExamine" gives 1 and
                            // "repairApply" gives 0.
                            case 9:
                                GetOneSealApplyModel sealModel = gson.fromJson(json, GetOneSealApplyModel.class);
                                intent.setClass(context, OfficialSealDetialActivity.class);
                                sealModel.setForm(item.getNewsType().contains("Examine") ? 1 : 0);
                                // Each extra key is a string literal equal to the target
                                // activity's simple name, so renaming the activity does not change
                                // the key.
                                intent.putExtra("OfficialSealDetialActivity", sealModel);
                                break;
                            case 8:
                                GetOneMeetingApplyModel meetingModel = gson.fromJson(json, GetOneMeetingApplyModel.class);
                                intent.setClass(context, TopicForDiscussionDetialActivity.class);
                                meetingModel.setForm(item.getNewsType().contains("Examine") ? 1 : 0);
                                intent.putExtra("TopicForDiscussionDetialActivity", meetingModel);
                                break;
                            case 6:
                                OutWorkDetailModel detailModel = gson.fromJson(json, OutWorkDetailModel.class);
                                detailModel.setForm(item.getNewsType().contains("Examine") ? 1 : 0);
                                intent.setClass(context, OutWorkDetailActivity.class);
                                intent.putExtra("OutWorkDetailActivity", detailModel);
                                break;
                            // Item requisition parses into PurchaseDetailModel, the same model as
                            // purchase, but opens its own activity. Like purchase and
                            // reimbursement, it overwrites the model id with newsId; the seal,
                            // meeting, out-work and repair cases do not.
                            case 3:
                                PurchaseDetailModel getSomeThingModel = gson.fromJson(json, PurchaseDetailModel.class);
                                intent.setClass(context, GetSomethingDetailActivity.class);
                                getSomeThingModel.setId(item.getNewsId());
                                getSomeThingModel.setForm(item.getNewsType().contains("Examine") ? 1 : 0);
                                intent.putExtra("GetSomethingDetailActivity", getSomeThingModel);
                                break;
                            case 4:
                                PurchaseDetailModel purchaseModel = gson.fromJson(json, PurchaseDetailModel.class);
                                intent.setClass(context, PurchaseDetailActivity.class);
                                purchaseModel.setId(item.getNewsId());
                                purchaseModel.setForm(item.getNewsType().contains("Examine") ? 1 : 0);
                                intent.putExtra("PurchaseDetailActivity", purchaseModel);
                                break;
                            case 5:
                                ReimbursementDetailModel bXBCModel = gson.fromJson(json, ReimbursementDetailModel.class);
                                bXBCModel.setId(item.getNewsId());
                                bXBCModel.setForm(item.getNewsType().contains("Examine") ? 1 : 0);
                                intent.setClass(context, ReimbursementDetailActivity.class);
                                intent.putExtra("ReimbursementDetailActivity", bXBCModel);
                                break;
                            case 10:
                                GetOneRepairsApplyModel repairsModel = gson.fromJson(json, GetOneRepairsApplyModel.class);
                                intent.setClass(context, AskForRepairsDetailActivity.class);
                                repairsModel.setForm(item.getNewsType().contains("Examine") ? 1 : 0);
                                intent.putExtra("AskForRepairsDetailActivity", repairsModel);
                                break;
                            // For an unlisted tool id the tap's only effect is the mark-read
                            // request; nothing opens.
                            default:
                                return;
                        }
                        // Reached only after a case has set the target class.
                        context.startActivity(intent);
                    }
                });
    }
}
