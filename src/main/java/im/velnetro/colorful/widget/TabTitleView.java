/*
 * Tab title view that inflates one of two layouts into itself, chosen by the infoStyle flag given
 * at construction, and returns its title and tip text views. Both layouts must contain title_tv
 * and tip_tv, or the matching getter returns null.
 */
package im.velnetro.colorful.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

public class TabTitleView extends RelativeLayout{
    private TextView titleView;
    private TextView tipView;
    private boolean infoStyle;
    
    
    public TabTitleView(Context context,boolean infoStyle){
        super(context);
        this.infoStyle = infoStyle;
        initView();
    }

    private void initView(){
    	View v = null;
    	if(infoStyle){
    		 v = LayoutInflater.from(getContext()).inflate(R.layout.tab_info_title_layout, this);	
    	}else{
    		 v = LayoutInflater.from(getContext()).inflate(R.layout.tab_title_layout, this);	
    	}
        titleView = (TextView) v.findViewById(R.id.title_tv);
        tipView = (TextView) v.findViewById(R.id.tip_tv);
    }

    public TextView getTipTv(){
        return tipView;
    }
    
    public TextView getTitleTv(){
        return titleView;
    }
}
