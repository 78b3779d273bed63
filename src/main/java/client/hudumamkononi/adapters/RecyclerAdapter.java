/*
 * Gallery adapter that shows each image from a list in a zoomable photo view, loaded with Picasso.
 * The list passed in is used directly. addItem and deleteItem change it in place and tell the
 * RecyclerView about the single insertion or removal, so only that row is animated. A listener for
 * photo changes can be stored through its setter.
 */
package client.hudumamkononi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import client.hudumamkononi.R;
import client.hudumamkononi.models.Gallery;

import com.github.chrisbanes.photoview.PhotoView;
import com.ryan.rv_gallery.util.DLog;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyHolder> {

    private static final String TAG = "RecyclerAdapter";
    private Context mContext;
    private OnItemPhotoChangedListener mOnItemPhotoChangedListener;
    /**
     * Held by reference, so the caller's list and this adapter share the same additions and
     * removals.
     */
    private List<Gallery> galleryList;

    static class MyHolder extends RecyclerView.ViewHolder {
        final PhotoView mView;

        MyHolder(View view) {
            super(view);
            mView = view.findViewById(R.id.iv_photo);

        }
    }


    public RecyclerAdapter(Context mContext, List<Gallery> galleryList) {
        this.mContext = mContext;
        this.galleryList = galleryList;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        DLog.d(TAG, "RecyclerAdapter onAttachedToRecyclerView");

        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Logs the parent's width at creation time, which helps when checking how item views are
        // sized.
        DLog.d(TAG, "RecyclerAdapter onCreateViewHolder width = " + parent.getWidth());
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_gallery, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        DLog.d(TAG, "RecyclerAdapter onBindViewHolder--> position = " + (position));

        // The image link is read at the holder's current adapter position. The image is fitted
        // inside the view without cropping, with the loader image shown while loading and the
        // not-found image on failure.
        Picasso.get()
                .load(galleryList.get(holder.getAdapterPosition()).getImage_link()).fit()
                .placeholder(R.drawable.loader)
                .error(R.drawable.not_found)
                .centerInside()
                .into(holder.mView);
    }

    @Override
    public int getItemCount() {
        return galleryList.size();
    }

    public void addItem(Gallery gallery) {
        galleryList.add(gallery);
        // After the append, the new item sits at size - 1; for example, it is at index 4 when the
        // list grows to five items.
        notifyItemInserted(galleryList.size() - 1);
    }

    /**
     * The item is removed by equality, while the notification uses the given position. Callers
     * must therefore pass the index the item held before removal.
     */
    public void deleteItem(Gallery gallery, int position) {
        galleryList.remove(gallery);
        notifyItemRemoved(position);

    }
    public void setOnItemPhotoChangedListener(OnItemPhotoChangedListener onItemPhotoChangedListener) {
        mOnItemPhotoChangedListener = onItemPhotoChangedListener;
    }

    public interface OnItemPhotoChangedListener {
        void onItemPhotoChanged(Gallery gallery, int position);
    }
}
