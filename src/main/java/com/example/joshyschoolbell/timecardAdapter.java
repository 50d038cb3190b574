/*
 * Binds a list of timecardModal entries to timecard rows in a RecyclerView and routes each row's
 * overflow menu choice to a listener. The adapter keeps the list reference it is given and reads
 * it on every bind, so the item count and row content follow that list. Each Viewholder receives
 * the listener when it is created and, on a menu click, reports the row's current adapter position
 * through EditClick or ClearClick.
 */
package com.example.joshyschoolbell;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;

public class timecardAdapter extends RecyclerView.Adapter<timecardAdapter.Viewholder> {
    private ArrayList<timecardModal> timecardArrayList;
    private final Context context;
    public MyAdapterListener onClickListener;


    public timecardAdapter(Context context, ArrayList<timecardModal> timecardArrayList, MyAdapterListener onClickListener) {
        this.context = context;
        this.timecardArrayList = timecardArrayList;
        this.onClickListener = onClickListener;
    }

    /**
     * Only swaps the reference and notifies nothing, so the caller must call a notify method such
     * as notifyDataSetChanged before the rows show the new list.
     */
    public void setArrayList(ArrayList<timecardModal> timecardArrayList){
        this.timecardArrayList = timecardArrayList;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timecard, parent, false);
        return new Viewholder(view, onClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        timecardModal modal = timecardArrayList.get(position);
        // Enabled rows get a tick and a blue background, and disabled rows get a cross and grey;
        // each branch sets both so that a recycled row cannot keep the other state.
        if(modal.getEnable()) {
            holder.EnableIcon.setImageResource(R.drawable.tick);
            holder.MainLayout.setBackgroundColor(0xFF1E88E5);
        } else {
            holder.EnableIcon.setImageResource(R.drawable.cross);
            holder.MainLayout.setBackgroundColor(0xFF6A6868);
        }

        // Shows the on time on a 12-hour clock with a day marker, so Hr 13 and Min 5 give "01:05
        // PM" in an English locale; only the hour and minute reach the output.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aaa");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, modal.getMin());
        calendar.set(Calendar.HOUR_OF_DAY, modal.getHr());
        calendar.set(Calendar.SECOND, 0);
        String OnTime = sdf.format(calendar.getTime());
        holder.OnTime.setText(OnTime);

        // Reuses the same Calendar to format the duration as a time of day, so 1h 2m 30s prints
        // "01:02:30"; this holds while the hour stays within 0 to 23, the range the edit screen's
        // picker allows.
        sdf = new SimpleDateFormat("HH:mm:ss");
        calendar.set(Calendar.MINUTE, modal.getDurMin());
        calendar.set(Calendar.HOUR_OF_DAY, modal.getDurHr());
        calendar.set(Calendar.SECOND, modal.getDurSec());
        String Duration = sdf.format(calendar.getTime());
        holder.Duration.setText(Duration);
    }

    @Override
    public int getItemCount() {
        return timecardArrayList.size();
    }

    public static class Viewholder extends RecyclerView.ViewHolder{
        private final ImageView EnableIcon;
        private final TextView OnTime;
        private final TextView Duration;
        private final ImageButton Popup;
        private final LinearLayout MainLayout;

        public Viewholder(@NonNull View itemView, MyAdapterListener onClickListener) {
            super(itemView);
            // The icon is found under the EnableSW id in the row layout, the same id name the edit
            // screen uses for its switch.
            EnableIcon = itemView.findViewById(R.id.EnableSW);
            OnTime = itemView.findViewById(R.id.time);
            Duration = itemView.findViewById(R.id.Duration);
            MainLayout = itemView.findViewById(R.id.mainLayout);
            Popup = itemView.findViewById(R.id.menu);
            Popup.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NonConstantResourceId")
                @Override
                public void onClick(View view) {
                    PopupMenu popupMenu = new PopupMenu(itemView.getContext(), Popup);
                    popupMenu.getMenuInflater().inflate(R.menu.popup,popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(@NonNull MenuItem menuItem) {
                            // Choices are told apart by their visible titles, so renaming the Edit
                            // or Clear item in the popup menu resource makes the click do nothing
                            // while it is still consumed.
                            if (menuItem.getTitle().equals("Edit")){
                                try {
                                    // The position is read at click time rather than bind time, so
                                    // it stays current after rows above it are added or removed.
                                    onClickListener.EditClick(view,getAdapterPosition());
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            } else if (menuItem.getTitle().equals("Clear")) {
                                try {
                                    onClickListener.ClearClick(view,getAdapterPosition());
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                            return true;
                        }
                    });
                    popupMenu.show();
                }
            });
        }
    }

    /**
     * Both callbacks may throw JSONException, which the popup wraps in a RuntimeException.
     */
    public interface MyAdapterListener{
        void EditClick(View v, int position) throws JSONException;
        void ClearClick(View v, int position) throws JSONException;
    }



}
