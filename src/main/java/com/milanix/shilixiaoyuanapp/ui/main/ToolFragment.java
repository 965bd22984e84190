package com.milanix.shilixiaoyuanapp.ui.main;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindArray;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.TestWkfActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.app.base.LazyFragment;
import com.milanix.shilixiaoyuanapp.entity.MainToolEntity;
import com.milanix.shilixiaoyuanapp.ui.tool.OutWork.AplyyOutWorkActivity;
import com.milanix.shilixiaoyuanapp.ui.tool.PunchClock.PunchClockActivity;
import com.milanix.shilixiaoyuanapp.ui.tool.association.AssociationActivity;
import com.milanix.shilixiaoyuanapp.ui.tool.common.CommonToolHistoryActivity__JumpCenter;
import com.milanix.shilixiaoyuanapp.activity.tool.getsth.GetSomethingActivity;
import com.milanix.shilixiaoyuanapp.ui.tool.homework.AssignmentActivity;
import com.milanix.shilixiaoyuanapp.ui.tool.leave.AplyyLeaveActivity;
import com.milanix.shilixiaoyuanapp.ui.tool.meeting.ApplyMeetingActivity;
import com.milanix.shilixiaoyuanapp.ui.tool.notice.SendNoticeActivity;
import com.milanix.shilixiaoyuanapp.ui.tool.officialSeal.ApplyOfficialSealActivity;
import com.milanix.shilixiaoyuanapp.ui.tool.reimbursement.ApplyReimbursementActivity;
import com.milanix.shilixiaoyuanapp.ui.tool.repair.AplyyRepairActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tools tab. Three groups of tool tiles sit in a four-column grid, with full-width rows between
 * groups and a footer.
 */
public class ToolFragment extends LazyFragment {

    private static final int SPAN_COUNT = 4;
    @BindView(R.id.recycer)
    RecyclerView recycerView;

    BaseMultiItemQuickAdapter adapter;

    @BindArray(R.array.main_tool_level1)
    String[] oneTools;
    @BindArray(R.array.main_tool_level2)
    String[] twoTools;
    @BindArray(R.array.main_tool_level3)
    String[] threeTools;

    /**
     * Indexed in step with main_tool_level1, as is oneToolsActivitys. Both need at least as many
     * entries as that array. The same rule holds for the level2 and level3 arrays.
     */
    int[] oneImgs = new int[]{
            R.drawable.tool_homework,
            R.drawable.tool_attendance,
            R.drawable.tool_discipline,
            R.drawable.tool_brush,
            R.drawable.tool_swing,
            R.drawable.tool_paperplane,
            R.drawable.tool_approval,
    };

    Class[] oneToolsActivitys = new Class[]{
            AssignmentActivity.class,
            AssignmentActivity.class,
            AssignmentActivity.class,
            AssignmentActivity.class,
            AssignmentActivity.class,
            SendNoticeActivity.class,
            SendNoticeActivity.class,
    };

    int[] twoImgs = new int[]{
            R.drawable.tool_approval,
            R.drawable.tool_clockin,
            R.drawable.tool_stationery,
            R.drawable.tool_purchase,
            R.drawable.tool_bill,
            R.drawable.tool_plane,
            R.drawable.tool_vacation,
            R.drawable.tool_meeting,
            R.drawable.tool_cachet,
            R.drawable.tool_bx,
    };

    Class[] twoToolsActivitys = new Class[]{
            AssignmentActivity.class,
            PunchClockActivity.class,
            GetSomethingActivity.class,
            AssignmentActivity.class,
            ApplyReimbursementActivity.class,
            AplyyOutWorkActivity.class,
            AplyyLeaveActivity.class,
            ApplyMeetingActivity.class,
            ApplyOfficialSealActivity.class,
            AplyyRepairActivity.class,
    };


    int[] threeImgs = new int[]{
            R.drawable.tool_bicycle,
            R.drawable.tool_museum,
    };

