/*
 * Each row is chosen by the type of its names entry alone; images and msgs are read only for
 * profile rows. The click handler casts the context to NamelistActivity to read poss, so the
 * adapter works only inside that activity. The position read at tap time goes both into the intent
 * and into the static field.
 */
package com.ixvoro.videocall;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

/**
 * A row per entry of NamelistActivity's three parallel lists. An ad row holds the same native ad
 * in all three lists and shows its headline; a tap on a profile row opens CallActivity.
 */
public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {
    /**
     * The last tapped row. CallActivity reads it for row 0.
     */
    public static int clicked_position;
    private final Context context;
    /**
     * names sets the row count and each row's kind; images and msgs must be at least as long for
     * profile rows to bind.
     */
    private final List<Object> names;
    private final List<Object> images;
    private final List<Object> msgs;

    public MyRecyclerViewAdapter(Context context, List<Object> names, List<Object> images, List<Object> msgs) {
        this.context = context;
        this.names = names;
        this.images = images;
        this.msgs = msgs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_name, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Object item = names.get(position);
        if (item instanceof NativeAd || item instanceof UnifiedNativeAd) {
            holder.name.setText(item instanceof NativeAd ? ((NativeAd) item).getAdHeadline() : ((UnifiedNativeAd) item).getHeadline());
            holder.msg.setText("");
            // Holders are recycled, so an ad row must clear the image, message and listener that a
            // profile row may have left on the same views.
            holder.image.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.name.setText(item.toString());
        holder.msg.setText(msgs.get(position).toString());
        // Profile entries in images are drawable resource ids boxed as Integer; any other type
        // throws ClassCastException.
        holder.image.setImageResource((Integer) images.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time rather than the bound position, so rows
                // inserted above since binding are counted; it is -1 while the adapter has changes
                // still waiting for layout.
                clicked_position = holder.getAdapterPosition();
                Intent intent = new Intent(context, CallActivity.class);
                intent.putExtra("value", clicked_position);
                // The cast throws unless context is a NamelistActivity; its poss field goes on as
                // get_poss.
                intent.putExtra("get_poss", ((NamelistActivity) context).poss);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView msg;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            name = itemView.findViewById(R.id.row_name);
            msg = itemView.findViewById(R.id.row_msg);
        }
    }
}
