/*
 * Adapter for the home-page notice list that picks one of two row layouts per item, based on
 * whether the notice has an image URL. getItemViewType picks the type and onCreateViewHolder
 * inflates the matching holder. onBindViewHolder dispatches on the holder's class to the bind
 * method that fills date, title, image and click handling. Both bind methods hide the divider
 * under the last row and pass taps, with the bound position and bean, to the listener set through
 * setOnNoticeItemClickListener. setData swaps the whole list and redraws every row.
 */
package com.syvero.toon.business.homepageround.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvero.toon.R;
import com.syvero.toon.business.homepageround.bean.RCHomePageBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RCHomepageNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference, not copied; getItemCount treats null as an empty list.
     */
    private List<RCHomePageBean.BulletinBean.ListBean> notices;
    private OnNoticeItemClickListener onNoticeItemClickListener;
    private Context context;

    /**
     * These view-type ids only need to differ from each other; getItemViewType returns one of the
     * two.
     */
    private static final int TYPE_WINDOWONE_NO_IMG = 0xff01;
    private static final int TYPE_WINDOWONE_HAS_IMG = 0xff02;


    public RCHomepageNoticeAdapter(Context context, List<RCHomePageBean.BulletinBean.ListBean> data){
        this.context = context;
        this.notices = data;
    }


    public void setData(List<RCHomePageBean.BulletinBean.ListBean> data){
        this.notices = data;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType produces only the two types below, so one branch always runs.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_WINDOWONE_NO_IMG://无图

                holder = new HolderNoHasImgItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_homepage_notice_no_pic_item, parent, false));
                break;
            case TYPE_WINDOWONE_HAS_IMG://有图

                holder = new HolderHasImgItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_homepage_notice_has_pic_item, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Binding is skipped when the list is null or empty; the holder's class, fixed by its view
        // type, selects the bind method.
        if(notices != null && notices.size()>0){

            if(holder instanceof HolderHasImgItem){
                bindHasImgItem((HolderHasImgItem)holder,position);
            }else if(holder instanceof HolderNoHasImgItem){
                bindNoHasImgItem((HolderNoHasImgItem)holder,position);
            }
        }
    }

    private void bindNoHasImgItem(final HolderNoHasImgItem holder, final int position) {
        if(notices != null){
            final RCHomePageBean.BulletinBean.ListBean rowBean = notices.get(position);
            // Date and title are set as given, with no empty check.
            holder.date.setText(rowBean.getPublishTime());
            holder.title.setText(rowBean.getTitle());

            // The line count is only known after layout, so it is read just before the first draw
            // after this bind, and the listener then removes itself. Titles of two or more lines
            // are held to two lines with an ellipsis at the end. Returning true lets the draw go
            // ahead.
            ViewTreeObserver vto = holder.title.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    holder.title.getViewTreeObserver().removeOnPreDrawListener(this);
                    int lineCount = holder.title.getLineCount();
                    if(lineCount>=2){
                        holder.title.setLines(2);
                        holder.title.setEllipsize(TextUtils.TruncateAt.END);
                    }

                    return true;
                }
            });


            // The listener captures position and bean at bind time, and the callback receives
            // those captured values.
            holder.no_pic_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onNoticeItemClickListener != null){
                        onNoticeItemClickListener.onNoticeItemClick(position,rowBean);
                    }

                }
            });

            // The divider is hidden only under the last row: with 3 notices, position 2 gets
            // INVISIBLE and positions 0 and 1 get VISIBLE. Both branches are needed because
            // holders are recycled.
            if(notices.size()!=0&&(notices.size()-1)==position){
                holder.line.setVisibility(View.INVISIBLE);
            }else{
                holder.line.setVisibility(View.VISIBLE);
            }
        }

    }

    private void bindHasImgItem(HolderHasImgItem holder, final int position) {
        if(notices != null){
            final RCHomePageBean.BulletinBean.ListBean rowBean = notices.get(position);
            holder.date.setText(rowBean.getPublishTime());
            holder.title.setText(rowBean.getTitle());
            // Uses Universal Image Loader's shared instance with its default display options.
            ImageLoader.getInstance().displayImage(rowBean.getImg(),holder.img);
            holder.has_pic_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onNoticeItemClickListener != null){
                        onNoticeItemClickListener.onNoticeItemClick(position,rowBean);
                    }
                }
            });
            if(notices.size()!=0&&(notices.size()-1)==position){
                holder.line.setVisibility(View.INVISIBLE);
            }else{
                holder.line.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return notices == null ? 0: notices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defaults to the image layout when the list is null; otherwise an empty or null image URL
        // selects the text-only layout.
        int type = TYPE_WINDOWONE_HAS_IMG;
        if(notices != null && notices.size()>=0){
            if(!TextUtils.isEmpty(notices.get(position).getImg())){
                type = TYPE_WINDOWONE_HAS_IMG;
            }else{
                type = TYPE_WINDOWONE_NO_IMG;
            }
        }
        return type;
    }

    /**
     * Both bind methods read this field at click time, so a new listener also applies to rows
     * already bound, and null turns tap callbacks off.
     */
    public void setOnNoticeItemClickListener(OnNoticeItemClickListener onNoticeItemClickListener) {
        this.onNoticeItemClickListener = onNoticeItemClickListener;
    }

    /**
     * Holder for the image layout; views are looked up once here and reused on every bind.
     */
    public class HolderHasImgItem extends RecyclerView.ViewHolder{
        View itemView;
        ImageView img;
        TextView title;
        TextView date;
        TextView line;
        RelativeLayout has_pic_layout;

        public HolderHasImgItem(View itemView) {
            super(itemView);
            this.itemView = itemView;
            img = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
            date = itemView.findViewById(R.id.date);
            line = itemView.findViewById(R.id.line);
            has_pic_layout = itemView.findViewById(R.id.has_pic_layout);
        }
    }

    /**
     * Holder for the text-only layout; no_pic_layout is the tap target.
     */
    public class HolderNoHasImgItem extends RecyclerView.ViewHolder{
        View itemView;
        TextView title;
        TextView date;
        TextView line;
        LinearLayout no_pic_layout;

        public HolderNoHasImgItem(View itemView) {
            super(itemView);
            this.itemView = itemView;
            title = itemView.findViewById(R.id.title);
            date = itemView.findViewById(R.id.date);
            line = itemView.findViewById(R.id.line);
            no_pic_layout = itemView.findViewById(R.id.no_pic_layout);

        }
    }

    /**
     * Receives the adapter position and the notice bean captured when the row was bound.
     */
    public interface OnNoticeItemClickListener{
        void onNoticeItemClick(int position, RCHomePageBean.BulletinBean.ListBean rowBean);
    }
}