    Class[] threeToolsActivitys = new Class[]{
            AssociationActivity.class,
            AssignmentActivity.class,
    };

    List<MainToolEntity> toolEntityList = new ArrayList<>();


    @Override
    protected void onRealLoaded() {

        initToolsData();
        GridLayoutManager manager = new GridLayoutManager(getContext(),SPAN_COUNT);
        adapter = new ToolAdapter(toolEntityList);
        recycerView.setAdapter(adapter);
        // Items of type 2 fill a whole row and tiles take one column. Positions past the list
        // belong to the footer, which gets all 4 columns, matching SPAN_COUNT.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(position>=toolEntityList.size())return 4;
                return toolEntityList.get(position).getItemType()==2?SPAN_COUNT:1;
            }
        });
        recycerView.setLayoutManager(manager);

        // Inflated against the parent so it gets proper layout params, but not attached. The
        // adapter adds it.
        View footView = getLayoutInflater().inflate(R.layout.footer_view,(ViewGroup)recycerView.getParent(),false);
        adapter.addFooterView(footView);
    }

    /**
     * Builds the codes passed on to the tool screens. The first group starts at 1001. In the
     * second group, entry 0 is 1000 and later entries are i + 1008, so i = 1 gives 1009. The third
     * group starts at 1016.
     */
    private void initToolsData() {
        for (int i = 0; i < oneTools.length; i++) {
            toolEntityList.add(new MainToolEntity(i + 1001, false,
                    oneTools[i], oneToolsActivitys[i],
                    oneImgs[i]));
        }
        // A separator entry between groups. The span lookup widens type 2 items to a full row.
        toolEntityList.add(new MainToolEntity(true));
        for (int i = 0; i < twoTools.length; i++) {
            if(i==0){
                toolEntityList.add(new MainToolEntity(1000, false, twoTools[i], twoToolsActivitys[i], twoImgs[i]));
            }else {
                toolEntityList.add(new MainToolEntity(i + 1008, false, twoTools[i], twoToolsActivitys[i], twoImgs[i]));
            }

        }

        toolEntityList.add(new MainToolEntity(true));
        for (int i = 0; i < threeTools.length; i++) {
            toolEntityList.add(new MainToolEntity(i + 1016, false,
                    threeTools[i],
                    threeToolsActivitys[i],
                    threeImgs[i]));
        }
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_tool;
    }


    public class ToolAdapter extends BaseMultiItemQuickAdapter<MainToolEntity, BaseViewHolder> {


        public ToolAdapter(List<MainToolEntity> data) {
            super(data);
            // Each entity's getItemType picks between the tile layout (1) and the group row layout
            // (2).
            addItemType(1, R.layout.item_main_tool);
            addItemType(2, R.layout.item_main_tool_head);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainToolEntity item) {
            // Only tiles get text, an icon and a click. Group rows show their layout unchanged.
            switch (helper.getItemViewType()) {
                case 1:
                    helper.setText(R.id.tv_name, item.getName());
                    helper.setImageResource(R.id.img, item.getRes());
                    helper.itemView.setOnClickListener(v -> {
                        // Routing depends on the names in the resource arrays. The 材料审核 tile opens
                        // the history list with type 1007. Other AssignmentActivity tiles, except
                        // 作业布置, open TestWkfActivity with their own code. Everything else starts
                        // its class directly.
                        if (item.getName().equals("材料审核")) {
                            CommonToolHistoryActivity__JumpCenter.builder(getActivity()).setToolType(1007).create().go();
                        } else if (item.getActivityClass().equals(AssignmentActivity.class) && !item.getName().equals("作业布置")) {
                            TestWkfActivity__JumpCenter.builder(getContext())
                                    .setType(item.getCode()).create().go();
                        } else {
                            startActivity(item.getActivityClass());
                        }
                    });
                    break;
            }
        }
    }
}
