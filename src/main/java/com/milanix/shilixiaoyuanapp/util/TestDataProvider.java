/*
 * Supplies fixed data for screens that have no backend yet: a list of approvers to choose from,
 * and a submit that only shows a toast.
 */
package com.milanix.shilixiaoyuanapp.util;

import android.app.Activity;
import android.widget.Toast;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.entity.PeopleEntity;

import java.util.ArrayList;

/**
 * 旧版（ui 包）还没有接入接口的页面用的演示数据：可选的审批人列表，和提交。
 */
public class TestDataProvider {

    /**
     * 可选的审批人（演示数据），交给选人页面勾选
     */
    public static ArrayList<PeopleEntity> getChoseSqrData() {
        ArrayList<PeopleEntity> peopleEntities = new ArrayList<>();
        // Ten entries with uid 1 to 10, names "审批人1" to "审批人10", and the same icon.
        for (int i = 1; i <= 10; i++) {
            PeopleEntity entity = new PeopleEntity("审批人" + i, R.drawable.ic_man);
            entity.setUId(i);
            peopleEntities.add(entity);
        }
        return peopleEntities;
    }

    /**
     * 提交（演示）：不请求接口，提示提交成功，留在当前页
     */
    public static void commit(Activity activity) {
        // No request is made; the activity is not closed.
        Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
    }
}
