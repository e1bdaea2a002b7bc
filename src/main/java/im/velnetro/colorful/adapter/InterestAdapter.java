/*
 * Feeds an expandable list of interest categories. Each group is a ChooseInterestGroup whose
 * children are lists of up to three LocalInterest items, shown as one row of three image panels.
 * Binding a row resets each panel, then adds a free-pass tag, then an already-joined tag taken
 * from ColorfulApplication.getUserRoles(), then a checked state taken from the activity's selected
 * interests. Clicks go through the three slot listeners to selectInterest, which lets the activity
 * toggle the choice and rebinds everything. Images load through Glide into InterestImageTarget,
 * which shows the check mark from the interest's checked flag once the picture arrives.
 */
package im.velnetro.colorful.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velnetro.api.domain.Interest;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.activity.register.ChooseInterestActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.ChooseInterestGroup;
import im.velnetro.colorful.bean.LocalInterest;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class InterestAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater;
	private ChooseInterestActivity activity;
	private ArrayList<ChooseInterestGroup> groups;

	public InterestAdapter(ChooseInterestActivity activity, ArrayList<ChooseInterestGroup> groups) {
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		this.groups = groups;
	}

	// 分组

	private GroupHolder getGroupHolder(View convertView) {
		// The holder is built only the first time a header view is seen and is then kept in the
		// view's tag, so recycled views skip the findViewById lookups.
		GroupHolder holder = (GroupHolder) convertView.getTag();
		if (holder == null) {
			holder = new GroupHolder(this, convertView);
			convertView.setTag(holder);
		}
		return holder;
	}

	// 组项

	private ChildHolder getChildHolder(View convertView) {
		// This uses the same tag caching as the headers, but for the three-panel interest rows.
		ChildHolder holder = (ChildHolder) convertView.getTag();
		if (holder == null) {
			holder = new ChildHolder(this, convertView);
			convertView.setTag(holder);
		}
		return holder;
	}

	public ChooseInterestGroup getInterestGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	public List<LocalInterest> getInterests(int groupPosition, int childPosition) {
		// Each child entry is cast to a list of interests, so getChildren() must hold one list per
		// row.
		return (List<LocalInterest>) groups.get(groupPosition).getChildren()
				.get(childPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getInterests(groupPosition, childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	void selectInterest(LocalInterest interest) {
		// The activity owns the selection. notifyDataSetChanged makes the visible rows rebind and
		// reread getSelectedInterests, so the checked colours and check marks follow the toggle.
		activity.toggleInterest(interest);
		notifyDataSetChanged();
	}

	/**
	 * 执行加载图片
	 */
	private void loadRecommendPic(final String url, final ImageView image, final TextView text,
								  final View check, final LocalInterest interest) {
		// The result goes to the custom target rather than straight to the ImageView, so the mask
		// background and check mark are applied only once the picture is ready. The placeholder
		// colour shows until then.
		Glide.with(activity)
				.load(url)
				.placeholder(R.color.choose_interest_placeholder)
				.centerCrop()
				.into(new InterestImageTarget(this,image,text,interest,check));
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			 View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The row is inflated without a parent. A recycled view keeps its ChildHolder in its
			// tag.
			convertView = inflater.inflate(R.layout.item_choose_interest, null);
		}

		ChildHolder holder = getChildHolder(convertView);

		List<LocalInterest> interests = (List<LocalInterest>) getInterestGroup(groupPosition).getChildren().get(childPosition);

		// Only the first three entries of the list are shown, and missing ones leave their slot
		// null. For example, a list of two fills first and second and leaves third null, so panel3
		// is hidden below.
		LocalInterest first = null, second = null, third = null;

		if (interests.size() > 0) {
			first = interests.get(0);
		}
		if (interests.size() > 1) {
			second = interests.get(1);
		}
		if (interests.size() > 2) {
			third = interests.get(2);
		}

		// 设置第1个兴趣
		if (first == null) {
			// INVISIBLE, unlike GONE, keeps the empty panel's space in the layout.
			holder.panel1.setVisibility(View.INVISIBLE);
		} else {
			// Each visible panel is first reset to the plain state, because the view may be
			// recycled from another row. This means the tag is hidden, the text colour is normal,
			// the background is transparent instead of the mask set by InterestImageTarget, the
			// text is enabled and the interest is unchecked. The later passes only build on this
			// state.
			holder.panel1.setVisibility(View.VISIBLE);
			holder.text1.setText(first.getInterest().getInterestName());
			holder.text1.setOnClickListener(new FirstInterestClickListener(this,first));
			holder.tag1.setVisibility(View.GONE);
			holder.text1.setTextColor(activity.getResources()
					.getColorStateList(R.color.choose_interest_text_selector));
			holder.text1.setBackgroundColor(Color.parseColor("#00000000"));
			holder.text1.setVisibility(View.VISIBLE);
			holder.text1.setEnabled(true);
			first.setChecked(false);
		}

		// 设置第2个兴趣
		if (second == null) {
			// This uses the same reset as the first slot, so state from a recycled second panel
			// does not carry over.
			holder.panel2.setVisibility(View.INVISIBLE);
		} else {
			holder.panel2.setVisibility(View.VISIBLE);
			holder.text2.setText(second.getInterest().getInterestName());
			holder.text2.setOnClickListener(new SecondInterestClickListener(this,second));
			holder.tag2.setVisibility(View.GONE);
			holder.text2.setTextColor(activity.getResources()
					.getColorStateList(R.color.choose_interest_text_selector));
			holder.text2.setBackgroundColor(Color.parseColor("#00000000"));
			holder.text2.setVisibility(View.VISIBLE);
			holder.text2.setEnabled(true);
			second.setChecked(false);
		}

		// 设置第3个兴趣
		if (third == null) {
			holder.panel3.setVisibility(View.INVISIBLE);
		} else {
			holder.panel3.setVisibility(View.VISIBLE);
			holder.text3.setText(third.getInterest().getInterestName());
			holder.text3.setOnClickListener(new ThirdInterestClickListener(this,third));
			holder.tag3.setVisibility(View.GONE);
			holder.text3.setTextColor(activity.getResources()
					.getColorStateList(R.color.choose_interest_text_selector));
			holder.text3.setBackgroundColor(Color.parseColor("#00000000"));
			holder.text3.setVisibility(View.VISIBLE);
			holder.text3.setEnabled(true);
			third.setChecked(false);
		}

		// 设置兴趣标签
		if (first != null && first.getInterest().getInterestId() != null
				&& first.getInterest().getOperateType() != 1) {
			// A free-pass tag goes on any interest that has an id and whose operate type is not 1.
			// The joined and selected passes below may replace or hide it.
			holder.tag1.setVisibility(View.VISIBLE);
			holder.tag1.setImageResource(R.drawable.choose_interest_free_passport);
		}
		if (second != null && second.getInterest().getInterestId() != null
				&& second.getInterest().getOperateType() != 1) {
			holder.tag2.setVisibility(View.VISIBLE);
			holder.tag2.setImageResource(R.drawable.choose_interest_free_passport);
		}
		if (third != null && third.getInterest().getInterestId() != null
				&& third.getInterest().getOperateType() != 1) {
			holder.tag3.setVisibility(View.VISIBLE);
			holder.tag3.setImageResource(R.drawable.choose_interest_free_passport);
		}

		// 设置已加入标签
		{
			// The flags mark slots already matched to a role, so each slot is updated at most
			// once, and the loop stops early once all three are set. A null slot never sets its
			// flag, so rows with fewer than three interests scan every role.
			boolean flag1 = false;
			boolean flag2 = false;
			boolean flag3 = false;
			List<UserRole> roles = ColorfulApplication.getUserRoles();
			for (UserRole role : roles) {
				if (flag1 && flag2 && flag3) {
					break;
				}
				// The role id is tested against the slots in order, and the else-if chain lets one
				// role update only one slot. A role that matches the first interest is never also
				// tested against the second.
				long interestId = role.getInterestId();
				if (!flag1 && first != null && first.getInterest().getInterestId() != null
						&& first.getInterest().getInterestId().longValue() == interestId) {
					flag1 = true;
					// A joined interest gets the joined tag in place of any free-pass tag. Its
					// text is disabled, so that slot's click listener no longer fires.
					holder.tag1.setVisibility(View.VISIBLE);
					holder.tag1.setImageResource(R.drawable.choose_interest_already_join);
					first.setChecked(false);
					holder.text1.setEnabled(false);
				} else if (!flag2 && second != null
						&& second.getInterest().getInterestId() != null
						&& second.getInterest().getInterestId().longValue() == interestId) {
					flag2 = true;
					holder.tag2.setVisibility(View.VISIBLE);
					holder.tag2.setImageResource(R.drawable.choose_interest_already_join);
					second.setChecked(false);
					holder.text2.setEnabled(false);
				} else if (!flag3 && third != null
						&& third.getInterest().getInterestId() != null
						&& third.getInterest().getInterestId().longValue() == interestId) {
					flag3 = true;
					holder.tag3.setVisibility(View.VISIBLE);
					holder.tag3.setImageResource(R.drawable.choose_interest_already_join);
					third.setChecked(false);
					holder.text3.setEnabled(false);
				}
			}
		}

		// 设置选中兴趣
		List<Interest> selectedInterests = activity.getSelectedInterests();
		// This pass runs after the joined pass, so a selected interest has its tag hidden even if
		// it was tagged as joined, and its text stays disabled in that case. The checked text
		// colour and setChecked(true) are what the views and InterestImageTarget read later.
		for (Interest selectedInterest : selectedInterests) {
			// getInterestId() is unboxed here, so each selected interest must carry a non-null id.
			long depositInterestId = selectedInterest.getInterestId();
			if (first != null && first.getInterest().getInterestId() != null
					&& first.getInterest().getInterestId().longValue() == depositInterestId) {
				holder.tag1.setVisibility(View.GONE);
				holder.text1.setTextColor(activity.getResources()
						.getColorStateList(R.color.choose_interest_checked_text_selector));
				first.setChecked(true);
			}
			if (second != null && second.getInterest().getInterestId() != null
					&& second.getInterest().getInterestId().longValue() == depositInterestId) {
				holder.tag2.setVisibility(View.GONE);
				holder.text2.setTextColor(activity.getResources()
						.getColorStateList(R.color.choose_interest_checked_text_selector));
				second.setChecked(true);
			}
			if (third != null && third.getInterest().getInterestId() != null
					&& third.getInterest().getInterestId().longValue() == depositInterestId) {
				holder.tag3.setVisibility(View.GONE);
				holder.text3.setTextColor(activity.getResources()
						.getColorStateList(R.color.choose_interest_checked_text_selector));
				third.setChecked(true);
			}
		}

		// This is the requested image size for every panel, passed with the picture URL to
		// AppUtils.appendImageSizeDp. Both sides use 118.66.
		final float width = 118.66F;
		final float height = 118.66F;

		// 负责加载兴趣图片
		if (first != null) {
			// Images load last, after the checked flags are final, because InterestImageTarget
			// reads isChecked() when the picture arrives.
			loadRecommendPic(AppUtils.appendImageSizeDp(first.getInterest().getRecommendPic(),
					width, height), holder.image1, holder.text1, holder.check1, first);
		}

		if (second != null) {
			loadRecommendPic(AppUtils.appendImageSizeDp(second.getInterest().getRecommendPic(),
					width, height), holder.image2, holder.text2, holder.check2, second);
		}

		if (third != null) {
			loadRecommendPic(AppUtils.appendImageSizeDp(third.getInterest().getRecommendPic(),
					width, height), holder.image3, holder.text3, holder.check3, third);
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Null or empty groups count as no children. Otherwise groupPosition must be a valid index
		// into groups.
		if (groups == null || groups.size() == 0) {
			return 0;
		} else {
			return groups.get(groupPosition).getChildren().size();
		}
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getInterestGroup(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups == null ? 0 : groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.section_choose_interest, null);
		}

		GroupHolder holder = getGroupHolder(convertView);

		final ChooseInterestGroup group = getInterestGroup(groupPosition);
		holder.title.setText(group.getInterestType().getTypeName());

		// The arrow points up while the group is expanded and down while it is collapsed. It is
		// set on every bind because header views are recycled.
		if (isExpanded) {
			holder.status.setImageResource(R.drawable.choose_interest_section_arrow_up);
		} else {
			holder.status.setImageResource(R.drawable.choose_interest_section_arrow_down);
		}

		// The top divider is hidden only on the first header.
		if (groupPosition == 0) {
			holder.dividerTop.setVisibility(View.GONE);
		} else {
			holder.dividerTop.setVisibility(View.VISIBLE);
		}

		// The bottom divider appears only under the last header while it is collapsed. With 4
		// groups, group 3 collapsed shows it, while group 3 expanded and groups 0 to 2 hide it.
		if (groupPosition == getGroupCount() - 1 && !isExpanded) {
			holder.dividerBottom.setVisibility(View.VISIBLE);
		} else {
			holder.dividerBottom.setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Whole rows are not selectable. Taps are handled by the per-slot text click listeners
		// instead.
		return false;
	}

}
