package com.milanix.shilixiaoyuanapp.fragment.learn;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.BaseLazyFragment;

public class LearnFragment extends BaseLazyFragment {

    public static LearnFragment newInstance() {
        return new LearnFragment();
    }

    @Override
    protected int getResId() {
        return R.layout.learn_fragment;
    }

    @Override
    protected void onRealLoaded() {

    }
}
