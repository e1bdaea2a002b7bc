package com.velnetro.emojilibrary;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetro.emojilibrary.emoji.Emojicon;

import java.util.List;

/**
 * 表情面板：一格格的表情和一个删除键。点表情、点删除键时告诉宿主（父 Fragment 或 Activity）
 * 的 OnEmojiconClickedListener / OnEmojiconBackspaceClickedListener；宿主再用
 * {@link #input(EditText, Emojicon)}、{@link #backspace(EditText)} 改输入框。
 */
public class EmojiconsFragment extends Fragment implements AdapterView.OnItemClickListener,
        View.OnClickListener {

    private static final String USE_SYSTEM_DEFAULT_KEY = "useSystemDefaults";
    private static final int COLUMNS = 7;
    private static final int CELL_DP = 40;
    private static final int GRID_HEIGHT_DP = 200;

    private boolean useSystemDefault;

    /**
     * @param useSystemDefault true：面板里的表情用系统字体显示，不用表情图片
     */
    public static EmojiconsFragment newInstance(boolean useSystemDefault) {
        EmojiconsFragment fragment = new EmojiconsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(USE_SYSTEM_DEFAULT_KEY, useSystemDefault);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** 在输入框的光标处（替换选中的文字）插入表情 */
    public static void input(EditText editText, Emojicon emojicon) {
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(emojicon.getEmoji());
        } else {
            editText.getText().replace(Math.min(start, end), Math.max(start, end),
                    emojicon.getEmoji(), 0, emojicon.getEmoji().length());
        }
    }

    /** 删掉输入框里选中的文字，没有选中时删掉光标前的一个表情或字符 */
    public static void backspace(EditText editText) {
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            start = end = text.length();
        }
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
            return;
        }
        if (start == 0) {
            return;
        }
        for (EmojiconSpan span : text.getSpans(start, start, EmojiconSpan.class)) {
            if (text.getSpanEnd(span) == start) {
                text.delete(text.getSpanStart(span), start);
                return;
            }
        }
        text.delete(Character.offsetByCodePoints(text, start, -1), start);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        useSystemDefault = arguments != null && arguments.getBoolean(USE_SYSTEM_DEFAULT_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(DrawableIds.keyboard_background_holo);

        ImageView backspace = new ImageView(context);
        backspace.setImageResource(DrawableIds.ic_emoji_del_light);
        backspace.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        backspace.setOnClickListener(this);
        LinearLayout.LayoutParams backspaceParams = new LinearLayout.LayoutParams(dp(CELL_DP), dp(CELL_DP));
        backspaceParams.gravity = Gravity.RIGHT;
        root.addView(backspace, backspaceParams);

        GridView grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(new EmojiconAdapter(context, EmojiconHandler.getEmojicons(), useSystemDefault, dp(CELL_DP)));
        grid.setOnItemClickListener(this);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(GRID_HEIGHT_DP)));
        return root;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object listener = findListener(OnEmojiconClickedListener.class);
        if (listener != null) {
            ((OnEmojiconClickedListener) listener).onEmojiconClicked((Emojicon) parent.getItemAtPosition(position));
        }
    }

    @Override
    public void onClick(View v) {
        Object listener = findListener(OnEmojiconBackspaceClickedListener.class);
        if (listener != null) {
            ((OnEmojiconBackspaceClickedListener) listener).onEmojiconBackspaceClicked(v);
        }
    }

    /** 宿主：放这个面板的父 Fragment，否则 Activity */
    private Object findListener(Class<?> type) {
        Fragment parent = getParentFragment();
        if (type.isInstance(parent)) {
            return parent;
        }
        if (type.isInstance(getActivity())) {
            return getActivity();
        }
        return null;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static class EmojiconAdapter extends BaseAdapter {
        private final Context context;
        private final List<Emojicon> emojicons;
        private final boolean useSystemDefault;
        private final int cellSize;

        EmojiconAdapter(Context context, List<Emojicon> emojicons, boolean useSystemDefault, int cellSize) {
            this.context = context;
            this.emojicons = emojicons;
            this.useSystemDefault = useSystemDefault;
            this.cellSize = cellSize;
        }

        @Override
        public int getCount() {
            return emojicons.size();
        }

        @Override
        public Emojicon getItem(int position) {
            return emojicons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Emojicon emojicon = getItem(position);
            if (useSystemDefault) {
                TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellSize * 0.6f);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                view.setText(emojicon.getEmoji());
                return view;
            }
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view.setPadding(cellSize / 8, cellSize / 8, cellSize / 8, cellSize / 8);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
            view.setImageResource(emojicon.getIcon());
            return view;
        }
    }
}
