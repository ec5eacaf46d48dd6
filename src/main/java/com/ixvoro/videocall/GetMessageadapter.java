/*
 * Binds two parallel lists to a RecyclerView as rows of message and answer. The constructor keeps
 * references to the lists, not copies, so rows follow later changes to them once the adapter is
 * notified.
 */
package com.ixvoro.videocall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row per sent message i: the sent text and the reply at index i.
 */
public class GetMessageadapter extends RecyclerView.Adapter<GetMessageadapter.ViewHolder> {
    private final Context context;
    private final List<Object> sent;
    private final List<Object> replies;

    public GetMessageadapter(Context context, List<Object> sent, List<Object> replies) {
        this.context = context;
        this.sent = sent;
        this.replies = replies;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.sent.setText(sent.get(position).toString());
        // replies must be at least as long as sent, or binding the last rows throws
        // IndexOutOfBoundsException.
        holder.reply.setText(replies.get(position).toString());
    }

    @Override
    public int getItemCount() {
        // The row count comes from sent alone, so a reply with no sent text at its index is never
        // shown.
        return sent.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView sent;
        TextView reply;

        ViewHolder(View itemView) {
            super(itemView);
            sent = itemView.findViewById(R.id.sent);
            reply = itemView.findViewById(R.id.reply);
        }
    }
}
