/*
 * Builds a hard-coded list of ten community posts and shows them in a vertical RecyclerView once
 * the lazy-loading base class calls onRealLoaded. initData fills the shared data list first, and
 * onRealLoaded then hands that same list to CommunityAdapter, so data must exist before the
 * adapter is built. Each post's image URLs are made by appending a file name to baseImgUrl. The
 * pull-to-refresh view is turned off because nothing reloads the data. getResId supplies the
 * layout that holds both bound views.
 */
package com.milanix.shilixiaoyuanapp.ui.main.community;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.BaseLazyFragment;
import com.milanix.shilixiaoyuanapp.entity.CommunityEntity;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommunityFragment extends BaseLazyFragment {


    /**
     * ButterKnife fills these two fields from the views with these ids; they stay null until that
     * binding has run, and onRealLoaded dereferences both.
     */
    @BindView(R.id.recycer)
    RecyclerView recycer;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
     /**
      * Every image URL in initData, including the last constructor argument of each post, is this
      * prefix followed by a file name.
      */
     String baseImgUrl="http://203.0.113.10:8081/images/school3/classDynamic/";
     CommunityAdapter adapter;
     /**
      * Set only by initData; each call replaces it with a new list rather than adding to the old
      * one.
      */
     List<CommunityEntity> data;

    /**
     * Sets up the list from scratch each time it runs: a new data list, a new adapter and one more
     * divider decoration.
     */
    @Override

    protected void onRealLoaded() {
        // Must come before the adapter is constructed, since the adapter receives the data
        // reference; otherwise it would get null.
        initData();
        // Disables the swipe gesture, because no refresh listener is set and the data never
        // changes after loading.
        refresh.setEnabled(false);
        recycer.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new CommunityAdapter(data,getContext());
        recycer.setAdapter(adapter);
        // Called on every run of this method, so a second run would add a second divider
        // decoration to the same RecyclerView.
        recycer.addItemDecoration(new DividerItemDecoration(getContext(),1));
    }

    /**
     * Each post follows the same steps: build its image URL list, build its comments, then add a
     * CommunityEntity carrying a boolean flag, a poster name, the text, images, likes, comments
     * and one more image URL. The flag is true only for the first, fourth and sixth posts.
     */
    private void initData() {
        data=new ArrayList<>();
        // 第一条动态
        List<String> imageUrls1 = new ArrayList<>();
        List<String> imgNames11 = new ArrayList<>(Arrays.asList("1534162719190.jpg"));
        // Prefixes each file name, so "1534162719190.jpg" becomes baseImgUrl +
        // "1534162719190.jpg"; a list of n names yields n URLs in the same order.
        for (String imgName : imgNames11) {
            imageUrls1.add(baseImgUrl + imgName);
        }

        // Only the first post gets a like list; all later posts pass null there, so the adapter
        // has to handle a null like list.
        List<String> likeNames = new ArrayList<>(Arrays.asList("周明", "赵文博", "钱雨", "孔芳", "曹静", "韩雪"));

        List<CommunityEntity.Conment> comments1 = new ArrayList<>();
        comments1.add(new CommunityEntity.Conment("班长", "谢谢老师~我们会继续加油的。"));
        comments1.add(new CommunityEntity.Conment("司马琪妈妈", "谢谢王老师的精心栽培"));
        // Unlike the two-argument comments above, this one passes two names before the text.
        comments1.add(new CommunityEntity.Conment("班长", "司马琪妈妈", "阿姨我们会努力的"));

        data.add(new CommunityEntity(true, "班主任王老师", "我们班在这周的纪律检查中获得第一名，希望全班的同学能再接再厉，在纪律方面做得越来越好。", imageUrls1, likeNames, comments1, baseImgUrl + "1534162719189.jpg"));


        // 第二条动态
        List<String> imageUrls2 = new ArrayList<>();
        List<String> imgNames21 = new ArrayList<>(Arrays.asList("1534162719208.jpg"));
        for (String imgName : imgNames21) {
            imageUrls2.add(baseImgUrl + imgName);
        }

        List<CommunityEntity.Conment> comments2 = new ArrayList<>();
        comments2.add(new CommunityEntity.Conment("胡涛爸爸", "或许可以和孩子直接沟通一下"));
        comments2.add(new CommunityEntity.Conment("邓洁妈妈", "平时多关注一下孩子都在做什么，也可以向老师询问一下她在学校的情况。"));
        // Images are present here but likes are null.
        data.add(new CommunityEntity(false, "罗晨曦妈妈", "最近孩子在学习的时候，总听到她叹气，感觉她精神有点崩溃。不知道该怎么办才好。", imageUrls2, null, comments2, baseImgUrl + "1534162719207.jpg"));


        // 第三条动态
        List<String> imageUrls3 = new ArrayList<>();
        List<String> imgNames31 = new ArrayList<>(Arrays.asList("1534162719230.jpg"));
        for (String imgName : imgNames31) {
            imageUrls3.add(baseImgUrl + imgName);
        }

        List<CommunityEntity.Conment> comments3 = new ArrayList<>();
        comments3.add(new CommunityEntity.Conment("彭佳妈妈", "孩子的确需要父母的多多陪伴，我们家孩子对我们就是无话不说那种，她把我们当朋友来对待，什么事都会跟我们倾诉。"));
        comments3.add(new CommunityEntity.Conment("唐磊爸爸", "我们的孩子就是没怎么陪到他，我和他妈妈平时工作都比较忙，都是爷爷奶奶在带。孩子和我们之间很生疏。"));
        data.add(new CommunityEntity(false, "司马琪爸爸", "这两天带着孩子出去旅游了一趟，一家人在一起的感觉真好。孩子也很开心，真的该多抽出时间来多陪陪孩子。", imageUrls3, null, comments3, baseImgUrl + "1534162719229.jpg"));

        // 第四条动态
        List<CommunityEntity.Conment> comments4 = new ArrayList<>();
        comments4.add(new CommunityEntity.Conment("冯可", "老师，我今天听得很认真哦，没有打瞌睡。嘿嘿~"));
        comments4.add(new CommunityEntity.Conment("袁梅妈妈", "谢谢老师的提醒，我会更加关注孩子的作息时间。"));
        // Both the image list and the like list are null here, as they are for the fifth and
        // eighth posts.
        data.add(new CommunityEntity(true, "数学刘老师", "今天在数学课堂上，同学们的表现还是都不错的。只是有少部门同学有点打瞌睡，请家长们监督一下孩子，养成早睡的习惯，对学习会有很大的帮助。", null, null, comments4, baseImgUrl + "1534162719232.jpg"));

        // 第五条动态
        List<CommunityEntity.Conment> comments5 = new ArrayList<>();
        comments5.add(new CommunityEntity.Conment("班主任王老师", "孩子的进步是我们做老师应尽的责任。也希望父母能和我们密切配合，让孩子发展得越来越好。"));
        comments5.add(new CommunityEntity.Conment("潘诗涵爸爸", "真的需要好好感谢老师，我们家孩子这学期的进步也不小。"));
        data.add(new CommunityEntity(false, "郑博远妈妈", "孩子这一学期的进步特别的大，这离不开老师们的精心培育，孩子进步的点滴我们都看在眼里。很感谢各位老师的教导。", null, null, comments5, baseImgUrl + "1534162719250.jpg"));

        // 第六条动态
        List<String> imageUrls6 = new ArrayList<>();
        List<String> imgNames61 = new ArrayList<>(Arrays.asList("1534162719252.jpg"));
        for (String imgName : imgNames61) {
            imageUrls6.add(baseImgUrl + imgName);
        }

        List<CommunityEntity.Conment> comments6 = new ArrayList<>();
        comments6.add(new CommunityEntity.Conment("丁秋妈妈", "我看了一下孩子的成绩单，的确比平时考试下滑了不少。谢谢老师的提醒，我会监督她，找到她下滑原因所在并改正。"));
        comments6.add(new CommunityEntity.Conment("蒋楠爸爸", "我们蒋楠成绩也下滑了一点，这孩子是怎么回事呢，回去要和她妈妈找她好好谈谈。"));
        data.add(new CommunityEntity(true, "英语吴老师", "这次英语期末考试总体来说进步了。英语成绩平时偏低的同学这次考试都进步了，但是英语成绩平时靠前的同学反而有点下滑了，请成绩下滑的同学仔细思考原因，并总结。下学期开学需要上交哦，也请各位家长帮忙督促一下。", imageUrls6, null, comments6, baseImgUrl + "1534162719251.jpg"));

        // 第七条动态
        List<String> imageUrls7 = new ArrayList<>();
        List<String> imgNames71 = new ArrayList<>(Arrays.asList("1534162719249.jpg"));
        for (String imgName : imgNames71) {
            imageUrls7.add(baseImgUrl + imgName);
        }

        List<CommunityEntity.Conment> comments7 = new ArrayList<>();
        comments7.add(new CommunityEntity.Conment("班主任王老师", "希望你要继续保持哦~"));
        comments7.add(new CommunityEntity.Conment("数学老师", "你小子，数学还可以考得更好的。"));
        data.add(new CommunityEntity(false, "程宇航", "老师说我这学期进步了，好开心啊，耶~", imageUrls7, null, comments7, baseImgUrl + "1534162719232.jpg"));

        // 第八条动态
        List<CommunityEntity.Conment> comments8 = new ArrayList<>();
        comments8.add(new CommunityEntity.Conment("班主任王老师", "最近看你学习状态不是很好，是不是有心事？好好调整自己哦~"));
        comments8.add(new CommunityEntity.Conment("贺东爸爸", "琳琳要和我们贺东一起加油哦~你们是从小一起长大的好伙伴。"));
        data.add(new CommunityEntity(false, "叶思琳", "今天上课好想睡觉哦，昨晚睡得也挺早的，咋回事呢？", null, null, comments8, baseImgUrl + "1534162719228.jpg"));

        // 第九条动态
        List<String> imageUrls9 = new ArrayList<>();
        // The same file name appears three times, so the ArrayList keeps all three and this post
        // gets three identical URLs, making it the only post with more than one image.
        List<String> imgNames91 = new ArrayList<>(Arrays.asList("1534162719210.jpg", "1534162719210.jpg", "1534162719210.jpg"));
        for (String imgName : imgNames91) {
            imageUrls9.add(baseImgUrl + imgName);
        }

        List<CommunityEntity.Conment> comments9 = new ArrayList<>();
        comments9.add(new CommunityEntity.Conment("班主任王老师", "这次进步很大，值得表扬。可是强行让父母买礼物就有点不对了哦，要尊重父母！"));
        comments9.add(new CommunityEntity.Conment("英语吴老师", "这次英语成绩考得不是很理想哈，要好好找找原因。"));
        data.add(new CommunityEntity(false, "魏子墨", "我这次语文期末考试考了第一名，我必须要让我父母给我买礼物。", imageUrls9, null, comments9, baseImgUrl + "1534162719209.jpg"));

        // 第十条动态
        List<String> imageUrls10 = new ArrayList<>();
        List<String> imgNames101 = new ArrayList<>(Arrays.asList("1534162719212.jpg"));
        for (String imgName : imgNames101) {
            imageUrls10.add(baseImgUrl + imgName);
        }

        List<CommunityEntity.Conment> comments10 = new ArrayList<>();
        comments10.add(new CommunityEntity.Conment("姜雯妈妈", "我家孩子也是这样的情况，是不是在学校孩子之间相互传染引起的哦？"));
        comments10.add(new CommunityEntity.Conment("汪洋爸爸", "让孩子在学校要多喝水。"));
        data.add(new CommunityEntity(false, "沈小雅妈妈", "最近女儿的身体不是很好。在家的时候我们都很注意了，但是感觉一到学校女儿就会经常感冒，也不知道是怎么回事，很担心她的情况。", imageUrls10, null, comments10, baseImgUrl + "1534162719211.jpg"));


    }
    /**
     * Layout resource id handed to the base class through this override.
     */
    @Override
    protected int getResId() {
        return R.layout.fragment_community;
    }

}
