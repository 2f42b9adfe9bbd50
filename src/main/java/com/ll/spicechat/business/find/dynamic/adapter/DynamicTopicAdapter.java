/*
 * Adapter for the followed-topics header list: each row shows a topic's name, remark and image and
 * an unfollow button. It reads a list it does not copy, so the caller's later changes show after a
 * notify. The holder exposes its main child views as fields and also offers a cached lookup by id.
 */
package com.ll.spicechat.business.find.dynamic.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.spicechat.R;
import com.ll.spicechat.module.bean.TopicDetailsBean;
import com.ll.spicechat.utils.ImageUtil;

import java.util.List;

public class DynamicTopicAdapter extends RecyclerView.Adapter<DynamicTopicAdapter.DynamicTopicHolder> {

    private Context mContent;
    private List<TopicDetailsBean> topicDetailsBeans;
    /**
     * Stores the list reference itself; getItemCount and binding read it live.
     */
    public  DynamicTopicAdapter(Context mContent , List<TopicDetailsBean> topicDetailsBeans){

        this.mContent=mContent;
        this.topicDetailsBeans=topicDetailsBeans;
    }

    @NonNull
    @Override
    public DynamicTopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent so layout parameters apply, without attaching, as RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_all_not_attention,parent,false);
        return new DynamicTopicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicTopicHolder holder, int position) {
        holder.topicName.setText(topicDetailsBeans.get(position).getTopicName());
        holder.topicDetails.setText(topicDetailsBeans.get(position).getRemark());
        // Every row starts with the unfollow label and style; labels over 10 characters are cut to
        // the first 4 and last 4 around "...", so ABCDEFGHIJKL becomes ABCD...IJKL.
        String attention1 = mContent.getString(R.string.text_unfollow);
        if (attention1.length() > 10) {
            attention1 = attention1.substring(0, 4) + "..." + attention1.substring(attention1.length() - 4, attention1.length());
        }
        holder.tvTopicAttention.setText(attention1);
        holder.tvTopicAttention.setBackground(mContent.getDrawable(R.drawable.topic_all_attebtion_follow_btn));
        // Finds the icon through the holder's cache, the same view also held in topicIcon.
        ImageUtil.showImg((ImageView) holder.getView(R.id.topic_icon), topicDetailsBeans.get(position).getTopicImgUrl());
    }

    @Override
    public int getItemCount() {
        return topicDetailsBeans.size();
    }

    public static class DynamicTopicHolder extends RecyclerView.ViewHolder{
        /**
         * Cache from view id to child view, filled on first lookup in getView.
         */
        private final SparseArray<View> views;

        public ImageView topicIcon  ;
        public TextView topicName  ;
        public TextView topicDetails;
        public TextView tvTopicAttention ;
        public LinearLayout linearLayout;

        public DynamicTopicHolder(@NonNull View itemView) {
            super(itemView);
            views = new SparseArray<>();
            this.topicIcon = itemView.findViewById(R.id.topic_icon);
            this.topicName = itemView.findViewById(R.id.topic_name);
            this.topicDetails = itemView.findViewById(R.id.topic_details);
            // The follow button's id differs from the main list's tv_topic_attention.
            this.tvTopicAttention = itemView.findViewById(R.id.tv_topic_attention1);
            this.linearLayout = itemView.findViewById(R.id.text_topic);
        }
        /**
         * Looks up a child view by id, caching it for later calls.
         */
        public <T extends View> T getView(int viewId) {
            // A missing id is looked up again on each call, since the stored null is read back as
            // a miss; the unchecked cast throws ClassCastException at the caller if the type does
            // not match.
            View v = views.get(viewId);
            if (v == null) {
            v = itemView.findViewById(viewId);
            views.put(viewId, v);
                    }
            return (T) v;
            }
    }




}
