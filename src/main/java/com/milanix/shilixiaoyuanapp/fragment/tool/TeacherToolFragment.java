/*
 * Loads the tool list for the current user's school and shows it in a child fragment. When the
 * lazy load fires with no logged-in user, it exits the login instead of sending a request.
 * Otherwise the response is passed as the serializable "tool" argument to a new
 * TeacherToolFragment2, which replaces whatever is in frameLayout.
 */
package com.milanix.shilixiaoyuanapp.fragment.tool;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.LazyFragment;
import com.milanix.shilixiaoyuanapp.model.tool.ToolsTypeModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;

public class TeacherToolFragment extends LazyFragment {

    @Override
    protected int getResId() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void onRealLoaded() {
        // Without this guard, refresh would fail on getUser().getSchoolId() because the user is
        // null.
        if (UserRequest.getInstance().getUser()==null){
            UserRequest.getInstance().exitLogon();
            return;
        }
        refresh();
    }

    private void refresh() {
        HttpHeper.get().toolService().allApply(UserRequest.getInstance().getUser().getSchoolId(),1)
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<ToolsTypeModel>() {
                    @Override
                    public void onCallBackSuccess(ToolsTypeModel o) {
                        Fragment fragment = new TeacherToolFragment2();

                        Bundle bundle = new Bundle();

                        bundle.putSerializable("tool",o);
                        fragment.setArguments(bundle);
                        // Each successful response builds a fresh child, and replace swaps out the
                        // previous one, so repeated refreshes do not stack fragments.
                        fragment.setUserVisibleHint(true);
                        getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).show(fragment).commit();
                    }
                });
    }
}
