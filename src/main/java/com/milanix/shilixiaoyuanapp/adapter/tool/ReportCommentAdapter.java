/*
 * Binds a list of top-level comments, each with a nested list of replies, for a report page.
 * convert fills one comment row, and only the current user's own comments show a delete control.
 * It forwards delete, like and reply taps to the CallBack along with the row's adapter position.
 * Replies are shown by a CommentAdapter created on each bind; the item's showAll flag decides
 * whether only the first two replies or all of them are shown. Tapping the toggle flips the flag
 * and rebinds the row.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.model.tool.ReportCommentModel;

import java.util.List;

/**
 * 报告点赞回复列表
 */
public class ReportCommentAdapter extends BaseQuickAdapter<ReportCommentModel, BaseViewHolder> {
	/**
	 * Optional; when it is null, all taps in both adapters are ignored.
	 */
	private CallBack callBack;

	public void setCallBack(CallBack callBack) {
		this.callBack = callBack;
	}

	private Context context;

	public ReportCommentAdapter(List<ReportCommentModel> data, Context context) {
		super(R.layout.item_report_text, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, ReportCommentModel item) {
		// tv_class acts as the delete control and is visible only when the comment's userId equals
		// the logged-in user's id.
		helper.setText(R.id.tv_name, item.getUserName())
				.setText(R.id.tv_likeNum, "" + item.getZanNum())
				.setText(R.id.tv_remark, item.getComment())
				.setText(R.id.tv_time, item.getDate())
				.setVisible(R.id.tv_class, item.getUserId() == UserRequest.getInstance().getUser().getUserId());

		ImageView img_head = helper.getView(R.id.img_head);
		Glide.with(context).load(item.getHead()).placeholder(R.drawable.men).error(R.drawable.men).into(img_head);

		ImageButton ic_like = helper.getView(R.id.ib_likeNum);
		// The isLike flag picks between the two like icons.
		ic_like.setImageResource(item.isLike() ? R.mipmap.ic_like : R.mipmap.ic_liked);

		TextView showAllcomment = helper.getView(R.id.showAllcomment);
		RecyclerView recycer_likr = helper.getView(R.id.recycer_likr);

		helper.getView(R.id.tv_class).setOnClickListener(view -> {
			if (callBack != null) callBack.delete(item.getActivity_one_comment_id(), helper.getAdapterPosition());
		});
		helper.getView(R.id.ll_like).setOnClickListener(view -> {
			// Top-level taps pass a null model and type 1, while reply taps pass the reply and
			// type 2, so the CallBack can tell the two levels apart.
			if (callBack != null) callBack.fabulous(null, helper.getAdapterPosition(), 1);
		});
		helper.getView(R.id.ll_toComment).setOnClickListener(view -> {
			if (callBack != null) callBack.comment(null, helper.getAdapterPosition(), 1);
		});

		List<ReportCommentModel.PraiseOneBean> datas = item.getPraiseOneBeanList();
		// With no replies, both the reply list and the toggle are hidden. The toggle appears only
		// above two replies, matching the two rows CommentAdapter keeps when collapsed. Example: 5
		// replies collapsed show rows 0 and 1 and a label with the count 5.
		if (datas == null || datas.size() < 1) {
			recycer_likr.setVisibility(View.GONE);
			showAllcomment.setVisibility(View.GONE);
		} else {
			recycer_likr.setVisibility(View.VISIBLE);
			if (datas.size() > 2) {
				showAllcomment.setVisibility(View.VISIBLE);
			} else {
				showAllcomment.setVisibility(View.GONE);
			}
			// A new adapter is made on every bind, so a change to showAll reaches the replies only
			// through the rebind below.
			CommentAdapter commentAdapter = new CommentAdapter(datas, item.isShowAll(), helper.getAdapterPosition());
			recycer_likr.setLayoutManager(new LinearLayoutManager(context));
			recycer_likr.setAdapter(commentAdapter);
			if (item.isShowAll()) {
				showAllcomment.setText("收起");
			} else {
				showAllcomment.setText("查看全部" + item.getPraiseOneBeanList().size() + "条回复");
			}
			showAllcomment.setOnClickListener(view -> {
				// Flipping showAll on the model and calling notifyItemChanged reruns convert,
				// which rebuilds the reply list and relabels the toggle.
				item.setShowAll(!item.isShowAll());
				notifyItemChanged(helper.getAdapterPosition());
			});
		}
	}

	/**
	 * In fabulous and comment, oneId carries the parent comment's adapter position, and type is 1
	 * for a comment and 2 for a reply.
	 */
	public interface CallBack {
		void delete(int id, int position);

		void fabulous(ReportCommentModel.PraiseOneBean model, int oneId, int type);

		void comment(ReportCommentModel.PraiseOneBean model, int oneId, int type);
	}

	class CommentAdapter extends BaseQuickAdapter<ReportCommentModel.PraiseOneBean, BaseViewHolder> {
		private boolean show;
		int pos;

		public CommentAdapter(List<ReportCommentModel.PraiseOneBean> data, boolean show, int pos) {
			super(R.layout.item_report_child_comment, data);
			this.show = show;
			this.pos = pos;
		}

		@Override
		protected void convert(BaseViewHolder helper, ReportCommentModel.PraiseOneBean item) {
			// When collapsed, rows at position 2 or later are hidden, so only the first two
			// replies show.
			if (show) {
				setVisibility(helper.itemView, true);
			} else {
				if (helper.getAdapterPosition() < 2) {
					setVisibility(helper.itemView, true);
				} else {
					setVisibility(helper.itemView, false);
				}
			}
			helper.itemView.setOnClickListener(view -> {
				if (callBack != null) callBack.comment(item, pos, 2);
			});
			helper.getView(R.id.ll_like).setOnClickListener(view -> {
				if (callBack != null) callBack.fabulous(item, pos, 2);
			});

			helper.setText(R.id.tv_remark, item.getComment())
					.setText(R.id.tv_likeNum, "" + item.getZanNum())
					.setText(R.id.tv_time, item.getHuifushijian());
			// When the replier and the replied-to person are the same, only the replier's name is
			// shown; otherwise the combined name text is used.
			if (item.getBeihuifurenId() == item.getHuifurenId()){
				helper.setText(R.id.tv_name, item.getHuifurenName());
			} else {
				helper.setText(R.id.tv_name, item.getHuifurenNameAndBeihuifurenName());
			}

			ImageView img_head = helper.getView(R.id.img_head);
			Glide.with(context).load(item.getHuifurenHead()).placeholder(R.drawable.men).error(R.drawable.men).into(img_head);

			ImageButton ic_like = helper.getView(R.id.ib_likeNum);
			ic_like.setImageResource(item.isLike() ? R.mipmap.ic_like : R.mipmap.ic_liked);
		}

		/**
		 * Besides changing visibility, the row's size is set to zero when hidden and restored to
		 * wrap height and full width when shown, so a hidden row takes up no space in the list.
		 */
		public void setVisibility(View v, boolean visibility) {
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) v.getLayoutParams();
			if (visibility) {
				params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
				params.width = RecyclerView.LayoutParams.MATCH_PARENT;
				v.setVisibility(View.VISIBLE);
			} else {
				v.setVisibility(View.GONE);
				params.height = 0;
				params.width = 0;
			}
			v.setLayoutParams(params);
		}
	}
}
