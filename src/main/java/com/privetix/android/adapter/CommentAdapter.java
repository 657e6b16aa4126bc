/*
 * Feeds a pinned-section list: row 0 is a header whose title click goes to an OnTabClickListener.
 * Each later row shows one comment from a CommentDataSource, or, while the source is empty, a
 * single status row for network error, no comments or loading. An observer registered on the
 * source redraws the list on any data change. One checked comment row is tracked in checkedStates:
 * CommentCheckListener writes it on each click, and getView reads it back so that recycled rows
 * show the right state.
 */
package com.privetix.android.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.CommentInfo;
import com.privetix.android.util.TimeAgo;
import com.privetix.android.view.PinnedSectionAdapter;

/**
 * 评论列表适配器
 * 
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class CommentAdapter extends BaseAdapter implements PinnedSectionAdapter {
	//视图容器
	private Context context;
	//评论列表
	private CommentDataSource comments;
	/**
	 * Read only while the source is empty; when both flags are true the error row is shown because
	 * getView tests it first.
	 */
	public boolean networkError = false;
	public boolean noComments = false;
	private DataSetObserver dataObserver = new DataChangeObserver(this);
	
	private View.OnClickListener retryClickListener = new RetryClickListener(this);
	private View.OnClickListener tabClickListener = new TabClickListener(this);
	ItemCheckedListener commentCheckListener;
	/**
	 * Holds one entry after a click: the key is the list row position of the last clicked comment,
	 * not its comment index, and the value is whether it is checked. clearChecked stores key -1,
	 * which matches no row.
	 */
	SparseBooleanArray checkedStates;
	OnRetryClickListener retryListener;
	OnTabClickListener tabListener;

	/**
	 * 构造方法
	 * @param context
	 * @param comments
	 */
	public CommentAdapter(Context context, CommentDataSource comments) {
		this.context = context;

		this.comments = comments;
		this.comments.registerObserver(dataObserver);

		checkedStates = new SparseBooleanArray(1);
	}
	
	public void setOnTabClickListener(OnTabClickListener tabListener) {
		this.tabListener = tabListener;
	}
	
	public void setOnRetryClickListener(OnRetryClickListener retryListener) {
		this.retryListener = retryListener;
	}
	
	public void setOnCommentCheckListener(ItemCheckedListener listener) {
		this.commentCheckListener = listener;
	}
	
	/**
	 * Expects an entry at index 0, as left by clearChecked or a click. A row unchecked by a second
	 * click still counts, because its key stays with value false.
	 */
	public boolean hasCheckedItem() {
		return checkedStates.keyAt(0) != -1;
	}

	@Override
	public boolean isItemPinned(int position) {
		// PinnedSectionListView passes the view type here: type 1, the section row (row 0), is pinned.
		return position == 1;
	}
	
	public void clearChecked() {
		checkedStates.clear();
		checkedStates.put(-1, false);
	}
	
	@Override
	public int getCount() {
		// An empty source still gives two rows, the header and one status row; with 5 comments the
		// count is 1 + 5 = 6.
		if (comments.size() == 0) {
			return 2;
		}
		else {
			return 1 + comments.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * The status row and comment rows share type 2, so a recycled status view can arrive for a
	 * comment row; getView handles that by checking the tag.
	 */
	@Override
	public int getItemViewType(int position) {
		switch (position) {
			case 0: return 1;
			default: return 2;
		}
	}

	/**
	 * 布局视图类型总数
	 */
	@Override
	public int getViewTypeCount() {
		return 3;
	}

	/**
	 * 取得列表项布局视图
	 */
	@Override
	public View getView(int position, View v, final ViewGroup viewGroup) {
		SectionViewHolder sectionViewHolder;
		CommentViewHolder holder;

		switch (getItemViewType(position)) {
		case 1:
			if (v == null || !(v.getTag() instanceof SectionViewHolder)) {
				sectionViewHolder = new SectionViewHolder(this);
				//list view 实例
				v = LayoutInflater.from(context).inflate(R.layout.pinned_section_listview_section_liveshow2, null);
				//标题
				sectionViewHolder.titleView = (TextView) v.findViewById(R.id.tv_tab3);
				sectionViewHolder.selectedIcon = (ImageView) v.findViewById(R.id.iv_tab3_selected_icon);
				v.setTag(sectionViewHolder);
			}
			else {
				sectionViewHolder = (SectionViewHolder) v.getTag();
			}

			sectionViewHolder.titleView.setOnClickListener(tabClickListener);
			sectionViewHolder.selectedIcon.setVisibility(View.VISIBLE);
			sectionViewHolder.titleView.setTextColor(0xFFFF8000);
			break;
		case 2:
			// Otherwise one of three status layouts is inflated fresh on each call and left
			// untagged, so a later comment bind sees no CommentViewHolder tag and inflates a
			// comment row instead.
			if (comments.size() > 0) {
				if (v == null || !(v.getTag() instanceof CommentViewHolder)) {
					holder = new CommentViewHolder(this);
					//list view 实例
					v = LayoutInflater.from(context).inflate(R.layout.pinned_section_listview_item_comment, null);
					//头像
					holder.avatar = (ImageView) v.findViewById(R.id.iv_comment_user_pic);
					//昵称
					holder.nameView = (TextView) v.findViewById(R.id.tv_user_name);
					//时间
					holder.timeView = (TextView) v.findViewById(R.id.tv_comment_time);
					//评论内容
					holder.contentView = (CheckedTextView) v.findViewById(R.id.tv_comment_content);
					v.setTag(holder);
				}
				else {
					holder = (CommentViewHolder) v.getTag();
				}

				// Row 0 is the section, so row positions are offset by 1 to get the comment index. For
				// example, row 1 shows comment 0.
				CommentInfo vi = (CommentInfo) comments.get(position - 1);
				com.squareup.picasso.Picasso.with(context).load(vi.userPicUrl).fit().into(holder.avatar);
				holder.nameView.setText(vi.userName);
				holder.timeView.setText(TimeAgo.formatTimeAgo(Long.valueOf(vi.commentTime)));
				holder.contentView.setText(vi.content);
				// A new listener per bind captures this row position, the same value
				// CommentCheckListener stores as the key in checkedStates.
				holder.contentView.setOnClickListener(new CommentCheckListener(this, position));

				// Only the row whose position equals the stored key shows the stored value; every
				// other row is set unchecked, which clears state a recycled view carried.
				if (checkedStates.keyAt(0) == position) {
					boolean checked = checkedStates.valueAt(0);
					holder.contentView.setChecked(checked);
				}
				else {
					holder.contentView.setChecked(false);
				}
			}
			else if (networkError) {
				v = LayoutInflater.from(context).inflate(R.layout.pinned_section_listview_network_error_hint, null);
				// 重试按钮
				Button btnRetry = (Button) v.findViewById(R.id.btn_retry);
				btnRetry.setOnClickListener(retryClickListener);
			}
			else if (noComments) {
				v = LayoutInflater.from(context).inflate(R.layout.pinned_section_listview_no_comment, null);
			}
			else {
				v = LayoutInflater.from(context).inflate(R.layout.pinned_section_listview_loading, null);
			}
			break;
		}
		return v;
	}
}
