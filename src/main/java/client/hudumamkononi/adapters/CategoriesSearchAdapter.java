/*
 * RecyclerView adapter that lists categories, each with a capitalised name and a remote image, and
 * filters them by name. It keeps the full list and a currently shown list. Its Filter builds a new
 * shown list from the full one, publishes it and redraws. Binding, counting and row clicks all
 * read the shown list, so they stay in step after filtering.
 */
package client.hudumamkononi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import client.hudumamkononi.R;
import client.hudumamkononi.models.CategoryData;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class CategoriesSearchAdapter extends RecyclerView.Adapter<CategoriesSearchAdapter.MyViewHolder> implements Filterable {

    private Context context;
    private List<CategoryData> dataList;
    /**
     * The list the RecyclerView displays. It starts as the same object as the full list and is
     * swapped out in publishResults.
     */
    private List<CategoryData> dataListFiltered;
    private AdapterClickListener listener;


    public CategoriesSearchAdapter(Context context, List<CategoryData> dataList, AdapterClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.dataListFiltered = dataList;
        this.listener = listener;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtCategoryName;
        ImageView imageViewAvatar;

        public MyViewHolder(View view) {
            super(view);
            txtCategoryName = view.findViewById(R.id.txtCategoryName);
            imageViewAvatar = view.findViewById(R.id.imageAvatar);



            view.setOnClickListener(v -> {
                if (listener != null) {
                    // The position is looked up in the shown list, so a click after filtering
                    // reports the item the user sees.
                    listener.jobCategoryClicked(dataListFiltered.get(getAdapterPosition()));
                }

            });
        }


    }

    @Override
    public CategoriesSearchAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.list_select_category, parent, false);

        return new CategoriesSearchAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoriesSearchAdapter.MyViewHolder holder, int position) {

        final CategoryData data = dataListFiltered.get(position);


        // Lower-cases the name with the device locale, then upper-cases only its first character,
        // so "PLUMBING" becomes "Plumbing".
        String category = data.getName().toLowerCase(Locale.getDefault());
        category = category.substring(0, 1).toUpperCase() + category.substring(1);

        holder.txtCategoryName.setText(category);

        // The image is resized to fill the view and cropped to its centre. Load failures are only
        // logged.
        Picasso.get().load(data.getImage_link()).fit().centerCrop().into(holder.imageViewAvatar, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                Timber.e(e);

            }
        });


    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so the number of rows follows the current filter.
        return dataListFiltered.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint.toString();
                List<CategoryData> filtered;
                // An empty query shows the whole list again, handing back the full list itself
                // rather than a copy.
                if (query.isEmpty()) {
                    filtered = dataList;
                } else {
                    List<CategoryData> lstFiltered = new ArrayList<>();
                    for (CategoryData data : dataList) {
                        // Case-insensitive substring match that keeps the original order, so the
                        // query "ele" matches "Electrician".
                        if (data.getName().toLowerCase().contains(query.toLowerCase())) {
                            lstFiltered.add(data);
                        }
                    }
                    filtered = lstFiltered;
                }
                FilterResults filterResults = new FilterResults();
                // This runs on a worker thread; publishResults, on the UI thread, shows this list
                // and redraws every row.
                filterResults.values = filtered;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps in the result list and rebinds every row, because the change is not
                // tracked per item.
                dataListFiltered = (ArrayList<CategoryData>) results.values;
                notifyDataSetChanged();

            }
        };
    }

    /**
     * Callback for row taps; it receives the category behind the tapped row.
     */
    public interface AdapterClickListener {
        void jobCategoryClicked(CategoryData data);

    }




}
