/*
 * RecyclerView adapter for professionals. Each row shows a name, a distance in kilometres, the
 * first category and a profile picture, and has two tap targets. It holds the full list and a
 * shown list, and its Filter narrows the shown list by name and publishes it with a full redraw.
 * Taps on the row and on its call button both resolve the item from the shown list but go to
 * separate listener methods.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import client.hudumamkononi.R;
import client.hudumamkononi.models.Professional;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProfessionalsAdapter extends RecyclerView.Adapter<ProfessionalsAdapter.MyViewHolder> implements Filterable {

    private Context context;
    private List<Professional> dataList;
    /**
     * The list currently displayed. It begins as the same object as the full list and is replaced
     * only when filter results are published.
     */
    private List<Professional> dataListFiltered;
    private AdapterClickListener listener;


    public ProfessionalsAdapter(Context context, List<Professional> dataList, AdapterClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.dataListFiltered = dataList;
        this.listener = listener;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtUserName;
        TextView txtDistance;
        TextView txtProfession;
        ImageView imageViewAvatar;


        public MyViewHolder(View view) {
            super(view);
            txtUserName = view.findViewById(R.id.txt_prof_name);
            imageViewAvatar = view.findViewById(R.id.imageAvatar);
            txtDistance = view.findViewById(R.id.txtDistance);
            txtProfession = view.findViewById(R.id.txtProfession);


            view.setOnClickListener(v -> {
                if (listener != null) {
                    // Tapping anywhere on the row goes to the profile callback. The call button
                    // below has its own handler, so a tap on it goes to the call callback instead.
                    listener.professionalProfileClicked(dataListFiltered.get(getAdapterPosition()));
                }

            });
            view.findViewById(R.id.btnCall).setOnClickListener(v -> {
                if (listener != null) {
                    listener.professionalCallClicked(dataListFiltered.get(getAdapterPosition()));
                }
            });
        }


    }

    @NonNull
    @Override
    public ProfessionalsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.list_professionals, parent, false);

        return new ProfessionalsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfessionalsAdapter.MyViewHolder holder, int position) {

        final Professional data = dataListFiltered.get(position);
        holder.txtUserName.setText(data.getName());

        // Without a distance, the text view is cleared, so a recycled row shows no old value.
        if (data.getDist() != null) {

            // The calculated distance is divided by 1000 and rounded to a whole number. Because
            // the result is held in a double, the text reads like "2.0 Km": for example, 2499
            // becomes 2.499, which rounds to 2.
            double distanceInKm = Math.round(data.getDist().getCalculated() / 1000.0);
            holder.txtDistance.setText(distanceInKm + " Km");
        } else {
            holder.txtDistance.setText("");
        }


        // Only the first category is shown. A null or empty category list hides the view with
        // GONE, so the row closes up around it.
        if (data.getCategory() != null && !data.getCategory().isEmpty()) {
            holder.txtProfession.setText(data.getCategory().get(0).getName());
            holder.txtProfession.setVisibility(View.VISIBLE);
        } else {
            holder.txtProfession.setVisibility(View.GONE);
        }

        // With a picture link, the loader image is shown while loading and the not-found image on
        // failure. Without a link, the not-found image is loaded directly, so a recycled row never
        // keeps an old picture.
        if (data.getPROFILE_PICTURE() != null) {
            Picasso.get().load(data.getPROFILE_PICTURE()).fit().placeholder(R.drawable.loader).error(R.drawable.not_found).centerCrop().into(holder.imageViewAvatar);

        } else {
            Picasso.get().load(R.drawable.not_found).fit().centerCrop().into(holder.imageViewAvatar);
        }


    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so the number of rows follows the filter.
        return dataListFiltered.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint.toString();
                // An empty query restores the full list by reference. Otherwise names are matched
                // as case-insensitive substrings, in their original order. This runs on a worker
                // thread, so the shown list is only replaced in publishResults.
                List<Professional> filtered;
                if (query.isEmpty()) {
                    filtered = dataList;
                } else {
                    List<Professional> lstFiltered = new ArrayList<>();
                    for (Professional data : dataList) {
                        if (data.getName().toLowerCase().contains(query.toLowerCase())) {
                            lstFiltered.add(data);
                        }
                    }
                    filtered = lstFiltered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list with the filter result and rebinds all rows.
                dataListFiltered = (ArrayList<Professional>) results.values;
                notifyDataSetChanged();

            }
        };
    }

    /**
     * Implemented by the host of the list; both methods receive the tapped professional from the
     * shown list.
     */
    public interface AdapterClickListener {

        void professionalProfileClicked(Professional data);

        void professionalCallClicked(Professional data);


    }




}
