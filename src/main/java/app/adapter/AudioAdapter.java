/*
 * Shows audio files in a RecyclerView, one row per RingtoneItem, labelled with the file name taken
 * from the item's path. Each bound row gets two click listeners that receive this adapter and the
 * row index. One shares the file, and the other asks whether to make it the ringtone. Both
 * listeners read audioFiles and context straight from the adapter, so those fields must stay set
 * while rows can be clicked.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import mobi.almenex.photocallerscreen.tool.R;
import model.RingtoneItem;
import state.BackgroundState;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {
    ArrayList<RingtoneItem> audioFiles;
    Context context;
    int selectedPosition = BackgroundState.defaultSelection;

    public class AudioViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView shareButton, ringtoneButton;

        public AudioViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.audio_title);
            // A marquee-ellipsized TextView scrolls only while selected, so setting the selected
            // state lets long file names run across the row.
            this.titleView.setSelected(true);
            this.shareButton = view.findViewById(R.id.audio_share);
            this.ringtoneButton = view.findViewById(R.id.audio_set_ringtone);
        }
    }

    public AudioAdapter(Context context, ArrayList<RingtoneItem> arrayList) {
        this.context = context;
        this.audioFiles = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.audioFiles.size();
    }

    @Override
    public void onBindViewHolder(AudioViewHolder audioViewHolder, int i) {
        // Only the last path segment is shown, so /sdcard/Ringtones/tone.mp3 is labelled tone.mp3.
        audioViewHolder.titleView.setText(new File(this.audioFiles.get(i).getPath()).getName());
        audioViewHolder.shareButton.setOnClickListener(new ShareClickListener(this, i));
        audioViewHolder.ringtoneButton.setOnClickListener(new RingtoneClickListener(this, i));
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AudioViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ringtone, viewGroup, false));
    }
}
