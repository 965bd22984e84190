/*
 * Exercises the office tools of the 工具 tab against a stub server. @Before answers the tool list
 * and common lookups but does not launch; each test registers the endpoints its screens need and
 * then calls openTool, which launches the app. Form tests fill every field, often by accepting a
 * dialog's default, pick people through the chooser, and check the fields of the submit request.
 * History tests open the first row via openFromHistory and check its detail. Approval tests go
 * through openToApprove, which answers a one-row approval list and its detail, and then check the
 * verdict request.
 */
package com.milanix.shilixiaoyuanapp.office;

import static com.milanix.shilixiaoyuanapp.AppRunner.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.AppRunner;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.approval.ApprovalDetailActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.leave.AskForLeaveActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.leave.AskForLeaveDetailActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import schoolapi.StubApiServer;

/**
 * The office tools of the 工具 tab: each form filled with types and people from the server and submitted (as the server
 * receives it), each tool's history opening an application's detail, and the approver passing or rejecting one.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    /**
     * The 行政办公 group maps each tool name to the toolsId that its submit and approval requests
     * echo, e.g. 请假 7, 出差 6, 报修 10, 采购 4.
     */
    private static final String TOOLS = "{\"applyTools\":[{\"name\":\"行政办公\",\"tools\":["
            + "{\"toolsId\":1,\"toolsName\":\"审批\"},{\"toolsId\":7,\"toolsName\":\"请假\"},{\"toolsId\":10,\"toolsName\":\"报修\"},"
            + "{\"toolsId\":9,\"toolsName\":\"公章用印\"},{\"toolsId\":6,\"toolsName\":\"出差\"},{\"toolsId\":5,\"toolsName\":\"报销\"},"
            + "{\"toolsId\":3,\"toolsName\":\"物品领用\"},{\"toolsId\":4,\"toolsName\":\"采购\"},{\"toolsId\":8,\"toolsName\":\"议题\"}]}],"
            + "\"allocation\":{\"imgs\":[]}}";
    /**
     * A leave application awaiting review (status 3) with one successor (3001) and one approver
     * (2001); its second examine step, held by 2001, is still at examineStatus 3. Tests derive
     * variants of it with string replace.
     */
    private static final String LEAVE = "{\"askForLeavesId\":501,\"stuName\":\"王老师\",\"type\":\"事假\",\"startTime\":\"2026-12-08 09:00\","
            + "\"overTime\":\"2026-12-08 17:00\",\"day\":\"1\",\"content\":\"家中有事\",\"img\":[],\"status\":3,"
            + "\"successor\":[{\"id\":3001,\"name\":\"赵老师\"}],\"approver\":[{\"id\":2001,\"name\":\"李校长\"}],"
            + "\"examineDetails\":[{\"id\":1001,\"sort\":1,\"name\":\"王老师\",\"examineStatus\":4},"
            + "{\"id\":2001,\"sort\":2,\"name\":\"李校长\",\"examineStatus\":3}]}";
    /**
     * Approvers offered by getCommonSpr: the first has id 2001, the second 2002, and those ids are
     * what the submit requests carry.
     */
    private static final String APPROVERS = "[{\"id\":2001,\"name\":\"李校长\"},{\"id\":2002,\"name\":\"张主任\"}]";

    private final AppRunner app = new AppRunner();
    /**
     * Alias of the runner's stub, used both to answer endpoints and to read the latest request per
     * endpoint.
     */
    private final StubApiServer server = app.server;

    @Before
    public void start() throws Exception {
        app.start(null);
        // Shared answers: the tool list, empty sign-in and score results, and the approver list.
        // The app is not launched here.
        server.answer("tool/allApply", TOOLS)
                .answer("task/signIn", "{\"ContinuousSignIn\":0,\"getAllClassReportBeans\":[]}")
                .answer("task/addScore", "{\"aggregateScore\":0,\"count\":0}")
                .answer("toolApply/getCommonSpr", APPROVERS);
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void leaveIsSubmittedWithTypeTimesPhotoSuccessorAndApprover() throws Exception {
        // Leave types come with ids; the form shows the name but submits the id.
        server.answer("askForLeave/getVacateType", "[{\"id\":1,\"name\":\"事假\"},{\"id\":2,\"name\":\"病假\"}]")
                .answer("toolApply/getCommonJjr", "[{\"id\":3001,\"name\":\"赵老师\"}]")
                .answer("commonality/imageUpload", "[\"http://img.test/leave.png\"]")
                .answer("askForLeave/addQj", "\"提交成功\"");
        Activity form = openTool("请假");
        assertTrue(form instanceof AskForLeaveActivity);

        // Each tapInDialog("确定") accepts the dialog as it opens, so the first leave type (id 1) is
        // the one chosen, as the assertions below confirm.
        app.tap("请假类型");
        app.tapInDialog("确定");
        app.tap("开始时间");
        app.tapInDialog("确定");
        app.tap("结束时间");
        app.tapInDialog("确定");
        app.type(R.id.edit_day, "1");
        app.type(R.id.edit_content, "家中有事");
        app.tap("添加图片");
        app.pickPhoto();
        // Both the successor and the approver field open the people chooser; choosePeople returns
        // the form it goes back to.
        assertTrue(app.tap("交接人") instanceof ChosePeopleActivity);
        app.choosePeople("赵老师");
        app.tap("审批人");
        form = app.choosePeople("李校长");
        assertEquals("事假", text(form, R.id.tv_type));
        assertEquals("赵老师", text(form, R.id.tv_jjr));
        assertEquals("李校长", text(form, R.id.tv_spr));
        app.tap("提交");

        // The photo is uploaded first, into the AskForleave directory, and the URL in the reply is
        // what the form then sends as img.
        assertEquals("dir", "AskForleave", server.last("commonality/imageUpload").fields.get("dir"));
        Map<String, String> sent = server.last("askForLeave/addQj").fields;
        assertEquals("王老师", sent.get("stuName"));
        // type is the leave type id 1, not its name.
        assertEquals("1", sent.get("type"));
        // Times are compared with the text the form shows, so the test doesn't depend on the
        // default the picker offers.
        assertEquals(text(form, R.id.tv_start_time), sent.get("startTime"));
        assertEquals(text(form, R.id.tv_end_time), sent.get("overTime"));
        assertEquals("1", sent.get("day"));
        assertEquals("家中有事", sent.get("content"));
        assertEquals("http://img.test/leave.png", sent.get("img"));
        // People lists go as bracketed ids here, unlike the comma-joined auditors of a business
        // trip.
        assertEquals("[3001]", sent.get("successor"));
        assertEquals("[2001]", sent.get("approver"));
        assertEquals("7", sent.get("toolsId"));
    }

    @Test
    public void businessTripIsSubmittedWithCityTimesAndTwoApprovers() {
        server.answer("toolTrip/commitTripApply", "\"提交成功\"");
        openTool("出差");
        app.tap("出差地点");
        app.tapInDialog("确定");
        app.tap("开始时间");
        app.tapInDialog("确定");
        app.tap("结束时间");
        app.tapInDialog("确定");
        app.type(R.id.edit_day, "2");
        app.type(R.id.edit_content, "市里开会");
        app.tap("审批人");
        // Two approvers are chosen at once; the field shows their names joined by a comma.
        Activity form = app.choosePeople("李校长", "张主任");
        assertEquals("李校长,张主任", text(form, R.id.tv_spr));
        String start = text(form, R.id.tv_start_time);
        String end = text(form, R.id.tv_end_time);
        app.tap("提交");

        Map<String, String> sent = server.last("toolTrip/commitTripApply").fields;
        assertEquals("1001", sent.get("proposerId"));
        // The city is the location dialog's default, accepted as it opened.
        assertEquals("四川省 成都市", sent.get("tripPosition"));
        assertEquals(start, sent.get("startTime"));
        assertEquals(end, sent.get("endTime"));
        assertEquals("2", sent.get("tripDuration"));
        assertEquals("市里开会", sent.get("tripCase"));
        // Trip auditors are ids joined by a comma: 2001 and 2002 give 2001,2002.
        assertEquals("2001,2002", sent.get("auditors"));
        assertEquals("6", sent.get("toolsId"));
    }

    @Test
    public void officialSealIsSubmittedWithItsDetailRow() {
        // Each lookup list has one entry, so the dialogs' defaults are file type 1 and seal type
        // 5.
        server.answer("toolSeal/getFileType", "[{\"id\":1,\"fileName\":\"证明\"}]")
                .answer("toolSeal/getSealType", "[{\"id\":5,\"sealName\":\"学校公章\"}]")
                .answer("toolSeal/commitSealApply", "\"提交成功\"");
        openTool("公章用印");
        app.tap("用印日期");
        app.tapInDialog("确定");
        app.type(R.id.edit_name, "在职证明");
        app.type(R.id.edit_num, "2");
        app.tap("文件类别");
        app.tapInDialog("确定");
        app.tap("印章类别");
        app.tapInDialog("确定");
        app.type(R.id.edit_content, "办理公积金");
        app.tap("审批人");
        Activity form = app.choosePeople("李校长");
        assertEquals("学校公章", text(form, R.id.tv_seal_type));
        app.tap("提交");

        Map<String, String> sent = server.last("toolSeal/commitSealApply").fields;
        // The seal detail is sent as a JSON array holding one row: typed counts become JSON
        // numbers (fileCount 2), dialog choices become their ids, and useDate is whatever the date
        // field shows.
        assertEquals("[{\"useDate\":\"" + text(form, R.id.tv_time) + "\",\"fileName\":\"在职证明\",\"fileCount\":2,"
                + "\"fileType\":1,\"sealType\":5,\"useSealCase\":\"办理公积金\"}]", sent.get("applyDetail"));
        assertEquals("[2001]", sent.get("auditors"));
        assertEquals("9", sent.get("toolsId"));
    }

    @Test
    public void reimbursementIsSubmittedWithTypeDateContentAndUploadedPhoto() throws Exception {
        server.answer("toolReimbursement/allReimbursementType", "[{\"id\":3,\"typeName\":\"差旅费\"}]")
                .answer("commonality/imageUpload", "[\"http://img.test/bill.png\"]")
                .answer("toolReimbursement/addReimbursement", "\"提交成功\"");
        openTool("报销");
        app.tap("报销类目");
        app.tapInDialog("确定");
        app.tap("发生日期");
        app.tapInDialog("确定");
        app.type(R.id.edit_content, "火车票");
        app.tap("添加图片");
        app.pickPhoto();
        app.tap("审批人");
        Activity form = app.choosePeople("张主任");
        app.tap("提交");

        // Exactly one file is uploaded, for the one picked photo.
        assertEquals(1, server.last("commonality/imageUpload").files.size());
        Map<String, String> sent = server.last("toolReimbursement/addReimbursement").fields;
        // The uploaded URL ends up inside the row's img array, and the category is sent both by id
        // 3 and by name.
        assertEquals("[{\"happenTime\":\"" + text(form, R.id.tv_time) + "\",\"reimburesmentTypeId\":3,"
                + "\"reimburesmentTypeName\":\"差旅费\",\"reimburesmentContent\":\"火车票\",\"img\":[\"http://img.test/bill.png\"]}]",
                sent.get("reimbursementDetail"));
        // A single auditor is a bare id here, without brackets.
        assertEquals("2002", sent.get("auditors"));
        assertEquals("5", sent.get("toolsId"));
    }

    @Test
    public void purchaseShowsItsTotalAndIsSubmittedWithTheGoods() {
        server.answer("toolGoodsReceive/allDepartemt", "[{\"departmentId\":8,\"name\":\"教务处\"}]")
                .answer("toolPurchase/addToolPurchase", "\"提交成功\"");
        openTool("采购");
        app.type(R.id.edit_name, "打印纸");
        app.type(R.id.edit_num, "3");
        app.type(R.id.edit_price, "25.5");
        app.tap("使用部门");
        app.tapInDialog("确定");
        app.tap("使用时间");
        app.tapInDialog("确定");
        app.type(R.id.edit_content, "期末考试");
        app.tap("审批人");
        Activity form = app.choosePeople("李校长");
        // The total is quantity times unit price: 3 × 25.5 = 76.5.
        assertEquals("76.5", text(form, R.id.tv_menoy));
        app.tap("提交");

        Map<String, String> sent = server.last("toolPurchase/addToolPurchase").fields;
        // estimate keeps the typed unit price 25.5, and useTime is the text of the date field.
        assertEquals("[{\"name\":\"打印纸\",\"count\":3,\"estimate\":25.5,\"useDepartmentName\":\"教务处\",\"useDepartment\":8,"
                + "\"receiveCause\":\"期末考试\",\"useTime\":\"" + text(form, R.id.tv_time) + "\"}]", sent.get("goodsReceive"));
        assertEquals("2001", sent.get("auditors"));
        assertEquals("4", sent.get("toolsId"));
    }

    @Test
    public void goodsRequestIsSubmittedWithTheGoods() {
        server.answer("toolGoodsReceive/allDepartemt", "[{\"departmentId\":8,\"name\":\"教务处\"}]")
                .answer("toolGoodsReceive/addToolGoodsReceive", "\"提交成功\"");
        openTool("物品领用");
        app.type(R.id.edit_name, "粉笔");
        app.type(R.id.edit_num, "10");
        app.tap("使用部门");
        app.tapInDialog("确定");
        app.type(R.id.edit_content, "上课用");
        app.tap("审批人");
        app.choosePeople("李校长");
        app.tap("提交");

        Map<String, String> sent = server.last("toolGoodsReceive/addToolGoodsReceive").fields;
        // No price is typed in this form, so estimate is 0.0, and the row has no useTime.
        assertEquals("[{\"name\":\"粉笔\",\"count\":10,\"estimate\":0.0,\"useDepartmentName\":\"教务处\",\"useDepartment\":8,"
                + "\"receiveCause\":\"上课用\"}]", sent.get("goodsReceive"));
        assertEquals("2001", sent.get("auditors"));
        assertEquals("3", sent.get("toolsId"));
    }

    @Test
    public void topicIsSubmittedWithMembersTimePlaceAndApprover() {
        // Meeting members come from their own list, keyed userId and userName instead of id and
        // name.
        server.answer("toolMeeting/getMeetingSpr", "[{\"userId\":3001,\"userName\":\"赵老师\"}]")
                .answer("toolMeeting/upMeetingAsk", "\"提交成功\"");
        openTool("议题");
        app.tap("与会人员");
        app.choosePeople("赵老师");
        app.tap("会议时间");
        app.tapInDialog("确定");
        app.type(R.id.edit_addr, "三楼会议室");
        app.type(R.id.edit_discussion_name, "运动会安排");
        app.type(R.id.edit_content, "讨论运动会的分工");
        app.tap("审批人");
        Activity form = app.choosePeople("李校长");
        assertEquals("赵老师", text(form, R.id.tv_people));
        app.tap("提交");

        Map<String, String> sent = server.last("toolMeeting/upMeetingAsk").fields;
        assertEquals(text(form, R.id.tv_time), sent.get("meetingTime"));
        assertEquals("三楼会议室", sent.get("meetingPosition"));
        assertEquals("运动会安排", sent.get("meetingName"));
        assertEquals("讨论运动会的分工", sent.get("meetingDetail"));
        // Members are sent as objects with both id and name, while auditors stay bracketed ids.
        assertEquals("[{\"memberId\":3001,\"memberName\":\"赵老师\"}]", sent.get("members"));
        assertEquals("[2001]", sent.get("auditors"));
        assertEquals("8", sent.get("toolsId"));
    }

    @Test
    public void leaveHistoryOpensAnApplicationThatIsRevoked() {
        // Two history rows: 501 pending (status 3) and 502 with status 4, which the list labels
        // 已通过.
        server.answer("askForLeave/allAskForLeaveHistory", "[{\"id\":501,\"title\":\"事假 1天\",\"time\":\"2026-12-08 09:00\",\"status\":3},"
                        + "{\"id\":502,\"title\":\"病假 2天\",\"time\":\"2026-11-20 08:30\",\"status\":4}]")
                .answer("askForLeave/getAskForLeaveDetail", LEAVE)
                .answer("askForLeave/updateAskForLeave", "\"撤销成功\"");
        // openFromHistory checks both rows and their states, then taps the first.
        Activity detail = openFromHistory("请假", "事假 1天", "病假 2天", "已通过");
        assertEquals("501", server.last("askForLeave/getAskForLeaveDetail").fields.get("askForLeavesId"));
        assertTrue(detail instanceof AskForLeaveDetailActivity);
        assertShows(detail, "待审批", "事假", "2026-12-08 09:00", "家中有事");
        assertEquals("赵老师", text(detail, R.id.tv_jjr));

        // Revoking needs the confirm dialog; the request sets status 0 for this application, and
        // the detail closes.
        app.tap("撤  销");
        app.tapInDialog("确定");
        assertEquals("0", server.last("askForLeave/updateAskForLeave").fields.get("status"));
        assertEquals("501", server.last("askForLeave/updateAskForLeave").fields.get("askForLeavesId"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void leaveHistoryDeletesAllApplicationsTicked() {
        server.answer("askForLeave/allAskForLeaveHistory", "[{\"id\":501,\"title\":\"事假 1天\",\"time\":\"2026-12-08 09:00\",\"status\":3},"
                        + "{\"id\":502,\"title\":\"病假 2天\",\"time\":\"2026-11-20 08:30\",\"status\":4}]")
                .answer("askForLeave/deleteAskForLeave", "\"删除成功\"");
        openTool("请假");
        Activity history = app.tap("历史记录");
        app.tap("删除");
        app.tap("全选");
        // The same 删除 label was tapped once outside this container; tapIn limits the second tap to
        // the layout_delete bar, which sends the deletion.
        app.tapIn(history.findViewById(R.id.layout_delete), "删除");
        // 全选 ticks both rows, whose ids go in list order inside brackets.
        assertEquals("[501, 502]", server.last("askForLeave/deleteAskForLeave").fields.get("ids"));
    }

    @Test
    public void rejectedLeaveIsSubmittedAgainFromItsDetail() throws Exception {
        // The rejected row 503 (status 5) comes first, so it is the one tapped. LEAVE is turned
        // into a rejected application: the top-level "status":3 becomes 5, while examineStatus is
        // not matched because its key differs. The pending step's examineStatus 3 becomes 5 and
        // gains a notPassCause.
        server.answer("askForLeave/allAskForLeaveHistory", json("[{'id':503,'title':'事假 0.5天','time':'2026-11-02 14:00','status':5},"
                        + "{'id':502,'title':'病假 2天','time':'2026-11-20 08:30','status':4}]"))
                .answer("askForLeave/getAskForLeaveDetail", LEAVE.replace("\"status\":3", "\"status\":5")
                        .replace("\"examineStatus\":3}", "\"examineStatus\":5,\"notPassCause\":\"请补充证明\"}"))
                .answer("askForLeave/getVacateType", json("[{'id':1,'name':'事假'}]"))
                .answer("commonality/imageUpload", json("['http://img.test/proof.png']"))
                .answer("askForLeave/addQj", "\"提交成功\"");
        // 已通过 is the state of row 502, matching status 4.
        Activity detail = openFromHistory("请假", "事假 0.5天", "病假 2天", "已通过");
        assertShows(detail, "未通过", "事假", "家中有事");
        // The rejection cause is shown in the edit_notPass field.
        assertEquals("请补充证明", text(detail, R.id.edit_notPass));
        app.tap("请假类型");
        app.tapInDialog("确定");
        app.tap("添加图片");
        app.pickPhoto();
        // The resubmission keeps the stored start time, content, successor and approver; only the
        // type and the new photo come from this visit.
        app.tap("重新提交");

        Map<String, String> sent = server.last("askForLeave/addQj").fields;
        assertEquals("1", sent.get("type"));
        assertEquals("2026-12-08 09:00", sent.get("startTime"));
        assertEquals("家中有事", sent.get("content"));
        assertEquals("http://img.test/proof.png", sent.get("img"));
        assertEquals("[3001]", sent.get("successor"));
        assertEquals("[2001]", sent.get("approver"));
    }

    @Test
    public void purchaseHistoryOpensAnApplication() {
        // Purchase history: 1201 pending, and 1202 with status 5, labelled 未通过.
        server.answer("toolPurchase/allToolPurchase", "[{\"id\":1201,\"title\":\"打印纸 3箱\",\"time\":\"2026-12-09 09:30\",\"status\":3},"
                        + "{\"id\":1202,\"title\":\"投影仪 1台\",\"time\":\"2026-11-18 09:30\",\"status\":5}]")
                .answer("toolPurchase/getToolPurchaseDetails", "{\"examineName\":\"李校长\",\"aggregateAmount\":76.5,"
                        + "\"time\":\"2026-12-09 09:30\",\"status\":3,\"goodsReceive\":[{\"wuPinName\":\"打印纸\",\"wuPinCount\":3,"
                        + "\"receiveCause\":\"期末考试\",\"estimate\":25.5,\"useTime\":\"2026-12-20\",\"useDepartmentName\":\"教务处\",\"status\":3}],"
                        + "\"examine\":[{\"id\":1001,\"sort\":1,\"name\":\"王老师\",\"examineStatus\":4},"
                        + "{\"id\":2001,\"sort\":2,\"name\":\"李校长\",\"examineStatus\":3}]}");
        Activity detail = openFromHistory("采购", "打印纸 3箱", "投影仪 1台", "未通过");
        // The purchase history is requested with type -1.
        assertEquals("-1", server.last("toolPurchase/allToolPurchase").fields.get("type"));
        assertEquals("1201", server.last("toolPurchase/getToolPurchaseDetails").fields.get("id"));
        // Detail values come from the goodsReceive row, e.g. the unit price 25.5.
        assertShows(detail, "待审批", "打印纸", "25.5", "教务处", "期末考试");
    }

    @Test
    public void approverPassesALeave() {
        Activity detail = openLeaveToApprove();
        // Every verdict goes to the shared examine endpoint: examineStatus 1 passes it, with
        // toolsId 7 and the applyForId from the approval row, and the detail then closes.
        app.tap("通  过");

        Map<String, String> sent = server.last("toolApply/updateAskForLeaveExamine").fields;
        assertEquals("7", sent.get("toolsId"));
        assertEquals("1", sent.get("examineStatus"));
        assertEquals("1401", sent.get("applyForId"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void approverRejectsALeaveWithItsCause() {
        openLeaveToApprove();
        // With an empty cause, the first tap only shows the prompt toast; the request checked
        // below follows the second tap, once a cause is typed.
        app.tap("未通过");
        assertEquals("如未通过，请填写未通过原因...", ShadowToast.getTextOfLatestToast());
        app.type(R.id.edit_notPass, "时间冲突");
        app.tap("未通过");

        Map<String, String> sent = server.last("toolApply/updateAskForLeaveExamine").fields;
        // examineStatus 2 marks the rejection, and the typed cause is sent along with it.
        assertEquals("2", sent.get("examineStatus"));
        assertEquals("时间冲突", sent.get("notPassCause"));
        assertEquals("1401", sent.get("applyForId"));
    }

    @Test
    public void approverPassesABusinessTrip() {
        // Trip approval uses the applyData/auditors detail; the pending step (examineStatus 3) is
        // held by id 1001, after the proposer's step at examineStatus 4.
        Activity detail = openToApprove(6, "出差 四川省 成都市", json("{'applyData':{'id':1401,'state':3,'tripPosition':'四川省 成都市',"
                + "'startTime':'2026-12-15 08:00','endTime':'2026-12-16 18:00','tripDuration':'2','tripCase':'市里开会'},"
                + "'auditors':[{'id':1020,'sort':1,'name':'周老师','examineStatus':4},{'id':1001,'sort':2,'name':'王老师','examineStatus':3}]}"));
        assertShows(detail, "待审批", "四川省 成都市", "2026-12-15 08:00", "市里开会");
        app.tap("通  过");

        Map<String, String> sent = server.last("toolApply/updateAskForLeaveExamine").fields;
        assertEquals("6", sent.get("toolsId"));
        assertEquals("1", sent.get("examineStatus"));
        assertEquals("1401", sent.get("applyForId"));
    }

    @Test
    public void tripHistoryOpensAnApplicationThatIsUrged() {
        // Trip history: 701 pending and 702 with state 4; these rows use state and createTime
        // instead of status and time.
        server.answer("toolTrip/getTripApply", json("[{'id':701,'state':3,'tripPosition':'四川省 成都市','tripCase':'市里开会',"
                        + "'createTime':'2026-12-10 09:00'},{'id':702,'state':4,'tripCase':'参加培训','createTime':'2026-11-01 09:00'}]"))
                .answer("toolTrip/getOneTripApply", json("{'applyData':{'id':701,'state':3,'tripPosition':'四川省 成都市',"
                        + "'startTime':'2026-12-15 08:00','endTime':'2026-12-16 18:00','tripDuration':'2','tripCase':'市里开会'},"
                        + "'auditors':[{'id':1001,'sort':1,'name':'王老师','examineStatus':4},{'id':2001,'sort':2,'name':'李校长','examineStatus':3}]}"))
                .answer("toolTrip/postUrgeTip", "\"催办成功\"");
        Activity detail = openFromHistory("出差", "市里开会", "参加培训", "已通过");
        assertEquals("701", server.last("toolTrip/getOneTripApply").fields.get("id"));
        assertShows(detail, "待审批", "四川省 成都市", "2026-12-15 08:00", "市里开会");

        // Urging also needs confirming, and it sends the application's id 701.
        app.tap("催  办");
        app.tapInDialog("确定");
        assertEquals("701", server.last("toolTrip/postUrgeTip").fields.get("id"));
    }

    @Test
    public void sealHistoryOpensAnApplication() {
        // Seal history rows carry title, state and createTime; 802 (state 5) is the one labelled
        // 未通过.
        server.answer("toolSeal/alltoolSeal", json("[{'id':801,'state':3,'createTime':'2026-12-09 10:00','title':'在职证明'},"
                        + "{'id':802,'state':5,'createTime':'2026-11-15 11:00','title':'课题申报书'}]"))
                .answer("toolSeal/getOneSealApply", json("{'applyData':{'id':801,'state':3},'applyDetail':[{'useDate':'2026-12-12',"
                        + "'fileName':'在职证明','fileCount':2,'fileType':1,'sealType':5,'useSealCase':'办理公积金'}],"
                        + "'auditors':[{'id':1001,'sort':1,'name':'王老师','examineStatus':4},{'id':2001,'sort':2,'name':'李校长','examineStatus':3}]}"));
        Activity detail = openFromHistory("公章用印", "在职证明", "课题申报书", "未通过");
        assertEquals("801", server.last("toolSeal/getOneSealApply").fields.get("id"));
        // The detail shows the use date, file name, count 2 and reason from the single applyDetail
        // row.
        assertShows(detail, "待审批", "2026-12-12", "在职证明", "2", "办理公积金");
    }

    @Test
    public void reimbursementHistoryOpensAnApplication() {
        server.answer("toolReimbursement/allToolPurchaseReceive", json("[{'id':1301,'title':'差旅费','time':'2026-12-07 17:00','status':3},"
                        + "{'id':1302,'title':'办公用品','time':'2026-11-11 17:00','status':4}]"))
                .answer("toolReimbursement/getToolReimbursement", json("{'reimbursementDetail':[{'happenTime':'2026-12-05 10:00',"
                        + "'reimburesmentTypeId':3,'reimburesmentTypeName':'差旅费','reimburesmentContent':'火车票','img':[],'status':3}],"
                        + "'examine':[{'id':1001,'sort':1,'name':'王老师','examineStatus':4},{'id':2001,'sort':2,'name':'李校长','examineStatus':3}]}"));
        Activity detail = openFromHistory("报销", "差旅费", "办公用品", "已通过");
        // The detail is requested by the tapped row's id 1301.
        assertEquals("1301", server.last("toolReimbursement/getToolReimbursement").fields.get("id"));
        assertShows(detail, "待审批", "差旅费", "2026-12-05 10:00", "火车票");
    }

    @Test
    public void goodsHistoryOpensAnApplication() {
        server.answer("toolGoodsReceive/allToolGoodsReceive", json("[{'id':1101,'title':'粉笔 10盒','time':'2026-12-09 08:20','status':3},"
                        + "{'id':1102,'title':'白板笔 5支','time':'2026-11-30 08:20','status':4}]"))
                .answer("toolGoodsReceive/getToolGoodsReceiveDetails", json("{'status':3,'goodsReceive':[{'wuPinName':'粉笔',"
                        + "'wuPinCount':10,'receiveCause':'上课用','useDepartmentName':'教务处','status':3}],"
                        + "'examine':[{'id':1001,'sort':1,'name':'王老师','examineStatus':4},{'id':2001,'sort':2,'name':'李校长','examineStatus':3}]}"));
        Activity detail = openFromHistory("物品领用", "粉笔 10盒", "白板笔 5支", "已通过");
        // The goods detail is requested by the tapped row's id 1101.
        assertEquals("1101", server.last("toolGoodsReceive/getToolGoodsReceiveDetails").fields.get("id"));
        assertShows(detail, "待审批", "粉笔", "10", "教务处", "上课用");
    }

    @Test
    public void topicHistoryOpensAnApplication() {
        server.answer("toolMeeting/alltoolMeeting", json("[{'id':901,'state':3,'createTime':'2026-12-08 15:00','meetingName':'运动会安排'},"
                        + "{'id':902,'state':4,'createTime':'2026-11-28 15:00','meetingName':'期末考试安排'}]"))
                .answer("toolMeeting/getOneMeetingApply", json("{'applyData':{'id':901,'state':3,'meetingName':'运动会安排',"
                        + "'meetingTime':'2026-12-12 15:00','meetingPosition':'三楼会议室','meetingDetail':'讨论运动会的分工'},"
                        + "'members':[{'id':3001,'memberName':'赵老师'}],"
                        + "'auditors':[{'id':1001,'sort':1,'name':'王老师','examineStatus':4},{'id':2001,'sort':2,'name':'李校长','examineStatus':3}]}"));
        Activity detail = openFromHistory("议题", "运动会安排", "期末考试安排", "已通过");
        assertEquals("901", server.last("toolMeeting/getOneMeetingApply").fields.get("id"));
        // Members are shown by name, along with the meeting's time, place and detail.
        assertShows(detail, "待审批", "赵老师", "2026-12-12 15:00", "三楼会议室", "讨论运动会的分工");
    }

    /** The tool's form -> 历史记录 (checks the list shows the rows) -> taps the first row: the detail screen. */
    private Activity openFromHistory(String tool, String row, String otherRow, String otherState) {
        // openTool launches the app, so the history and detail answers must be registered before
        // this call.
        openTool(tool);
        // The list must show the tapped row as 待审批 (status 3) and the other row with the state
        // passed in.
        assertShows(app.tap("历史记录"), row, "待审批", otherRow, otherState);
        return app.tap(row);
    }

    private static String json(String singleQuoted) {
        // Every single quote becomes a double quote, so values written this way cannot themselves
        // contain a single quote.
        return singleQuoted.replace('\'', '"');
    }

    @Test
    public void approverPassesARepairRequest() {
        // Repair approval: the first step (examineStatus 4) belongs to 1020, and the pending one
        // to 1001.
        Activity detail = openToApprove(10, "报修 投影仪", json("{'applyData':{'id':1401,'proposerName':'周老师','deviceName':'投影仪',"
                + "'deviceCase':'不亮','state':3,'imgList':[]},'auditors':[{'id':1020,'sort':1,'name':'周老师','examineStatus':4},"
                + "{'id':1001,'sort':2,'name':'王老师','examineStatus':3}]}"));
        assertShows(detail, "待审批", "投影仪", "不亮");
        app.tap("通  过");

        Map<String, String> sent = server.last("toolApply/updateAskForLeaveExamine").fields;
        assertEquals("10", sent.get("toolsId"));
        assertEquals("1", sent.get("examineStatus"));
        assertEquals("1401", sent.get("applyForId"));
    }

    @Test
    public void approverRejectsAPurchaseWithItsCause() {
        // The purchase detail has the aggregateAmount/goodsReceive/examine shape; the typed cause
        // is sent with examineStatus 2 and toolsId 4.
        Activity detail = openToApprove(4, "采购 打印纸", json("{'aggregateAmount':76.5,'status':3,'goodsReceive':[{'wuPinName':'打印纸',"
                + "'wuPinCount':3,'receiveCause':'期末考试','estimate':25.5,'useTime':'2026-12-20','useDepartmentName':'教务处','status':3}],"
                + "'examine':[{'id':1020,'sort':1,'name':'周老师','examineStatus':4},{'id':1001,'sort':2,'name':'王老师','examineStatus':3}]}"));
        assertShows(detail, "待审批", "打印纸", "25.5", "教务处");
        app.type(R.id.edit_notPass, "预算不足");
        app.tap("未通过");

        Map<String, String> sent = server.last("toolApply/updateAskForLeaveExamine").fields;
        assertEquals("4", sent.get("toolsId"));
        assertEquals("2", sent.get("examineStatus"));
        assertEquals("预算不足", sent.get("notPassCause"));
        assertEquals("1401", sent.get("applyForId"));
    }

    /** 工具 -> 审批 -> the one application on the list (of this tool, applyForId 1401), its detail given by the server. */
    private Activity openToApprove(int toolsId, String title, String detail) {
        // The approval list holds one row. Its applyForId 1401 is what every verdict sends, and
        // its toolsId chooses the kind of detail. The examine endpoint is answered with a success
        // message.
        server.answer("toolApply/allWoAskForleave", json("[{'id':1,'applyForId':1401,'title':'" + title + "','toolsId':" + toolsId
                        + ",'status':3,'applyForName':'周老师','time':'2026-12-09 16:40'}]"))
                .answer("toolApply/allTypeAskForLeaveDetails", detail)
                .answer("toolApply/updateAskForLeaveExamine", "\"审批成功\"");
        // The list row shows the applicant inside 【】, the title and 待审批.
        assertShows(openTool("审批"), "【周老师】", title, "待审批");
        Activity shown = app.tap(title);
        // The detail request carries the row's toolsId, e.g. 7 for a leave.
        assertEquals(String.valueOf(toolsId), server.last("toolApply/allTypeAskForLeaveDetails").fields.get("toolsId"));
        return shown;
    }

    /** 工具 -> 审批 -> the leave to approve. */
    private Activity openLeaveToApprove() {
        // String.replace changes both occurrences of id 2001, in approver and in the second
        // examine step, to 1001. The step awaiting review then belongs to 1001, the id the trip
        // form sends as proposerId.
        Activity detail = openToApprove(7, "事假 1天", LEAVE.replace("\"id\":2001", "\"id\":1001"));
        assertTrue(detail instanceof ApprovalDetailActivity);
        assertShows(detail, "待审批", "事假", "家中有事");
        return detail;
    }

    /** Launches the app, opens the 工具 tab and taps the tool. */
    private Activity openTool(String tool) {
        // Launching here rather than in @Before means the answers a test registers before this
        // call are already in place for the first screen.
        app.launch();
        app.tap("工具");
        return app.tap(tool);
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView on the given activity, since the view is cast before its
        // text is read.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
