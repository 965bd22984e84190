/*
 * Plays the envelope-sealing animation for a letter received from SendMailActivity and submits it
 * when the sealed letter is tapped. Content, photo path, draft id and an optional draft-box tag
 * come in through the intent. A tap on iv_letter_after uploads the picture and commits with
 * is_draft 2, then sets isSend and runs the fly-away animation. The ll_tip toggle sets
 * is_anonymity before that submit. Backing out before sending may save a draft, unless the letter
 * came from the draft box.
 */
package com.milanix.shilixiaoyuanapp.activity.task.mailbox;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.BaseFunctionCallBack;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.util.UpdataFileUtil;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;

import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout =R.layout.activity_send_mail_next)
public class SendMailNextActivity extends BaseActivity {
    ImageView iv_ico;
    RelativeLayout rl_letter;
    ImageView iv_letter_after;
    ImageView iv_letter_top;
    ImageView iv_letter_bottom;
    ImageView ivLetter;
    LinearLayout ll_send;
    LinearLayout ll_tip;

    ImageView ivTip;
    private int draftId;
    private String content;
    private String photo;
    private String tag;
    /**
     * Sent as-is in the commit: 2 by default and while ll_tip is unticked, 1 once ticked.
     */
    private int is_anonymity = 2;
    /**
     * Set only after a successful submit; lets onBackPressed skip the save-draft prompt.
     */
    private boolean isSend;

    @Override
    protected void init() {
        setTitle("信箱");
        // Defaults to 0 when SendMailActivity passed no draft id; it is sent as the final commit
        // argument.
        draftId = getIntent().getIntExtra("draftId", 0);
        content = getIntent().getStringExtra("content");
        photo = getIntent().getStringExtra("photo");
        tag = getIntent().getStringExtra("tag");
        // Both animations start in init(), each after a 1000 ms delay, so they begin together.
        floatAnim();
        scaleAnim();
    }

    private void floatAnim() {
        // Moves the icon from -8 to 8 and back to -8 pixels (not dp) every 1500 ms, repeating with
        // no end.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv_ico, "translationY", -8, 8, -8);
        objectAnimator.setDuration(1500);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setStartDelay(1000);
        objectAnimator.start();
    }

    private void scaleAnim() {
        ObjectAnimator topAnim = ObjectAnimator.ofFloat(iv_letter_top, "rotationX", 0, 90);
        // The top flap turns about the line at 87 dp from its top edge, on the left side, while
        // rotationX goes from 0 to 90.
        iv_letter_top.setPivotX(0);
        iv_letter_top.setPivotY(DisplayUtil.dip2px(this,87));
        topAnim.setDuration(900);
        // The bottom flap turns about its own top edge, so rotating from -90 to 0 unfolds it
        // downward.
        iv_letter_bottom.setPivotY(0);
        iv_letter_bottom.setPivotX(0);
        ObjectAnimator bottomAnim = ObjectAnimator.ofFloat(iv_letter_bottom, "rotationX", -90, 0);
        bottomAnim.setDuration(700);
        AnimatorSet set = new AnimatorSet();
        topAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Swapping visibility at the end of the first half is what makes the bottom flap
                // appear once the top flap is edge-on at 90 degrees.
                iv_letter_top.setVisibility(View.GONE);
                iv_letter_bottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        bottomAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // After the second half only the sealed envelope stays visible, and it is the view
                // that onClick uses to submit.
                ivLetter.setVisibility(View.GONE);
                iv_letter_bottom.setVisibility(View.GONE);
                iv_letter_after.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Sequential play gives 900 ms for the top then 700 ms for the bottom, 1600 ms after the
        // 1000 ms delay.
        set.playSequentially(topAnim, bottomAnim);
        set.setStartDelay(1000);
        set.start();
    }

    private void translantionY() {
        // Lifts the envelope by 330 dp, converted to pixels, while both scales shrink to 0 over
        // 1500 ms, so it rises and vanishes at once.
        int dp = DisplayUtil.dip2px(this, 330);
        ObjectAnimator obj1 = ObjectAnimator.ofFloat(iv_letter_after, "translationY", 0, -dp);
        ObjectAnimator obj2 = ObjectAnimator.ofFloat(iv_letter_after, "scaleY", 1, 0);
        ObjectAnimator obj3 = ObjectAnimator.ofFloat(iv_letter_after, "scaleX", 1, 0);
        AnimatorSet set = new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Once the envelope has gone, the letter area and floating icon are hidden and
                // ll_send is shown in their place.
                rl_letter.setVisibility(View.GONE);
                iv_ico.setVisibility(View.GONE);
                ll_send.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.playTogether(obj1, obj2, obj3);
        set.setDuration(1500);
        set.start();
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_letter_after:
                // The letter is committed with is_draft 2; the fly-away animation runs only after
                // the server accepts it.
                commitMail(2, new CommonCallBack<String>(true, SendMailNextActivity.this) {
                    @Override
                    public void onCallBackSuccess(String s) {
                        // isSend is set before the animation starts, so backing out during it no
                        // longer offers to save a draft.
                        isSend = true;
                        ll_tip.setVisibility(View.GONE);
                        translantionY();
                    }
                });
                break;
            case R.id.ll_tip:
                // Selected state stores the tick, so each tap flips it and sets is_anonymity to
                // match.
                if (ivTip.isSelected()) {
                    ivTip.setSelected(false);
                    ivTip.setImageResource(0);
                    is_anonymity = 2;
                } else {
                    ivTip.setSelected(true);
                    ivTip.setImageResource(R.mipmap.white_gou);
                    is_anonymity = 1;
                }
                break;
        }
    }


    /**
     * Same upload-then-commit chain as SendMailActivity.commitMail, but it takes the anonymity
     * flag from ll_tip and the content and draftId from the intent.
     */
    private void commitMail(int is_draft, CommonCallBack commonCallBack) {
        List<String> fileList = new ArrayList<>();
        // An empty or null photo means no upload; img_path is then the empty string.
        if (!TextUtils.isEmpty(photo))
            fileList.add(photo);
        UpdataFileUtil
                .upLoadObservable("image", fileList)
                .flatMap(new BaseFunctionCallBack<List<String>, String>() {
                    @Override
                    public ObservableSource<CommonResult<String>> back(List<String> baseList) {
                        String img_path = "";
                        if (baseList.size() > 0) {
                            img_path = baseList.get(0);
                        }
                        return HttpHeper
                                .get().taskService().commitMail(
                                        UserRequest.getInstance().getUser().getUserId(),
                                        content, is_draft,
                                        img_path, -1, 2,
                                        is_anonymity, UserRequest.getInstance().getUser().getSchoolId(),draftId);
                    }
                })
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(commonCallBack);
    }

    @Override
    public void onBackPressed() {
        // After a successful send, back behaves normally without a prompt.
        if(isSend){
            super.onBackPressed();
            return;
        }
        // A letter opened from the draft box is already saved there, so back leaves without
        // asking; otherwise confirming saves it with is_draft 1 and closes on success, and
        // cancelling closes without saving.
        if (DraftBoxActivity.tag.equals(tag)) {
            super.onBackPressed();
        } else {
            PopupDialog.create(this, null,
                    "是否保存到草稿箱?",
                    "确定", (v) -> commitMail(1,new CommonCallBack<String>(true, SendMailNextActivity.this) {
                        @Override
                        public void onCallBackSuccess(String s) {
                            finish();
                        }
                    }), "取消", (v) -> finish(),
                    true, false, false)
                    .show();
        }
    }
}
