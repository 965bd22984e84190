package com.milanix.shilixiaoyuanapp.fragment.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.message.ContactsActivity;
import com.milanix.shilixiaoyuanapp.app.base.BaseLazyFragment;
import com.tkk.api.RxEventProcessor;

import java.util.ArrayList;
import java.util.List;

public class MessageMainFragment extends BaseLazyFragment {

    public static final String tag = "MessageMainFragment";
    ImageView MaillistIcon;
    SlidingTabLayout tabLayout;
    ViewPager viewpagerMessage;

    private List<Pair<String, Fragment>> fragmentList;

    @Override
    protected void onRealLoaded() {
        RxEventProcessor.get().bind(this);
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        Pair<String, Fragment> comment = Pair.create("评论", new CommentFragment());
        Pair<String, Fragment> like = Pair.create("点赞", new LikeFragment());
        Pair<String, Fragment> notify = Pair.create("通知", new NotifyFragment());

        fragmentList.add(comment);
        fragmentList.add(like);
        fragmentList.add(notify);

        MessageAdapter messageAdapter = new MessageAdapter(getChildFragmentManager(), fragmentList);

        viewpagerMessage.setAdapter(messageAdapter);
        tabLayout.setViewPager(viewpagerMessage);
    }


    void goToContact() {
        startActivity(ContactsActivity.class);
    }


    // Shows the unread count badge on the notification tab
    void ShowCountFinsh(int count) {
        tabLayout.showMsg(2, count);
        tabLayout.setMsgMargin(2, 40, 5);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxEventProcessor.get().unBind(this);
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_message;
    }


    class MessageAdapter extends FragmentPagerAdapter {

        private List<Pair<String, Fragment>> mFragmentPair;

        public MessageAdapter(FragmentManager fm, List<Pair<String, Fragment>> mFragmentPair) {
            super(fm);
            this.mFragmentPair = mFragmentPair;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentPair.get(position).second;
        }

        @Override
        public int getCount() {
            return mFragmentPair.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentPair.get(position).first;
        }
    }

}
